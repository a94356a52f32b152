/*
 * Tracks pending invitation changes for users: add and remove cancel each other, so a user id sits
 * in at most one of the two lists, and the is queries lay those pending changes over each user's
 * stored invite status or membership. The state can be turned into JSON and back with Gson.
 */
package com.lorlavo.sdk.managers;

import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.ServerError;
import com.lorlavo.sdk.models.InviteStatus;
import com.lorlavo.sdk.models.User;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserListManager {

    private List<User> added;
    private List<User> removed;

    public UserListManager(){
        added = new ArrayList<>();
        removed = new ArrayList<>();
    }

    /**
     * Re-adding a user pending removal only cancels the removal; adding one already pending
     * addition returns ServerError and changes nothing.
     */
    public Result add(User user) {
        if (isUndoRemove(user)) {
            removed.remove(find(user, removed));
            return new BooleanValue(true);
        }
        else if (isUndoAdd(user)){
            //The user is already added
            return new ServerError("The user is already added");
        }
        else
        {
            added.add(user);
        }
        return new BooleanValue(true);
    }

    /**
     * Mirror of add: removing a pending addition cancels it, and a second removal of the same id
     * returns ServerError.
     */
    public Result remove(User user) {
        if (isUndoAdd(user)) {
            added.remove(find(user, added));
            return new BooleanValue(true);
        }
        else if (find(user, removed) != null){
            //The user is already removed
            return new ServerError("The user is already removed");
        }
        else
        {
            removed.add(user);
        }
        return new BooleanValue(true);
    }

    private boolean isUndoAdd(User user){
        return find(user, added) != null;
    }

    private boolean isUndoRemove(User user){
        return find(user, removed) != null;
    }

    /**
     * Compares getId values only, returning the first match or null.
     */
    private User find(User user, List<User> list){
        for (User u: list){
            if(u.getId() == user.getId())
            {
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

    public List<User> getAdded() {
        return added;
    }

    public List<User> getRemoved() {
        return removed;
    }

    /**
     * Reads only the stored status and ignores pending changes in both lists.
     */
    public boolean isImmutableInvited(User user){
        return user.getInviteStatus() == InviteStatus.SENT;
    }

    /**
     * For example, a user stored as SCHEDULED and then added reports true here, false from
     * isScheduled and false from isNotInvited.
     */
    public boolean isInvited(User user) {

        if (find(user,removed) != null){ return false; }
        if (find(user,added) != null){ return true; }

        return (user.getInviteStatus() == InviteStatus.SENT);
    }

    /**
     * Any pending change, addition or removal, means the user is no longer treated as scheduled.
     */
    public boolean isScheduled(User user) {

        if (find(user,removed) != null){ return false; }
        if (find(user,added) != null){ return false; }

        return (user.getInviteStatus() == InviteStatus.SCHEDULED);
    }

    public boolean isNotInvited(User user) {

        // Checks added before removed, unlike isInvited; while the lists stay disjoint, the order
        // gives the same answer.
        if (find(user,added) != null){ return false; }
        if (find(user,removed) != null){ return true; }

        return (user.getInviteStatus() == InviteStatus.NONE);
    }

    /**
     * A pending removal wins, then a pending addition, and otherwise the user's own isMember
     * decides.
     */
    public boolean isMember(User user) {
        if (find(user,removed) !=null){ return false; }
        if (find(user,added) !=null){ return true; }
        return user.isMember();
    }

    public String toJson(){
        return new Gson().toJson(this);
    }

    public static UserListManager fromJson(String json){
        return new Gson().fromJson(json, UserListManager.class);
    }
}
