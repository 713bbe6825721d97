package com.syvero.map.location.interfaces;

import com.syvero.map.location.beans.GpsBean;

/**
 * Stand-in (device location): told each location found; errorCode 0 means found.
 */
public interface LocationChangeListener {
    void mapLocation(GpsBean bean, int errorCode);
}
