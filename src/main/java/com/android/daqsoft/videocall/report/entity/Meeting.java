/*
 * Plain data holder for one meeting, all fields strings. Id, name and host name have getters and
 * setters, while agoraType and operation can only be set.
 */
package com.android.daqsoft.videocall.report.entity;

public class Meeting {
    private String id;
    private String name;
    private String hostName;
    private String agoraType;
    private String operation;

    /**
     * The id is a String, so callers such as the meeting dialog show it exactly as stored, with no
     * number formatting.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setAgoraType(String agoraType) {
        this.agoraType = agoraType;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
