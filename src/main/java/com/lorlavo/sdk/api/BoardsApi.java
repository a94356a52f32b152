/*
 * Wraps the message-board endpoints: listing boards, paging a board's items, posting messages,
 * creating a board with another user, reading or deleting, and running a dismiss action. Each
 * public method runs its work inside apiCall, builds an authenticated request with
 * buildSecuredApi, sends it with executeRequest and maps the HTTP status to a typed result or an
 * error result. URLs come from ApiConfiguration.ENDPOINT, with the {id} placeholder replaced by
 * the numeric board or item id.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.api.results.BoardItemsResult;
import com.lorlavo.sdk.api.results.BoardsResult;
import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.Response;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.ErrorResult;
import com.lorlavo.sdk.caldeno.core.results.InvalidFormResult;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.ServerError;
import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.lorlavo.sdk.models.Action;
import com.lorlavo.sdk.models.Board;
import com.lorlavo.sdk.models.BoardItem;
import com.lorlavo.sdk.models.BoardsResponse;
import com.lorlavo.sdk.models.User;

import java.net.HttpURLConnection;

public class BoardsApi extends BaseApi {

    /**
     * Path templates resolved against the base endpoint when this class loads; {id} is replaced
     * per call with String.valueOf of the id, e.g. board 7 gives boards/7/items.
     */
    private static final String BOARDS = ApiConfiguration.ENDPOINT.concat("boards");
    private static final String BOARDS_MESSAGES = ApiConfiguration.ENDPOINT.concat("boards/{id}/items");
    private static final String BOARDS_ITEM_DELETE = ApiConfiguration.ENDPOINT.concat("boards/items/{id}");
    private static final String BOARD_DETAIL = ApiConfiguration.ENDPOINT.concat("boards/{id}");

    public Result getAll(final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(paginateUrl(BOARDS, page))
                        .get()
                        .build();

                Response response = executeRequest(request);

                int statusCode = response.getStatusCode();
                // A 204 yields a BoardsResult holding null rather than an empty list, so callers
                // must handle missing data; every other status becomes a ServerError with an empty
                // message.
                switch (statusCode) {
                    case HttpURLConnection.HTTP_OK:
                        BoardsResponse data = getGson().fromJson(response.getBytes(), BoardsResponse.class);
                        return new BoardsResult(data);

                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return new BoardsResult(null);

                    default:
                        return new ServerError("");
                }
            }
        });
    }

    /**
     * Pages by cursor rather than page number: lastItemId is the id of the last item already
     * shown, and null asks for the first page.
     */
    public Result getMessages(final int boardId, final String lastItemId) {

        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                String url = BOARDS_MESSAGES.replace("{id}", String.valueOf(boardId));
                // Page size is fixed at 20 here, e.g. board 7 after item abc gives
                // boards/7/items?start=abc&page_size=20.
                if(lastItemId != null) {
                    url = url.concat("?start=" + lastItemId).concat("&page_size=20");
                }else {
                    url = url.concat("?page_size=20");
                }

                ApiRequest request = buildSecuredApi()
                        .url(url)
                        .get()
                        .build();

                Response response = executeRequest(request);

                // The current user is loaded after the request so each message can be labelled as
                // sent or received by comparing author ids.
                User user = (User) new UserApi().getUser();

                int statusCode = response.getStatusCode();
                switch (statusCode) {
                    case HttpURLConnection.HTTP_OK:

                        BoardItemsResult boardItemsResult = getGson().fromJson(response.getBytes(), BoardItemsResult.class);

                        // Only items that report isMessage are labelled; a message is marked
                        // received when its author id differs from the current user's id and sent
                        // otherwise.
                        for(BoardItem boardItem : boardItemsResult.getItems()) {
                            if(boardItem.isMessage()) {

                                if(boardItem.getAuthor().getId() == user.getId()) {
                                    boardItem.setReceivedMessage(false);
                                }else {
                                    boardItem.setReceivedMessage(true);
                                }
                            }
                        }

                        return boardItemsResult;
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        // No content becomes an empty item array, while any other status throws
                        // instead of returning an error result.
                        return new BoardItemsResult(new BoardItem[0]);

                    default:
                        throw new RuntimeException();
                }
            }
        });
    }

    public Result sendMessage(final int boardId, final String message) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                // A null or empty message is rejected locally as a form error on the message
                // field, without any network request.
                if (message == null || message.length() == 0) {
                    return new InvalidFormResult.Builder()
                            .addError("message", "")
                            .build();
                }

                ApiRequest request = buildSecuredApi()
                        .url(BOARDS_MESSAGES.replace("{id}", String.valueOf(boardId)))
                        .post()
                        .bodyParam("body", message)
                        .build();

                Response response = executeRequest(request);

                int statusCode = response.getStatusCode();
                switch (statusCode) {
                    // Both 200 and 201 count as success; the parsed BoardItem is itself returned
                    // as the Result.
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_CREATED:
                        return getGson().fromJson(response.getBytes(), BoardItem.class);
                    default:
                        return new ErrorResult("Failed to send message");
                }
            }
        });
    }


    public Result create(final int userId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {

                // Non-positive user ids are refused before any request is sent and reported as a
                // ServerError.
                if(userId <= 0) {
                    return new ServerError("Invalid user id");
                }else {
                    ApiRequest request = buildSecuredApi()
                            .url(BOARDS)
                            .post()
                            .bodyParam("recipient_id", userId)
                            .build();
                    Response response = executeRequest(request);

                    int statusCode = response.getStatusCode();
                    switch (statusCode) {
                        case HttpURLConnection.HTTP_OK:
                        case HttpURLConnection.HTTP_CREATED:
                            // The board is parsed from the body on 200 or 201.
                            return getGson().fromJson(response.getBytes(), Board.class);
                        default:
                            return new ServerError("could not create board");
                    }
                }
            }
        });
    }

    public Result getBoardDetail(final int boardId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(BOARD_DETAIL.replace("{id}", String.valueOf(boardId)))
                        .get()
                        .build();

                Response response = executeRequest(request);

                int statusCode = response.getStatusCode();
                switch (statusCode) {
                    case HttpURLConnection.HTTP_OK:
                        return getGson().fromJson(response.getBytes(), Board.class);
                    // No content yields an empty Board rather than an error; statuses not listed
                    // fall out of the switch to the ServerError below.
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return new Board();
                }

                return new ServerError("");

            }
        });
    }

    public Result deleteBoardItem(final int itemId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(BOARDS_ITEM_DELETE.replace("{id}", String.valueOf(itemId)))
                        .delete()
                        .build();
                Response response = executeRequest(request);
                int statusCode = response.getStatusCode();
                switch (statusCode) {
                    // Either 200 or 204 counts as deleted; anything else falls through to a
                    // ServerError.
                    case HttpURLConnection.HTTP_OK:
                    case HttpURLConnection.HTTP_NO_CONTENT:
                        return new BooleanValue(true);
                }

                return new ServerError("");
            }
        });
    }

    /**
     * The action's first argument is used as the complete URL for a PUT request.
     */
    public Result execDismissAction(final Action action) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // With no URL there is nothing to call, so false is returned without a request.
                if (TextValidator.isEmpty(action.getArg1())) {
                    return new BooleanValue(false);
                }

                ApiRequest request = buildSecuredApi()
                        .url(action.getArg1())
                        .put()
                        .build();

                // The response status is not inspected: true is returned whenever executeRequest
                // completes without throwing.
                executeRequest(request);

                return new BooleanValue(true);
            }
        });
    }

}
