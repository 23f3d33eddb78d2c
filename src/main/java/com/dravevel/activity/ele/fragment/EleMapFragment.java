/*
 * Wraps an AMap MapView for subclasses and forwards the fragment's lifecycle to it. Subclasses
 * keep their data in fields and draw on aMap only when it is non-null. When the view is created,
 * draw replays the kept data and centerMap fits the camera to it. Because onDestroyView nulls
 * aMap, data given while the view is gone is only kept, and is drawn when the view is created
 * again.
 */
package com.dravevel.activity.ele.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.dravevel.scenic.mlsx.R;

/** A map page that keeps what it is given until its map exists, then draws it. */
public abstract class EleMapFragment extends Fragment {

    private MapView mapView;
    /**
     * Non-null only between onCreateView and onDestroyView; subclasses check it before drawing.
     */
    protected AMap aMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = (MapView) inflater.inflate(R.layout.fragment_ele_map, container, false);
        // The map must receive onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        draw();
        centerMap();
        return mapView;
    }

    /** Draws the kept data on aMap, which is not null. */
    abstract void draw();

    /** Moves the camera over everything on the map. */
    public void centerMap() {
        if (aMap == null) return;
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        // Records whether any point was included, so an empty map leaves the camera where it is.
        boolean any = false;
        for (Marker m : aMap.getMapScreenMarkers()) {
            bounds.include(m.getPosition());
            any = true;
        }
        for (Polyline p : aMap.getPolylines()) {
            for (LatLng point : p.getPoints()) {
                bounds.include(point);
                any = true;
            }
        }
        // The bounds cover every marker returned by getMapScreenMarkers and every polyline point,
        // with 50 pixels of padding around them.
        if (any) aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        // Nulled so that later data calls only store their data until a new view is created.
        aMap = null;
        super.onDestroyView();
    }
}
