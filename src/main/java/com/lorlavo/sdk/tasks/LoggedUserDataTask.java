/*
 * Task that calls updateUserData on a new UserApi on each run. It reports a frequency of 1800000
 * ms, which is thirty minutes, and the id "logged_user_data_update".
 */
package com.lorlavo.sdk.tasks;

import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.tasks.Task;

public class LoggedUserDataTask extends Task {
    final private static int FREQUENCY_MS = 1800000;

    @Override
    protected Result execute() {
        return new UserApi().updateUserData();
    }

    @Override
    protected int getFrequencyInMs() {
        return FREQUENCY_MS;
    }

    @Override
    protected String getId() {
        return "logged_user_data_update";
    }
}
