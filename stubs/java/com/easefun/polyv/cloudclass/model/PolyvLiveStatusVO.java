// Stand-in for the Polyv live SDK (not served): a channel's live status as the host reports it.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO {
    private String data;

    public String getData() {
        return data;
    }
}
