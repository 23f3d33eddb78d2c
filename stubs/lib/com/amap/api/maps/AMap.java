// Stand-in for the AMap 3D map SDK (com.amap.api.maps), not served: a plain view that keeps what it is given.
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;

    AMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The update is ignored, unlike AMap, which moves the camera; MapView always fits every marker
     * and polyline into view.
     */
    public void moveCamera(CameraUpdate update) {
        view.invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        view.invalidate();
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(this, options);
        polylines.add(p);
        view.invalidate();
        return p;
    }

    /**
     * Returns every marker added, not only those on screen as AMap does.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public void remove(Object markerOrPolyline) {
        markers.remove(markerOrPolyline);
        polylines.remove(markerOrPolyline);
        view.invalidate();
    }
}
