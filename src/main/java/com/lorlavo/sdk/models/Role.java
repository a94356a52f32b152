package com.lorlavo.sdk.models;

/**
 * A role with id, name and per-user data; toKeyValue pairs the id as text with the name.
 */
public class Role {
  private int id;
  private String name;
  private RoleMe me;

  public int getId() {
    return this.id;
  }

  public String getName() {
    return this.name;
  }

  public RoleMe getMe() {
    return this.me;
  }

  public KeyValue toKeyValue() {
    return new KeyValue(String.valueOf(id), name);
  }

  public boolean isFavorite() {
    // A missing me counts as not favorite.
    return (me!=null) && me.isFavorite();
  }
}
