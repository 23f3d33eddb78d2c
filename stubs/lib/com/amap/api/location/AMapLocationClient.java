// Stand-in for the AMap location SDK (com.amap.api.location), not served: fixes come from the system property amap.location ("lat,lng,address"), else a fix with an error code.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * The option is ignored: unlike the AMap SDK, which applies its mode and interval, this stub
     * posts one fix per startLocation call.
     */
    public void startLocation() {
        String value = System.getProperty("amap.location");
        started = true;
        String[] parts = (value == null ? "0,0" : value).split(",", 3);
        final AMapLocation fix = new AMapLocation(Double.parseDouble(parts[0].trim()),
                Double.parseDouble(parts[1].trim()), parts.length > 2 ? parts[2] : "");
        if (value == null) fix.errorCode = 1;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) listener.onLocationChanged(fix);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
