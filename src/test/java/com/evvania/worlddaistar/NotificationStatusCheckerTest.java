/*
 * Tests NotificationStatusChecker, always after launching the activity. It reports enabled once
 * the service has made its channel and follows the app-wide switch set on the shadow manager. A
 * channel counts as disabled only when it exists at IMPORTANCE_NONE; an unknown id counts as
 * enabled.
 */
package com.evvania.worlddaistar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationStatusCheckerTest {
    private final NotificationManager manager = AppStart.context().getSystemService(NotificationManager.class);

    @Test
    public void reportsTheServiceChannelEnabledOnceTheGameRuns() throws Exception {
        AppStart.launch("");
        AppStart.createService();
        NotificationStatusChecker checker = new NotificationStatusChecker();
        assertTrue(checker.areNotificationsEnabled());
        assertTrue(checker.isNotificationEnabled(AppStart.CHANNEL_ID));
    }

    @Test
    public void followsTheUserSwitch() throws Exception {
        AppStart.launch("");
        // Sets the value the shadow manager returns from areNotificationsEnabled.
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(new NotificationStatusChecker().areNotificationsEnabled());
    }

    @Test
    public void aChannelIsDisabledOnlyAtImportanceNone() throws Exception {
        AppStart.launch("");
        NotificationStatusChecker checker = new NotificationStatusChecker();
        assertTrue(checker.isNotificationEnabled("no_such_channel"));
        // No service is created in this test, so this call makes the channel itself, at
        // IMPORTANCE_NONE.
        manager.createNotificationChannel(new NotificationChannel(AppStart.CHANNEL_ID, "Off", NotificationManager.IMPORTANCE_NONE));
        assertFalse(checker.isNotificationEnabled(AppStart.CHANNEL_ID));
    }
}
