/*
 * Maps a row of BP_ABILITY_TEMPLATE with its code, name, description, flow type, data status and
 * done date. Unlike Ability, the flow type here is a string, so template filters take it as text
 * such as "1".
 */
package com.ai.bmg.ability.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BP_ABILITY_TEMPLATE")
public class AbilityTemplate {

    @Id
    private Long id;
    private String code;
    private String name;
    private String description;
    private String flowType;
    private String dataStatus;
    private Date doneDate;

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public Date getDoneDate() {
        return doneDate;
    }
}
