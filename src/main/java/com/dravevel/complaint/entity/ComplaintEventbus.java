package com.dravevel.complaint.entity;

/** Asks the complaint lists to reload: refresh after a change, refreshTime on the 60 s timer. */
public class ComplaintEventbus {

    private final boolean refresh;
    private boolean refreshTime;

    public ComplaintEventbus(boolean refresh) {
        this.refresh = refresh;
    }

    public void setRefreshTime(boolean refreshTime) {
        this.refreshTime = refreshTime;
    }

    public boolean isReload() {
        return refresh || refreshTime;
    }
}
