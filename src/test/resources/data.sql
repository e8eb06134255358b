insert into BP_ABILITY (ABILITY_ID, NAME, CODE, DESCRIPTION, STATUS, SOURCE, VERSION, DATA_STATUS, CREATE_DATE, DONE_DATE, QUEUE_ID, FLOW_TYPE, IS_SUB_PROCESS) values
(1, 'Pay Order', 'PAY_ORDER', 'pays', 1, 'LOCAL', '1.0', '1', date '2026-01-05', timestamp '2026-01-10 09:00:00', 'q1', 1, 'N'),
(2, 'Pay Refund', 'PAY_REFUND', 'refunds', 0, 'IMPORTED', '1.0', '1', date '2026-01-06', timestamp '2026-01-10 15:30:00', 'q1', 2, 'Y'),
(3, 'Ship Order', 'SHIP_ORDER', 'ships', 1, 'IMPORTED', '2.0', '1', date '2026-01-07', timestamp '2026-01-11 00:00:00', 'q2', 1, 'N'),
(4, 'Old Pay', 'OLD_PAY', 'retired', 1, 'LOCAL', '0.9', '0', date '2025-11-01', timestamp '2025-11-02 08:00:00', 'q1', 1, 'N'),
(5, 'Audit Order', 'AUDIT', 'audits', 1, 'LOCAL', '1.0', '1', date '2025-03-01', timestamp '2025-03-15 12:00:00', 'q2', 2, 'N');

insert into BP_ABILITY_USED_SERVICE (ID, ABILITY_ID, DOMAIN_SERVICE_ID) values (1, 1, 100), (2, 1, 100), (3, 2, 100), (4, 3, 200);
insert into BP_SUB_ABILITY (ID, ABILITY_ID, SUB_ABILITY_ID) values (1, 1, 2), (2, 1, 3), (3, 5, 3);
insert into BP_ABILITY_CATALOG (ABILITY_CATALOG_ID, NAME) values (10, 'Payments'), (20, 'Logistics'), (30, 'Empty');
insert into BP_CATALOG_ABILITIES (ABILITY_CATALOG_ID, ABILITY_ID) values (10, 1), (10, 2), (20, 1), (20, 3);
insert into BP_ACTIVITY (CODE, DOMAIN_SERVICE_ID) values ('ACT_PAY', 100), ('ACT_SHIP', 200);
insert into BP_EXTENSION (EXTENSION_ID, DOMAIN_SERVICE_ID) values (1000, 100), (1001, 100), (2000, 200);
insert into BP_EXTSION_IMPL (EXTSION_IMPL_ID, EXTENSION_ID, TYPE, ENUM_CODE, TEXT_CONTENT) values
(1, 1000, 'ENUM', 'E1', null), (2, 1001, 'TEXT', null, 'hello'), (3, 2000, 'ENUM', 'E3', null);
insert into BP_SCENARIO_ABILITY (SCENARIO_ID, ABILITY_ID, DATA_STATUS) values (7, 1, '1'), (7, 3, '1'), (7, 2, '0'), (7, 4, '1'), (8, 5, '1');

insert into BP_TENANT_OSP_CFG (TENANT_OPS_CFG_ID, OSP_ABI_CODE, OSP_ABI_VERSION, TENANT_ID, ABILITY_ID, SCENARIO_ID, API_TYPE, TENANT_CODE, ABILITY_CODE, SCENARIO_CODE, DATA_STATUS, DONE_DATE) values
(1, 'OSP_A', '1.0', 5, 7, 9, 1, 'T5', 'A7', 'S9', '1', date '2026-01-01'),
(2, 'OSP_B', '1.0', 5, 7, null, 2, 'T5', 'A7', null, '1', date '2026-01-02'),
(3, 'OSP_C', '2.0', null, null, 9, 1, null, null, 'S9', '1', date '2026-01-03'),
(4, 'OSP_D', '2.0', null, null, null, 1, null, null, null, '1', date '2026-01-04'),
(5, 'OSP_E', '1.0', 6, 7, 9, 1, 'T6', 'A7', 'S9', '1', date '2026-01-05'),
(6, 'OSP_F', '1.0', null, null, null, 1, null, null, null, '0', date '2026-01-06');

insert into BP_ABI_RUN_CONTROL (ID, TENANT_CODE, TENANT_NAME, SCENARIO_CODE, SCENARIO_NAME, CHANNEL_CODE, CHANNEL_NAME, STATUS, DATA_STATUS, DONE_DATE, DESCRIPTION) values
(1, 'T1', 'Tenant One', 'S1', 'Scenario One', 'C1', 'Web', '1', '1', timestamp '2026-01-02 10:00:00', 'first'),
(2, 'T2', 'Tenant Two', 'S1', 'Scenario One', 'C2', 'App', '0', '1', timestamp '2026-01-03 11:00:00', 'second'),
(3, 'T1', 'Tenant One', 'S2', 'Scenario Two', 'C1', 'Web', '1', '0', timestamp '2026-01-04 12:00:00', 'third');

insert into BP_ABILITY_HOT_LOAD (ID, ABILITY_CLASS_NAME, DATA_STATUS) values (1, 'com.x.PayAbility', '1'), (2, 'com.x.ShipAbility', '1'), (3, 'com.x.PayAbility', '0');

insert into BP_ABILITY_TEMPLATE (ID, CODE, NAME, DESCRIPTION, FLOW_TYPE, DATA_STATUS, DONE_DATE) values
(1, 'TPL_PAY', 'Pay Template', 'for payments', '1', '1', date '2026-01-01'),
(2, 'TPL_SHIP', 'Ship Template', 'for shipping', '2', '1', date '2026-01-02'),
(3, 'TPL_OLD', 'Old Template', 'retired', '1', '0', date '2026-01-03');
