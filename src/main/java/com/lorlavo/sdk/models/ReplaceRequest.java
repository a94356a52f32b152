/*
 * Replacement state serialized as integer codes 0, 1 and 2 through the nested Gson adapter;
 * fromValue compares decimal text and returns null otherwise.
 */
package com.lorlavo.sdk.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(ReplaceRequest.Adapter.class)
public enum ReplaceRequest {
  /**
   * Player.hasReplaceRequest treats only NONE as no request, and Player.showFreeBanner looks for
   * FREE_REPLACE.
   */
  NONE(0), PENDING(1), FREE_REPLACE(2);
  private int value;

  ReplaceRequest(int value) {
    this.value = value;
  }
  public int getValue() {
    return this.value;
  }
  @Override
  public String toString() {
    return String.valueOf(value);
  }
  public static ReplaceRequest fromValue(String text) {
    for (ReplaceRequest b : ReplaceRequest.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
  public static class Adapter extends TypeAdapter<ReplaceRequest> {
    @Override
    public void write(JsonWriter jsonWriter, ReplaceRequest enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public ReplaceRequest read(JsonReader jsonReader) throws IOException {
      // A code outside 0..2 gives null, which Player.hasReplaceRequest counts as a request.
      return ReplaceRequest.fromValue(String.valueOf(jsonReader.nextInt()));
    }
  }
}
