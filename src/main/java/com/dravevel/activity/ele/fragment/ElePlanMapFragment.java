/*
 * Keeps the plan points in a list and shows one marker per point, titled with the point name and
 * with the planned time as its snippet.
 */
package com.dravevel.activity.ele.fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dravevel.activity.ele.bean.ElePlanEty;

import java.util.ArrayList;
import java.util.List;

/** The plan's points of a day, a marker each. */
public class ElePlanMapFragment extends EleMapFragment {

    /**
     * Kept across view recreation, so draw can replay every marker on a new map.
     */
    private final List<ElePlanEty> points = new ArrayList<>();

    public void addMarkersToMap(ElePlanEty ety) {
        points.add(ety);
        // With a map present, the new point is marked at once; otherwise draw marks it later.
        if (aMap != null) mark(ety);
    }

    public void clearMap() {
        points.clear();
        if (aMap != null) aMap.clear();
    }

    @Override
    void draw() {
        // There is no clear here, because draw only runs on a freshly created map.
        for (ElePlanEty ety : points) {
            mark(ety);
        }
    }

    private void mark(ElePlanEty ety) {
        aMap.addMarker(new MarkerOptions().position(new LatLng(ety.latitude, ety.longitude)).title(ety.pointName).snippet(ety.planTime));
    }
}
