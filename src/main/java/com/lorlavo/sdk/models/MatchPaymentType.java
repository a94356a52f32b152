/*
 * Lists the payment types with integer codes FREE 1, AT_FIELD 2 and IN_ADVANCE 3. toString returns
 * the code as text, which is what MatchFormValues compares payment keys against. Gson uses the
 * nested Adapter, which writes the integer code and reads a number back through fromValue.
 */
package com.lorlavo.sdk.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(MatchPaymentType.Adapter.class)
public enum MatchPaymentType {

    FREE(1),
    AT_FIELD(2),
    IN_ADVANCE(3)
        ;

    private int value;
    MatchPaymentType(int value) { this.value = value;}
    public int getValue() { return this.value; }
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    /**
     * Compares the text of each code with the argument; for example, "3" gives IN_ADVANCE, while
     * "4" or null give null.
     */
    public static MatchPaymentType fromValue(String value) {
        for (MatchPaymentType t : MatchPaymentType.values()) {
            if (String.valueOf(t.value).equals(value)) {
                return t;
            }
        }

        return null;
    }

    public static class Adapter extends TypeAdapter<MatchPaymentType> {


        @Override
        public void write(JsonWriter out, MatchPaymentType value) throws IOException {
            out.value(value.getValue());
        }

        @Override
        public MatchPaymentType read(JsonReader in) throws IOException {
            // Converts the number to text so that fromValue can be reused; an unknown number
            // therefore reads as null.
            return MatchPaymentType.fromValue(String.valueOf(in.nextInt()));
        }

    }
}
