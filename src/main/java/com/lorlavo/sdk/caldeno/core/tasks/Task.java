/*
 * Runs a unit of work no more often than its frequency allows, and remembers the last successful
 * run time in the SDK's property manager under a key built from the task id. Subclasses supply
 * execute, getId and getFrequencyInMs. Callers use run for the time-gated path, or forceRun to
 * skip the check.
 */
package com.lorlavo.sdk.caldeno.core.tasks;

import com.lorlavo.sdk.caldeno.core.CaldenoSDK;
import com.lorlavo.sdk.caldeno.core.results.ErrorResult;
import com.lorlavo.sdk.caldeno.core.results.Result;

import java.util.Calendar;
import java.util.Date;

public abstract class Task {

    protected abstract Result execute();

    protected abstract String getId();

    protected abstract int getFrequencyInMs();

    /**
     * A failed execute produces a generic ErrorResult, dropping the original message, and leaves
     * the stored time unchanged so the task stays due.
     */
    private Result run(boolean force){
        if(!force && !shouldTaskRun()){
            return new ErrorResult("Task should not run. Force to avoid this check.");
        }
        Result result = execute();
        if(result instanceof ErrorResult){
            return new ErrorResult("Task did not end successfully");
        }
        else
        {
            //If the task ran successfully, register it
            setLastRunDate();
            return result;
        }
    }

    public Result run() {
       return this.run(false);
    }

    public Result forceRun() {
         return this.run(true);
    }

    /**
     * The task is due only strictly after last run plus frequency: a last run at 10:00:00 with
     * 60000 ms gives 10:01:00, so a call at 10:00:30 or at exactly 10:01:00 returns false.
     */
    public boolean shouldTaskRun(){
        Calendar taskNextRun = getNextRunAt();
        return Calendar.getInstance().after(taskNextRun);
    }

    private void setLastRunDate() {
        CaldenoSDK.getPropertyManager().putLong(buildTaskPropertyTag(), new Date().getTime());
    }

    private Calendar getLastRunAt(){
        long lastRun = CaldenoSDK.getPropertyManager().getLong(buildTaskPropertyTag());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(lastRun);
        return c;
    }

    private Calendar getNextRunAt(){
        Calendar last = getLastRunAt();
        last.add(Calendar.MILLISECOND, getFrequencyInMs());
        return last;
    }

    /**
     * Id sync gives the key tag_sync, so two tasks with the same id share one timestamp.
     */
    private String buildTaskPropertyTag(){
        return String.format("tag_%s", getId());
    }
}
