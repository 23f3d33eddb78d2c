/*
 * Plain holder with accessors only: one channel's name and count, and ditchType, the same kind of
 * channel type that Menu carries next to its message count.
 */
package com.dravevel.entity;

/** One channel's published count: name, count, ditchType. */
public class MessageMenu {

    private String name;
    private int count;
    private String ditchType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDitchType() {
        return ditchType;
    }

    public void setDitchType(String ditchType) {
        this.ditchType = ditchType;
    }
}
