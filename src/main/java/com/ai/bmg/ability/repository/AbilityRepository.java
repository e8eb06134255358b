/*
 * Spring Data repository for Ability. Most of its methods are derived queries, with the filter and
 * the sort given by the method name. Two native queries read ability rows through the
 * BP_ABILITY_USED_SERVICE and catalog link tables. Data status is passed as a string, and status
 * and source as Ability enums.
 */
package com.ai.bmg.ability.repository;

import com.ai.abc.jpa.repository.CustomRepository;
import com.ai.bmg.ability.model.Ability;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface AbilityRepository extends CustomRepository<Ability, Serializable> {

    Ability findByAbilityId(Long abilityId) throws Exception;

    /**
     * Between includes both ends of the range. This finder filters on creation time, and the next
     * one on DONE_DATE.
     */
    List<Ability> findByDataStatusAndStatusAndCreateDateBetween(String dataStatus, Ability.Status status, Date startTime, Date endTime) throws Exception;

    List<Ability> findByDataStatusAndStatusAndDoneDateBetween(String dataStatus, Ability.Status status, Date startTime, Date endTime) throws Exception;

    Ability findByAbilityIdAndDataStatus(Long abilityId, String dataStatus);

    List<Ability> findByAbilityIdInAndSource(List<Long> abilityIds,Ability.Source source) throws Exception;

    List<Ability> findBySource(Ability.Source source) throws Exception;

    Ability findByCode(String code) throws Exception;

    List<Ability> findByCodeIsIn(List<String> codes) throws Exception;

    List<Ability> findByAbilityIdIn(List<Long> abilityIds) throws Exception;

	List<Ability> findByDataStatus(String dataStatus) throws Exception;

	List<Ability> findByStatusAndDataStatusOrderByDoneDateDesc(Ability.Status status, String dataStatus);
	
	/**
	 * Counts abilities created in the range, whatever their status or data status.
	 */
	Long countByCreateDateBetween(Date startTime, Date endTime) throws Exception;
	
	List<Ability> findByDataStatusOrderByDoneDateDesc(String dataStatus) throws Exception;

	List<Ability> findByDataStatusAndStatus(String dataStatus, Ability.Status status) throws Exception;
	
	/**
	 * Returns [ABILITY_ID, NAME] pairs. Because of the IN subquery, an ability linked to the
	 * service several times still appears once.
	 */
	@Query(value = "select ABILITY_ID,NAME from BP_ABILITY where ABILITY_ID in ( "
			+ " select ABILITY_ID from BP_ABILITY_USED_SERVICE "
			+ " where DOMAIN_SERVICE_ID = :domainServiceId" + ") ", nativeQuery = true)
	List<Object[]> findAbilityUsedByDomainServiceId(@Param("domainServiceId") Long domainServiceId) throws Exception;

	/**
	 * Gives one row per catalog–ability link. t.* expands to catalog id, catalog name and ability
	 * id, followed by the six ability columns, so an ability in two catalogs yields two rows.
	 */
	@Query(value = "select t.*,t3.CODE as abilityCode,t3.NAME as abilityName,t3.DESCRIPTION,t3.STATUS,t3.SOURCE,t3.VERSION from ( "
			+ " select t1.ABILITY_CATALOG_ID,t1.NAME,t2.ABILITY_ID from BP_ABILITY_CATALOG "
			+ " t1  left join BP_CATALOG_ABILITIES t2 on t1.ABILITY_CATALOG_ID = t2.ABILITY_CATALOG_ID "
			+ " where t2.ABILITY_ID in :abilityIds "
			+ ") t  left join BP_ABILITY t3 on t.ABILITY_ID = t3.ABILITY_ID ", nativeQuery = true)
	List<Object[]> findAbilityInfoByIdIn(@Param("abilityIds") List<Long> abilityIds) throws Exception;

}
