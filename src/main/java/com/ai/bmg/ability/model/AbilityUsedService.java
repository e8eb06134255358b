/*
 * Maps a link row of BP_ABILITY_USED_SERVICE that pairs an ability id with a domain service id;
 * one ability may hold several such links.
 */
package com.ai.bmg.ability.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BP_ABILITY_USED_SERVICE")
public class AbilityUsedService {

    @Id
    private Long id;
    private Long abilityId;
    private Long domainServiceId;

    public Long getId() {
        return id;
    }

    public Long getAbilityId() {
        return abilityId;
    }

    public Long getDomainServiceId() {
        return domainServiceId;
    }
}
