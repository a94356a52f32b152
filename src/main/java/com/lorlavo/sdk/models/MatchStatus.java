/*
 * Lists match states with codes 1 to 5, from SCHEDULED to COMPLETED. toString gives the code as
 * text. Gson's nested Adapter writes the integer and reads it back through fromValue.
 */
package com.lorlavo.sdk.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(MatchStatus.Adapter.class)
public enum MatchStatus {

    SCHEDULED(1),
    RETRACTED(2),
    VOTING(3),
    FINALIZED(4),
    COMPLETED(5)
    ;

    private int value;
    MatchStatus(int value) { this.value = value;}
    public int getValue() { return this.value; }
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    /**
     * For example, "3" gives VOTING; "0", "6" or null give null.
     */
    public static MatchStatus fromValue(String value) {
        for (MatchStatus t : MatchStatus.values()) {
            if (String.valueOf(t.value).equals(value)) {
                return t;
            }
        }

        return null;
    }

    public static class Adapter extends TypeAdapter<MatchStatus> {


        @Override
        public void write(JsonWriter out, MatchStatus value) throws IOException {
            out.value(value.getValue());
        }

        @Override
        public MatchStatus read(JsonReader in) throws IOException {
            // Reads a JSON number and maps it through fromValue, so an unknown code becomes null.
            return MatchStatus.fromValue(String.valueOf(in.nextInt()));
        }

    }
}
