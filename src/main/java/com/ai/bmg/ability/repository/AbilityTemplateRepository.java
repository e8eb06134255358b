/*
 * Spring Data repository for AbilityTemplate; each derived lookup returns an Optional that is
 * empty when no template has the given code or name.
 */
package com.ai.bmg.ability.repository;

import com.ai.abc.jpa.repository.CustomRepository;
import com.ai.bmg.ability.model.AbilityTemplate;

import java.io.Serializable;
import java.util.Optional;

import org.springframework.stereotype.Repository;

@Repository
public interface AbilityTemplateRepository extends CustomRepository<AbilityTemplate, Serializable> {

    Optional<AbilityTemplate>  findByCode(String code) throws Exception;

    Optional<AbilityTemplate>  findByName(String name) throws Exception;

}
