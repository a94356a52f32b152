/*
 * Represents a user profile: identity, contact data, birthday, avatar, location, level, match
 * counts, co-owners, warnings, preferences, account, role and the caller's relation through
 * UserMe. Its ui* methods build display text with fallbacks for missing data. Several getters
 * replace null with an empty string or fixed coordinates. Gson converts the object to and from
 * JSON by field name. The static parseFacebookBirthdate turns an MM/dd/yyyy string into a calendar
 * that setBirthday can store.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class User extends Result {

    private int id;
    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;
    private String phonePrefix;
    /**
     * Stored as a Date; getBirthday and setBirthday convert to and from GregorianCalendar.
     */
    private Date birthday;
    private boolean hasAvatar;
    private String avatar; // URL
    private String description;
    private String subTitle;
    private int age;
    private String cityName;
    private boolean isMember;
    private UserLocation location;
    private boolean hasFacebookConnect;
    private boolean hasGoogleConnect;
    private InviteStatus inviteStatus;
    private double level;
    private int playedMatchesCount;
    private int ownedMatchesCount;
    private User[] coOwners;
    private boolean hasWarnings;
    private UserWarning[] warnings;
    private Setting[] preferences;
    private UserAccount account;
    private UserMe me;
    private Role role;
    private String gdprUrl;

    public void setGdprUrl(String gdprUrl) {
        this.gdprUrl = gdprUrl;
    }

    public String getGdprUrl() {
        return this.gdprUrl;
    }

    public Role getRole() {
        return role;
    }

    public boolean hasRole() {
        return role != null;
    }

    public int getOwnedMatchesCount() {
        return ownedMatchesCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isMyself() {
        return me != null && me.isMyself();
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Setting[] getPreferences() {
        return preferences;
    }

    public void setPreferences(Setting[] preferences) {
        this.preferences = preferences;
    }

    public UserAccount getAccount() {
        return account;
    }

    public void setAccount(UserAccount account) {
        this.account = account;
    }

    public double getLevel() {
        return level;
    }

    /**
     * Maps level from the 25 to 100 range onto a 5 to 100 percentage: (level - 25) / 75 * 100,
     * rounded, then clamped. For example, level 62.5 gives 50, level 25 or lower gives 5, and
     * level 110 gives 113, clamped to 100.
     */
    public double getLevelBar() {
        return Math.min(100, Math.max(5, Math.round(((level - 25) / 75) * 100)));
    }


    /**
     * Returns an empty string instead of null, as getPhoneNumber does, so callers can concatenate
     * without a check.
     */
    public String getPhonePrefix() {
        return (phonePrefix == null) ? "" : phonePrefix;
    }

    public String getPhoneNumber() {
        return (phoneNumber == null) ? "" : phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    /**
     * Builds a fresh calendar from the stored Date on each call, so changing the returned calendar
     * does not alter this user. Returns null when no birthday is set.
     */
    public GregorianCalendar getBirthday() {
        if (birthday == null) {
            return null;
        }
        GregorianCalendar d = (GregorianCalendar) GregorianCalendar.getInstance();
        d.setTime(birthday);

        return d;
    }

    /**
     * Keeps only the calendar's instant; a null calendar throws.
     */
    public void setBirthday(GregorianCalendar calendar) {
        this.birthday = calendar.getTime();
    }

    /**
     * Formats as day/month/year in the default time zone, e.g. 5 March 1990 gives "05/03/1990";
     * empty when unset.
     */
    public String uiBirthday() {
        if (birthday == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(birthday);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getId() {
        return id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Uses whichever of first and last name TextValidator reports as non-empty: both joined by a
     * space, one alone, or neither.
     */
    public String uiName() {
        boolean fn, ln;

        fn = !TextValidator.isEmpty(firstName);
        ln = !TextValidator.isEmpty(lastName);

        if (fn && ln) {
            return String.format("%s %s", firstName, lastName);
        }

        if (fn && !ln) {
            return firstName;
        }

        if (!fn && ln) {
            return lastName;
        }

        // Fallback when both names are empty, e.g. id 42 gives "User 42".
        return String.format("User %d", id);
    }

    public String uiAvatar() {
        return avatar;
    }

    /**
     * Reads the city from location, not from the cityName field; empty when location is null.
     */
    public String uiCity() {
        if (location != null) {
            return location.getCityName();
        }

        return "";
    }

    /**
     * Prefers the cityName field with the age appended, as in "<city> - 30". Otherwise falls back
     * to uiCity, which drops the age.
     */
    public String uiLocationAndAge() {
        if (!TextValidator.isEmpty(cityName)) {
            return String.format("%s - %s", cityName, uiAge());
        } else {
            return uiCity();
        }
    }

    public boolean hasAvatar() {
        return hasAvatar;
    }

    public String uiDescription() {
        return description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Prints the age as stored, so an unset age shows "0".
     */
    public String uiAge() {
        return String.format("%d", age);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getPlayedMatchesCount() {
        return playedMatchesCount;
    }

    public boolean hasCoOwners() {
        return coOwners != null && coOwners.length > 0;
    }

    /**
     * Joins each co-owner's uiName with ", "; null or empty yields "". A co-owner without names
     * therefore appears as "User <id>".
     */
    public String uiCoOwners() {
        StringBuilder sb = new StringBuilder();
        if (coOwners == null || coOwners.length == 0) {
            return "";
        } else {
            for (User coOwner : coOwners) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(coOwner.uiName());
            }
        }
        return sb.toString();
    }

    public boolean hasWarnings() {
        return hasWarnings;
    }

    public UserLocation getLocation() {
        return location;
    }

    /**
     * Without a location, getLat and getLng return fixed coordinates. With one, they widen the
     * stored float values to double.
     */
    public double getLat() {
        return (location == null) ? 41.89193 : location.getLat();
    }

    public double getLng() {
        return (location == null) ? 12.51133 : location.getLng();
    }

    public boolean isMember() {
        return isMember;
    }

    public void setLocation(UserLocation location) {
        this.location = location;
    }

    public InviteStatus getInviteStatus() {
        return inviteStatus;
    }

    public UserMe getMe() {
        return me;
    }

    /**
     * Serializes all non-transient fields by name, including nested location, account and me, and
     * the birthday Date in Gson's default date format.
     */
    public String toJson() {
        final Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static User fromJson(String json) {
        final Gson gson = new Gson();
        return gson.fromJson(json, User.class);
    }

    public void setHasFacebookConnect(boolean hasFacebookConnect) {
        this.hasFacebookConnect = hasFacebookConnect;
    }

    public boolean hasFacebookConnect() {
        return hasFacebookConnect;
    }

    public void setHasGoogleConnect(boolean hasGoogleConnect) {
        this.hasGoogleConnect = hasGoogleConnect;
    }

    public boolean hasGoogleConnect() {
        return hasGoogleConnect;
    }

    /**
     * Returns the first preference whose id is 71, or null if none matches. Preferences must not
     * be null, or the loop throws.
     */
    public Setting getAgentPowerSetting() {
        for (Setting s : this.preferences) {
            if (s.getId() == 71) {
                return s;
            }
        }
        return null;
    }

    /**
     * Returns null for empty input, for any length other than 10, or when parsing fails. Otherwise
     * returns a calendar set to the parsed date at midnight in the default time zone.
     */
    public static GregorianCalendar parseFacebookBirthdate(String birthday) {
        if (TextValidator.isEmpty(birthday)) {
            return null;
        }

        if (birthday.length() != 10) {
            return null;
        }

        // Month comes first, e.g. "07/15/1990" parses to 15 July 1990. SimpleDateFormat is lenient
        // by default, so out-of-range fields roll over instead of failing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date date;

        try {
            date = simpleDateFormat.parse(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(date);
        return gc;
    }
}
