/*
 * Exercises the run control, hot load, template, used service, sub-ability and tenant API config
 * repositories against the test rows. The class is @Transactional, so Spring's test support rolls
 * each test back when it ends. The deletes in the link tests therefore do not reach other tests or
 * AbilityRepositoryTest, whose join query still needs ability 1's links to service 100.
 */
package com.ai.bmg.ability.repository;

import static org.assertj.core.api.Assertions.assertThat;

import com.ai.bmg.ability.model.AbilityHotLoad;
import com.ai.bmg.ability.model.AbilityRunControl;
import com.ai.bmg.ability.model.AbilityTemplate;
import com.ai.bmg.ability.model.AbilityUsedService;
import com.ai.bmg.ability.model.SubAbility;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class SupportRepositoriesTest {

    @Autowired
    private AbiRunControlCustom runControlCustom;
    @Autowired
    private AbilityRunControlRepository runControls;
    @Autowired
    private AbilityHotLoadRepository hotLoads;
    @Autowired
    private AbilityTemplateRepository templates;
    @Autowired
    private AbilityTemplateRepositoryCustom templateCustom;
    @Autowired
    private AbilityUsedServiceRepository usedServices;
    @Autowired
    private SubAbilityRepository subAbilities;
    @Autowired
    private TenantOpsCfgRepository tenantOpsCfgs;
    @Autowired
    private TenantOpsCfgRepositoryCustom tenantOpsCfgCustom;

    @Test
    void searchesRunControlsByCodeNameAndStatus() throws Exception {
        List<Map> found = runControlCustom.getAbiRunControlsByCondition("S1", null, null);
        // "S1" matches both run controls of scenario S1, returned as row 2 and then row 1.
        assertThat(found).extracting(map -> map.get("ID")).containsExactly(2L, 1L);
        // DONE_DATE comes as text in yyyy-MM-dd HH:mm:ss form, and the map carries CHANNEL_NAME
        // although AbilityRunControl has no such field.
        assertThat(found.get(0)).containsEntry("DONE_DATE", "2026-01-03 11:00:00").containsEntry("CHANNEL_NAME", "App");
        // Adding the channel name Web and "1" narrows the match to row 1.
        assertThat(runControlCustom.getAbiRunControlsByCondition("C1", "Web", "1")).extracting(map -> map.get("ID")).containsExactly(1L);
        // An empty code is dropped as a filter, and the third argument "0" alone selects row 2.
        assertThat(runControlCustom.getAbiRunControlsByCondition("", null, "0")).extracting(map -> map.get("ID")).containsExactly(2L);
    }

    @Test
    void looksUpRunControls() throws Exception {
        // This findById returns the entity itself rather than an Optional.
        assertThat(runControls.findById(1L).getTenantCode()).isEqualTo("T1");
        assertThat(runControls.findByIdIn(Arrays.asList(1L, 3L))).extracting(AbilityRunControl::getId).containsExactlyInAnyOrder(1L, 3L);
        assertThat(runControls.findByTenantCodeAndScenarioCode("T1", "S2")).extracting(AbilityRunControl::getId).containsExactly(3L);
        // Row 3 is left out because its data status is not "1".
        assertThat(runControls.findByDataStatus("1")).extracting(AbilityRunControl::getId).containsExactlyInAnyOrder(1L, 2L);
    }

    @Test
    void findsHotLoadEntries() {
        assertThat(hotLoads.findAllByDataStatus("1")).extracting(AbilityHotLoad::getId).containsExactlyInAnyOrder(1L, 2L);
        // Exact class name plus data status "0" finds the single dead entry 3.
        assertThat(hotLoads.findByAbilityClassNameEqualsAndDataStatus("com.x.PayAbility", "0").getId()).isEqualTo(3L);
    }

    @Test
    void findsTemplates() throws Exception {
        // These template lookups return an Optional, empty when nothing matches, as the NONE code
        // shows.
        assertThat(templates.findByCode("TPL_SHIP").get().getName()).isEqualTo("Ship Template");
        assertThat(templates.findByName("Pay Template").get().getCode()).isEqualTo("TPL_PAY");
        assertThat(templates.findByCode("NONE")).isEmpty();
        assertThat(templateCustom.findByNameLike("%Template")).extracting(AbilityTemplate::getId).containsExactly(3L, 2L, 1L);
        // A whitespace-only name is dropped, so all three templates return.
        assertThat(templateCustom.findByNameLike(" ")).hasSize(3);
        // The search "payments" matches template 1 alone, and "Template" with flow type "1" also
        // narrows to 1.
        assertThat(templateCustom.findBySearchAndFlowType("payments", null)).extracting(AbilityTemplate::getId).containsExactly(1L);
        assertThat(templateCustom.findBySearchAndFlowType("Template", "1")).extracting(AbilityTemplate::getId).containsExactly(1L);
        // With no search and a blank flow type, the result is templates 2 and 1.
        assertThat(templateCustom.findBySearchAndFlowType(null, " ")).extracting(AbilityTemplate::getId).containsExactly(2L, 1L);
    }

    @Test
    void linksAbilitiesToDomainServices() throws Exception {
        assertThat(usedServices.findByAbilityId(1L)).extracting(AbilityUsedService::getId).containsExactlyInAnyOrder(1L, 2L);
        assertThat(usedServices.findByDomainServiceId(200L)).extracting(AbilityUsedService::getAbilityId).containsExactly(3L);
        // Removes links 1 and 2 of ability 1; afterwards service 100 keeps only link 3, and the
        // rollback restores them.
        usedServices.deleteByAbilityId(1L);
        assertThat(usedServices.findByDomainServiceId(100L)).extracting(AbilityUsedService::getId).containsExactly(3L);
    }

    @Test
    void linksSubAbilities() throws Exception {
        assertThat(subAbilities.findByAbilityId(1L)).extracting(SubAbility::getSubAbilityId).containsExactlyInAnyOrder(2L, 3L);
        assertThat(subAbilities.findBySubAbilityId(3L)).extracting(SubAbility::getId).containsExactlyInAnyOrder(2L, 3L);
        // Removes link 2 of parent 1, so child 3 keeps only link 3 until the rollback.
        subAbilities.deleteByAbilityId(1L);
        assertThat(subAbilities.findBySubAbilityId(3L)).extracting(SubAbility::getId).containsExactly(3L);
    }

    @Test
    void findsTenantApiConfigurations() throws Exception {
        assertThat(tenantOpsCfgs.findByTenantOpsCfgId(2L).getTenantOpsCfgId()).isEqualTo(2L);
        // Code OSP_A or version 2.0 may match, and -1 means any API type; row 4 gets in through
        // its version, since its code is OSP_D.
        List<Map> found = tenantOpsCfgCustom.findByCodeOrVersionAndTenantIdAndAbilityAndScenarioId("OSP_A", "2.0", null, null, null, -1);
        assertThat(found).extracting(map -> map.get("TENANT_OPS_CFG_ID")).containsExactly(4L, 3L, 1L);
        // API_TYPE is an Integer, and this row holds no TENANT_ID key.
        assertThat(found.get(0)).containsEntry("OSP_ABI_CODE", "OSP_D").containsEntry("API_TYPE", 1).doesNotContainKey("TENANT_ID");
        // The exact lookup returns ids, here only 1, where getOpsCfgsByCondition with the same ids
        // also returned 2, 3, 4 and 6.
        assertThat(tenantOpsCfgCustom.getTenantOpsCfgByConditionExact(5L, 7L, 9L)).containsExactly(1L);
    }

    @Test
    void tenantApiConfigurationRules() throws Exception {
        // code or version filters only when both are given; -1 means any API type
        assertThat(tenantOpsCfgCustom.findByCodeOrVersionAndTenantIdAndAbilityAndScenarioId("OSP_A", null, 5L, null, null, -1))
                .extracting(map -> map.get("TENANT_OPS_CFG_ID")).containsExactly(2L, 1L);
        // The version 9.9 is ignored without a code, so ability 7 and API type 2 give row 2.
        assertThat(tenantOpsCfgCustom.findByCodeOrVersionAndTenantIdAndAbilityAndScenarioId(null, "9.9", null, 7L, null, 2))
                .extracting(map -> map.get("TENANT_OPS_CFG_ID")).containsExactly(2L);
        // a null id matches only a null column, and only live rows
        assertThat(tenantOpsCfgCustom.getTenantOpsCfgByConditionExact(5L, 7L, null)).containsExactly(2L);
        // All three ids null match only row 4.
        assertThat(tenantOpsCfgCustom.getTenantOpsCfgByConditionExact(null, null, null)).containsExactly(4L);
    }
}
