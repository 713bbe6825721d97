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

    public void getLocationGPS(Context activity, Resolve<GpsBean> resolve, Reject reject) {
        String value = location();
        Log.i("MapProvider", "location stand-in: " + value);
        if (value == null) {
            reject.call(new IllegalStateException("location stand-in: no location set"));
            return;
        }
        String[] parts = value.split(",");
        resolve.call(new GpsBean(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())));
    }
}
