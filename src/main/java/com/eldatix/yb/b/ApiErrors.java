/*
 * Maps a failure from a Retrofit or RxJava call to an ApiException that carries a numeric code.
 * HTTP failures keep their status code, Gson parse failures get 1001, I/O failures get 1002 and
 * anything else gets 1000.
 */
package com.eldatix.yb.b;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a request's failure into the SDK's own error.
 */
public class ApiErrors {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;

    public static class ApiException extends Exception {
        public final int code;

        public ApiException(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
        }
    }

    /**
     * Example: a 404 reply gives code 404 and the message "HTTP error 404". A connect timeout,
     * which is an IOException, gives 1002.
     */
    public static ApiException from(Throwable e) {
        if (e instanceof HttpException) {
            return new ApiException(e, ((HttpException) e).code(), "HTTP error " + ((HttpException) e).code());
        } else if (e instanceof JsonParseException) {
            return new ApiException(e, PARSE_ERROR, "parse error");
        } else if (e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR, "network error");
        }
        return new ApiException(e, UNKNOWN, "unknown error");
    }
}
