/*
 * Carries an ApiRequest out as a blocking OkHttp call through the client from App and folds the
 * outcome into a Response of status code and body text. Non-GET requests get either a multipart
 * form of files or a JSON body; GET requests get none. I/O failures come back as status 500
 * responses instead of exceptions.
 */
package it.android.lorlavo.sdk;

import com.lorlavo.sdk.caldeno.core.ApiRequest;
import com.lorlavo.sdk.caldeno.core.NetworkManager;
import com.lorlavo.sdk.caldeno.core.Response;
import com.google.gson.Gson;

import it.android.lorlavo.App;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import timber.log.Timber;

public class ImplNetworkManager implements NetworkManager {

    @Override
    public Response execute(ApiRequest apiRequest) {
        // The call below blocks the calling thread until the whole response is read, so execute
        // must not run on Android's main thread.
        final OkHttpClient okHttpClient = App.getOkHttpClient();
        Request.Builder builder = new Request.Builder()
                .url(apiRequest.getUrl());
        if (!apiRequest.getMethod().equalsIgnoreCase("GET")) {
            if (apiRequest.isUpload()){
                Map<String, File> files = apiRequest.getFiles();
                MultipartBody.Builder mBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                for (String k : files.keySet()) {
                    Timber.v("adding file %s to the form: %d", files.get(k).getName(), files.get(k).length());
                    // Each map key becomes the form field name and the file's own name the
                    // filename; a null media type leaves the part without a Content-Type header.
                    mBuilder.addFormDataPart(k, files.get(k).getName(), RequestBody.create(null, files.get(k)));
                }
                builder.method(apiRequest.getMethod(), mBuilder.build());
            }
            else{
                // bodyParams are serialized with Gson, so a map holding page mapped to 2 is sent
                // as the JSON text {"page":2}.
                builder.method(apiRequest.getMethod(), RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(apiRequest.getBodyParams())));
            }
        } else {
            // OkHttp rejects a request body for GET, so the body is null here.
            builder.method(apiRequest.getMethod(), null);
        }
        if (apiRequest.hasHeaders()) {
            Map<String, String> headers = apiRequest.getHeaders();
            for (String h : headers.keySet()){
                // header replaces any earlier value with the same name, so each header in the map
                // is sent once.
                builder.header(h, headers.get(h));
            }
        }
        Request request = builder.build();
        try {
            // An HTTP error status such as 404 does not throw; it is returned with its code like
            // any other response.
            okhttp3.Response response = okHttpClient.newCall(request).execute();
            String customResponse = response.body().string();
            return new Response(response.code(), customResponse);
        }catch (SocketTimeoutException e){
            return new Response(500, "network");
        }
        catch (IOException e) {
            e.printStackTrace();
            return new Response(500, "");
        }
    }
}
