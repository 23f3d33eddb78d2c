/*
 * A calendar day for the duty view: a date with two flags, onDuty and select, each read and
 * written through a plain getter and setter, with nothing derived or checked.
 */
package com.dravevel.entity;

import java.util.Date;

public class DutyDay {

    private Date date;
    private boolean onDuty;
    private boolean select;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isOnDuty() {
        return onDuty;
    }

    public void setOnDuty(boolean onDuty) {
        this.onDuty = onDuty;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
