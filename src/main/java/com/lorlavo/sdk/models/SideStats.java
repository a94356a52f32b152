package com.lorlavo.sdk.models;

/**
 * Aggregate stats for one side: roles, average level and age, quotation and prediction.
 */
public class SideStats {
  private SideRole[] roles;
  private double avgLevel;
  private double avgAge;
  private double quotation;
  private double prediction;
  public SideRole[] getRoles() {
    return roles;
  }

  public double getAvgLevel() {
    return avgLevel;
  }

  public double getAvgLevelBar() {
    // Same 5..100 clamp as Player.getLevelBar; each call also prints the value to standard output
    // without a newline.
    long value = Math.min(100,Math.max(5,Math.round(((avgLevel - 25) / 75) * 100)));
    System.out.print(value);
    return value;
  }

  public void setAvgLevel(double avgLevel) {
    this.avgLevel = avgLevel;
  }

  public double getAvgAge() {
    return avgAge;
  }

  public int getPrediction() {
    // Scales by 100 and rounds: 0.634 gives 63.
    return (int)Math.round(prediction * 100);
  }

  public double getQuotation() {
    return quotation;
  }
}
