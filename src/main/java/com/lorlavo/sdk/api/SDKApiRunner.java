/*
 * Runs an ApiCall and turns any Exception it throws into an error Result, so callers of run get a
 * Result rather than an exception.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.api.results.NetworkError;
import com.lorlavo.sdk.api.results.StepsError;
import com.lorlavo.sdk.exceptions.IncompleteStepsException;
import com.lorlavo.sdk.exceptions.KnownException;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.api.ApiRunner;
import com.lorlavo.sdk.caldeno.core.exceptions.UnauthorizedException;
import com.lorlavo.sdk.caldeno.core.results.AuthError;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.SimpleError;
import com.google.gson.JsonSyntaxException;

import java.net.UnknownHostException;

public class SDKApiRunner extends ApiRunner {

    public SDKApiRunner(ApiCall api) {
        super(api);
    }

    @Override
    public Result run() {
        try {
            return getApi().execute();
        } catch (UnauthorizedException e) {
            new UserApi().logout();
            return new AuthError();
        } catch (UnknownHostException e) {
            return new NetworkError();
        } catch (IncompleteStepsException e) {
            return new StepsError(e.getSteps());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return new SimpleError("An error occurred");
        } catch (KnownException e) {
            e.printStackTrace();
            return new SimpleError(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return new SimpleError("An error occurred");
        }
    }
}
