// Stand-in for the Polyv live watch module's orientation listener (not served): the platform's sensor listener, turned on and off by enable() and disable().
package com.telvatia.polyvcloudlib.watch.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

public abstract class PlayerOrientationListener extends OrientationEventListener {

    public PlayerOrientationListener(Context context) {
        super(context);
    }
}
