/*
 * Declares the Spring Data repository for TenantOpsCfg entities, with one derived lookup that
 * returns a single configuration by its id.
 */
package com.ai.bmg.ability.repository;

import com.ai.abc.jpa.repository.CustomRepository;
import com.ai.bmg.ability.model.TenantOpsCfg;

import java.io.Serializable;

import org.springframework.stereotype.Repository;

@Repository
public interface TenantOpsCfgRepository extends CustomRepository<TenantOpsCfg, Serializable>{
	TenantOpsCfg findByTenantOpsCfgId(Long tenantOpsCfgId) throws Exception;
}
