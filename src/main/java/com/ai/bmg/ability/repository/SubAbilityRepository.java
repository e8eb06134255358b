/*
 * Declares derived lookups and a bulk delete for SubAbility rows keyed by the owning ability id,
 * plus a lookup by the sub-ability's own id that returns a list.
 */
package com.ai.bmg.ability.repository;

import com.ai.abc.jpa.repository.CustomRepository;
import com.ai.bmg.ability.model.SubAbility;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SubAbilityRepository extends CustomRepository<SubAbility, Serializable>{
	List<SubAbility> findByAbilityId(Long abilityId) throws Exception;
	void deleteByAbilityId(Long abilityId) throws Exception;
	List<SubAbility> findBySubAbilityId(Long subAbilityId) throws Exception;
}
