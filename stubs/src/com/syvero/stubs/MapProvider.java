package com.syvero.stubs;

import android.content.Context;
import android.util.Log;

import com.solbeto.router.Reject;
import com.solbeto.router.Resolve;
import com.syvero.map.location.beans.GpsBean;

/**
 * Stand-in for the platform's map / GPS location (route toon://mapProvider), a device: the
 * location is the system property "toon.location", else the value "location" stored in
 * PlatformState, as "latitude,longitude"; without either it rejects.
 */
public class MapProvider {

    public static String location() {
        String value = System.getProperty("toon.location");
        return value != null ? value : PlatformState.sp().getString("location", null);
    }

    /**
     * The set location as a GpsBean, null when none is set.
     */
    public static GpsBean gpsBean() {
        String value = location();
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        return new GpsBean(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }

    public void getLocationGPS(Context activity, Resolve<GpsBean> resolve, Reject reject) {
        GpsBean bean = gpsBean();
        Log.i("MapProvider", "location stand-in: " + location());
        if (bean == null) {
            reject.call(new IllegalStateException("location stand-in: no location set"));
            return;
        }
        resolve.call(bean);
    }
}
