/*
 * Tests how the launcher activity rewrites Unity's command line. A stored graphics API from gles20
 * to vulkan appends "-force-<api>", while an empty or unknown stored value is ignored and the
 * device check applies. Listed hardware forces gles32 whatever the manufacturer, but a listed
 * model counts only for manufacturer "samsung" in lower case. An unlisted device with nothing
 * stored keeps the line as given.
 */
package com.evvania.worlddaistar;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityOverrideTest {
    private static String commandLine(String unity) throws Exception {
        // onCreate writes the rewritten line back into the "unity" extra, so reading the extra
        // after launch gives the result.
        return AppStart.launch(unity).getIntent().getStringExtra("unity");
    }

    private static void storeGraphicsApi(String value) {
        Context context = AppStart.context();
        // commit() writes synchronously, so the value is stored before the next launch reads it.
        context.getSharedPreferences(context.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE)
                .edit().putString("S_TargetGraphicsApi", value).commit();
    }

    @Test
    public void unlistedDeviceWithNoStoredChoiceKeepsTheCommandLine() throws Exception {
        assertEquals("-a", commandLine("-a"));
    }

    @Test
    public void storedChoiceForcesThatApi() throws Exception {
        for (String api : new String[] {"gles20", "gles30", "gles31", "gles32", "vulkan"}) {
            storeGraphicsApi(api);
            // E.g. "-a" with "vulkan" stored becomes "-a -force-vulkan": a space and the flag are
            // appended.
            assertEquals("-a -force-" + api, commandLine("-a"));
        }
    }

    @Test
    public void emptyOrUnknownStoredChoiceFallsThroughToTheDeviceList() throws Exception {
        // Set before the loop so that an ignored stored value falls through to a hardware name
        // that is listed.
        ShadowBuild.setHardware("husky");
        for (String api : new String[] {"", "metal"}) {
            storeGraphicsApi(api);
            assertEquals("-a -force-gles32", commandLine("-a"));
        }
    }

    @Test
    public void listedHardwareForcesGles32WhateverTheMakerAndCommandLine() throws Exception {
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setHardware("felix");
        assertEquals("-a -force-gles32", commandLine("-a"));
        // A null command line gives the flag alone, with no leading space.
        assertEquals("-force-gles32", commandLine(null));
    }

    @Test
    public void listedModelCountsOnlyForManufacturerSamsung() throws Exception {
        ShadowBuild.setModel("SC-53F");
        ShadowBuild.setManufacturer("Samsung");
        // "Samsung" with a capital S does not match, so the manufacturer comparison is
        // case-sensitive.
        assertEquals("-a", commandLine("-a"));
        ShadowBuild.setManufacturer("samsung");
        assertEquals("-a -force-gles32", commandLine("-a"));
    }
}
