/*
 * Declares an empty extension point for custom AbilityUsedService queries; it has no methods.
 */
package com.ai.bmg.ability.repository;

import org.springframework.stereotype.Repository;

@Repository
public interface AbilityUsedServiceRepositoryCustom {

}
