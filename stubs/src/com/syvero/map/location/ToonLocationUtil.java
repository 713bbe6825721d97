package com.syvero.map.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.syvero.map.location.beans.GpsBean;
import com.syvero.map.location.interfaces.LocationChangeListener;
import com.syvero.stubs.MapProvider;

/**
 * Stand-in for the device's location service: reports the location MapProvider's setting gives
 * (errorCode 0), or errorCode 1 without one, on the main thread until stopped.
 */
public class ToonLocationUtil {

    private boolean stopped;

    public ToonLocationUtil(Context context, final LocationChangeListener listener, int interval) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    return;
                }
                String value = MapProvider.location();
                if (value == null) {
                    listener.mapLocation(new GpsBean(0, 0), 1);
                } else {
                    String[] parts = value.split(",");
                    listener.mapLocation(new GpsBean(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())), 0);
                }
            }
        });
    }

    public void stopLocation() {
        stopped = true;
    }
}
