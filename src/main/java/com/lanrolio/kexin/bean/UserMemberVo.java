/*
 * Holds four member fields behind plain accessors: a no string, two Timestamps and a BigDecimal
 * amount.
 */
package com.lanrolio.kexin.bean;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
* @Description: UserMember数据
*/
public class UserMemberVo extends Basebean {

    /**
     * All four fields are reference types that stay null until set, so callers comparing endTime
     * or summing yearRealSaveMoney must handle null.
     */
    private String no;
    private Timestamp firstChargeTime;
    private Timestamp endTime;
    private BigDecimal yearRealSaveMoney;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public Timestamp getFirstChargeTime() {
        return firstChargeTime;
    }

    public void setFirstChargeTime(Timestamp firstChargeTime) {
        this.firstChargeTime = firstChargeTime;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public BigDecimal getYearRealSaveMoney() {
        return yearRealSaveMoney;
    }

    public void setYearRealSaveMoney(BigDecimal yearRealSaveMoney) {
        this.yearRealSaveMoney = yearRealSaveMoney;
    }
}
