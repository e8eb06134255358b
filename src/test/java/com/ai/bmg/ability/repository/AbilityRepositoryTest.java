/*
 * Checks the derived finders of AbilityRepository and its two join queries against the test rows.
 * These are ids 1 to 5, where 4 (code OLD_PAY) is the only row with data status 0, 2 is the only
 * inactive live row, and 2 and 3 are IMPORTED. The join queries return Object arrays whose numbers
 * come back as BigDecimal, so the checks read them through Number.
 */
package com.ai.bmg.ability.repository;

import static org.assertj.core.api.Assertions.assertThat;

import com.ai.bmg.ability.model.Ability;
import com.ai.bmg.ability.model.Ability.Source;
import com.ai.bmg.ability.model.Ability.Status;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class AbilityRepositoryTest {

    @Autowired
    private AbilityRepository repository;

    /**
     * Maps entities to ids in result order; AbilityRepositoryCustomTest imports it statically.
     */
    static List<Long> ids(List<Ability> abilities) {
        return abilities.stream().map(Ability::getAbilityId).collect(Collectors.toList());
    }

    @Test
    void findsAbilitiesByKey() throws Exception {
        // The status is read back through StatusConverter from stored code 0.
        assertThat(repository.findByAbilityId(2L).getStatus()).isEqualTo(Status.INACTIVE);
        // Ability 4 has no row with data status "1", so this lookup returns null instead of
        // throwing.
        assertThat(repository.findByAbilityIdAndDataStatus(4L, "1")).isNull();
        assertThat(repository.findByAbilityIdAndDataStatus(4L, "0").getCode()).isEqualTo("OLD_PAY");
        assertThat(repository.findByCode("SHIP_ORDER").getAbilityId()).isEqualTo(3L);
        assertThat(ids(repository.findByCodeIsIn(Arrays.asList("PAY_ORDER", "SHIP_ORDER")))).containsExactlyInAnyOrder(1L, 3L);
        assertThat(ids(repository.findByAbilityIdIn(Arrays.asList(1L, 2L)))).containsExactlyInAnyOrder(1L, 2L);
        // Of ids 1, 2 and 3, only 1 is LOCAL, matched by the enum name stored in the source
        // column.
        assertThat(ids(repository.findByAbilityIdInAndSource(Arrays.asList(1L, 2L, 3L), Source.LOCAL))).containsExactly(1L);
        assertThat(ids(repository.findBySource(Source.IMPORTED))).containsExactlyInAnyOrder(2L, 3L);
        assertThat(ids(repository.findByDataStatus("0"))).containsExactly(4L);
        // Dead row 4 is dropped; newest done date first gives 3, 2, 1, 5.
        assertThat(ids(repository.findByDataStatusOrderByDoneDateDesc("1"))).containsExactly(3L, 2L, 1L, 5L);
        assertThat(ids(repository.findByDataStatusAndStatus("1", Status.ONLINE))).containsExactlyInAnyOrder(1L, 3L, 5L);
        assertThat(ids(repository.findByStatusAndDataStatusOrderByDoneDateDesc(Status.ONLINE, "1"))).containsExactly(3L, 1L, 5L);
    }

    @Test
    void findsAbilitiesInAnInclusiveDateRange() throws Exception {
        // Only the live ONLINE abilities 1 and 3 were created inside this window.
        assertThat(ids(repository.findByDataStatusAndStatusAndCreateDateBetween("1", Status.ONLINE,
                Timestamp.valueOf("2026-01-05 00:00:00"), Timestamp.valueOf("2026-01-07 00:00:00")))).containsExactlyInAnyOrder(1L, 3L);
        assertThat(ids(repository.findByDataStatusAndStatusAndDoneDateBetween("1", Status.INACTIVE,
                Timestamp.valueOf("2026-01-10 00:00:00"), Timestamp.valueOf("2026-01-12 00:00:00")))).containsExactly(2L);
        // This count has no status or data status filter; four of the five rows fall in the range.
        assertThat(repository.countByCreateDateBetween(Timestamp.valueOf("2025-01-01 00:00:00"),
                Timestamp.valueOf("2026-01-06 00:00:00"))).isEqualTo(4L);
    }

    @Test
    void findsEachAbilityOnceThatUsesADomainService() throws Exception {
        List<Object[]> rows = repository.findAbilityUsedByDomainServiceId(100L);
        // Each row holds the ability id first and its name second; abilities 1 and 2 use service
        // 100.
        assertThat(rows).extracting(row -> ((Number) row[0]).longValue()).containsExactlyInAnyOrder(1L, 2L);
        assertThat(rows).extracting(row -> row[1]).containsExactlyInAnyOrder("Pay Order", "Pay Refund");
    }

    @Test
    void findsAbilitiesWithEachOfTheirCatalogs() throws Exception {
        List<Object[]> rows = repository.findAbilityInfoByIdIn(Arrays.asList(1L, 3L));
        // Each row pairs an ability with one of its catalogs, so ability 1, filed under two
        // catalogs, yields two rows.
        assertThat(rows).extracting(row -> row[1] + "/" + row[3]).containsExactlyInAnyOrder(
                "Payments/PAY_ORDER", "Logistics/PAY_ORDER", "Logistics/SHIP_ORDER");
        Object[] ship = rows.stream().filter(row -> "SHIP_ORDER".equals(row[3])).findFirst().get();
        // row[1] is the catalog name and row[3] the code; numeric columns come back as BigDecimal,
        // so ability 3 appears as new BigDecimal(3), and the source appears as its name.
        assertThat(ship).containsExactly(new BigDecimal(20), "Logistics", new BigDecimal(3), "SHIP_ORDER",
                "Ship Order", "ships", new BigDecimal(1), "IMPORTED", "2.0");
    }
}
