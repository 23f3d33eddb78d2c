/*
 * Draws one guard's track as a single solid polyline, replacing any earlier track.
 */
package com.dravevel.activity.ele.fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.dravevel.activity.ele.bean.EleTaskMeBean;

/** A guard's own track of a day, one solid line. */
public class EleMeMapFragment extends EleMapFragment {

    private EleTaskMeBean track;

    public void addPolylinessoild(EleTaskMeBean bean) {
        track = bean;
        // Without a map the track is only kept; onCreateView draws it later.
        if (aMap != null) draw();
    }

    @Override
    void draw() {
        // Clearing first makes each new track replace the old one, and a null track leaves the map
        // empty.
        aMap.clear();
        if (track == null) return;
        PolylineOptions line = new PolylineOptions().color(0xFF1E88E5).width(10);
        for (double[] p : track.points) {
            // Each point is [latitude, longitude], in the order walked.
            line.add(new LatLng(p[0], p[1]));
        }
        aMap.addPolyline(line);
    }
}
