/*
 * Maps a link row of BP_SUB_ABILITY from a parent ability id to a child ability id; one child may
 * sit under several parents.
 */
package com.ai.bmg.ability.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BP_SUB_ABILITY")
public class SubAbility {

    @Id
    private Long id;
    private Long abilityId;
    private Long subAbilityId;

    public Long getId() {
        return id;
    }

    public Long getAbilityId() {
        return abilityId;
    }

    public Long getSubAbilityId() {
        return subAbilityId;
    }
}
