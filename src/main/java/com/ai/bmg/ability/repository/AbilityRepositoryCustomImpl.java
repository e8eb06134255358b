/*
 * Runs the custom ability searches and statistics through the injected EntityManager. Searches
 * build JPA Criteria queries: each optional argument that is present adds one predicate, most
 * methods also append a fixed dataStatus and sometimes status condition, and all predicates are
 * ANDed into one WHERE clause that returns Ability entities. Statistics and lookups run native SQL
 * on bp_ability and related tables and turn each Object[] row into a HashMap keyed by upper-case
 * column names, so callers read values by those keys. Apart from the EntityManager no state is
 * kept, so the methods can be called in any order.
 */
package com.ai.bmg.ability.repository;

import com.ai.bmg.ability.model.Ability;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class AbilityRepositoryCustomImpl implements AbilityRepositoryCustom {

    /**
     * Shared by every method; each call builds a new query from it and reads the results at once,
     * so nothing is cached in this class.
     */
    @PersistenceContext
    private EntityManager entityManager;

    /**
     * Returns online, active abilities whose name and code contain the given fragments and whose
     * id is not in ids. A blank or null name or code, and null or empty ids, add no condition, so
     * with all three absent every online, active ability comes back.
     */
    @Override
    public List<Ability> findByNameLikeAndCodeLikeAndAbilityIdsNotIn(String name, String code, List<Long> ids) {

        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        // CriteriaQuery表示一个 specific 的查询语句
        CriteriaQuery<Ability> query = cb.createQuery(Ability.class);
        // 定义需要查询的目标表，Root 定义了 FROM 子句的查询目标表。
        Root<Ability> root = query.from(Ability.class);
        List<Predicate> predicates = new ArrayList<Predicate>();
        // The blank check trims, but the pattern keeps the raw value, so ' pay ' becomes '% pay %'
        // and only matches text containing those spaces.
        if (null != name && !name.trim().isEmpty() ) {
            predicates.add(cb.like(root.get("name"), "%" + name + "%"));
        }
        if (null != code && !code.trim().isEmpty() ) {
            predicates.add(cb.like(root.get("code"), "%" + code + "%"));
        }
        if ( null != ids && ids.size() > 0 ) {
            // NOT IN over ids; for ids [3, 8], rows with abilityId 3 or 8 are dropped and all
            // others stay.
            Predicate predicate = root.get("abilityId").in(ids).not();
            predicates.add(predicate);
        }
        // dataStatus is compared as the string "1" and status as the integer code of ONLINE, so
        // the two values must stay in their own types.
        predicates.add(cb.equal(root.get("dataStatus"), "1"));
        predicates.add(cb.equal(root.get("status"), Ability.Status.ONLINE.getCode()));
        query.where(cb.and(predicates.toArray(new Predicate[0]))); // 该 Predicate 代表了查询语句的 WHERE 子句

        TypedQuery<Ability> queryResult = entityManager.createQuery(query);
        List<Ability> abilities = queryResult.getResultList();

        return abilities;
    }

    /**
     * Same filtering as the method above without the id exclusion: substring match on name and
     * code, active data status and ONLINE status only.
     */
    @Override
    public List<Ability> findByNameLikeAndCodeLike(String name, String code) {

        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        // CriteriaQuery表示一个 specific 的查询语句
        CriteriaQuery<Ability> query = cb.createQuery(Ability.class);
        // 定义需要查询的目标表，Root 定义了 FROM 子句的查询目标表。
        Root<Ability> root = query.from(Ability.class);

        List<Predicate> predicates = new ArrayList<Predicate>();
        if (null != name && !name.trim().isEmpty() ) {
            predicates.add(cb.like(root.get("name"), "%" + name + "%"));
        }
        if (null != code && !code.trim().isEmpty() ) {
            predicates.add(cb.like(root.get("code"), "%" + code + "%"));
        }
        predicates.add(cb.equal(root.get("dataStatus"), "1"));
        predicates.add(cb.equal(root.get("status"), Ability.Status.ONLINE.getCode()));
        query.where(cb.and(predicates.toArray(new Predicate[0]))); // 该 Predicate 代表了查询语句的 WHERE 子句

        TypedQuery<Ability> queryResult = entityManager.createQuery(query);
        List<Ability> abilities = queryResult.getResultList();

        return abilities;
    }

    /**
     * One row a day with the whole count of that day, oldest day first.
     */
    @Override
    public List<Map> findByDayAndDataStatus() {
        // Groups active rows by done_date written as year-month-day, so all rows of one calendar
        // day fall into one count; sorting uses the same text, which is chronological because
        // every field is zero-padded and runs from year down to day.
        String sql = "select count(ability_id) count, to_char(done_date,'yyyy-mm-dd') date from bp_ability where data_status='1'"+
                "group by to_char(done_date,'yyyy-mm-dd') order by to_char(done_date,'yyyy-mm-dd') asc";
        List list = entityManager.createNativeQuery(sql).getResultList();
        List<Map> retList = new ArrayList<Map>();
        // An empty result leaves retList empty rather than null.
        if ( null != list && list.size() > 0 ) {
            for ( Object obj : list ) {
                // A native query with several columns returns each row as an Object[]; any other
                // shape is skipped.
                if ( obj instanceof Object[] ) {
                    Object[] arr = (Object[])obj;
                    Map map = new HashMap();
                    // The count is read as any Number and the day as String.
                    map.put("COUNT", ((Number)arr[0]).longValue());
                    map.put("DATE", (String)arr[1]);
                    retList.add(map);
                }
            }
        }
        return retList;
    }

    /**
     * Unlike the other name and code searches, name and code go into LIKE unchanged, so the caller
     * adds wildcards itself: 'pay' matches only that exact text, 'pay%' matches prefixes. A null
     * status means any status; results are newest doneDate first.
     */
    @Override
    public List<Ability> findByNameLikeAndCodeLikeAndStatusAndAbilityIdsIn(String name, String code, Ability.Status status, List<Long> ids) {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        // CriteriaQuery表示一个 specific 的查询语句
        CriteriaQuery<Ability> query = cb.createQuery(Ability.class);
        // 定义需要查询的目标表，Root 定义了 FROM 子句的查询目标表。
        Root<Ability> root = query.from(Ability.class);
        List<Predicate> predicates = new ArrayList<Predicate>();
        if (null != name && !name.trim().isEmpty() ) {
            predicates.add(cb.like(root.get("name"), name));
        }
        if (null != code && !code.trim().isEmpty() ) {
            predicates.add(cb.like(root.get("code"), code));
        }
        if ( null != ids && ids.size() > 0 ) {
            // Positive IN filter; a null or empty ids list drops the filter instead of returning
            // nothing.
            Predicate predicate = root.get("abilityId").in(ids);
            predicates.add(predicate);
        }
        if ( null != status ) {
            predicates.add(cb.equal(root.get("status"), status.getCode()));
        }
        predicates.add(cb.equal(root.get("dataStatus"), "1"));
        query.where(cb.and(predicates.toArray(new Predicate[0]))); // 该 Predicate 代表了查询语句的 WHERE 子句
        query.orderBy(cb.desc(root.get("doneDate")));

        TypedQuery<Ability> queryResult = entityManager.createQuery(query);
        List<Ability> abilities = queryResult.getResultList();

        return abilities;
    }

    /**
     * Finds extension implementations reachable from an activity: the activity code gives a
     * domain_service_id, that gives the extension ids, and those give the bp_extsion_impl rows.
     */
    @Override
    public List<Map> findExtImplByActivityCode(String code) {
        // The innermost subquery is compared with '=', so the code must identify at most one
        // bp_activity row; more than one makes the database reject the query, and none yields an
        // empty list.
        String sql = "select type,extsion_impl_id,extension_id,enum_code,text_content from bp_extsion_impl "+
                "where extension_id in ( select extension_id from bp_extension where domain_service_id = "+
                "(   select domain_service_id from bp_activity    where code = ?1) )";
        // the code is bound as text, so a null code still matches the literal 'null'
        List list = entityManager.createNativeQuery(sql).setParameter(1, String.valueOf(code)).getResultList();
        List<Map> retList = new ArrayList<Map>();
        if ( null != list && list.size() > 0 ) {
            for ( Object obj : list ) {
                if ( obj instanceof Object[] ) {
                    Object[] arr = (Object[])obj;
                    Map map = new HashMap();
                    // Keys are set only for non-null columns, so a missing key stands for a null
                    // column, not an empty value.
                    if ( arr[0] != null ) {
                        map.put("TYPE", arr[0].toString());
                    }
                    if ( arr[1] != null ) {
                        // These id columns are cast to BigInteger, while other queries here read
                        // ids as BigDecimal; a different type from the driver raises
                        // ClassCastException.
                        map.put("EXT_IMPL_ID", ((BigInteger)arr[1]).longValue());
                    }
                    if ( arr[2] != null ) {
                        map.put("EXT_ID", ((BigInteger)arr[2]).longValue());
                    }
                    if ( arr[3] != null ) {
                        map.put("ENUM_CODE", arr[3].toString());
                    }
                    if ( arr[4] != null ) {
                        map.put("TEXT_CONTENT", arr[4].toString());
                    }
                    retList.add(map);
                }
            }
        }
        return retList;
    }

    /**
     * Active abilities of any status whose name and code contain the given fragments and, when ids
     * is non-empty, whose id is among them; no ordering is applied.
     */
    @Override
    public List<Ability> findByNameLikeAndCodeLikeAndAbilityIdsIn(String name, String code, List<Long> ids) {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        // CriteriaQuery表示一个 specific 的查询语句
        CriteriaQuery<Ability> query = cb.createQuery(Ability.class);
        // 定义需要查询的目标表，Root 定义了 FROM 子句的查询目标表。
        Root<Ability> root = query.from(Ability.class);
        List<Predicate> predicates = new ArrayList<Predicate>();
        if (null != name && !name.trim().isEmpty() ) {
            predicates.add(cb.like(root.get("name"), "%" + name + "%"));
        }
        if (null != code && !code.trim().isEmpty() ) {
            predicates.add(cb.like(root.get("code"), "%" + code + "%"));
        }
        if ( null != ids && ids.size() > 0 ) {
            Predicate predicate = root.get("abilityId").in(ids);
            predicates.add(predicate);
        }
        predicates.add(cb.equal(root.get("dataStatus"), "1"));
        query.where(cb.and(predicates.toArray(new Predicate[0]))); // 该 Predicate 代表了查询语句的 WHERE 子句

        TypedQuery<Ability> queryResult = entityManager.createQuery(query);
        List<Ability> abilities = queryResult.getResultList();

        return abilities;
    }

    /**
     * Filters on exact queueId, code as a raw LIKE pattern and exact flowType. No dataStatus
     * condition is added, and cb.and over an empty predicate array is always true, so with every
     * argument blank or null all Ability rows are returned.
     */
    @Override
    public List<Ability> findByQueueIdAndCodeLikeAndFlowType(String queueId, String code, Integer flowType) {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        // CriteriaQuery表示一个 specific 的查询语句
        CriteriaQuery<Ability> query = cb.createQuery(Ability.class);
        // 定义需要查询的目标表，Root 定义了 FROM 子句的查询目标表。
        Root<Ability> root = query.from(Ability.class);
        List<Predicate> predicates = new ArrayList<Predicate>();
        if (null != queueId && !queueId.trim().isEmpty() ) {
            predicates.add(cb.equal(root.get("queueId"), queueId));
        }
        if (null != code && !code.trim().isEmpty() ) {
            predicates.add(cb.like(root.get("code"), code));
        }
        if ( null != flowType ) {
            predicates.add(cb.equal(root.get("flowType"), flowType));
        }
        query.where(cb.and(predicates.toArray(new Predicate[0]))); // 该 Predicate 代表了查询语句的 WHERE 子句
        TypedQuery<Ability> queryResult = entityManager.createQuery(query);
        List<Ability> abilities = queryResult.getResultList();

        return abilities;
    }

    /**
     * search is a raw pattern tested against name or code, either one sufficing, then ANDed with
     * the id and status filters; e.g. search 'A%' keeps rows whose name or code starts with A.
     */
    @Override
    public List<Ability> findByNameLikeOrCodeLikeAndStatusAndAbilityIdsIn(String search, Ability.Status status, List<Long> ids) throws Exception {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        // CriteriaQuery表示一个 specific 的查询语句
        CriteriaQuery<Ability> query = cb.createQuery(Ability.class);
        // 定义需要查询的目标表，Root 定义了 FROM 子句的查询目标表。
        Root<Ability> root = query.from(Ability.class);
        List<Predicate> predicates = new ArrayList<Predicate>();
        List<Predicate> nameOrCodePredicate = new ArrayList<>();
        if (null != search && !search.trim().isEmpty() ) {
            nameOrCodePredicate.add(cb.like(root.get("name"), search));
            nameOrCodePredicate.add(cb.like(root.get("code"), search));
            // The OR pair is added as one predicate, so it stays grouped inside the outer AND.
            predicates.add(cb.or(nameOrCodePredicate.toArray(new Predicate[0])));
        }
        if ( null != ids && ids.size() > 0 ) {
            Predicate predicate = root.get("abilityId").in(ids);
            predicates.add(predicate);
        }
        if ( null != status ) {
            predicates.add(cb.equal(root.get("status"), status.getCode()));
        }
        predicates.add(cb.equal(root.get("dataStatus"), "1"));
        query.where(cb.and(predicates.toArray(new Predicate[0]))); // 该 Predicate 代表了查询语句的 WHERE 子句
        query.orderBy(cb.desc(root.get("doneDate")));
        TypedQuery<Ability> queryResult = entityManager.createQuery(query);
        List<Ability> abilities = queryResult.getResultList();
        return abilities;
    }

    /**
     * Lists the active abilities completed on one day; doneDate must be a date in year-month-day
     * form, and trunc drops the time so any moment of that day matches.
     */
    @Override
    public List<Map> findByDayAndDataStatus(String doneDate) {
        String sql = "select t.ability_id,t.done_date,t.status from bp_ability t "+
                "where t.data_status = '1' "+
                "and trunc(t.done_date) = to_date(?1,'yyyy-MM-dd')";
        List<Map> retList = new ArrayList<Map>();
        // String.valueOf turns a null argument into the text 'null', which to_date cannot parse,
        // so the database raises an error rather than returning an empty list.
        List list = entityManager.createNativeQuery(sql).setParameter(1, String.valueOf(doneDate)).getResultList();
        if ( null != list && list.size() > 0 ) {
            for ( Object obj : list ) {
                if ( obj instanceof Object[] ) {
                    Object[] arr = (Object[])obj;
                    Map map = new HashMap();
                    map.put("ABILITY_ID", arr[0]);
                    // done_date is never null here, because the trunc comparison cannot hold for a
                    // null date.
                    map.put("DATE", arr[1].toString());
                    map.put("STATUS", arr[2]);
                    retList.add(map);
                }
            }
        }
        return retList;
    }

    /**
     * Counts active abilities per month number and status. Only the month is kept, so rows of
     * different years share a group: a January row of one year and one of the next, both with
     * status 1, give COUNT 2 with DATE '01'.
     */
    @Override
    public List<Map> findByMonthAndDataStatus() {
        String sql = "select * from ("+
                " select count(ability_id) count, to_char(done_date,'mm') done_date,status "+
                " from bp_ability where data_status='1' "+
                "group by to_char(done_date,'mm'),status "+
                ") order by done_date asc";
        List list = entityManager.createNativeQuery(sql).getResultList();
        List<Map> retList = new ArrayList<Map>();
        if ( null != list && list.size() > 0 ) {
            for ( Object obj : list ) {
                if ( obj instanceof Object[] ) {
                    Object[] arr = (Object[])obj;
                    Map map = new HashMap();
                    // COUNT and STATUS are stored as whatever number type the driver returns, with
                    // no conversion.
                    map.put("COUNT", arr[0]);
                    map.put("DATE", arr[1].toString());
                    map.put("STATUS", arr[2]);
                    retList.add(map);
                }
            }
        }
        return retList;
    }

    /**
     * Same as the monthly statistics but grouped by four-digit year and status, so each year gives
     * one row per status present, oldest year first.
     */
    @Override
    public List<Map> findByYearAndDataStatus() {
        String sql = "select * from ("+
                " select count(ability_id) count,to_char(done_date,'yyyy') done_date,status"+
                " from bp_ability where data_status='1' "+
                "group by to_char(done_date,'yyyy'),status"+
                " ) order by done_date asc";
        List list = entityManager.createNativeQuery(sql).getResultList();
        List<Map> retList = new ArrayList<Map>();
        if ( null != list && list.size() > 0 ) {
            for ( Object obj : list ) {
                if ( obj instanceof Object[] ) {
                    Object[] arr = (Object[])obj;
                    Map map = new HashMap();
                    map.put("COUNT", arr[0]);
                    map.put("DATE", arr[1].toString());
                    map.put("STATUS", arr[2]);
                    retList.add(map);
                }
            }
        }
        return retList;
    }

    /**
     * Main list search. search matches name or code as a substring; statuses and ids are IN
     * filters skipped when null or empty; null or -1 for queueId or flowType means no filter. Only
     * active rows are returned, newest doneDate first.
     */
    @Override
    public List<Ability> findByNameLikeOrCodeLikeAndStatusInAndAbilityIdInAndQueueIdIsAndFlowTypeIs(String search, List<Integer> statuses, List<Long> ids, String queueId, Integer flowType,String isSubProcess) {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        // CriteriaQuery表示一个 specific 的查询语句
        CriteriaQuery<Ability> query = cb.createQuery(Ability.class);
        // 定义需要查询的目标表，Root 定义了 FROM 子句的查询目标表。
        Root<Ability> root = query.from(Ability.class);
        List<Predicate> predicates = new ArrayList<Predicate>();

        List<Predicate> nameOrCodePredicate = new ArrayList<>();
        if (null != search && !search.trim().isEmpty() ) {
            nameOrCodePredicate.add(cb.like(root.get("name"), "%" + search + "%"));
            nameOrCodePredicate.add(cb.like(root.get("code"), "%" + search + "%"));
            predicates.add(cb.or(nameOrCodePredicate.toArray(new Predicate[0])));
        }
        if ( null != ids && ids.size() > 0 ) {
            Predicate predicate = root.get("abilityId").in(ids);
            predicates.add(predicate);
        }
        if ( null != statuses && statuses.size() > 0) {
            Predicate predicate = root.get("status").in(statuses);
            predicates.add(predicate);
        }
        predicates.add(cb.equal(root.get("dataStatus"), "1"));
        if (null != queueId && !"-1".equals(queueId)) {
            predicates.add(cb.equal(root.get("queueId"), queueId));
        }
        if (flowType != null && !flowType.equals(-1)) {
            predicates.add(cb.equal(root.get("flowType"), flowType));
        }

        // isNotEmpty checks length only, so a whitespace-only isSubProcess still adds an equality
        // filter, unlike the trimmed checks above.
        if(StringUtils.isNotEmpty(isSubProcess)) {
            predicates.add(cb.equal(root.get("isSubProcess"), isSubProcess));
        }
        query.where(cb.and(predicates.toArray(new Predicate[0]))); // 该 Predicate 代表了查询语句的 WHERE 子句
        query.orderBy(cb.desc(root.get("doneDate")));

        TypedQuery<Ability> queryResult = entityManager.createQuery(query);
        List<Ability> abilities = queryResult.getResultList();

        return abilities;
    }

    /**
     * Returns active abilities whose name or code contains search, leaving out those whose status
     * equals the given one; a null status excludes nothing.
     */
    @Override
    public List<Ability> findBySearchAndStatusNotInactive(String search, Ability.Status status) throws Exception {
        CriteriaBuilder cb = entityManager.getCriteriaBuilder();
        // CriteriaQuery表示一个 specific 的查询语句
        CriteriaQuery<Ability> query = cb.createQuery(Ability.class);
        // 定义需要查询的目标表，Root 定义了 FROM 子句的查询目标表。
        Root<Ability> root = query.from(Ability.class);
        List<Predicate> predicates = new ArrayList<Predicate>();

        List<Predicate> nameOrCodePredicate = new ArrayList<>();
        if (null != search && !search.trim().isEmpty() ) {
            nameOrCodePredicate.add(cb.like(root.get("name"), "%" + search + "%"));
            nameOrCodePredicate.add(cb.like(root.get("code"), "%" + search + "%"));
            predicates.add(cb.or(nameOrCodePredicate.toArray(new Predicate[0])));
        }
        if ( null != status ) {
            // IN over a single code followed by not() acts as status <> code; a row whose status
            // is null satisfies neither under SQL null rules and is left out.
            Predicate predicate = root.get("status").in(status.getCode()).not();
            predicates.add(predicate);
        }
        predicates.add(cb.equal(root.get("dataStatus"), "1"));

        query.where(cb.and(predicates.toArray(new Predicate[0]))); // 该 Predicate 代表了查询语句的 WHERE 子句
        query.orderBy(cb.desc(root.get("doneDate")));

        TypedQuery<Ability> queryResult = entityManager.createQuery(query);
        List<Ability> resultList = queryResult.getResultList();
        return resultList;
    }

    /**
     * Returns id, code and name of the active abilities linked to a scenario through
     * BP_SCENARIO_ABILITY, where the link row must be active as well.
     */
    @Override
    public List<Map> findabilityInfoByScenario(Long scenarioId) throws Exception{
        String sql = "select m.ABILITY_ID, m.CODE, m.NAME" +
                " from BP_ABILITY m," +
                "BP_SCENARIO_ABILITY n " +
                "where m.DATA_STATUS = '1' " +
                "and n.DATA_STATUS = 1 " +
                "and SCENARIO_ID = " + scenarioId +
                " and m.ABILITY_ID = n.ABILITY_ID";

        List list = entityManager.createNativeQuery(sql).getResultList();
        List<Map> retList = new ArrayList<>();
        if ( null != list && list.size() > 0 ) {
            for ( Object obj : list ) {
                if ( obj instanceof Object[] ) {
                    Object[] arr = (Object[])obj;
                    Map map = new HashMap();
                    // ABILITY_ID is read as BigDecimal and narrowed to long; CODE and NAME stay as
                    // the driver returns them.
                    map.put("ABILITY_ID", ((BigDecimal)arr[0]).longValue());
                    map.put("CODE", arr[1]);
                    map.put("NAME", arr[2]);
                    retList.add(map);
                }
            }
        }
        return retList;
    }

    /**
     * Collects the OSP configuration rows that apply to a tenant, ability and scenario. The eight
     * OR groups cover every mix of each column equal to its argument or null, so a row matches
     * when each column is either equal or null: for tenant 5, ability 7, scenario 9, row (5, null,
     * 9) matches, (null, null, null) matches, and (5, 8, 9) does not. Rows are not ordered by how
     * specific they are.
     */
    @Override
    public List<Map> getOpsCfgsByCondition(Long tenantId, Long abilityId, Long scenarioId) {
        StringBuilder sql = new StringBuilder("select t.TENANT_OPS_CFG_ID,t.OSP_ABI_CODE,t.OSP_ABI_VERSION,t.API_TYPE,t.SCENARIO_ID,t.ABILITY_ID,t.TENANT_ID,t.SCENARIO_CODE,t.ABILITY_CODE,t.TENANT_CODE from BP_TENANT_OSP_CFG t");
        // A null argument is appended as the text null, so its '= null' test never holds and only
        // groups that require that column to be null can match.
        sql.append(" where (t.TENANT_ID = ")
                .append(tenantId)
                .append(" and t.ABILITY_ID = ")
                .append(abilityId)
                .append(" and t.SCENARIO_ID = ")
                .append(scenarioId)
                .append(") or ");

        sql.append(" (t.TENANT_ID = ")
                .append(tenantId)
                .append(" and t.ABILITY_ID = ")
                .append(abilityId)
                .append(" and t.SCENARIO_ID is null )")
                .append(" or ");

        sql.append(" (t.TENANT_ID = ")
                .append(tenantId)
                .append(" and t.SCENARIO_ID = ")
                .append(scenarioId)
                .append(" and t.ABILITY_ID is null )")
                .append(" or ");

        sql.append(" (t.ABILITY_ID =")
                .append(abilityId)
                .append(" and t.SCENARIO_ID = ")
                .append(scenarioId)
                .append(" and t.TENANT_ID is null)")
                .append(" or");

        sql.append(" (t.TENANT_ID = ")
                .append(tenantId)
                .append(" and t.ABILITY_ID is null and t.SCENARIO_ID is null)")
                .append(" or ");

        sql.append(" (t.ABILITY_ID = ")
                .append(abilityId)
                .append(" and t.TENANT_ID is null and t.SCENARIO_ID is null)")
                .append(" or ");

        sql.append(" (t.SCENARIO_ID = ")
                .append(scenarioId)
                .append(" and t.TENANT_ID is null and t.ABILITY_ID is null)")
                .append(" or ");

        sql.append(" (t.TENANT_ID is null and t.ABILITY_ID is null and t.SCENARIO_ID is null )");
        List l = entityManager.createNativeQuery(sql.toString()).getResultList();

        List<Map> retList = new ArrayList<>();
        if ( null != l && l.size() > 0 ) {
            for ( Object obj : l ) {
                if ( obj instanceof Object[] ) {
                    Object[] arr = (Object[])obj;
                    Map map = new HashMap();
                    // TENANT_OPS_CFG_ID and API_TYPE are cast without a null check, so these
                    // columns must be non-null; the three id columns may be null, and their keys
                    // are then left out.
                    map.put("TENANT_OPS_CFG_ID", ((BigDecimal)arr[0]).longValue());
                    map.put("OSP_ABI_CODE", arr[1]);
                    map.put("OSP_ABI_VERSION", arr[2]);
                    map.put("API_TYPE", ((BigDecimal)arr[3]).intValue());
                    if(null != arr[4]) {
                        map.put("SCENARIO_ID", ((BigDecimal)arr[4]).longValue());
                    }
                    if(null != arr[5]) {
                        map.put("ABILITY_ID", ((BigDecimal)arr[5]).longValue());
                    }
                    if(null != arr[6]) {
                        map.put("TENANT_ID", ((BigDecimal)arr[6]).longValue());
                    }
                    map.put("SCENARIO_CODE", arr[7]);
                    map.put("ABILITY_CODE", arr[8]);
                    map.put("TENANT_CODE", arr[9]);
                    retList.add(map);
                }
            }
        }

        return retList;
    }
}
