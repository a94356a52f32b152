// Stand-in for Google Places' AutocompleteSessionToken, written for this project: a token that
// holds a random UUID.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final UUID uuid = UUID.randomUUID();

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }

    @Override
    public String toString() {
        return uuid.toString();
    }
}
