// Stand-in for the Unity player (the engine host, not rebuilt): it only records the activity that
// hosts it, as the game's scripts and plug-ins read it through currentActivity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        currentActivity = activity;
    }

    /** The real player shuts its engine down here; this stand-in runs no engine. */
    public void quit() {
    }
}
