/*
 * Maps a row of BP_ABI_RUN_CONTROL that pairs a tenant code with a scenario code, carrying a data
 * status. Rows are read through getters and looked up by repository finders.
 */
package com.ai.bmg.ability.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BP_ABI_RUN_CONTROL")
public class AbilityRunControl {

    @Id
    private Long id;
    private String tenantCode;
    private String scenarioCode;
    private String dataStatus;

    public Long getId() {
        return id;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public String getScenarioCode() {
        return scenarioCode;
    }

    public String getDataStatus() {
        return dataStatus;
    }
}
