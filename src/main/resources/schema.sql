create table BP_ABILITY (
    ABILITY_ID number(19) primary key,
    NAME varchar2(255),
    CODE varchar2(255),
    DESCRIPTION varchar2(1000),
    STATUS number(2),
    SOURCE varchar2(32),
    VERSION varchar2(32),
    DATA_STATUS varchar2(2),
    CREATE_DATE date,
    DONE_DATE date,
    QUEUE_ID varchar2(64),
    FLOW_TYPE number(2),
    IS_SUB_PROCESS varchar2(2)
);

create table BP_ABI_RUN_CONTROL (
    ID number(19) primary key,
    TENANT_CODE varchar2(255),
    TENANT_NAME varchar2(255),
    SCENARIO_CODE varchar2(255),
    SCENARIO_NAME varchar2(255),
    CHANNEL_CODE varchar2(255),
    CHANNEL_NAME varchar2(255),
    STATUS varchar2(2),
    DATA_STATUS varchar2(2),
    DONE_DATE date,
    DESCRIPTION varchar2(1000)
);

create table BP_TENANT_OSP_CFG (
    TENANT_OPS_CFG_ID number(19) primary key,
    OSP_ABI_CODE varchar2(255),
    OSP_ABI_VERSION varchar2(64),
    TENANT_ID number(19),
    ABILITY_ID number(19),
    SCENARIO_ID number(19),
    API_TYPE number(2),
    TENANT_CODE varchar2(255),
    ABILITY_CODE varchar2(255),
    SCENARIO_CODE varchar2(255),
    DATA_STATUS varchar2(2),
    DONE_DATE date
);

create table BP_ABILITY_TEMPLATE (
    ID number(19) primary key,
    CODE varchar2(255),
    NAME varchar2(255),
    DESCRIPTION varchar2(1000),
    FLOW_TYPE varchar2(2),
    DATA_STATUS varchar2(2),
    DONE_DATE date
);

create table BP_ABILITY_USED_SERVICE (
    ID number(19) primary key,
    ABILITY_ID number(19),
    DOMAIN_SERVICE_ID number(19)
);

create table BP_SUB_ABILITY (
    ID number(19) primary key,
    ABILITY_ID number(19),
    SUB_ABILITY_ID number(19)
);

create table BP_ABILITY_HOT_LOAD (
    ID number(19) primary key,
    ABILITY_CLASS_NAME varchar2(255),
    DATA_STATUS varchar2(2)
);

create table BP_ABILITY_CATALOG (
    ABILITY_CATALOG_ID number(19) primary key,
    NAME varchar2(255)
);

create table BP_CATALOG_ABILITIES (
    ABILITY_CATALOG_ID number(19),
    ABILITY_ID number(19)
);

create table BP_ACTIVITY (
    CODE varchar2(255),
    DOMAIN_SERVICE_ID number(19)
);

create table BP_EXTENSION (
    EXTENSION_ID bigint primary key,
    DOMAIN_SERVICE_ID number(19)
);

create table BP_EXTSION_IMPL (
    EXTSION_IMPL_ID bigint primary key,
    EXTENSION_ID bigint,
    TYPE varchar2(32),
    ENUM_CODE varchar2(255),
    TEXT_CONTENT varchar2(4000)
);

create table BP_SCENARIO_ABILITY (
    SCENARIO_ID number(19),
    ABILITY_ID number(19),
    DATA_STATUS varchar2(2)
);
