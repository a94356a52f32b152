package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

/**
 * A Result holding two arrays read from JSON: users and structures.
 */
public class SearchResult extends Result {

  private User[] users;
  private Structure[] structures;

  public User[] getUsers() {
    return users;
  }

  public Structure[] getStructures() {
    return structures;
  }
}
