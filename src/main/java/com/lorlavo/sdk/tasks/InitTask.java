/*
 * Task that loads the init configuration by creating a new InitApi on each execute call. It
 * reports a frequency of 600000 ms, which is ten minutes, and the id "init".
 */
package com.lorlavo.sdk.tasks;

import com.lorlavo.sdk.api.InitApi;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.tasks.Task;

public class InitTask extends Task {
    final private static int FREQUENCY_MS = 600000;

    @Override
    protected Result execute() {
        return new InitApi().getInitConfiguration();
    }

    @Override
    protected int getFrequencyInMs() {
        return FREQUENCY_MS;
    }

    @Override
    protected String getId() {
        return "init";
    }

}
