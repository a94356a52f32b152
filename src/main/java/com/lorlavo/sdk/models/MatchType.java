/*
 * Maps match visibility to the integer codes used in JSON, so Gson reads and writes a bare number
 * through the nested adapter. The annotation makes Gson use that adapter wherever MatchType
 * appears, without registering it.
 */
package com.lorlavo.sdk.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(MatchType.Adapter.class)
public enum MatchType {
  PUBLIC(1), PRIVATE(2);
  private int value;

  MatchType(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Compares decimal text, so "1" gives PUBLIC, while "01", " 1" or null give null rather than an
   * exception.
   */
  public static MatchType fromValue(String text) {
    for (MatchType b : MatchType.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }

  public static class Adapter extends TypeAdapter<MatchType> {
    @Override
    public void write(JsonWriter jsonWriter, MatchType enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public MatchType read(JsonReader jsonReader) throws IOException {
      // An unknown number such as 3 yields null; a non-numeric token makes nextInt throw.
      return MatchType.fromValue(String.valueOf(jsonReader.nextInt()));
    }
  }

}
