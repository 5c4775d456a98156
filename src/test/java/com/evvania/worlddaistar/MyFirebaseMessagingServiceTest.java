/*
 * Tests the messaging service against Robolectric's notification manager. A second notification
 * message replaces the first, a data-only message posts nothing, and the notification uses
 * CHANNEL_ID and the icon package's push_icon drawable. Creating the service makes the channel
 * with a fixed name, description and default importance. Without the icon package, nothing is
 * posted.
 */
package com.evvania.worlddaistar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;

import java.util.List;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Initialised per test instance, after Robolectric has set up that test's application, so
     * every test starts with an empty manager.
     */
    private final NotificationManager manager = AppStart.context().getSystemService(NotificationManager.class);

    @Test
    public void eachMessageIsShownInPlaceOfTheLast() throws Exception {
        AppStart.installIconPackage();
        MyFirebaseMessagingService service = AppStart.createService();
        service.onMessageReceived(AppStart.message("Daily bonus", "Your reward is waiting"));
        service.onMessageReceived(AppStart.message("Event", "A new event has begun"));
        // The empty bundle has no "gcm.n.e", so getNotification() is null.
        service.onMessageReceived(new RemoteMessage(new Bundle())); // data only: nothing to show

        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // One entry after two shown messages means the second was posted under the same tag and
        // id, replacing the first.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Event", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new event has begun", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(AppStart.CHANNEL_ID, notification.getChannelId());
        // Resolves only because installIconPackage ran at the start of this test.
        assertEquals("custom.android.res:drawable/push_icon", AppStart.iconName(notification));
    }

    @Test
    public void createsItsChannelOnStart() throws Exception {
        AppStart.createService();
        NotificationChannel channel = manager.getNotificationChannel(AppStart.CHANNEL_ID);
        assertEquals("General Notifications", channel.getName().toString());
        assertEquals("This is my channel for notifications", channel.getDescription());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());
    }

    @Test
    public void withoutTheIconPackageNothingIsPosted() throws Exception {
        AppStart.createService().onMessageReceived(AppStart.message("Daily bonus", "Your reward is waiting"));
        // This test never installs the icon package, and the message still yields no notification
        // at all.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
