// Stand-in for Unity's player activity (the engine host, not rebuilt): it fixes the player's
// command line from the intent's "unity" extra and creates the player, and nothing more.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        // Unlike Unity's activity, this one never sets the player as the content view, so the
        // window stays empty.
        mUnityPlayer = new UnityPlayer(this);
    }
}
