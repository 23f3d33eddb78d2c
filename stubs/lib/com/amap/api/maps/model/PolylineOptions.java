// Stand-in for the AMap 3D map SDK (com.amap.api.maps), not served: a plain view that keeps what it is given.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xFF000000;
    private float width = 10;

    public PolylineOptions add(LatLng... pts) {
        Collections.addAll(points, pts);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> pts) {
        for (LatLng p : pts) points.add(p);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
