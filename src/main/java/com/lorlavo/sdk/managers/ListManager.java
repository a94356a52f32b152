/*
 * Records pending membership changes to user lists on top of their stored state: add and remove
 * undo each other, keeping each id in at most one of the two lists, and isMember reads the pending
 * change before falling back to the list's user. The whole state can be turned into JSON and back
 * with Gson.
 */
package com.lorlavo.sdk.managers;

import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.ServerError;
import com.lorlavo.sdk.models.UserList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ListManager {

    private List<UserList> added;
    private List<UserList> removed;

    public ListManager(){
        added = new ArrayList<>();
        removed = new ArrayList<>();
    }

    /**
     * Adding an id that is pending removal just cancels that removal and does not put it in added;
     * adding one already pending addition returns ServerError.
     */
    public Result add(UserList userList) {
        if (isUndoRemove(userList)) {
            removed.remove(find(userList, removed));
            return new BooleanValue(true);
        }
        else if (isUndoAdd(userList)){
            //The userList is already added
            return new ServerError("The userList is already added");
        }
        else
        {
            added.add(userList);
        }
        return new BooleanValue(true);
    }

    public Result remove(UserList userList) {
        if (isUndoAdd(userList)) {
            added.remove(find(userList, added));
            return new BooleanValue(true);
        }
        else if (isUndoRemove(userList)){
            //The userList is already removed
            return new ServerError("The userList is already removed");
        }
        else
        {
            removed.add(userList);
        }
        return new BooleanValue(true);
    }

    private boolean isUndoAdd(UserList userList){
        return find(userList, added) != null;
    }

    private boolean isUndoRemove(UserList userList){
        return find(userList, removed) != null;
    }

    /**
     * Matches on getId alone, so two different objects with the same id count as the same list;
     * returns null when none matches.
     */
    private UserList find(UserList ul, List<UserList> userList){
        for (UserList u: userList) {
            if(u.getId() == ul.getId()){
                return u;
            }
        }
        return  null;
    }

    public int getAddedCount() {
        return added.size();
    }

    public int getRemovedCount() {
        return removed.size();
    }

    /**
     * Returns the live list, so changes made by the caller alter this manager's state.
     */
    public List<UserList> getAdded() {
        return added;
    }

    public List<UserList> getRemoved() {
        return removed;
    }

    /**
     * A pending removal wins over a pending addition, and with neither, the stored membership from
     * getUser decides.
     */
    public boolean isMember(UserList userList) {
        if (find(userList,removed) !=null){ return false; }
        if (find(userList,added) !=null){ return true; }
        return userList.getUser().isMember();
    }

    /**
     * Gson writes the added and removed fields by reflection; fromJson rebuilds them into a new
     * manager.
     */
    public String toJson(){
        return new Gson().toJson(this);
    }

    public static ListManager fromJson(String json){
        return new Gson().fromJson(json, ListManager.class);
    }
}
