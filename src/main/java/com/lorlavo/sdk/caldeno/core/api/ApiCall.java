/*
 * Base class for one API operation whose execute() yields a Result or throws.
 */
package com.lorlavo.sdk.caldeno.core.api;

import com.lorlavo.sdk.caldeno.core.results.Result;

public abstract class ApiCall {
	public abstract Result execute() throws Exception;
}
