/*
 * Checks the custom ability finders against the shared test rows, ability ids 1 to 5, where 4 is
 * the only row with data status 0 and 2 is the only inactive live row. Most searches leave ability
 * 4 out, but the queue, code and flow type finder keeps it. Blank filters are dropped, and ordered
 * results follow the done date, newest first. The statistic and join finders return maps keyed by
 * upper-case column names, which stats flattens into comparable strings.
 */
package com.ai.bmg.ability.repository;

import static com.ai.bmg.ability.repository.AbilityRepositoryTest.ids;
import static org.assertj.core.api.Assertions.assertThat;

import com.ai.bmg.ability.model.Ability.Status;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class AbilityRepositoryCustomTest {

    @Autowired
    private AbilityRepositoryCustom custom;

    @Test
    void searchesAbilities() throws Exception {
        // "Order" carries no wildcard yet matches, so names are matched by containment; excluding
        // id 1 leaves 3 and 5.
        assertThat(ids(custom.findByNameLikeAndCodeLikeAndAbilityIdsNotIn("Order", null, Arrays.asList(1L)))).containsExactlyInAnyOrder(3L, 5L);
        assertThat(ids(custom.findByNameLikeAndCodeLike("Order", "ORDER"))).containsExactlyInAnyOrder(1L, 3L);
        // Explicit % patterns work too; of ids 1, 2 and 4, only 2 passes the INACTIVE status and
        // the other filters.
        assertThat(ids(custom.findByNameLikeAndCodeLikeAndStatusAndAbilityIdsIn("Pay%", "PAY%", Status.INACTIVE, Arrays.asList(1L, 2L, 4L)))).containsExactly(2L);
        assertThat(ids(custom.findByNameLikeAndCodeLikeAndAbilityIdsIn("Pay", null, Arrays.asList(2L, 4L)))).containsExactly(2L);
        // This finder keeps the dead row 4 beside 1, since both match queue q1, a code containing
        // PAY and flow type 1.
        assertThat(ids(custom.findByQueueIdAndCodeLikeAndFlowType("q1", "%PAY%", 1))).containsExactlyInAnyOrder(1L, 4L);
        assertThat(ids(custom.findByNameLikeOrCodeLikeAndStatusAndAbilityIdsIn("PAY%", Status.ONLINE, Arrays.asList(1L, 2L, 3L)))).containsExactly(1L);
        // Statuses go in as integer codes, here 1 for ONLINE; of ids 1, 3 and 5, only 1 meets
        // every filter.
        assertThat(ids(custom.findByNameLikeOrCodeLikeAndStatusInAndAbilityIdInAndQueueIdIsAndFlowTypeIs(
                "Order", Arrays.asList(1), Arrays.asList(1L, 3L, 5L), "q1", 1, "N"))).containsExactly(1L);
        // Ability 2, the inactive Pay Refund, is dropped even though INACTIVE is passed, so only 1
        // remains.
        assertThat(ids(custom.findBySearchAndStatusNotInactive("Pay", Status.INACTIVE))).containsExactly(1L);
    }

    @Test
    void searchRulesDropBlankFiltersAndMatchStatusCodes() throws Exception {
        // With a null name and a whitespace-only code, no text filter applies, yet only the ONLINE
        // live abilities 1, 3 and 5 return, so this finder also filters by status.
        assertThat(ids(custom.findByNameLikeAndCodeLike(null, "  "))).containsExactlyInAnyOrder(1L, 3L, 5L);
        assertThat(ids(custom.findByNameLikeAndCodeLikeAndAbilityIdsNotIn(" ", null, Collections.emptyList()))).containsExactlyInAnyOrder(1L, 3L, 5L);
        // Blank queue and code and a null flow type drop every filter, and all five rows return,
        // dead row 4 included.
        assertThat(ids(custom.findByQueueIdAndCodeLikeAndFlowType(" ", "", null))).containsExactlyInAnyOrder(1L, 2L, 3L, 4L, 5L);
        // The order 3, 1, 5 matches findByStatusAndDataStatusOrderByDoneDateDesc, so results are
        // sorted by done date, newest first.
        assertThat(ids(custom.findByNameLikeAndCodeLikeAndStatusAndAbilityIdsIn(null, null, Status.ONLINE, null))).containsExactly(3L, 1L, 5L);
        // With no search and a null status every live row returns, inactive 2 included, in
        // done-date order 3, 2, 1, 5.
        assertThat(ids(custom.findBySearchAndStatusNotInactive(null, null))).containsExactly(3L, 2L, 1L, 5L);
        // "-1" and -1 mean any queue and any flow type; statuses are matched by their codes
        assertThat(ids(custom.findByNameLikeOrCodeLikeAndStatusInAndAbilityIdInAndQueueIdIsAndFlowTypeIs(
                "ORDER", Arrays.asList(Status.ONLINE.getCode()), null, "-1", -1, null))).containsExactly(3L, 1L);
        // An empty last argument is dropped like null, so status code 0 alone leaves ability 2.
        assertThat(ids(custom.findByNameLikeOrCodeLikeAndStatusInAndAbilityIdInAndQueueIdIsAndFlowTypeIs(
                null, Arrays.asList(Status.INACTIVE.getCode()), null, null, null, ""))).containsExactly(2L);
        // the search of this finder is a pattern tried on name or code
        assertThat(ids(custom.findByNameLikeOrCodeLikeAndStatusAndAbilityIdsIn("Ship%", null, null))).containsExactly(3L);
        assertThat(ids(custom.findByNameLikeOrCodeLikeAndStatusAndAbilityIdsIn("AUDIT", null, null))).containsExactly(5L);
        // A whitespace-only search is dropped, leaving the ONLINE abilities in done-date order.
        assertThat(ids(custom.findByNameLikeOrCodeLikeAndStatusAndAbilityIdsIn(" ", Status.ONLINE, null))).containsExactly(3L, 1L, 5L);
        // A null status keeps inactive 2, so ids 1 and 2 come back as 2, 1 by done date.
        assertThat(ids(custom.findByNameLikeOrCodeLikeAndStatusAndAbilityIdsIn(null, null, Arrays.asList(1L, 2L)))).containsExactly(2L, 1L);
    }

    /**
     * Joins a row's DATE, STATUS and COUNT with spaces; an absent key prints as "null", so a day
     * row reads like "<day> null 2".
     */
    static List<String> stats(List<Map> rows) {
        return rows.stream().map(row -> row.get("DATE") + " " + row.get("STATUS") + " " + row.get("COUNT")).collect(Collectors.toList());
    }

    @Test
    void countsLiveAbilitiesOnePerDayAndListsTheAbilitiesOfADay() throws Exception {
        // Day rows carry no STATUS key and come in ascending date order; the day counted 2 holds
        // abilities 1 and 2, as the next check shows.
        assertThat(stats(custom.findByDayAndDataStatus())).containsExactly("2025-03-15 null 1", "2026-01-10 null 2", "2026-01-11 null 1");
        assertThat(custom.findByDayAndDataStatus("2026-01-10")).extracting(row -> ((Number) row.get("ABILITY_ID")).longValue())
                .containsExactlyInAnyOrder(1L, 2L);
    }

    @Test
    void countsLiveAbilitiesPerMonthAndYearAndStatus() throws Exception {
        List<String> months = stats(custom.findByMonthAndDataStatus());
        // Rows are grouped by two-digit month and status code; the counts 1, 2 and 1 add up to the
        // four live abilities.
        assertThat(months).containsExactlyInAnyOrder("01 0 1", "01 1 2", "03 1 1");
        // The third row holds the later month, so month rows sort ascending.
        assertThat(months.get(2)).startsWith("03");
        List<String> years = stats(custom.findByYearAndDataStatus());
        assertThat(years).containsExactlyInAnyOrder("2025 1 1", "2026 0 1", "2026 1 2");
        // The first row holds the earlier year, so year rows also sort ascending.
        assertThat(years.get(0)).startsWith("2025");
    }

    @Test
    void findsTheExtensionImplementationsOfAnActivity() {
        // Expected rows are HashMaps because map equality needs identical keys: the ENUM row has
        // ENUM_CODE and no TEXT_CONTENT, the TEXT row the reverse, and ids must be Long values.
        Map<Object, Object> enumImpl = new HashMap<>();
        enumImpl.put("TYPE", "ENUM");
        enumImpl.put("EXT_IMPL_ID", 1L);
        enumImpl.put("EXT_ID", 1000L);
        enumImpl.put("ENUM_CODE", "E1");
        Map<Object, Object> textImpl = new HashMap<>();
        textImpl.put("TYPE", "TEXT");
        textImpl.put("EXT_IMPL_ID", 2L);
        textImpl.put("EXT_ID", 1001L);
        textImpl.put("TEXT_CONTENT", "hello");
        assertThat(custom.findExtImplByActivityCode("ACT_PAY")).containsExactlyInAnyOrder(enumImpl, textImpl);
        // An unknown activity code gives an empty list rather than null.
        assertThat(custom.findExtImplByActivityCode("NONE")).isEmpty();
    }

    @Test
    void findsTheLiveAbilitiesOfAScenario() throws Exception {
        List<Map> abilities = custom.findabilityInfoByScenario(7L);
        // Scenario 7 yields the live abilities 1 and 3, with ids as Long and codes under CODE.
        assertThat(abilities).extracting(map -> map.get("ABILITY_ID")).containsExactlyInAnyOrder(1L, 3L);
        assertThat(abilities).extracting(map -> map.get("CODE")).containsExactlyInAnyOrder("PAY_ORDER", "SHIP_ORDER");
    }

    @Test
    void findsTheApiConfigurationsThatApply() {
        List<Map> cfgs = custom.getOpsCfgsByCondition(5L, 7L, 9L);
        assertThat(cfgs).extracting(map -> map.get("TENANT_OPS_CFG_ID")).containsExactlyInAnyOrder(1L, 2L, 3L, 4L, 6L);
        Map own = cfgs.stream().filter(map -> map.get("TENANT_OPS_CFG_ID").equals(2L)).findFirst().get();
        // API_TYPE arrives as an Integer, and this row holds no SCENARIO_ID key at all.
        assertThat(own).containsEntry("TENANT_ID", 5L).containsEntry("API_TYPE", 2).doesNotContainKey("SCENARIO_ID");
        // a null argument leaves only the groups where that column is null
        assertThat(custom.getOpsCfgsByCondition(null, 7L, 9L)).extracting(map -> map.get("TENANT_OPS_CFG_ID")).containsExactlyInAnyOrder(3L, 4L, 6L);
    }
}
