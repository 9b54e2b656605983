/*
 * Drives AcMain through real taps, a dialog and accelerometer events, and waits on the main looper
 * for the frames, bars, sounds and saved values that follow. Each test starts from saved needs it
 * sets up itself, then checks what the animation shows and what the need tickers write.
 */
package com.weltevio.mybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import com.weltevio.mybaby.prefs.Prefs;

public class MainScreenTest extends AppTestBase {
	/**
	 * The seven buttons that setButtonsEnabled controls; airball and cow farm are left out.
	 */
	private static final int[] BUTTONS = { R.id.btn_feed, R.id.btn_play, R.id.btn_bath, R.id.btn_sleep,
			R.id.btn_record, R.id.btn_play_back, R.id.btn_skins };

	private int bar(int id) {
		return get(() -> ((ProgressBar) main.findViewById(id)).getProgress());
	}

	private int enabledButtons() {
		return get(() -> {
			int n = 0;
			for (int id : BUTTONS) {
				n += main.findViewById(id).isEnabled() ? 1 : 0;
			}
			return n;
		});
	}

	@Test
	public void startPlaysTheIdleBaby() {
		startMain();
		// The idle animation first shows a blink frame and later settles on the resting frame.
		waitFor("a blink frame", () -> shown(R.id.iv_baby).startsWith("baby_blink_"));
		waitFor("the resting frame", () -> shown(R.id.iv_baby).equals("baby_frame_1"));
	}

	@Test
	public void feedingTheHungryBabyFillsFoodAndRewardsIt() {
		startMain();
		// Posts a notification under the service's id so the test can see a full food bar clear
		// it.
		onMain(() -> main.notificationManager.notify(8771114, new Notification()));
		// Nothing is saved yet, so food is 0 and only feed is enabled.
		assertEquals(1, enabledButtons());
		assertTrue(get(() -> main.findViewById(R.id.btn_feed).isEnabled()));

		click(R.id.btn_feed);
		waitFor("the milk frames", () -> shown(R.id.iv_baby).startsWith("baby_milk_"));
		waitFor("a full food bar", () -> bar(R.id.pb_food) == 100);

		// Once food is full, all seven buttons are enabled, and three bottles, three level points
		// and food 100 are saved.
		assertEquals(7, enabledButtons());
		assertNull(shadowOf(main.notificationManager).getNotification(8771114));
		assertTrue(played(R.raw.baby_milk));
		assertTrue(played(R.raw.progress_max));
		assertEquals(3, Prefs.loadInt(app, "EXTRA_MILK_BOTTLES_COUNT", 0));
		assertEquals(3, Prefs.loadInt(app, "EXTRA_LEVEL_COMPLETE", 0));
		assertEquals(100, Prefs.loadInt(app, "EXTRA_FOOD", 0));
	}

	@Test
	public void playAndBathFillTheirBarsTo99() {
		// Food 50 counts as fed, so every care button is enabled from the start.
		Prefs.saveInt(app, "EXTRA_FOOD", 50);
		startMain();
		assertEquals(7, enabledButtons());

		click(R.id.btn_play);
		waitFor("the speak frames", () -> shown(R.id.iv_baby).startsWith("baby_speak_"));
		waitFor("fun at 99", () -> bar(R.id.pb_fun) == 99);
		// Level progress reads 2 after the fun bar fills, and 3 once the bathroom bar fills as
		// well.
		assertEquals(2, Prefs.loadInt(app, "EXTRA_LEVEL_COMPLETE", 0));

		click(R.id.btn_bath);
		waitFor("the dirty frames", () -> shown(R.id.iv_baby).startsWith("baby_dirty_"));
		waitFor("bathroom at 99", () -> bar(R.id.pb_bathroom) == 99);
		assertEquals(3, Prefs.loadInt(app, "EXTRA_LEVEL_COMPLETE", 0));
		// the fun ticker stopped when the bath began
		assertEquals(99, Prefs.loadInt(app, "EXTRA_FUN", 0));
	}

	@Test
	public void progressPast100RaisesTheLevel() {
		Prefs.saveInt(app, "EXTRA_FOOD", 50);
		// Progress 99 plus the 2 for filling fun reaches 101, which the test expects as level 2
		// with progress 1.
		Prefs.saveInt(app, "EXTRA_LEVEL_COMPLETE", 99);
		startMain();

		click(R.id.btn_play);
		waitFor("level 2", () -> Prefs.loadIntOrOne(app, "EXTRA_LEVEL") == 2);

		assertEquals(1, Prefs.loadInt(app, "EXTRA_LEVEL_COMPLETE", 0));
		// The level-up toast uses a custom view, so its text is read from that view's text field.
		TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
		assertEquals(app.getString(R.string.level_up), text.getText().toString());
		assertTrue(played(R.raw.won_bottle_milk));
	}

	@Test
	public void sleepPlaysTheSleepFramesWithTheirSound() {
		Prefs.saveInt(app, "EXTRA_FOOD", 50);
		startMain();
		click(R.id.btn_sleep);
		// Waits for the sound first, because the sleep frames are then already showing.
		waitFor("the sleep sound", () -> played(R.raw.baby_sleep));
		assertTrue(shown(R.id.iv_baby).startsWith("baby_sleep_"));
	}

	private void nameTheBaby(String name) {
		click(R.id.tv_baby_name);
		onMain(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The dialog's view is a LinearLayout whose first child is the name field.
			EditText field = (EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0);
			field.setText(name);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
	}

	@Test
	public void theNameDialogSavesAndShowsTheName() {
		startMain();
		nameTheBaby("Lily");
		waitFor("the name", () -> ((TextView) main.findViewById(R.id.tv_baby_name)).getText().toString().equals("Lily"));
		assertEquals("Lily", Prefs.loadString(app, "EXTRA_BABY_NAME"));

		// An empty name is saved and shown as an empty string, not refused.
		nameTheBaby("");
		waitFor("no name", () -> ((TextView) main.findViewById(R.id.tv_baby_name)).getText().toString().isEmpty());
		assertEquals("", Prefs.loadString(app, "EXTRA_BABY_NAME"));
	}

	/**
	 * Sends x-only readings with timestamp 0 in a single main-loop task, so they arrive back to
	 * back.
	 */
	private void jolt(float... xs) {
		onMain(() -> {
			SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
			for (float x : xs) {
				shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
						.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
						.setValues(new float[] { x, 0, 0 }).setTimestamp(0).build());
			}
		});
	}

	@Test
	public void threeStrongJoltsCalmTheBaby() {
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Adds an accelerometer so that getDefaultSensor finds one and AcMain registers its
		// detector.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		startMain();
		click(R.id.btn_feed);
		waitFor("the milk frames", () -> shown(R.id.iv_baby).startsWith("baby_milk_"));

		// Jolts of 5 are too weak, so the milk animation continues.
		jolt(5, -5, 5);
		assertTrue(shown(R.id.iv_baby).startsWith("baby_milk_"));

		// Jolts of 20 count as a shake, which stops the food ticker and returns to idle.
		jolt(20, -20, 20);
		waitFor("the idle frames", () -> !shown(R.id.iv_baby).startsWith("baby_milk_"));
		int food = bar(R.id.pb_food);
		assertFalse(food == 100);
		// After a 300 ms wait the food bar is unchanged, which shows the ticker really stopped.
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		assertEquals(food, bar(R.id.pb_food));
	}
}
