/*
 * Checks that pending-change counts survive a JSON round trip. One list is added, the manager is
 * saved and restored, and the same list is removed from the restored copy. Both counts are
 * expected to end at zero.
 */
package com.lorlavo.sdk.managers;

import com.google.gson.Gson;
import com.lorlavo.sdk.models.UserList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ListManagerTest {

    @Test
    public void aPendingChangeIsUndoneByIdAfterTheStateIsRestored() {
        UserList list = new Gson().fromJson("{\"id\": 5, \"name\": \"Friday\"}", UserList.class);
        ListManager manager = new ListManager();
        manager.add(list);

        ListManager restored = ListManager.fromJson(manager.toJson());
        restored.remove(list);

        assertEquals(0, restored.getAddedCount());
        assertEquals(0, restored.getRemovedCount());
    }
}
