/*
 * Maps the two invoice holder kinds to the codes 1 and 2; the Gson adapter attached by
 * @JsonAdapter reads and writes them as JSON numbers.
 */
package com.lorlavo.sdk.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(InvoiceHolderType.Adapter.class)
public enum InvoiceHolderType {
    PRIVATE(1),
    BUSINESS(2);

    private int value;

    InvoiceHolderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Yields the code as text, for example "2" for BUSINESS, which is the form fromValue
        // parses.
        return String.valueOf(value);
    }

    /**
     * Matches on exact decimal text; any other input, including null, returns null.
     */
    public static InvoiceHolderType fromValue(String value) {
        for (InvoiceHolderType e : values()) {
            if (String.valueOf(e.value).equals(value)) {
                return e;
            }
        }
        return null;
    }

    public static class Adapter extends TypeAdapter<InvoiceHolderType> {

        @Override
        public void write(JsonWriter out, InvoiceHolderType value) throws IOException {
            out.value(value.getValue());
        }

        @Override
        public InvoiceHolderType read(JsonReader in) throws IOException {
            // Expects a JSON number; a code other than 1 or 2 yields null rather than an error.
            return InvoiceHolderType.fromValue(String.valueOf(in.nextInt()));
        }
    }
}
