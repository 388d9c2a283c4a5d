// Stand-in for the Polyv VOD SDK (not served): the annotation marking a play-error reason.
package com.easefun.polyvsdk.video;

public class PolyvPlayErrorReason {
    public @interface PlayErrorReason {
    }
}
