/*
 * Contract for setting a named property to a string value.
 */
package com.lorlavo.sdk.managers;

public interface FabricManager {

    void setProperty(String propertyName, String propertyValue);
}
