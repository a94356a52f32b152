package com.lorlavo.sdk.caldeno.core.results;

/**
 * Base class for every task response
 */
public abstract class Result {
}
