// Stand-in for the Polyv live SDK (not served): play options of a live or playback channel.
package com.easefun.polyv.businesssdk.model.video;

import java.util.HashMap;
import java.util.Map;

public class PolyvBaseVideoParams {
    private final Map<String, Object> options = new HashMap<>();

    public PolyvBaseVideoParams buildOptions(String key, Object value) {
        options.put(key, value);
        return this;
    }
}
