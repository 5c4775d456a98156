package com.evvania.worlddaistar;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.unity3d.player.UnityPlayer;

public class NotificationStatusChecker {
    /**
     * Captured once at construction, so create this only after the Unity activity exists.
     */
    private Context _context = UnityPlayer.currentActivity;

    //Check if the user has enabled notification settings
    public boolean areNotificationsEnabled()
    {
        return NotificationManagerCompat.from(_context).areNotificationsEnabled();
    }

    //Check if the user has enabled a specific channel; If channel does not exist, it is because it is already enabled
    public boolean isNotificationEnabled(String  id)
    {
        NotificationChannel _channel = NotificationManagerCompat.from(_context).getNotificationChannel(id);
        // Only IMPORTANCE_NONE, set when the user turns the channel off, counts as disabled.
        return _channel == null ? true : _channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
