package com.dravevel.activity.ele.bean;

/** A point of the patrol plan. */
public class ElePlanEty {
    public String pointName;
    public String planTime;
    public double latitude;
    public double longitude;
}
