/*
 * Broadcast receiver that, on each broadcast, injects itself from the application component, makes
 * sure the reminder channel exists and posts one notification whose text is the intent's
 * PUSH_NOTIFICATION extra. Injection happens at the start of onReceive because the system creates
 * the receiver, not Dagger, so the fields are unset until then.
 */
package com.midatix.findmycar.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.midatix.findmycar.R
import com.midatix.findmycar.core.Common
import com.midatix.findmycar.core.Session
import com.midatix.findmycar.di.Injector
import javax.inject.Inject

/**
 * Shows the parking reminder that the save sheet schedules; enabled only while a reminder is set.
 */
class NotificationReceiver : BroadcastReceiver() {

    companion object {
        private const val CHANNEL_ID = "parking_reminder"
        /**
         * A fixed id means a new reminder replaces the one already shown rather than stacking
         * beside it.
         */
        private const val NOTIFICATION_ID = 1
    }

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var session: Session

    override fun onReceive(context: Context, intent: Intent) {
        Injector.applicationComponent.inject(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O on; creating a channel id that already exists
            // does not duplicate it, so this can run on every broadcast.
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(intent.getStringExtra(Common.PUSH_NOTIFICATION))
            .setAutoCancel(true)
            .build()
        notificationManager.notify(NOTIFICATION_ID, notification)
    }
}
