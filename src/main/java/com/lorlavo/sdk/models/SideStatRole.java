/*
 * A SideStat that also carries a name, exposed read-only here.
 */
package com.lorlavo.sdk.models;

public class SideStatRole extends SideStat {
  private String name;

  public String getName() {
    return name;
  }
}
