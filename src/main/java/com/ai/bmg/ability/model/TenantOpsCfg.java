/*
 * Maps a row of BP_TENANT_OSP_CFG by its id, the only field this entity exposes.
 */
package com.ai.bmg.ability.model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BP_TENANT_OSP_CFG")
public class TenantOpsCfg {

    @Id
    private Long tenantOpsCfgId;

    public Long getTenantOpsCfgId() {
        return tenantOpsCfgId;
    }
}
