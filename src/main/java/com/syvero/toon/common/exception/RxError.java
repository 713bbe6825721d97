package com.syvero.toon.common.exception;

/**
 * An error in an Rx chain: its type (-1 no reply, 1 the server refused), the server's code and
 * message.
 */
public class RxError extends RuntimeException {

    private final int type;
    private final int errorCode;

    private RxError(int type, int errorCode, String message) {
        super(message);
        this.type = type;
        this.errorCode = errorCode;
    }

    public static RxError create(int type, int errorCode) {
        return new RxError(type, errorCode, "error " + errorCode);
    }

    public static RxError create(int type, int errorCode, String message) {
        return new RxError(type, errorCode, message);
    }

    public int getType() {
        return type;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
