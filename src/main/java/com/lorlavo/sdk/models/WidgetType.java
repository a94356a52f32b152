/*
 * Lists widget kinds with the numeric codes 1, 2 and 4. The @JsonAdapter annotation makes Gson
 * read and write them as those integers instead of as names.
 */
package com.lorlavo.sdk.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(WidgetType.Adapter.class)
public enum WidgetType {
    STANDARD(1),
    ADV(2),
    SUGGESTED_USERS(4);

    private int value;

    WidgetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Compares the string form of each code, so "4" returns SUGGESTED_USERS, and an unknown code
     * such as "3" returns null.
     */
    public static WidgetType fromValue(String value) {
        for (WidgetType type : WidgetType.values()) {
            if (String.valueOf(type.value).equals(value)) {
                return type;
            }
        }
        return null;
    }

    public static class Adapter extends TypeAdapter<WidgetType> {

        @Override
        public void write(JsonWriter out, WidgetType value) throws IOException {
            out.value(value.getValue());
        }

        @Override
        public WidgetType read(JsonReader in) throws IOException {
            // Reads a JSON integer, turns it into its decimal string and looks it up, so a JSON 2
            // yields ADV.
            return WidgetType.fromValue(String.valueOf(in.nextInt()));
        }
    }
}
