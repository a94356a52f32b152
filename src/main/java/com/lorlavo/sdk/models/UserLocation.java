/*
 * Holds a point as float latitude and longitude, plus a maximum distance, an address and a city
 * name. Coordinates and max distance can be set; address and city are only read.
 */
package com.lorlavo.sdk.models;

public class UserLocation {
    /**
     * Stored as float, so User.getLat and getLng widen these values to double.
     */
    private float lat;
    private float lng;
    private int maxDistance;
    private String address;
    private String cityName;

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public String getCityName() {
        return cityName;
    }
}
