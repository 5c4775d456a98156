/*
 * Runs the app's launcher activity and its FCM messaging service on Robolectric's simulated
 * device, feeding them values from system properties. It prints the Unity command line the
 * activity ends up with, each posted notification with its icon's resource name, and what
 * NotificationStatusChecker reports. Its static helpers are shared by the other tests in this
 * package. installIconPackage must run before a message is delivered for a notification to be
 * posted. launch and createService find their classes through the manifest instead of naming them.
 */
package com.evvania.worlddaistar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, with Robolectric as the device: mvn -q test -Dtest=AppStart -Dunity= -Dtitle= -Dbody= */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Channel id the service posts to; tests compare posted notifications and channel lookups
     * against it.
     */
    static final String CHANNEL_ID = "sirius_dev_notification_channel_id";
    static final String ICON_PACKAGE = "custom.android.res";

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs the package that the service takes its notification icon from. */
    static void installIconPackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = ICON_PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = ICON_PACKAGE;
        // The package's resources are read from this APK, resolved against the working directory,
        // so iconName can only name an icon once it is in place.
        info.applicationInfo.sourceDir = new File("target/custom.android.res.apk").getAbsolutePath();
        info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
        // Registers the package only with the shadow package manager, which lets
        // createPackageContext in iconName find it.
        shadowOf(context().getPackageManager()).installPackage(info);
    }

    /** Launches the manifest's launcher activity with the given "unity" extra. */
    static Activity launch(String unity) throws Exception {
        // The intent targets the activity the manifest marks as MAIN/LAUNCHER; with none declared
        // it is null and the next line throws.
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        intent.putExtra("unity", unity);
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create through resume, so onCreate has already rewritten the "unity" extra
        // by the time the activity is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Creates the service that the manifest registers for FCM's messaging events. */
    static MyFirebaseMessagingService createService() throws Exception {
        // The action the FCM service's intent filter answers to; setPackage keeps resolution
        // inside this app.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context().getPackageName());
        // Takes the first service resolved for the action; if none is registered, resolveService
        // gives null and this throws.
        String name = context().getPackageManager().resolveService(event, 0).serviceInfo.name;
        // create() runs the service's onCreate, which MyFirebaseMessagingServiceTest shows makes
        // the notification channel.
        return (MyFirebaseMessagingService) Robolectric.buildService(Class.forName(name).asSubclass(Service.class), event).create().get();
    }

    /** A notification message as FCM's wire data carries it. */
    static RemoteMessage message(String title, String body) {
        Bundle data = new Bundle();
        // With "gcm.n.e" set to "1", RemoteMessage.getNotification() returns a notification built
        // from the title and body keys; an empty bundle carries none.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", title);
        data.putString("gcm.n.body", body);
        return new RemoteMessage(data);
    }

    static String iconName(Notification notification) throws Exception {
        // Looks the small icon's id up in the icon package's resources, giving
        // "package:type/entry", e.g. "custom.android.res:drawable/push_icon".
        return context().createPackageContext(ICON_PACKAGE, 0).getResources().getResourceName(notification.getSmallIcon().getResId());
    }

    @Test
    public void start() throws Exception {
        installIconPackage();
        // A missing -Dunity property gives "", which is passed as the extra; the printed value is
        // what onCreate made of it.
        Activity activity = launch(System.getProperty("unity", ""));
        System.out.println("Unity command line: " + activity.getIntent().getStringExtra("unity"));

        // The message goes straight to onMessageReceived, with no FCM connection involved.
        createService().onMessageReceived(message(System.getProperty("title", ""), System.getProperty("body", "")));
        for (Notification posted : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("Notification: title=" + posted.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " text=" + posted.extras.getCharSequence(Notification.EXTRA_TEXT) + " icon=" + iconName(posted));
        }

        // Runs after the activity and service exist, so the service's channel is already in place
        // when its status is read.
        NotificationStatusChecker checker = new NotificationStatusChecker();
        System.out.println("Notifications enabled: " + checker.areNotificationsEnabled());
        System.out.println("Channel " + CHANNEL_ID + " enabled: " + checker.isNotificationEnabled(CHANNEL_ID));
    }
}
