/*
 * Spring Data repository for AbilityHotLoad records. Its two finders get their queries from the
 * method names and filter by data status, and the single lookup also filters by exact class name.
 */
package com.ai.bmg.ability.repository;

import com.ai.abc.jpa.repository.CustomRepository;
import com.ai.bmg.ability.model.AbilityHotLoad;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface AbilityHotLoadRepository extends CustomRepository<AbilityHotLoad, Serializable>{
	
	List<AbilityHotLoad> findAllByDataStatus(String dataStatus);
	
	AbilityHotLoad findByAbilityClassNameEqualsAndDataStatus(String abilityClassName,String dataStatus);
	
}
