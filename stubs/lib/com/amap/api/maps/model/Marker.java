// Stand-in for the AMap 3D map SDK (com.amap.api.maps), not served: a plain view that keeps what it is given.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void remove() {
        map.remove(this);
    }
}
