/*
 * Registers a wake-up alarm that starts BabyService right away and then every 180000 ms, which is
 * three minutes.
 */
package com.weltevio.mybaby.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.weltevio.mybaby.service.BabyService;

public final class AlarmScheduler {
	public static void scheduleBabyService(Context context) {
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, BabyService.class);
		// A fixed request code with FLAG_UPDATE_CURRENT gives the same PendingIntent on each call,
		// so setRepeating replaces the earlier alarm instead of adding a second one.
		PendingIntent pendingIntent = PendingIntent.getService(context, 1711, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// repeat every 3 minutes
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 180000L, pendingIntent);
	}
}
