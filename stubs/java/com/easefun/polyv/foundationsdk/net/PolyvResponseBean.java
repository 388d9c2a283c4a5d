// Stand-in for the Polyv live SDK (not served): a host's answer that was not a success.
package com.easefun.polyv.foundationsdk.net;

public class PolyvResponseBean<T> {
    private String message;

    public String getMessage() {
        return message;
    }
}
