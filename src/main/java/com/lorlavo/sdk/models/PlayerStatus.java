/*
 * Slot states serialized as integer codes 0 to 5 through the nested Gson adapter rather than by
 * name. fromValue matches decimal text and gives null for anything else.
 */
package com.lorlavo.sdk.models;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(PlayerStatus.Adapter.class)
public enum PlayerStatus {
  /**
   * Player.isEmpty tests EMPTY_DISABLED (0) alone, not every EMPTY_ constant.
   */
  EMPTY_DISABLED(0), EMPTY_SUBSCRIBABLE(1),
  EMPTY_LOCKED(2), EMPTY_UNLOCK_REQUESTED(3), FULL(4), FULL_REPLACE_REQUESTED(5);
  private int value;

  PlayerStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static PlayerStatus fromValue(String text) {
    for (PlayerStatus b : PlayerStatus.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }

  public static class Adapter extends TypeAdapter<PlayerStatus> {
    @Override
    public void write(JsonWriter jsonWriter, PlayerStatus enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public PlayerStatus read(JsonReader jsonReader) throws IOException {
      // An unknown number such as 6 yields a null status, which matches none of Player's status
      // checks.
      return PlayerStatus.fromValue(String.valueOf(jsonReader.nextInt()));
    }
  }
}
