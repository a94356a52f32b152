/*
 * Returns the share part of the Init data, which InitApi.get(true) returns and which is cast to
 * Init, all inside an ApiCall.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.Init;

public class ShareApi extends BaseApi {

    public Result getShareData() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                InitApi api = new InitApi();
                Init    init = (Init) api.get(true);
                return init.getShare();
            }
        });
    }

}
