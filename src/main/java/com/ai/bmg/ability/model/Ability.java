/*
 * Maps one row of BP_ABILITY, an ability with its code, status, source, queue, flow type and audit
 * dates, exposed through getters only. The nested converter writes the status as its integer code
 * and turns a stored code back into the constant. The source is stored under its enum name
 * instead.
 */
package com.ai.bmg.ability.model;

import java.util.Date;

import javax.persistence.AttributeConverter;
import javax.persistence.Convert;
import javax.persistence.Converter;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BP_ABILITY")
public class Ability {

    /**
     * STATUS holds the code of the status, so Criteria queries may compare it with integers.
     */
    public enum Status {
        /**
         * The column holds these codes, 0 and 1; a stored code with no matching constant reads
         * back as a null status.
         */
        INACTIVE(0), ONLINE(1);

        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum Source {
        LOCAL, IMPORTED
    }

    @Converter
    public static class StatusConverter implements AttributeConverter<Status, Integer> {
        @Override
        public Integer convertToDatabaseColumn(Status status) {
            return null == status ? null : status.getCode();
        }

        @Override
        public Status convertToEntityAttribute(Integer code) {
            for (Status status : Status.values()) {
                if (code != null && status.getCode() == code) {
                    return status;
                }
            }
            return null;
        }
    }

    @Id
    private Long abilityId;
    private String name;
    private String code;
    @Convert(converter = StatusConverter.class)
    private Status status;
    /**
     * Stored as the constant's name, so renaming LOCAL or IMPORTED leaves existing rows matching
     * no constant.
     */
    @Enumerated(EnumType.STRING)
    private Source source;
    private String dataStatus;
    private Date createDate;
    private Date doneDate;
    private String queueId;
    private Integer flowType;
    private String isSubProcess;

    public Long getAbilityId() {
        return abilityId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Status getStatus() {
        return status;
    }

    public Source getSource() {
        return source;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public Date getDoneDate() {
        return doneDate;
    }

    public String getQueueId() {
        return queueId;
    }

    public Integer getFlowType() {
        return flowType;
    }

    public String getIsSubProcess() {
        return isSubProcess;
    }
}
