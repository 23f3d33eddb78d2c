package com.dravevel.entity;

/** A menu item: the permission's name and code, its icon and, for a channel, its type and message count. */
public class Menu extends RolePermission {

    private String ditchType;
    private int imageResource;
    private int messageCount;

    public String getDitchType() {
        return ditchType;
    }

    public void setDitchType(String ditchType) {
        this.ditchType = ditchType;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
