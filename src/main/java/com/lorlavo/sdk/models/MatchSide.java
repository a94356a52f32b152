/*
 * Lists two sides with integer codes LEFT 0 and RIGHT 2; no constant has code 1. toString gives
 * the code as text, and Gson's nested Adapter writes the integer and reads it back through
 * fromValue.
 */
package com.lorlavo.sdk.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(MatchSide.Adapter.class)
public enum MatchSide {

    LEFT(0),
    RIGHT(2)
    ;

    private int value;
    MatchSide(int value) { this.value = value;}
    public int getValue() { return this.value; }
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    /**
     * For example, "2" gives RIGHT, while "1" or any other unmatched text gives null.
     */
    public static MatchSide fromValue(String value) {
        for (MatchSide t : MatchSide.values()) {
            if (String.valueOf(t.value).equals(value)) {
                return t;
            }
        }

        return null;
    }

    public static class Adapter extends TypeAdapter<MatchSide> {


        @Override
        public void write(JsonWriter out, MatchSide value) throws IOException {
            out.value(value.getValue());
        }

        @Override
        public MatchSide read(JsonReader in) throws IOException {
            // Reads a JSON number; a number with no matching code becomes null.
            return MatchSide.fromValue(String.valueOf(in.nextInt()));
        }

    }
}
