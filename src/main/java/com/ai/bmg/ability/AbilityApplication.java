/*
 * Starts Spring Boot, whose auto-configuration scans this package and its subpackages for the
 * entities and repositories below.
 */
package com.ai.bmg.ability;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class AbilityApplication {

    public static void main(String[] args) {
        SpringApplication.run(AbilityApplication.class, args);
    }
}
