/*
 * Builds a native SQL query on BP_ABI_RUN_CONTROL from three optional filters, binds the filter
 * values as numbered positional parameters, and turns each result row into a map keyed by column
 * name. The code and name filters match a substring in the tenant, scenario and channel columns
 * together. Status must match exactly. Only rows with DATA_STATUS '1' come back, newest DONE_DATE
 * first.
 */
package com.ai.bmg.ability.repository;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class AbiRunControlCustomImpl implements AbiRunControlCustom{

	@PersistenceContext
	private EntityManager entityManager;
	
	
	@Override
	public List<Map> getAbiRunControlsByCondition(String code, String name, String status) throws Exception {
		// The row mapping below reads columns by index, so this column order must stay in step
		// with it.
		StringBuilder sql = new StringBuilder("select ID,TENANT_CODE,TENANT_NAME,SCENARIO_CODE,SCENARIO_NAME,CHANNEL_CODE,CHANNEL_NAME, STATUS, DONE_DATE, DESCRIPTION from BP_ABI_RUN_CONTROL ");
		// 查询条件以位置参数绑定
		List<Object> params = new ArrayList<Object>();
		// "where 1=1" lets every later filter begin with "and", whether or not an earlier filter
		// was added.
		sql.append(" where 1=1 ");
		// A null or empty filter adds no condition. A blank string such as " " still counts as a
		// value.
		if(StringUtils.isNotEmpty(code)) {
			// Each placeholder number is params.size()+1, taken just before that value is added,
			// so the number matches the list position. For example, with code and status given,
			// code fills ?1 to ?3 and status gets ?4.
			sql.append(" and (TENANT_CODE like ?").append(params.size() + 1);
			params.add("%" + code + "%");
			sql.append(" or SCENARIO_CODE like ?").append(params.size() + 1);
			params.add("%" + code + "%");
			sql.append(" or CHANNEL_CODE like ?").append(params.size() + 1).append(")");
			params.add("%" + code + "%");
		}
		if(StringUtils.isNotEmpty(name)) {
			sql.append(" and (TENANT_NAME like ?").append(params.size() + 1);
			params.add("%" + name + "%");
			sql.append(" or SCENARIO_NAME like ?").append(params.size() + 1);
			params.add("%" + name + "%");
			sql.append(" or CHANNEL_NAME like ?").append(params.size() + 1).append(")");
			params.add("%" + name + "%");
		}
		if(StringUtils.isNotEmpty(status)) {
			sql.append(" and STATUS = ?").append(params.size() + 1);
			params.add(status);
		}
		sql.append(" and DATA_STATUS = '1' ").append(" order by DONE_DATE desc");
		Query query = entityManager.createNativeQuery(sql.toString());
		for(int i = 0; i < params.size(); i++) {
			// JPA positional parameters start at 1, which is why the index is shifted.
			query.setParameter(i + 1, params.get(i));
		}
		List list = query.getResultList();
		List<Map> retList = new ArrayList<Map>();
		// No matches give an empty list, not null.
		if(null != list && list.size()>0){
			for(Object obj : list) {
				if(obj instanceof Object[]){
					Object[] arr = (Object[])obj;
					Map map = new HashMap();
					// The cast expects the driver to return ID as a BigDecimal. It is stored as a
					// long.
					map.put("ID",((BigDecimal)arr[0]).longValue());
					map.put("TENANT_CODE",arr[1]);
					map.put("TENANT_NAME",arr[2]);
					map.put("SCENARIO_CODE",arr[3]);
					map.put("SCENARIO_NAME",arr[4]);
					map.put("CHANNEL_CODE",arr[5]);
					map.put("CHANNEL_NAME",arr[6]);
					map.put("STATUS",arr[7]);
					// DONE_DATE is returned as a "yyyy-MM-dd HH:mm:ss" string, not as a Timestamp.
					map.put("DONE_DATE",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Timestamp)arr[8]));
					map.put("DESCRIPTION",arr[9]);
					retList.add(map);
				}		
			}
		}
		return retList;	
	} 
}
