package com.lorlavo.sdk.caldeno.core.api;

import com.lorlavo.sdk.caldeno.core.exceptions.UnauthorizedException;
import com.lorlavo.sdk.caldeno.core.results.AuthError;
import com.lorlavo.sdk.caldeno.core.results.ErrorResult;
import com.lorlavo.sdk.caldeno.core.results.Result;

public class ApiRunner {
	private ApiCall api;

	public ApiRunner(ApiCall api) {
		this.api = api;
	}

	protected ApiCall getApi() {
		return api;
	}

	/**
	 * Run ApiCall and return its result, turning exceptions into error results
	 * @return Result Result of running
	 */
	public Result run() {
		// UnauthorizedException is caught first, so it becomes AuthError rather than ErrorResult.
		// Every other exception, unchecked ones included, passes its message, which may be null.
		try {
			return api.execute();
		} catch(UnauthorizedException ex) {
			return new AuthError();
		} catch(Exception ex) {
			return new ErrorResult(ex.getMessage());
		}
	}
}
