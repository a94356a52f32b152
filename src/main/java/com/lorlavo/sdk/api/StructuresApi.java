/*
 * Sends the app's structure requests to the server: search, detail, nearby, map-box and
 * nearest-partner lookups, building the edit form, saving, and following. Each public method wraps
 * its work in an ApiCall handed to the inherited apiCall. Inside, it builds a secured request from
 * one of the endpoint constants, runs it, and turns the status code into a Result. getForm joins
 * the sports catalogue from InitApi with getDetail to fill a StructureForm. save sends that form
 * back, creating or updating by its edit flag, and maps 400 and 409 replies onto error results.
 * follow and unfollow share one helper that differs only in HTTP method.
 */
package com.lorlavo.sdk.api;

import com.lorlavo.sdk.BaseApi;
import com.lorlavo.sdk.api.results.StructureDuplicateError;
import com.lorlavo.sdk.api.results.StructuresResult;
import com.lorlavo.sdk.api.results.forms.StructureForm;
import com.lorlavo.sdk.api.results.forms.StructureFormError;
import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.Response;
import com.lorlavo.sdk.caldeno.core.api.ApiCall;
import com.lorlavo.sdk.caldeno.core.results.BooleanValue;
import com.lorlavo.sdk.caldeno.core.results.Result;
import com.lorlavo.sdk.caldeno.core.results.ServerError;
import com.lorlavo.sdk.caldeno.core.results.SimpleError;
import com.lorlavo.sdk.models.AvailableSports;
import com.lorlavo.sdk.models.Init;
import com.lorlavo.sdk.models.SportType;
import com.lorlavo.sdk.models.Structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StructuresApi extends BaseApi {

    /**
     * Collection URL; get and getDetail build on it, and save posts to it when creating.
     */
    private static final String STRUCTURES = ApiConfiguration.ENDPOINT + "structures";
    /**
     * "{id}" is filled with String.valueOf of the numeric id at call time, as in the other
     * templated constants below.
     */
    private static final String STRUCTURES_SINGLE = ApiConfiguration.ENDPOINT + "structures/{id}";
    private static final String STRUCTURES_FOLLOWERS = ApiConfiguration.ENDPOINT + "structures/{id}/followers";

    private static final String STRUCTURES_CLOSE = ApiConfiguration.ENDPOINT + "structures/close";
    private static final String STRUCTURES_MAP = ApiConfiguration.ENDPOINT + "structures/map";
    private static final String STRUCTURES_NEAREST_PARTNERS = ApiConfiguration.ENDPOINT + "structures/{id}/close/partners";


    /**
     * Builds "structures?page=N&query=Q" by plain concatenation, with the query added exactly as
     * given; page 2 and query "abc" give "...structures?page=2&query=abc". Both 200 and 204 are
     * parsed as a StructuresResult, and any other status becomes a ServerError with an empty
     * message.
     */
    public Result get(final String query, final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(STRUCTURES.concat("?page=").concat(String.valueOf(page)).concat("&query=").concat(query))
                        .get()
                        .build();
                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return getGson().fromJson(response.getBytes(), StructuresResult.class);
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    public Result getDetail(final int id) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                setFabricKey("structure detail", String.valueOf(id));

                // Appends "/" plus the id to STRUCTURES, which gives the same path
                // STRUCTURES_SINGLE would; id 7 gives "...structures/7".
                ApiRequest request = buildSecuredApi()
                        .url(STRUCTURES.concat("/" + String.valueOf(id)))
                        .get()
                        .build();
                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return getGson().fromJson(response.getBytes(), Structure.class);
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    /**
     * Lists nearby structures, leaving the page parameter to paginateUrl; status handling is the
     * same as in get.
     */
    public Result getClose(final int page) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(paginateUrl(STRUCTURES_CLOSE, page))
                        .get()
                        .build();
                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return getGson().fromJson(response.getBytes(), StructuresResult.class);
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    public Result getByLocation(final double southWestLat, final double southWestLng, final double northEastLat, final double northEastLng) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // Locale.US keeps the decimal point a dot, since the comma already separates the
                // four values; %f prints six decimals, so 45.5 becomes "45.500000". The order is
                // south-west lat, south-west lng, north-east lat, north-east lng.
                String bounds = String.format(Locale.US, "%f,%f,%f,%f", southWestLat, southWestLng, northEastLat, northEastLng);

                ApiRequest request = buildSecuredApi()
                        .url(STRUCTURES_MAP.concat("?geo_box=").concat(bounds))
                        .get()
                        .build();
                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return getGson().fromJson(response.getBytes(), StructuresResult.class);
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    /**
     * Not paginated: the structure id goes into the path and the whole partner list comes back as
     * one StructuresResult.
     */
    public Result getNearestPartners(final int structureId) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest request = buildSecuredApi()
                        .url(STRUCTURES_NEAREST_PARTNERS.replace("{id}", String.valueOf(structureId)))
                        .get()
                        .build();
                Response response = executeRequest(request);

                switch (response.getStatusCode()) {
                    case 200:
                    case 204:
                        return getGson().fromJson(response.getBytes(), StructuresResult.class);
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    /**
     * The edit flag is stored as given and does not depend on the id. A structureId above zero
     * prefills the form from the server, while zero or a negative id starts a blank form with an
     * empty sport selection.
     */
    public Result getForm(final int structureId, final boolean edit) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // The full sports catalogue comes from InitApi and fills the form's list of
                // choosable sports.
                Init init = (Init) new InitApi().get();
                StructureForm form = new StructureForm();
                form.setEdit(edit);
                // Arrays.asList is fixed-size, so it is copied into an ArrayList the form can add
                // to and remove from.
                form.setAllSports(new ArrayList<>(Arrays.asList(init.getSports())));

                if (structureId > 0) {
                    // Calls the enclosing instance's getDetail, which runs its own apiCall and
                    // network request nested inside this one, and casts its Result to Structure.
                    Structure structure = (Structure) StructuresApi.this.getDetail(structureId);
                    form.setId(structure.getId());
                    form.setName(structure.getName());
                    form.setAddress(structure.getAddress());
                    form.setCity(structure.getCityName());
                    form.setDescription(structure.getDescription());
                    form.setPhonePrefix(structure.getPhoneCountryCode());
                    form.setPhoneNumber(structure.getPhoneNumber());
                    // The structure's current sports become the preselected list, copied so it can
                    // be changed.
                    form.setSports(new ArrayList<>(Arrays.asList(structure.getAvailableSport())));
                } else {
                    form.setSports(new ArrayList<SportType>());
                }

                return form;
            }
        });
    }

    /**
     * When the form is in edit mode this sends a PUT to structures/{form id}; otherwise it POSTs
     * to structures and adds "?force=1" only if force is true, so force has no effect on edits.
     * All fields travel under one "structure" body parameter.
     */
    public Result save(final StructureForm form, final boolean force) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                // Each SportType becomes {"sport": sport id, "team_size": size}; an empty
                // selection sends an empty available_sports array.
                List<Map<String, Object>> sports = new ArrayList<>();
                for (SportType sportType : form.getSports()) {
                    Map<String, Object> sport = new HashMap<>();
                    sport.put("sport", sportType.getSport().getId());
                    sport.put("team_size", sportType.getTeamSize());
                    sports.add(sport);
                }

                // Keys are the server's field names; the map is nested as the value of the
                // "structure" parameter, not sent as top-level params.
                Map<String, Object> fields = new HashMap<>();
                fields.put("name", form.getName());
                fields.put("address", form.getAddress());
                fields.put("phone_country_code", form.getPhonePrefix());
                fields.put("phone_number", form.getPhoneNumber());
                fields.put("description", form.getDescription());
                fields.put("available_sports", sports);

                ApiRequest.Builder builder = buildSecuredApi();
                if (form.isEdit()) {
                    builder.url(STRUCTURES_SINGLE
                            .replace("{id}", String.valueOf(form.getId()))).put();
                } else {
                    builder.url(STRUCTURES
                            .concat(force ? "?force=1" : ""))
                            .post();
                }
                ApiRequest request = builder
                        .bodyParam("structure", fields)
                        .build();

                Response response = executeRequest(request);

                // 200 and 201 both carry the saved Structure.
                switch (response.getStatusCode()) {
                    case 200:
                    case 201:
                        return getGson().fromJson(response.getBytes(), Structure.class);
                    case 400:
                        // 400 means validation failed. With no flattened errors the result is a
                        // SimpleError("error"). Otherwise each known "main_*" key is copied onto
                        // its StructureFormError field and other keys are dropped; {"main_name":
                        // "required"} sets "required" on the name field.
                        Map<String, String> errors = tryToParseFormErrors(response).getData().getFlatErrors();
                        if (errors.size() == 0) {
                            return new SimpleError("error");
                        }
                        StructureFormError e = new StructureFormError();
                        for (String key : errors.keySet()) {
                            switch (key) {
                                case "main_name":
                                    e.getName().setError(errors.get(key));
                                    break;
                                case "main_address":
                                    e.getAddress().setError(errors.get(key));
                                    break;
                                case "main_phone_country_code":
                                    e.getPhoneCountryCode().setError(errors.get(key));
                                    break;
                                case "main_phone_number":
                                    e.getPhoneNumber().setError(errors.get(key));
                                    break;
                            }
                        }
                        return e;
                    case 409:
                        // 409 reports a duplicate structure; the body is parsed as
                        // StructureDuplicateError and the Result from its getData is returned.
                        return getGson().fromJson(response.getBytes(), StructureDuplicateError.class).getData();
                    default:
                        return new ServerError("");
                }
            }
        });
    }

    /**
     * Makes no request of its own; it wraps the sports array from InitApi in an AvailableSports
     * result.
     */
    public Result getAvailableSports() {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                InitApi inits = new InitApi();
                Init data = (Init) inits.get();
                return new AvailableSports(data.getSports());
            }
        });
    }

    public Result follow(int structureId) {
        return changeFollowStatus(structureId, true);
    }

    public Result unfollow(int structureId) {
        return changeFollowStatus(structureId, false);
    }

    /**
     * follow sends POST and unfollow sends DELETE to structures/{id}/followers.
     */
    private Result changeFollowStatus(final int structureId, final boolean follow) {
        return apiCall(new ApiCall() {
            @Override
            public Result execute() throws Exception {
                ApiRequest.Builder builder = buildSecuredApi()
                        .url(STRUCTURES_FOLLOWERS.replace("{id}", String.valueOf(structureId)));
                if (follow) {
                    builder.post();
                } else {
                    builder.delete();
                }
                ApiRequest request = builder.build();

                Response response = executeRequest(request);
                switch (response.getStatusCode()) {
                    case 200:
                    case 201:
                    case 204:
                        // 200, 201 and 204 all count as success, and the BooleanValue holds the
                        // requested state: true after follow, false after unfollow.
                        return new BooleanValue(follow);
                    default:
                        // Here the ServerError carries the raw response bytes rather than an empty
                        // message.
                        return new ServerError(response.getBytes());
                }
            }
        });
    }

}
