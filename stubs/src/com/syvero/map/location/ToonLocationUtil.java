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
                GpsBean bean = MapProvider.gpsBean();
                listener.mapLocation(bean == null ? new GpsBean(0, 0) : bean, bean == null ? 1 : 0);
            }
        });
    }

    public void stopLocation() {
        stopped = true;
    }
}
