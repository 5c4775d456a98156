/*
 * Chooses which graphics API flag the Unity player starts with and logs device details on
 * creation. updateUnityCommandLineArguments first honours a stored preference. Only when no stored
 * value matches does it fall back to the device check in preferES3. Both paths add the flag
 * through appendCommandLineArgument. onCreate discards any existing player before the base class
 * sets up a new one, then logs the identifiers that preferES3 tests.
 */
package com.evvania.worlddaistar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class UnityPlayerActivityOverride extends UnityPlayerActivity
{

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Any player already held in the inherited field is quit and cleared before super.onCreate
    // runs.
    if (mUnityPlayer != null) {
      mUnityPlayer.quit();
      mUnityPlayer = null;
    }
    super.onCreate(savedInstanceState);
    Log.d("UnityPlayerActivityOverride: MANUFACTURER: ", Build.MANUFACTURER);
     Log.d("UnityPlayerActivityOverride: MODEL: ", Build.MODEL);
     Log.d("UnityPlayerActivityOverride: HARDWARE: ", Build.HARDWARE);
     Log.d("UnityPlayerActivityOverride: DEVICE: ", Build.DEVICE);
  }

@Override
protected String updateUnityCommandLineArguments(String cmdLine) {
    // If this preferences file does not exist yet, contains() is false and control goes straight
    // to the device check.
    SharedPreferences prefs = getSharedPreferences(getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);

    String key = "S_TargetGraphicsApi";
    if (prefs.contains(key)) {
        String targetGraphicApi = prefs.getString(key, "");

        Log.d("UnityPlayerActivityOverride: targetGraphicApi", targetGraphicApi);
        // An empty or unrecognised value matches no branch and falls through to the device check,
        // just as a missing key does.
        if (targetGraphicApi != null && !targetGraphicApi.isEmpty()) {
            // A recognised value returns at once, so preferES3 is not consulted; for example,
            // "vulkan" with cmdLine "-a" yields "-a -force-vulkan".
            if (targetGraphicApi.equals("gles20")) {
                return appendCommandLineArgument(cmdLine, "-force-gles20");
            } 
            else if (targetGraphicApi.equals("gles30")) {
                return appendCommandLineArgument(cmdLine, "-force-gles30");
            } 
            else if (targetGraphicApi.equals("gles31")) {
                return appendCommandLineArgument(cmdLine, "-force-gles31");
            } 
            else if (targetGraphicApi.equals("gles32")) {
                return appendCommandLineArgument(cmdLine, "-force-gles32");
            } 
            else if (targetGraphicApi.equals("vulkan")) {
                return appendCommandLineArgument(cmdLine, "-force-vulkan");
            }
        }
    }

    // No stored choice: force GLES 3.2 on the devices listed in preferES3().
    if (preferES3())
    {
    Log.d("UnityPlayerActivityOverride: ", "forcing gles");
    cmdLine = appendCommandLineArgument(cmdLine, "-force-gles32");
    }

    return cmdLine;
}

  /**
   * Hardware names are checked first, whatever the maker; the model list applies only when the
   * manufacturer is exactly "samsung".
   */
  private boolean preferES3() {
    if(Build.HARDWARE.equals("tangorpro")) return true;
    if(Build.HARDWARE.equals("husky")) return true;
    if(Build.HARDWARE.equals("shiba")) return true;
    if(Build.HARDWARE.equals("cheetah")) return true;
    if(Build.HARDWARE.equals("panther")) return true;
    if(Build.HARDWARE.equals("lynx")) return true;
    if(Build.HARDWARE.equals("oriole")) return true;
    if(Build.HARDWARE.equals("raven")) return true;
    if(Build.HARDWARE.equals("bluejay")) return true;
    if(Build.HARDWARE.equals("felix")) return true;
    if(!Build.MANUFACTURER.equals( "samsung")) return false;
    if(Build.MODEL.equals("SC-51E")) return true;
    if(Build.MODEL.equals("SC-52E")) return true;
    if(Build.MODEL.equals("SC-53F")) return true;
    if(Build.MODEL.equals("SC-53C")) return true;
    if(Build.MODEL.equals("SC-53D")) return true;
    if(Build.MODEL.equals("SC-53E")) return true;
    if(Build.MODEL.equals("SC-55F")) return true;
    if(Build.MODEL.equals("SC-56F")) return true;
    return false;
  }
      /**
       * Joins with a single space; a null or empty newArg returns originalArgs unchanged, and a
       * null or empty originalArgs returns newArg alone.
       */
      private String appendCommandLineArgument(String originalArgs, String newArg) {
    if (newArg == null || newArg.isEmpty()) {
        return originalArgs;
    }

    if (originalArgs == null || originalArgs.isEmpty()) {
        return newArg;
    }

    return originalArgs + " " + newArg;
}
}
