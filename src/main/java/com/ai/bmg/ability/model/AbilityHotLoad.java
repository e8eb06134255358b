/*
 * Maps a row of BP_ABILITY_HOT_LOAD that records an ability class by its name, with the data
 * status that the repository lookups filter on.
 */
package com.ai.bmg.ability.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BP_ABILITY_HOT_LOAD")
public class AbilityHotLoad {

    @Id
    private Long id;
    private String abilityClassName;
    private String dataStatus;

    public Long getId() {
        return id;
    }

    public String getAbilityClassName() {
        return abilityClassName;
    }

    public String getDataStatus() {
        return dataStatus;
    }
}
