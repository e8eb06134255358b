/*
 * Stand-in for the base repository of the com.ai.abc library, which no registry serves. The
 * repositories of this project call no member of it, so it only marks them as Spring Data
 * repositories of their entity.
 */
package com.ai.abc.jpa.repository;

import org.springframework.data.repository.NoRepositoryBean;
import org.springframework.data.repository.Repository;

@NoRepositoryBean
public interface CustomRepository<T, ID> extends Repository<T, ID> {
}
