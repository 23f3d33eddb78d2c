/*
 * A monitor's name, url and cover in public fields; only url has a getter.
 */
package com.dravevel.entity;

public class VideoMonitor {

    public String name;
    public String url;
    public String cover;

    public String getUrl() {
        return url;
    }
}
