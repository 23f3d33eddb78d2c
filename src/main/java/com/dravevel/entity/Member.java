/*
 * A person record: id, name, position and phone as public fields.
 */
package com.dravevel.entity;

public class Member {
    public String personId;
    public String name;
    public String position;
    public String phone;
}
