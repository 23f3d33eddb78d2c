// Stand-in for the AMap 3D map SDK (com.amap.api.maps), not served: a plain view that keeps what it is given.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double cx, cy, k;
    private float x0, y0;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * These lifecycle calls do nothing here, unlike the AMap MapView, which needs them to create,
     * pause and free its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Draws no map tiles, only a flat colour per map type, then lines and red dots scaled so all
     * points fit inside a 16dp margin, whatever camera was set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == AMap.MAP_TYPE_SATELLITE ? 0xFF2E3B33 : 0xFFE3EADB);
        List<Marker> markers = map.getMapScreenMarkers();
        List<Polyline> lines = map.getPolylines();
        List<LatLng> all = new ArrayList<>();
        for (Marker m : markers) all.add(m.getPosition());
        for (Polyline p : lines) all.addAll(p.getPoints());
        if (all.isEmpty()) return;
        double s = 90, n = -90, w = 180, e = -180;
        for (LatLng p : all) {
            s = Math.min(s, p.latitude);
            n = Math.max(n, p.latitude);
            w = Math.min(w, p.longitude);
            e = Math.max(e, p.longitude);
        }
        float d = getResources().getDisplayMetrics().density;
        float pad = 16 * d, cw = getWidth() - 2 * pad, ch = getHeight() - 2 * pad;
        double span = Math.max(n - s, e - w);
        k = span > 0 ? Math.min(cw, ch) / span : 0;
        cx = (w + e) / 2;
        cy = (s + n) / 2;
        x0 = pad + cw / 2;
        y0 = pad + ch / 2;
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline p : lines) {
            paint.setColor(p.getColor());
            paint.setStrokeWidth(Math.max(1, p.getWidth() * d / 3));
            List<LatLng> pts = p.getPoints();
            for (int i = 1; i < pts.size(); i++) {
                LatLng a = pts.get(i - 1), b = pts.get(i);
                canvas.drawLine(x(a), y(a), x(b), y(b), paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE53935);
        for (Marker m : markers) {
            LatLng p = m.getPosition();
            canvas.drawCircle(x(p), y(p), 5 * d, paint);
        }
    }

    private float x(LatLng p) {
        return (float) (x0 + (p.longitude - cx) * k);
    }

    private float y(LatLng p) {
        return (float) (y0 - (p.latitude - cy) * k);
    }
}
