/*
 * Immutable event pairing an integer code with a message string; both are fixed in the constructor
 * and only read back through getters.
 */
package com.pelralia.educationproject.mvp.product.event;

public class CodeMessageEvent {
    private int code;
    private String message;

    public CodeMessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
