/*
 * Spring Data repository for AbilityRunControl rows; its query methods are derived from their
 * names and look rows up by one or several ids, by tenant and scenario code together, or by data
 * status.
 */
package com.ai.bmg.ability.repository;

import com.ai.abc.jpa.repository.CustomRepository;
import com.ai.bmg.ability.model.AbilityRunControl;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 能力运行控制表Repository
 */
@Repository
public interface AbilityRunControlRepository extends CustomRepository<AbilityRunControl, Serializable> {

    AbilityRunControl findById(Long id) throws Exception;

    List<AbilityRunControl> findByIdIn(List<Long> ids) throws Exception;

    List<AbilityRunControl> findByTenantCodeAndScenarioCode(String tenantCode,String scenarioCode) throws Exception;

    List<AbilityRunControl> findByDataStatus(String dataStatus) throws Exception;
}
