/*
 * Declares derived queries on AbilityUsedService rows, looking them up by ability id or by domain
 * service id, plus a derived delete that removes every row belonging to one ability.
 */
package com.ai.bmg.ability.repository;

import com.ai.abc.jpa.repository.CustomRepository;
import com.ai.bmg.ability.model.AbilityUsedService;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface AbilityUsedServiceRepository extends CustomRepository<AbilityUsedService, Serializable> {
	List<AbilityUsedService> findByAbilityId(Long abilityId) throws Exception;
	List<AbilityUsedService> findByDomainServiceId(Long domainServiceId) throws Exception;
	
	void deleteByAbilityId(Long abilityId) throws Exception;
}
