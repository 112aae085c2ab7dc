/*
 * Serializable record of one line of an agent's income, with amounts as BigDecimal and createdTime
 * as a long. The class has no setters and no constructor that takes values. Its fields can
 * therefore be set only by deserialization or reflection.
 */
package com.lanrolio.kexin.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One line of an agent's income: type 1 is a pay-out, others come in.
 */
public class AgentIncomBean implements Serializable {
    private String instruction;
    private int type;
    private BigDecimal amount;
    private BigDecimal refundAmount;
    private int freezeStatus;
    private long createdTime;

    public String getInstruction() {
        return instruction;
    }

    public int getType() {
        return type;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public int getFreezeStatus() {
        return freezeStatus;
    }

    public long getCreatedTime() {
        return createdTime;
    }
}
