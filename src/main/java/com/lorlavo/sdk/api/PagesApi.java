/*
 * Looks up named pages in the pages map of the cached init configuration; each convenience getter
 * passes one fixed key to getPage.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.Init;
import com.lorlavo.sdk.models.Page;

public class PagesApi extends BaseApi {

    /**
     * entry is the key into the pages map, such as facebook or terms.
     */
    public Result getPage(final String entry) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                // InitApi.get fetches the configuration first when the cache is empty, and the
                // value stored under entry is wrapped in a Page.
                Init init = (Init) new InitApi().get();
                return new Page(init.getPages().get(entry));
            }
        });
    }


    public Result getFacebook() {
        return getPage("facebook");
    }

    public Result getTwitter() {
        return getPage("twitter");
    }

    public Result getInstagram() {
        return getPage("instagram");
    }

    public Result getStore() {
        return getPage("store");
    }

    public Result getAbout() {
        return getPage("about");
    }

    public Result getContacts() {
        return getPage("contacts");
    }

    public Result getTerms() {
        return getPage("terms");
    }

    public Result getFaq() {
        return getPage("faq");
    }

    public Result getYoutube() {
        return getPage("youtube");
    }

    public Result getPartner() {
        return getPage("partner");
    }
}
