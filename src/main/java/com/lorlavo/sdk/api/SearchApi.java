/*
 * Runs search queries against three endpoints: a general search, user search and structure search.
 * Each method builds a secured GET whose query string carries the text as given, and maps the body
 * onto a result type. The paged methods fetch only the first page: for a page above 1 they return
 * an empty result without making a request, so a caller that keeps paging stops after one page.
 * The user search variants differ only in the mem-name and mem-id parameters they add.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.api.results.StructuresResult;
import com.lorlavo.sdk.api.results.UsersResult;
import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.Response;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.models.SearchResult;
import com.lorlavo.sdk.models.Structure;
import com.lorlavo.sdk.models.User;

public class SearchApi extends BaseApi {

    /**
     * Each constant is ENDPOINT plus a relative path; the search methods add their query strings
     * to these.
     */
    private static final String SEARCH           = ApiConfiguration.ENDPOINT         + "search";
    private static final String USERS_SEARCH     = ApiConfiguration.ENDPOINT         + "users/search";
    private static final String STRUCTURES_SEARCH= ApiConfiguration.ENDPOINT         + "structures/search";

    /**
     * Hands back the user from mustGetUser unchanged.
     */
    public User getUser(){
        return mustGetUser();
    }

    public Result search(final String query) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                // The body is parsed as SearchResult for any status code.
                ApiRequest request = buildSecuredApi().url(SEARCH.concat("?query=").concat(query)).get()
                        .build();

                Response response = executeRequest(request);
                return getGson().fromJson(response.getBytes(), SearchResult.class);
            }
        });
    }

    public Result searchUsers(final int page, final String query) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                UsersResult usersResult;

                // Page 1 and below go to the server; page 2, for example, returns emptyUsersResult
                // at once. The query text is appended after paginateUrl's URL with &query=.
                if (page > 1) {
                    return emptyUsersResult();
                }

                ApiRequest request = buildSecuredApi().url(paginateUrl(USERS_SEARCH, page).concat("&query=").concat(query)).get()
                        .build();

                Response response = executeRequest(request);
                usersResult = getGson().fromJson(response.getBytes(), UsersResult.class);
                return usersResult;
            }
        });
    }

    public Result searchStructure(final int page, final String query) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                StructuresResult result;

                if (page > 1) {
                    // Later pages give a StructuresResult over an empty array, with no request
                    // made.
                    return new StructuresResult(new Structure[0]);
                }

                ApiRequest request = buildSecuredApi().url(paginateUrl(STRUCTURES_SEARCH, page).concat("&query=").concat(query)).get()
                    .build();

                Response response = executeRequest(request);
                result = getGson().fromJson(response.getBytes(), StructuresResult.class);
                return result;
            }
        });
    }

    public Result searchForInvites(final int page, final String query, final int matchId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                UsersResult usersResult;

                if (page > 1) {
                    return emptyUsersResult();
                }

                // mem-name=match-invites and mem-id, with the match id made text by
                // String.valueOf, sit between the paging part and the query.
                ApiRequest request = buildSecuredApi().url(paginateUrl(USERS_SEARCH, page).concat("&mem-name=match-invites&mem-id=").concat(String.valueOf(matchId)).concat("&query=").concat(query))
                        .get()
                        .build();

                Response response = executeRequest(request);
                usersResult = getGson().fromJson(response.getBytes(), UsersResult.class);
                return usersResult;
            }
        });
    }

    public Result searchForSubscription(final int page, final String query, final int matchId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                UsersResult usersResult;

                if (page > 1) {
                    return emptyUsersResult();
                }

                // Same request as searchForInvites except that mem-name is match-players.
                ApiRequest request = buildSecuredApi().url(paginateUrl(USERS_SEARCH, page).concat("&mem-name=match-players&mem-id=").concat(String.valueOf(matchId)).concat("&query=").concat(query))
                    .get()
                    .build();

                Response response = executeRequest(request);
                usersResult = getGson().fromJson(response.getBytes(), UsersResult.class);
                return usersResult;
            }
        });
    }

    public Result searchForList(final int page, final String query, final int listId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                UsersResult usersResult;

                if (page > 1) {
                    return emptyUsersResult();
                }

                // This one builds its URL without paginateUrl and starts the query string with ?,
                // so page never reaches the server; only the first-page check uses it.
                ApiRequest request = buildSecuredApi().url(USERS_SEARCH.concat("?mem-name=user-list&mem-id=").concat(String.valueOf(listId)).concat("&query=").concat(query)).get()
                        .build();

                Response response = executeRequest(request);
                usersResult = getGson().fromJson(response.getBytes(), UsersResult.class);
                return usersResult;
            }
        });
    }

    /**
     * Takes query before page, the reverse of searchUsers and the match searches;
     * searchForCoOwners does the same.
     */
    public Result searchForBlacklist(final String query, final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                UsersResult usersResult;

                if (page > 1) {
                    return emptyUsersResult();
                }

                // mem-name=blacklist is sent with no mem-id.
                ApiRequest request = buildSecuredApi().url(paginateUrl(USERS_SEARCH, page).concat("&mem-name=blacklist").concat("&query=").concat(query)).get()
                        .build();

                Response response = executeRequest(request);
                usersResult = getGson().fromJson(response.getBytes(), UsersResult.class);
                return usersResult;
            }
        });
    }

    public Result searchForCoOwners(final String query, final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                UsersResult usersResult;
                if (page > 1) {
                    return emptyUsersResult();
                }

                // mem-name=co-owners is sent, again with no mem-id.
                ApiRequest request = buildSecuredApi().url(paginateUrl(USERS_SEARCH, page).concat("&mem-name=co-owners").concat("&query=").concat(query)).get()
                        .build();

                Response response = executeRequest(request);
                usersResult = getGson().fromJson(response.getBytes(), UsersResult.class);
                return usersResult;
            }
        });
    }

}
