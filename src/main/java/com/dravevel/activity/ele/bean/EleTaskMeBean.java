package com.dravevel.activity.ele.bean;

import java.util.List;

/** The guard's own track of a day: [latitude, longitude] in the order walked. */
public class EleTaskMeBean {
    public String date;
    public List<double[]> points;
}
