/*
 * Manages the current user's lists and their members over the "me/lists" endpoints. Each method
 * builds a secured request inside an ApiCall given to apiCall and sends it through
 * getNetworkManager().execute. It then maps the status code onto a parsed model, a BooleanValue or
 * a ServerError. Members can be edited from either side: saveMembers changes who is in one list,
 * saveMember changes which lists hold one user. Both send only the additions and removals tracked
 * by a manager.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.api.results.ListsResult;
import com.lorlavo.sdk.api.results.UsersResult;
import com.lorlavo.sdk.api.results.forms.ListCreationFormError;
import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.Response;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.ServerError;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.lorlavo.sdk.managers.ListManager;
import com.lorlavo.sdk.managers.UserListManager;
import com.lorlavo.sdk.models.User;
import com.lorlavo.sdk.models.UserList;

import java.util.ArrayList;
import java.util.List;

public class UserListsApi extends BaseApi {

    private static final String LISTS = ApiConfiguration.ENDPOINT + "me/lists";
    private static final String LISTS_ID = ApiConfiguration.ENDPOINT + "me/lists/{id}";
    /**
     * Members editing URL; the "{id}" placeholder is the list id.
     */
    private static final String LIST_MEMBERS_EDIT = LISTS + "/{id}/members/edit";

    /**
     * Same path as LIST_MEMBERS_SAVE; getMembersForInvites reads it with GET and saveMembers
     * writes it with PUT.
     */
    private static final String LIST_MEMBERS = LISTS + "/{id}/members";
    private static final String LIST_MEMBERS_SAVE = LISTS + "/{id}/members";
    /**
     * Here "{id}" is a user id, not a list id.
     */
    private static final String LIST_MEMBER_SAVE = LISTS + "/user/{id}";

    /**
     * A non-empty userId adds a "?user=" filter before paging; otherwise the current user's own
     * lists are fetched. Only 200 is parsed, and every other status becomes an empty-message
     * ServerError.
     */
    public Result getAll(final String userId, final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                String url = LISTS;
                if (!TextValidator.isEmpty(userId)) {
                    url = url.concat("?user=").concat(userId);
                }
                url = paginateUrl(url, page);
                ApiRequest request = buildSecuredApi()
                        .url(url)
                        .get()
                        .build();
                Response response = getNetworkManager().execute(request);

                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), ListsResult.class);
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    /**
     * 200 or 201 return the created UserList. 204 is an error because there is no body to parse,
     * and 400 is turned into a ListCreationFormError from the parsed form errors.
     */
    public Result create(final String name) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(LISTS)
                        .post()
                        .bodyParam("name", name)
                        .build();
                Response response = getNetworkManager().execute(request);
                switch (response.getStatusCode()) {
                    case 200:
                    case 201:
                        return getGson().fromJson(response.getBytes(), UserList.class);
                    case 204:
                        return new ServerError("No content received");
                    case 400:
                        return ListCreationFormError.fromErrors(tryToParseFormErrors(response));
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    /**
     * Renames one list by id with PUT; only 200 returns the updated list, and 201 falls to the
     * generic error.
     */
    public Result rename(final int listId, final String name) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(LISTS_ID.replace("{id}", String.valueOf(listId)))
                        .put()
                        .bodyParam("name", name)
                        .build();
                Response response = getNetworkManager().execute(request);
                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), UserList.class);
                    case 204:
                        return new ServerError("No content received");
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    /**
     * Both 200 and 204 count as deleted and yield BooleanValue(true).
     */
    public Result delete(final int listId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(LISTS_ID.replace("{id}", String.valueOf(listId)))
                        .delete()
                        .build();
                Response response = getNetworkManager().execute(request);
                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return new BooleanValue(true);
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    /**
     * Same PUT with a "name" body, but sent to the collection URL with no list id, and it reports
     * success only as BooleanValue(true).
     */
    public Result rename(final String name) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(LISTS)
                        .put()
                        .bodyParam("name", name)
                        .build();

                Response response = getNetworkManager().execute(request);
                switch (response.getStatusCode()) {
                    case 200:
                    case 201:
                    case 204:
                        return new BooleanValue(true);
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    public Result getMembers(final int page, final int listId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // Paging is applied to the template before "{id}" is filled, and the extra
                // parameters begin with "&", so they need paginateUrl to have already started the
                // query string. For list 5 the URL ends "...me/lists/5/members/edit?<page
                // params>&mem-name=user-list&mem-id=5".
                String url = paginateUrl(LIST_MEMBERS_EDIT, page)
                        .replace("{id}", String.valueOf(listId))
                        .concat("&mem-name=user-list")
                        .concat("&mem-id=")
                        .concat(String.valueOf(listId));
                ApiRequest request = buildSecuredApi()
                        .url(url)
                        .get()
                        .build();
                Response response = getNetworkManager().execute(request);
                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), UsersResult.class);
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    public Result getMembersForInvites(final int page, final int listId, final int matchId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // A request for page 2 or later gets an empty result without touching the network,
                // so a pager stops after page 1.
                if (page > 1) {
                    return emptyUsersResult(); // loads only a single page
                }
                // Unlike getMembers, mem-id carries the match id and mem-name is "match-invites".
                String url = LIST_MEMBERS
                        .replace("{id}", String.valueOf(listId))
                        .concat("?mem-name=match-invites")
                        .concat("&mem-id=")
                        .concat(String.valueOf(matchId));
                ApiRequest request = buildSecuredApi()
                        .url(url)
                        .get()
                        .build();
                Response response = getNetworkManager().execute(request);
                switch (response.getStatusCode()) {
                    case 200:
                        return getGson().fromJson(response.getBytes(), UsersResult.class);
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    /**
     * "add" and "remove" are set only when the manager tracks at least one change of that kind.
     * With nothing added or removed the PUT still goes out with neither parameter. The ids are
     * user ids; 200 or 204 mean success, and 403 becomes ServerError("Forbidden").
     */
    public Result saveMembers(final int listId, final UserListManager manager) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest.Builder builder = buildSecuredApi()
                        .url(LIST_MEMBERS_SAVE.replace("{id}", String.valueOf(listId)))
                        .put();

                if (manager.getAddedCount() > 0) {
                    List<Integer> ids = new ArrayList<>();
                    for (User user : manager.getAdded()) {
                        ids.add(user.getId());
                    }
                    builder.bodyParam("add", ids);
                }

                if (manager.getRemovedCount() > 0) {
                    List<Integer> ids = new ArrayList<>();
                    for (User user : manager.getRemoved()) {
                        ids.add(user.getId());
                    }
                    builder.bodyParam("remove", ids);
                }

                Response response = getNetworkManager().execute(builder.build());
                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return new BooleanValue(true);
                    case 403:
                        return new ServerError("Forbidden");
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    /**
     * The reverse of saveMembers: one user in the path, with "add" and "remove" holding the ids of
     * the lists to put them in or take them out of. The conditional body and status mapping match
     * saveMembers.
     */
    public Result saveMember(final int userId, final ListManager manager) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest.Builder builder = buildSecuredApi()
                        .url(LIST_MEMBER_SAVE.replace("{id}", String.valueOf(userId)))
                        .put();

                if (manager.getAddedCount() > 0) {
                    List<Integer> ids = new ArrayList<>();
                    for (UserList list : manager.getAdded()) {
                        ids.add(list.getId());
                    }
                    builder.bodyParam("add", ids);
                }

                if (manager.getRemovedCount() > 0) {
                    List<Integer> ids = new ArrayList<>();
                    for (UserList list : manager.getRemoved()) {
                        ids.add(list.getId());
                    }
                    builder.bodyParam("remove", ids);
                }

                Response response = getNetworkManager().execute(builder.build());
                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return new BooleanValue(true);
                    case 403:
                        return new ServerError("Forbidden");
                    default:
                        return new ServerError("");
                }
            }
        });
    }
}
