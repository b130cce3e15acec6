/*
 * Stand-in for Google Play services' ApiException, which can't be had here. Only the members this
 * app calls.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
