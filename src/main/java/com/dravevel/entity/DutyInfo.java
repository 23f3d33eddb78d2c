package com.dravevel.entity;

/** One person's duty on a date. */
public class DutyInfo {
    public String name;
    public String department;
    public String shift;
    public String phone;
}
