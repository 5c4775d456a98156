package com.evvania.worlddaistar;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // The channel ID for your notification channel.
    private static final String CHANNEL_ID = "sirius_dev_notification_channel_id";
    // The name of your notification channel, visible to the user.
    private static final String CHANNEL_NAME = "General Notifications";
    // The channel description
    private static final String CHANNEL_DESCRIPTION = "This is my channel for notifications";
    // A unique ID for the notification.
    private static final int NOTIFICATION_ID = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel must exist before any notification is posted to CHANNEL_ID, so it is created
        // when the service starts.
        createNotificationChannel();

    }

    private void createNotificationChannel(){
        NotificationChannel channel =
                new NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(CHANNEL_DESCRIPTION);

        // Repeating this on each start is harmless: an existing channel with this ID keeps the
        // importance the user chose.
        getSystemService(NotificationManager.class)
                .createNotificationChannel(channel);
    }

    // Callback that is called when the message is received while app is in foreground.
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // A data-only message has no notification payload to show.
        if (message.getNotification() != null) {
            sendNotification(message);
        }
    }

    // Sends a notification when an incoming message is received,
    // and the app is in the foreground.

    private void sendNotification(RemoteMessage message) {
        // Every notification uses NOTIFICATION_ID, so each new one replaces the previous one
        // rather than stacking.
        try{
            // The icon comes from the separate package custom.android.res; if it is not installed,
            // this throws and no notification is shown.
            Context context = getApplicationContext().createPackageContext("custom.android.res", 0);
            int resId = context.getResources().getIdentifier("push_icon", "drawable", "custom.android.res");
            // a builder object with the information through the parameters.
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(resId)
                            .setContentTitle(message.getNotification().getTitle())
                            .setContentText(message.getNotification().getBody())
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .setAutoCancel(true);

// call of the from() method provided by the
// NotificationManagerCompat class
// notify() method takes the notification ID
// and the actual notification object and manages delivering
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, builder.build());
        }
        catch (PackageManager.NameNotFoundException e){
            // A missing icon package is only logged, and the message is dropped.
            e.printStackTrace();

        }

    }


}
