/*
 * Contract that turns a lookup key into its localized string.
 */
package com.lorlavo.sdk.bridges;

public interface IntlManager {
    String localize(String key);
}
