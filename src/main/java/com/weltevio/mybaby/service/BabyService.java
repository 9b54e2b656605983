package com.weltevio.mybaby.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.weltevio.mybaby.AcMain;
import com.weltevio.mybaby.R;
import com.weltevio.mybaby.prefs.Prefs;

/**
 * Started by AlarmScheduler every 3 minutes: the baby gets hungrier, more bored and dirtier, and
 * asks for care once a need is empty.
 */
public class BabyService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int food = lower("EXTRA_FOOD");
		int fun = lower("EXTRA_FUN");
		int bathroom = lower("EXTRA_BATHROOM");
		if (food == 0 || fun == 0 || bathroom == 0) {
			PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, AcMain.class), 0);
			Notification notification = new Notification.Builder(this)
					.setSmallIcon(R.drawable.ic_notification)
					.setContentTitle(getString(R.string.notification_title))
					.setContentText(getString(R.string.notification_text))
					.setContentIntent(open)
					.setAutoCancel(true)
					.build();
			// NeedTimer cancels this id once a bar is full.
			((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(8771114, notification);
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	// Lowers a saved need by 1, not below 0, and returns the new value.
	private int lower(String key) {
		int value = Math.max(0, Prefs.loadInt(this, key, 0) - 1);
		Prefs.saveInt(this, key, value);
		return value;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
