/*
 * Starts the whole application on a fresh in-memory H2 database in Oracle mode with no data
 * script. It then checks that a derived finder and two custom map and entity queries run on the
 * bare schema and return nothing.
 */
package com.ai.bmg.ability;

import static org.assertj.core.api.Assertions.assertThat;

import com.ai.bmg.ability.repository.AbiRunControlCustom;
import com.ai.bmg.ability.repository.AbilityRepository;
import com.ai.bmg.ability.repository.AbilityRepositoryCustom;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

class AbilityApplicationTest {

    @Test
    void startsTheContextOnTheSchema() throws Exception {
        // The empty data-locations value loads no rows, so each query below must come back empty
        // rather than fail; null filters are treated as absent.
        try (ConfigurableApplicationContext context = SpringApplication.run(AbilityApplication.class,
                "--spring.datasource.url=jdbc:h2:mem:start;MODE=Oracle", "--spring.sql.init.data-locations=")) {
            assertThat(context.getBean(AbilityRepository.class).findByDataStatus("1")).isEmpty();
            assertThat(context.getBean(AbilityRepositoryCustom.class).findByNameLikeAndCodeLike(null, null)).isEmpty();
            assertThat(context.getBean(AbiRunControlCustom.class).getAbiRunControlsByCondition(null, null, null)).isEmpty();
        }
    }
}
