/*
 * Checks BabyService from its alarm through to its notification. The first test starts AcMain to
 * obtain the scheduled alarm, runs the service twice from that alarm's intent, and checks the
 * lowered needs, the notification and how the resumed activity reads them. Filling a bar in the
 * room must then clear the notification. The second test shows that a baby with no empty need is
 * not announced.
 */
package com.weltevio.mybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import com.weltevio.mybaby.prefs.Prefs;
import com.weltevio.mybaby.service.BabyService;

public class BabyServiceTest extends AppTestBase {

	private BabyService runService(Intent intent) {
		BabyService[] service = new BabyService[1];
		// Builds the service from the given intent and runs one start command with startId 7 on
		// the main looper; stopSelf(startId) shows as isStoppedBySelf.
		onMain(() -> service[0] = Robolectric.buildService(BabyService.class, intent).create().startCommand(0, 7).get());
		return service[0];
	}

	@Test
	public void theAlarmLowersTheNeedsAndAsksForCare() {
		Prefs.saveInt(app, "EXTRA_FOOD", 2);
		Prefs.saveInt(app, "EXTRA_FUN", 1);
		// A need already at 0 stays at 0 and is enough on its own to trigger the notification.
		Prefs.saveInt(app, "EXTRA_BATHROOM", 0);
		startMain();
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(180000L, alarm.getIntervalMs());
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(BabyService.class.getName(), intent.getComponent().getClassName());
		// Paused before the service runs, so the later resume reloads the values the service
		// saved.
		onMain(() -> controller.pause());

		BabyService service = runService(intent);
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertEquals(1, Prefs.loadInt(app, "EXTRA_FOOD", -1));
		assertEquals(0, Prefs.loadInt(app, "EXTRA_FUN", -1));
		assertEquals(0, Prefs.loadInt(app, "EXTRA_BATHROOM", -1));
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getNotification(8771114);
		assertNotNull(notification);
		assertEquals(AcMain.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// The second run takes food from 1 to 0, and fun and bathroom stay at 0.
		runService(intent);
		onMain(() -> controller.resume());
		assertEquals(0, (int) get(() -> ((ProgressBar) main.findViewById(R.id.pb_food)).getProgress()));
		// With food at 0, only feed is enabled of these two buttons, so the sum is 1.
		assertEquals(1, (int) get(() -> (main.findViewById(R.id.btn_feed).isEnabled() ? 1 : 0)
				+ (main.findViewById(R.id.btn_play).isEnabled() ? 1 : 0)));

		click(R.id.btn_bath);
		// A full bathroom bar clears the service's notification.
		waitFor("a clean baby", () -> ((ProgressBar) main.findViewById(R.id.pb_bathroom)).getProgress() == 99);
		assertNull(shadowOf(notifications).getNotification(8771114));
	}

	@Test
	public void aSatisfiedBabyDoesNotAsk() {
		Prefs.saveInt(app, "EXTRA_FOOD", 2);
		Prefs.saveInt(app, "EXTRA_FUN", 2);
		Prefs.saveInt(app, "EXTRA_BATHROOM", 2);
		// All three needs drop from 2 to 1, none reach 0, so no notification is posted.
		runService(new Intent(app, BabyService.class));
		assertEquals(1, Prefs.loadInt(app, "EXTRA_FOOD", -1));
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertNull(shadowOf(notifications).getNotification(8771114));
	}
}
