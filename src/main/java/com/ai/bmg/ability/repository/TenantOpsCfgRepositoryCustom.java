/*
 * Declares native-query searches over tenant OSP configuration rows: one returns selected columns
 * as maps under optional filters, the other returns matching ids under exact, null-aware
 * conditions.
 */
package com.ai.bmg.ability.repository;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Repository;

@Repository
public interface TenantOpsCfgRepositoryCustom {
	List<Map> findByCodeOrVersionAndTenantIdAndAbilityAndScenarioId(String code,String version,Long tenantId,Long abilityId,Long scenarioId,int apiType) throws Exception;
	
	Set<Long> getTenantOpsCfgByConditionExact(Long tenantId,Long abilityId,Long scenarioId) throws Exception;

}
