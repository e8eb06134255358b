/*
 * Declares two extra AbilityTemplate searches, one by search text and one by search text with a
 * flow type, both returning lists.
 */
package com.ai.bmg.ability.repository;

import com.ai.bmg.ability.model.AbilityTemplate;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface AbilityTemplateRepositoryCustom {

    List<AbilityTemplate> findByNameLike(String search) throws Exception;

    List<AbilityTemplate> findBySearchAndFlowType(String search,String flowType) throws Exception;
}
