// Stand-in for the AMap 3D map SDK (com.amap.api.maps), not served: a plain view that keeps what it is given.
package com.amap.api.maps;

public class UiSettings {
    private int logoBottomMargin;

    UiSettings() {
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
