/*
 * An empty Spring service that implements the custom AbilityUsedService query interface and adds
 * no behaviour.
 */
package com.ai.bmg.ability.repository;

import org.springframework.stereotype.Service;

@Service
public class AbilityUsedServiceRepositoryCustomImpl implements AbilityUsedServiceRepositoryCustom {

}
