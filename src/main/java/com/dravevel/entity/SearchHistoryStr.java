/*
 * A search history entry whose public fields have read-only getters.
 */
package com.dravevel.entity;

public class SearchHistoryStr {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
