/*
 * Holds a sport's id, display name, team-size bounds, bench size, goalkeeper flag and roles. It
 * turns them into KeyValue pairs for selection lists: one pair for the sport itself and one per
 * allowed team size.
 */
package com.lorlavo.sdk.models;

public class Sport {
    private int id;
    private String name;
    private int minTeamSize;
    private int maxTeamSize;
    private int maxBenchSize;
    private boolean hasGoalkeeperConstraint;
    private Role[] roles;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }
    public String uiName() {
        return name;
    }

    public int getMinTeamSize() {
        return minTeamSize;
    }

    public int getMaxTeamSize() {
        return maxTeamSize;
    }

    public int getMaxBenchSize() {
        return maxBenchSize;
    }

    public boolean hasGoalkeeperConstraint() {
        return hasGoalkeeperConstraint;
    }

    public Role[] getRoles() {
        return roles;
    }

    public void setMaxTeamSize(int maxTeamSize) {
        this.maxTeamSize = maxTeamSize;
    }

    /**
     * Builds one entry per team size from min to max inclusive, keyed by the size as text. For
     * example, min 5 and max 7 give three entries: 5/"5 vs 5", 6/"6 vs 6" and 7/"7 vs 7". Needs
     * min at most max + 1, or the array size is negative.
     */
    public KeyValue[] getSits() {
        KeyValue[] KVtemp = new KeyValue[getMaxTeamSize() - getMinTeamSize() + 1];
        int i = 0;
        for (int t = getMinTeamSize(); t < getMaxTeamSize()+1; t++) {
            KVtemp[i] = new KeyValue(String.valueOf(t), String.format("%d vs %d", t, t));
            i++;
        }
        return KVtemp;
    }

    /**
     * Uses maxTeamSize for both sides, so name "X" with max 5 reads "X 5 VS 5".
     */
    public String uiNameWithSport() {
        return String.format("%s %d VS %d",
                name,
                maxTeamSize,
                maxTeamSize);
    }

    public KeyValue toKeyValue() {
        return new KeyValue(String.valueOf(id), name);
    }
}
