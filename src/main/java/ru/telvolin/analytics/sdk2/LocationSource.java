/*
 * Supplies a location provider and resolves locations from raw coordinates or from an Android
 * Location.
 */
package ru.telvolin.analytics.sdk2;

import android.location.Location;

public interface LocationSource {

    LocationInfo getProvider();

    Object resolveCoordinates(Double lat, Double lon, LocationCallback callback2);

    Object resolveLocation(Location location, LocationRequest3 locationRequest3);
}
