// Stand-in for the AMap 3D map SDK (com.amap.api.maps), not served: a plain view that keeps what it is given.
package com.amap.api.maps.model;

public class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private double s = Double.MAX_VALUE, w = Double.MAX_VALUE, n = -Double.MAX_VALUE, e = -Double.MAX_VALUE;

        public Builder include(LatLng p) {
            s = Math.min(s, p.latitude);
            n = Math.max(n, p.latitude);
            w = Math.min(w, p.longitude);
            e = Math.max(e, p.longitude);
            return this;
        }

        public LatLngBounds build() {
            if (s > n) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(s, w), new LatLng(n, e));
        }
    }
}
