/*
 * Runs native SQL against BP_TENANT_OSP_CFG through the injected EntityManager, building each
 * where clause after a constant 1=1 so that every appended condition can start with "and". The
 * list query treats null ids and an apiType of -1 as "no filter", and turns each result row into a
 * map keyed by column name. The exact query instead turns a null id into an "is null" test, so a
 * null argument matches only rows where that column is empty. It collects the matching ids into a
 * set.
 */
package com.ai.bmg.ability.repository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class TenantOpsCfgRepositoryCustomImpl implements TenantOpsCfgRepositoryCustom {
	@PersistenceContext
	private EntityManager entityManager;

	@Override
	public List<Map> findByCodeOrVersionAndTenantIdAndAbilityAndScenarioId(String code, String version, Long tenantId,
			Long abilityId, Long scenarioId,int apiType) throws Exception {
		StringBuilder sql = new StringBuilder(
				"select t.TENANT_OPS_CFG_ID, t.OSP_ABI_CODE, t.OSP_ABI_VERSION, t.TENANT_ID, t.ABILITY_ID, t.SCENARIO_ID, t.API_TYPE"
		);
		
		sql.append(" from BP_TENANT_OSP_CFG t");
		sql.append(" where 1=1 ");
		
		// Code and version filter only when both are non-empty; if either is missing, neither is
		// applied, because the two share one or-group.
		boolean filterByCodeOrVersion = StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(version);
		if(filterByCodeOrVersion) {
			// 使用参数绑定，避免拼接用户输入
			sql.append(" and (t.OSP_ABI_CODE like ?1");
			sql.append(" or t.OSP_ABI_VERSION like ?2)");
		}
		
		if(null != tenantId) {
			sql.append(" and t.TENANT_ID = ").append(tenantId.longValue());
		}
		
		if(null != abilityId) {
			sql.append(" and t.ABILITY_ID = ").append(abilityId.longValue());
		}
		
		if(null != scenarioId) {
			sql.append(" and t.SCENARIO_ID = ").append(scenarioId.longValue());
		}
		
		// -1 disables the API type filter; any other value, including 0, must match exactly.
		if(-1 != apiType) {
			sql.append(" and t.API_TYPE = ").append(apiType);
		}
		
		sql.append(" and t.DATA_STATUS = '1' ");
		
		sql.append(" order by t.DONE_DATE desc");
		
		Query query = entityManager.createNativeQuery(sql.toString());
		// Parameters are bound only when their placeholders were appended, because otherwise the
		// SQL contains no ?1 or ?2.
		if(filterByCodeOrVersion) {
			query.setParameter(1, code);
			query.setParameter(2, version);
		}
		
		List list = query.getResultList();
		
		List<Map> retList = new ArrayList<Map>();
		
		if(null != list && list.size() > 0) {
			for(Object obj : list) {
				// Each row of a multi-column native query is an Object[] in select-list order, so
				// index 0 is TENANT_OPS_CFG_ID and index 6 is API_TYPE.
				if(obj instanceof Object[]) {
					Object[] arr = (Object[])obj;
					Map map = new HashMap();
					
					// Numeric columns come back as BigDecimal and are narrowed to long or, for
					// API_TYPE, to int.
					map.put("TENANT_OPS_CFG_ID", ((BigDecimal)arr[0]).longValue());
					map.put("OSP_ABI_CODE", (String)arr[1]);
					map.put("OSP_ABI_VERSION", (String)arr[2]);
					
					// The tenant, ability and scenario ids may be null, and then their key is left
					// out of the map, e.g. a row with no scenario has no SCENARIO_ID entry.
					if(null != arr[3]) {
						map.put("TENANT_ID", ((BigDecimal)arr[3]).longValue());
					}
					
					if(null != arr[4]) {
						map.put("ABILITY_ID", ((BigDecimal)arr[4]).longValue());
					}
					
					if(null != arr[5]) {
						map.put("SCENARIO_ID", ((BigDecimal)arr[5]).longValue());
					}
					
					map.put("API_TYPE", ((BigDecimal)arr[6]).intValue());
					retList.add(map);
				}
			}
		}
		
		return retList;
	}

	@Override
	public Set<Long> getTenantOpsCfgByConditionExact(Long tenantId, Long abilityId, Long scenarioId) throws Exception {
		StringBuilder sql = new StringBuilder(
				"select t.TENANT_OPS_CFG_ID from BP_TENANT_OSP_CFG t"
		);
		
		
		sql.append(" where 1=1 ");
		
		// Unlike the list query, a null argument is not ignored but requires the column to be
		// null, e.g. tenantId null, abilityId 5, scenarioId null matches only rows for ability 5
		// that have no tenant and no scenario.
		if(null != tenantId) {
			sql.append(" and t.TENANT_ID = ").append(tenantId.longValue());
		}else {
			sql.append(" and t.TENANT_ID is null");
		}
		
		if(null != abilityId) {
			sql.append(" and t.ABILITY_ID = ").append(abilityId.longValue());
		}else {
			sql.append(" and t.ABILITY_ID is null");
		}
		
		if(null != scenarioId) {
			sql.append(" and t.SCENARIO_ID = ").append(scenarioId.longValue());
		}else {
			sql.append(" and t.SCENARIO_ID is null");
		}
		
		// As in the list query, only rows with DATA_STATUS '1' count.
		sql.append(" and t.DATA_STATUS = '1' ");
		
		Query query = entityManager.createNativeQuery(sql.toString());
		
		List list = query.getResultList();
		Set<Long> ids = new HashSet<Long>();
		// A single-column native query yields bare values rather than arrays, so each element is
		// cast directly, and duplicate ids collapse in the set.
		if(null != list && list.size() > 0) {
			for(Object obj : list) {
				ids.add(((BigDecimal)obj).longValue());
			}
		}
		
		return ids;
	}
}
