/*
 * Holds only a success flag, set at construction and read through isSuccess.
 */
package com.lorlavo.sdk.api;

public class ApiResponse {

    private boolean isSuccess;

    public ApiResponse(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
