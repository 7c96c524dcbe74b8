// Stand-in for the OkGo 2.x HTTP library (not served by any registry): only the members the app calls,
// written from the app's callers, not from the library's source.
package com.lzy.okgo.exception;

public class OkGoException extends Exception {
    private final int statusCode;

    public OkGoException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public static OkGoException INSTANCE(int code, String msg) {
        return new OkGoException(code, msg);
    }

    public int getStatusCode() {
        return statusCode;
    }
}
