/*
 * Checked exception carrying a numeric error code next to the message; the message is kept both as
 * the exception message and in errorMsg, and the second constructor also keeps the underlying
 * cause.
 */
package com.pelralia.educationproject.base;

/**
 * Carries the server's or the network's error message together with its code.
 */
public class BaseException extends Exception {
    private int errorCode;
    private String errorMsg;

    public BaseException(String errorMsg, int errorCode) {
        super(errorMsg);
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    public BaseException(String errorMsg, Throwable cause, int errorCode) {
        super(errorMsg, cause);
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
