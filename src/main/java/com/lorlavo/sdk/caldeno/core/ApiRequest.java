/*
 * Describes one HTTP call (URL, method, headers, JSON body parameters and upload files) for a
 * NetworkManager to execute. Callers fill a Builder, whose build() checks the URL and method and
 * sets Content-Type before handing its maps to the private constructor. Builder and Params throw
 * on a repeated key instead of replacing the value. createAuthHeader offers a standalone Bearer
 * header map for code that assembles headers itself.
 */
package com.lorlavo.sdk.caldeno.core;

import com.lorlavo.sdk.caldeno.core.validators.TextValidator;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Immutable class, use Builder to create the object
 *
 * Use this class to build API Calls for any specific Service.
 */
public class ApiRequest {

	public static final String GET = "GET";

	public static final String POST = "POST";

	public static final String PUT = "PUT";

	public static final String PATCH = "PATCH";

	public static final String DELETE = "DELETE";

	private String url;

	private String method;

	private Map<String, Object> bodyParams; // Params sent to server

	private Map<String, String> headers; // Headers sent to server

	private Map<String, File> files;

	/**
	 * Set only through Builder.secure(), which also adds the Bearer header.
	 */
	private boolean isSecured;

	/**
	 * True once upload() or addFile() is called; build() then switches Content-Type to
	 * multipart/form-data.
	 */
	private boolean isUpload;

	/**
	 * Shortcut for creating a Bearer Auth header with provided token
	 *
	 * @param token Access token
	 * @return Map containing the Header
	 */
	public static final Map<String, String> createAuthHeader(String token) {
		Map<String, String> header = new HashMap<>();
		// Adds no header for a null token, an empty token or the literal text "null" in any letter
		// case, so a missing token gives an empty map rather than "Bearer null".
		if (null != token && !token.equalsIgnoreCase("null") && token.length() > 0) {
			header.put("Authorization", String.format("Bearer %s", token));
		}
		return header;
	}

	private ApiRequest(String url,
					   String method,
					   Map<String, Object> bodyParams,
					   Map<String, String> headers,
					   boolean isSecured,
					   boolean isUpload,
					   Map<String, File> files) {
		this.url = url;
		this.method = method;
		this.bodyParams = bodyParams;
		this.headers = headers;
		this.isSecured = isSecured;
		this.isUpload = isUpload;
		this.files = files;
	}

	public boolean isSecured() {
		return isSecured;
	}

	public boolean isUpload() {
		return isUpload;
	}

	public String getUrl() {
		return url;
	}

	public String getMethod() {
		return method;
	}

	public Map<String, Object> getBodyParams() {
		return bodyParams;
	}

	/**
	 * Builds a new Gson on every call and serialises the body map with Gson's default rules, so
	 * {"id": 5} becomes {"id":5}.
	 */
	public String getBodyParamsAsJson() {
		Gson gson = new Gson();
		return gson.toJson(bodyParams);
	}

	/**
	 * Expects a non-null map; requests from Builder always get one, because the builder starts
	 * with an empty HashMap.
	 */
	public boolean hasBodyParams() {
		return bodyParams.size() > 0;
	}

	public boolean hasHeaders() {
		return null != headers && headers.size() > 0;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public Map<String, File> getFiles() {
		return files;
	}

	public static class Builder {
		private Map<String, String> headers;
		private Map<String, Object> bodyParams;
		private Map<String, File> files;
		private String url;
		private String method;
		private String jsonBody;
		private boolean isSecured;
		private boolean isUpload;

		public Builder() {
			this.headers = new HashMap<>();
			this.bodyParams = new HashMap<>();
			this.files = new HashMap<>();
			this.isSecured = false;
			this.isUpload = false;
		}

		public Builder url(String url) {
			this.url = url;
			return this;
		}

		public Builder get() {
			this.method = GET;
			return this;
		}

		public Builder post() {
			this.method = POST;
			return this;
		}

		public Builder put() {
			this.method = PUT;
			return this;
		}

		public Builder patch() {
			this.method = PATCH;
			return this;
		}

		public Builder delete() {
			this.method = DELETE;
			return this;
		}

		/**
		 * A repeated key throws rather than overwriting, so each header name can be set only once
		 * through this method.
		 */
		public Builder header(String key, String val) {
			if (headers.containsKey(key)) {
				throw new RuntimeException("ApiRequest: Duplicated header");
			}
			headers.put(key, val);
			return this;
		}

		/**
		 * Writes Authorization without the duplicate check, so it replaces an earlier value; a
		 * later header("Authorization", ...) call would then throw.
		 */
		public Builder secure(String token) {
			headers.put("Authorization", String.format("Bearer %s", token));
			isSecured = true;
			return this;
		}

		public Builder upload() {
			isUpload = true;
			return this;
		}

		public Builder bodyParam(String key, Object val) {
			if (bodyParams.containsKey(key)) {
				throw new RuntimeException("ApiRequest: Duplicated parameter");
			}
			bodyParams.put(key, val);
			return this;
		}

		/**
		 * Any added file makes the whole request an upload. upload() runs before the duplicate
		 * check, so even a call that throws has already set isUpload.
		 */
		public Builder addFile(String key, File file) {
			upload();
			if (files.containsKey(key)) {
				throw new RuntimeException("ApiRequest: Duplicated file");
			}
			files.put(key, file);
			return this;
		}

		/**
		 * Build ApiRequest instance
		 *
		 * @return ApiRequest instance
		 */
		public ApiRequest build() {
			// URL and method are both required; no method is chosen by default.
			if (TextValidator.isEmpty(url)) {
				throw new RuntimeException("ApiRequest: empty url");
			}
			if (TextValidator.isEmpty(method)) {
				throw new RuntimeException("ApiRequest: empty method");
			}
			// Content-Type is written here, after all header() calls, so it overrides any value
			// set there. Calling build() again only rewrites the same key.
			headers.put("Content-Type", "application/json");
			if (isUpload) {
				headers.put("Content-Type", "multipart/form-data");
			}
			// The builder's own map instances are passed in, so the request and this builder share
			// them.
			return new ApiRequest(url, method, bodyParams, headers, isSecured, isUpload, files);
		}
	}

	public static class Params {
		private HashMap<String, Object> params;
		private String contentType;

		public Params() {
			this.params = new HashMap<>();
		}

		/**
		 * Same duplicate-key rule as Builder.bodyParam.
		 */
		public Params add(String key, Object val) {
			if (params.containsKey(key)) {
				throw new RuntimeException("ApiRequest: Duplicated parameter");
			}
			params.put(key, val);
			return this;
		}

		/**
		 * Returns the internal map itself, not a copy.
		 */
		public HashMap<String, Object> build() {
			return this.params;
		}
	}
}
