/*
 * A Result subtype carrying only a URL string, set at construction.
 */
package com.lorlavo.sdk.models;

import com.lorlavo.sdk.caldeno.core.results.Result;

public class Page extends Result {
  private String url;

  public Page(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
