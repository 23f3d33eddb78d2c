/*
 * The signed-in user as the app keeps it, filled through setters. RequestData.withUser sends vcode
 * and personId with its requests, and FirstPageFragment sends vcode. appUserType decides the
 * user's role: "appUserType1" opens complaints as dispatcher, and Consts.GuidType marks a patrol
 * guard.
 */
package com.dravevel.entity;

public class User {

    private String id;
    private String personId;
    private String vcode;
    private String name;
    private String job;
    private String position;
    private String appUserType;
    private String environmentPersonType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAppUserType() {
        return appUserType;
    }

    public void setAppUserType(String appUserType) {
        this.appUserType = appUserType;
    }

    public String getEnvironmentPersonType() {
        return environmentPersonType;
    }

    public void setEnvironmentPersonType(String environmentPersonType) {
        this.environmentPersonType = environmentPersonType;
    }

    @Override
    public String toString() {
        // Leaves out vcode, job, position and environmentPersonType, so logging a user does not
        // print the vcode that is sent with requests.
        return "User{id=" + id + ", personId=" + personId + ", name=" + name + ", appUserType=" + appUserType + "}";
    }
}
