/*
 * Holds the values of the structure create/edit form as a Result, filled through setters and read
 * back through getters. The edit flag, the id and the text fields are plain values with no checks.
 * City can be set but is not read back by any getter in this class.
 */
package com.lorlavo.sdk.api.results.forms;

import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.Sport;
import com.lorlavo.sdk.models.SportType;

import java.util.List;

/**
 * Values of the structure create/edit form; allSports are the choices, sports the chosen ones.
 */
public class StructureForm extends Result {
    /**
     * A plain flag with no link to id: the class never checks that an id is set when edit is true.
     */
    private boolean edit;
    private int id;
    private String name;
    private String address;
    private String city;
    private String description;
    private String phonePrefix;
    private String phoneNumber;
    /**
     * The element types differ (Sport here, SportType in sports), so a chosen entry cannot be
     * looked up in allSports directly without mapping between the two.
     */
    private List<Sport> allSports;
    private List<SportType> sports;

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhonePrefix() {
        return phonePrefix;
    }

    public void setPhonePrefix(String phonePrefix) {
        this.phonePrefix = phonePrefix;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<Sport> getAllSports() {
        return allSports;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getAllSports;
     * the same holds for setSports.
     */
    public void setAllSports(List<Sport> allSports) {
        this.allSports = allSports;
    }

    public List<SportType> getSports() {
        return sports;
    }

    public void setSports(List<SportType> sports) {
        this.sports = sports;
    }
}
