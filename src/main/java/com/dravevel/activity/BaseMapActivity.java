package com.dravevel.activity;

import android.os.Bundle;

import com.amap.api.maps.MapView;

/** A screen with a map view that follows the screen's lifecycle. */
public class BaseMapActivity extends BaseFragmentActivity {

    protected MapView mapView;

    /** Call after super.onCreate. */
    protected void initMap(int id, Bundle savedInstanceState) {
        mapView = findViewById(id);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
