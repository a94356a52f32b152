/*
 * Task that calls updateUserinfo on a new UserApi on each execution. It reports a frequency of
 * 300000 ms, which is five minutes, and the id "userinfo_update".
 */
package com.lorlavo.sdk.tasks;

import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.tasks.Task;

public class UserSettingsUpdateTask extends Task {
    final private static int FREQUENCY_MS = 300000;

    @Override
    protected Result execute() {
        return new UserApi().updateUserinfo();
    }

    @Override
    protected int getFrequencyInMs() {
        return FREQUENCY_MS;
    }

    @Override
    protected String getId() {
        return "userinfo_update";
    }
}
