/*
 * Defines three invite states, each tied to an integer; the Gson adapter attached by @JsonAdapter
 * writes and reads them as that bare number instead of the constant name.
 */
package com.lorlavo.sdk.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(InviteStatus.Adapter.class)
public enum InviteStatus {
    NONE(0),
    SENT(1),
    SCHEDULED(2);

    private int value;

    InviteStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Compares against the decimal text of each code, so "2" gives SCHEDULED, while "02", an
     * unknown code or null gives null.
     */
    public static InviteStatus fromValue(String value) {
        for (InviteStatus e : values()) {
            if (String.valueOf(e.value).equals(value)) {
                return e;
            }
        }
        return null;
    }

    public static class Adapter extends TypeAdapter<InviteStatus> {

        @Override
        public void write(JsonWriter out, InviteStatus value) throws IOException {
            // Writes the integer code; for example, SENT becomes 1.
            out.value(value.getValue());
        }

        @Override
        public InviteStatus read(JsonReader in) throws IOException {
            // Reads a JSON number and maps it back through fromValue, so an unknown number
            // deserializes to null.
            return InviteStatus.fromValue(String.valueOf(in.nextInt()));
        }
    }
}
