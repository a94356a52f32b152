package com.lorlavo.sdk.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One side of a match, with helpers that filter players and format numbers for display.
 */
public class Side {
  private String name;
  private String img;
  private Player[] players;
  private SideRole[] roles;
  private SideStats stats;
  private Double score;
  private double points;

  public String uiLogo() {
    return img;
  }

  public String getName() {
    return name;
  }

  public Player[] getPlayers() {
    return players;
  }

  public List<Player> getScorers() {
    // Keeps players with a user and non-zero points, so negative points count; players must be
    // non-null.
    List<Player> list = new ArrayList<>();
    for (Player p : players) {
      if (p.getUser()!=null && p.getPoints() != 0) {
        list.add(p);
      }
    }
    return list;
  }

  public Player[] getPlayersExcludingMe() {
    ArrayList<Player> list = new ArrayList<>();
    // Every player's user must be non-null here, unlike getScorers, which skips players without
    // one.
    for (Player player:players) {
      if (!player.getUser().isMyself()) {
        list.add(player);
      }
    }
    Player[] playersWithoutMe = new Player[list.size()];
    list.toArray(playersWithoutMe);
    return playersWithoutMe;
  }

  public SideRole[] getRoles() {
    return roles;
  }

  public SideStats getStats() {
    return stats;
  }

  public Double getPoints() {
    // Boxes a primitive, so this is never null, unlike getScore.
    return points;
  }

  public Double getScore() {
    return score;
  }

  public String uiPoints() {
    // Truncates toward zero: 2.9 gives "2".
    return String.valueOf(Double.valueOf(points).intValue());
  }

  public String uiScore() {
    // Null gives empty text; otherwise truncated, so 3.0 gives "3".
    return score==null? "" : String.valueOf(score.intValue());
  }
}
