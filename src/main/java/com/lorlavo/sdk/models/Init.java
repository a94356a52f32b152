package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

import java.util.Map;

/**
 * Startup configuration: option lists, lookup maps, defaults and images. loggedUserData can come
 * from JSON or be replaced through its setter.
 */
public class Init extends Result {

    /**
     * Keyed by label. Each value is a whole PlayerFee object rather than a string.
     */
    private Map<String, PlayerFee> playerFee; // Is an array of label=>value pairs of player fee options (eg: 5)
    private ShareData share; // Is the share object
    private Sport[] sports; //  Is an array of sport objects contaning id, label, iconUrl, placeholder, sit (min,max)
    private Ground[] grounds; //  Is an array of ground objects containing id, name
    private Map<String, String> imminentIntervals;// {"5_mins":"5 minutes before","...
    private Map<String, String> currencies; // Is an array of currency=>pricePlaceholder
    private Map<String, String> paymentTypes; // Is an array of label=>value pairs of payment types (eg: one shot)
    private Map<String, String> countries;
    private Map<String, String> pages;
    private InitDefaults defaults;
    private ImagesData images;

    private LoggedUserData loggedUserData;


    public ImagesData getImages() {
        return images;
    }

    public Map<String, PlayerFee> getPlayerFee() {
        return playerFee;
    }

    public ShareData getShare() {
        return share;
    }

    public Sport[] getSports() {
        return sports;
    }

    public Ground[] getGrounds() {
        return grounds;
    }

    public Map<String, String> getImminentIntervals() {
        return imminentIntervals;
    }

    public Map<String, String> getCurrencies() {
        return currencies;
    }

    // Setters

    public void setLoggedUserData(LoggedUserData loggedUserData) {
        this.loggedUserData = loggedUserData;
    }

    public Map<String, String> getPaymentTypes() {
        return paymentTypes;
    }

    public LoggedUserData getLoggedUserData() {
        return loggedUserData;
    }

    public Map<String, String> getCountries() {
        return countries;
    }

    public Map<String, String> getPages() {
        return pages;
    }

    public InitDefaults getDefaults() {
        return defaults;
    }


}
