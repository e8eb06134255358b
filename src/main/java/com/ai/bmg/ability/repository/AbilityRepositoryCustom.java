/*
 * Declares further ability lookups: name and code searches combined with status, id-list, queue
 * and flow-type filters; day, month and year listings returned as maps; and queries by activity
 * code, scenario, and tenant/ability/scenario for ops configs. Some methods declare Exception and
 * others declare none.
 */
package com.ai.bmg.ability.repository;

import com.ai.bmg.ability.model.Ability;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface AbilityRepositoryCustom {
	List<Map> findByDayAndDataStatus();

	/**
	 * Takes the status as an Ability.Status enum. The long search below takes a list of integer
	 * statuses instead.
	 */
	List<Ability> findByNameLikeAndCodeLikeAndStatusAndAbilityIdsIn(String name, String code, Ability.Status status, List<Long> ids);

	List<Map> findExtImplByActivityCode(String activityCode);

	List<Ability> findByNameLikeAndCodeLikeAndAbilityIdsNotIn(String name, String code, List<Long> ids);

	List<Ability> findByNameLikeAndCodeLike(String name, String code);

	List<Ability> findByNameLikeAndCodeLikeAndAbilityIdsIn(String name, String code, List<Long> ids);

	List<Ability> findByQueueIdAndCodeLikeAndFlowType(String queueId, String code, Integer flowType);

    /**
     * A single search term stands for both the name and the code in the method name.
     */
    List<Ability> findByNameLikeOrCodeLikeAndStatusAndAbilityIdsIn(String search, Ability.Status status, List<Long> usedAbilityIds) throws Exception;

	/**
	 * Overload of the no-argument findByDayAndDataStatus. It takes a date string and may throw
	 * Exception.
	 */
	List<Map> findByDayAndDataStatus(String dateStr) throws Exception;

	List<Map> findByMonthAndDataStatus() throws Exception;

	List<Map> findByYearAndDataStatus() throws Exception;

	/**
	 * The last argument filters isSubProcess, which the method name does not mention.
	 */
	List<Ability> findByNameLikeOrCodeLikeAndStatusInAndAbilityIdInAndQueueIdIsAndFlowTypeIs(String search,
                                                                                             List<Integer> statuses, List<Long> ids, String queueId, Integer flowType, String isSubProcess);

    List<Ability> findBySearchAndStatusNotInactive(String search, Ability.Status status) throws Exception;

	List<Map> findabilityInfoByScenario(Long scenarioId) throws Exception;

	List<Map> getOpsCfgsByCondition(Long tenantId, Long abilityId, Long scenarioId);
}
