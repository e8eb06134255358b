/*
 * Builds JPA criteria queries over AbilityTemplate entities through the injected EntityManager,
 * and each query returns its matches sorted newest first by doneDate. One method filters by a like
 * pattern on name that the caller supplies. The other does a substring search over name, code and
 * description, combined with an optional flowType match and a fixed dataStatus of "1".
 */
package com.ai.bmg.ability.repository;

import com.ai.bmg.ability.model.AbilityTemplate;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class AbilityTemplateRepositoryCustomImpl implements AbilityTemplateRepositoryCustom {
	@PersistenceContext
	private EntityManager entityManager;
	@Override
	public List<AbilityTemplate> findByNameLike(String name) throws Exception{
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
    	CriteriaQuery<AbilityTemplate> query = cb.createQuery(AbilityTemplate.class);
    	 Root<AbilityTemplate> root = query.from(AbilityTemplate.class);

         List<Predicate> predicates = new ArrayList<>();
         // A null or blank name adds no predicate, so every template is returned; otherwise name
         // is used unchanged as the like pattern, so the caller must supply any wildcards, e.g.
         // "abc" matches only the exact name abc.
         if (null != name && !name.trim().isEmpty()) {
             predicates.add(cb.like(root.get("name"), name));
         }
         // With an empty predicate array, cb.and yields a conjunction that is always true, so no
         // filter applies.
         query.where(cb.and(predicates.toArray(new Predicate[0])));
         
         query.orderBy(cb.desc(root.get("doneDate")));
         TypedQuery<AbilityTemplate> typedQuery = entityManager.createQuery(query);
         List<AbilityTemplate> abilityTemplates = typedQuery.getResultList();
         return abilityTemplates;
	}
	
	@Override
    public List<AbilityTemplate> findBySearchAndFlowType(String search, String flowType) throws Exception {
    	CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        CriteriaQuery<AbilityTemplate> query = cb.createQuery(AbilityTemplate.class);
        Root<AbilityTemplate> root = query.from(AbilityTemplate.class);
        //定义where条件
        List<Predicate> predicates = new ArrayList<>();
       
                // The three substring tests are collected separately so they can be OR-ed into one
                // predicate, e.g. search "pay" matches a template whose code contains pay even if
                // its name does not.
                List<Predicate> searchPredicate = new ArrayList<>();
                if (null != search && !search.trim().isEmpty()) {
                	
                	// 添加模糊查询
                	searchPredicate.add(cb.like(root.get("name"), "%"+ search+ "%"));
                	searchPredicate.add(cb.like(root.get("code"), "%"+ search + "%"));
                	searchPredicate.add(cb.like(root.get("description"), "%"+search+"%"));
                }
                
                // Skipped for a blank search, because an OR of no predicates is always false and
                // would hide every row.
                if (!CollectionUtils.isEmpty(searchPredicate)) {
                	// 添加or查询
                	predicates.add(cb.or(searchPredicate.toArray(new Predicate[0])));
                }

                if(null != flowType && !flowType.trim().isEmpty()) {
                	 // 添加流程类型
                    predicates.add(cb.equal(root.get("flowType"), flowType));
                }
                
                // Unlike the optional filters, this is always applied, so only rows with
                // dataStatus "1" come back even when search and flowType are both blank.
                predicates.add(cb.equal(root.get("dataStatus"), "1"));
            query.where(cb.and(predicates.toArray(new Predicate[0])));

        
        query.orderBy(cb.desc(root.get("doneDate")));
        
        TypedQuery<AbilityTemplate> queryResult = entityManager.createQuery(query);
        List<AbilityTemplate> result = queryResult.getResultList();
        return result;
    }
}
