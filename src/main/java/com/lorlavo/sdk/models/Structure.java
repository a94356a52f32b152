/*
 * Describes a venue: address, coordinates, available sport types, counters, contact phone,
 * per-player fee, the caller's relation via StructureMe and scheduled matches. It turns those
 * fields into display strings and a static map image URL. Gson converts the whole object to and
 * from JSON, mapping each field name to a JSON key of the same name. Array getters differ on null:
 * getAvailableSport gives an empty array, getScheduledMatches passes null through, and the has*
 * methods check both null and length.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.google.gson.Gson;

import java.util.Locale;

public class Structure extends Result {
    private int id;
    private String name;
    private String subTitle;
    private String address;
    private String cityName;
    private SportType[] availableSports;
    private double lat;
    private double lng;
    private double distance;
    private String mapMarkerImg;
    private String description;
    private StructureCounters counters;
    private String phoneNumber;
    private String phoneCountryCode;
    private String phoneComplete;
    private MoneyAmount feePerPlayer;
    private String defaultCurrency;
    /**
     * Gson maps fields by name, so the JSON key is "isFeePaymentRequired", prefix included.
     */
    private boolean isFeePaymentRequired;
    private boolean partner;
    private boolean recent;
    private StructureMe me;
    private Match[] scheduledMatches;

    public boolean isFeePaymentRequired() {
        return isFeePaymentRequired;
    }

    public double getDistance() {
        return distance;
    }

    public String getDefaultCurrency() { return defaultCurrency; }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDescription() {
        return description;
    }

    public StructureCounters getCounters() {
        return counters;
    }

    public int getId() { return id; }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public MoneyAmount getFeePerPlayer() { return feePerPlayer; }

    public boolean isPartner() { return partner; }

    public boolean isRecent() { return recent; }

    public StructureMe getMe() { return me; }

    /**
     * Joins each SportType's uiName with ", " separators; a null or empty array yields "". Each
     * element must have its sport set, as SportType.uiName dereferences it.
     */
    public String uiAvailableSports() {
        StringBuilder sb = new StringBuilder();

        if (availableSports != null && availableSports.length != 0) {
            for (SportType st : availableSports) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(st.uiName());
            }
        } else {
            return "";
        }

        return sb.toString();
    }

    public String getPhone() {
        return phoneComplete;
    }

    /**
     * Serializes every non-transient field with a fresh default Gson, including nested counters,
     * me and scheduled matches.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static Structure fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, Structure.class);
    }

    /**
     * Substitutes an empty array for null so callers can iterate without a check.
     */
    public SportType[] getAvailableSport() {
        if (availableSports == null) {
            return new SportType[0];
        }
        return availableSports;
    }

    /**
     * Places lat,lng both as the map center and as the marker position. Locale.US forces a dot as
     * decimal separator, and %f prints six decimals, e.g. lat 45.5 and lng 9.2 become
     * "45.500000,9.200000". mapMarkerImg fills the marker icon and apiKey the key parameter, both
     * inserted as given.
     */
    public String getMapImageUrl(String apiKey) {
        String url = String.format(
                "https://maps.googleapis.com/maps/api/staticmap?center=%s&zoom=13&size=1024x600&markers=icon:%s|%s&key=%s",
                String.format(Locale.US,"%f,%f", lat, lng),
                mapMarkerImg,
                String.format(Locale.US,"%f,%f", lat, lng),
                apiKey);
        return url;
    }

    public Match[] getScheduledMatches() {
        return scheduledMatches;
    }

    public boolean hasScheduledMatches() {
        return scheduledMatches != null && scheduledMatches.length > 0;
    }

    public String uiSubtitle() { return subTitle; }

    public String uiCurrency() { return this.getDefaultCurrency(); }

    public boolean hasAvailableSports() {
        return availableSports != null && availableSports.length > 0;
    }

    /**
     * Rounds to one decimal in the default locale, e.g. 2.36 gives "2.4"; some locales print a
     * comma instead of a dot.
     */
    public String uiDistance() {
        return String.format("%.1f", distance);
    }
}
