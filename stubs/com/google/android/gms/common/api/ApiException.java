package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' API error, which no registry here serves: a failure with a
 * status code and no message.
 */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
