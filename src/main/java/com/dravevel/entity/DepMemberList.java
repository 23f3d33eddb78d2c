package com.dravevel.entity;

import java.util.List;

/** The members of one group, e.g. a department. */
public class DepMemberList {

    public final String groupKey;
    public final List<Member> members;

    public DepMemberList(String groupKey, List<Member> members) {
        this.groupKey = groupKey;
        this.members = members;
    }
}
