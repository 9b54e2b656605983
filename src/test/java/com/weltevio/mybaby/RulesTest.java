/*
 * Tests the rules under the room one at a time, without AcMain: the frame tables, the bottle and
 * level counters, shake timing, and a recorder stopped before it starts. A bare Activity serves as
 * the context that LevelRules and Prefs need.
 */
package com.weltevio.mybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.hardware.Sensor;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import com.weltevio.mybaby.audio.AudioRecorder;
import com.weltevio.mybaby.flag.StepAction;
import com.weltevio.mybaby.frame.InventorySlot;
import com.weltevio.mybaby.frames.DirtyFrameLoader;
import com.weltevio.mybaby.frames.FrameLoader;
import com.weltevio.mybaby.frames.FrameSequence;
import com.weltevio.mybaby.frames.FrameSequences;
import com.weltevio.mybaby.frames.MilkFrameLoader;
import com.weltevio.mybaby.needs.LevelRules;
import com.weltevio.mybaby.prefs.Prefs;
import com.weltevio.mybaby.shake.ShakeDetector;

/** The rules under the jobs, each run on its own. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * A plain Activity is enough for LevelRules and Prefs, which need only an Activity or Context.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void everySequenceNamesItsDrawablesAndLoops() {
		Resources r = RuntimeEnvironment.getApplication().getResources();
		String p = RuntimeEnvironment.getApplication().getPackageName();
		InventorySlot[][] sequences = { FrameSequence.buildFrames(r, p), FrameSequences.loadSpeakFrames(r, p),
				FrameSequences.loadBlinkFrames(r, p), FrameLoader.loadFrames(r, p), MilkFrameLoader.loadFrames(r, p),
				DirtyFrameLoader.loadFrames(r, p) };
		// Every frame must name a real drawable, and each sequence must end in no flag, a jump or
		// a stop.
		for (InventorySlot[] frames : sequences) {
			for (InventorySlot frame : frames) {
				assertNotEquals(0, frame.getImageId());
			}
			StepAction last = frames[frames.length - 1].getAction();
			assertTrue(last == StepAction.NO_FLAG || last == StepAction.JUMP || last == StepAction.STOP);
		}
	}

	@Test
	public void milkBottlesStartAt4AndStopAt99() {
		// Adding 3 to an unsaved count gives 7; adding 95 more gives 99, not 102, so the count
		// stops at 99.
		LevelRules.addMilkBottles(activity, 3);
		assertEquals(7, Prefs.loadInt(activity, "EXTRA_MILK_BOTTLES_COUNT", 0));
		LevelRules.addMilkBottles(activity, 95);
		assertEquals(99, Prefs.loadInt(activity, "EXTRA_MILK_BOTTLES_COUNT", 0));
	}

	@Test
	public void level100IsTheLast() {
		// Gives every MediaPlayer created here a 100 ms sound with no preparation delay, as
		// AppTestBase does.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Prefs.saveInt(activity, "EXTRA_LEVEL", 99);
		Prefs.saveInt(activity, "EXTRA_LEVEL_COMPLETE", 99);
		// At level 99 with progress 99, adding 2 reaches level 100 and holds progress at 100
		// instead of wrapping; a further 2 leaves level 100 in place.
		LevelRules.addLevelProgress(activity, 2);
		assertEquals(100, Prefs.loadIntOrOne(activity, "EXTRA_LEVEL"));
		assertEquals(100, Prefs.loadIntOrOne(activity, "EXTRA_LEVEL_COMPLETE"));
		LevelRules.addLevelProgress(activity, 2);
		assertEquals(100, Prefs.loadIntOrOne(activity, "EXTRA_LEVEL"));
	}

	@Test
	public void joltsSpreadTooFarApartAreNoShake() throws InterruptedException {
		int[] shakes = new int[1];
		ShakeDetector detector = new ShakeDetector();
		detector.setListener(() -> shakes[0]++);
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		float[] xs = { 20, -20, 20 };
		for (float x : xs) {
			// The detector is fed directly, with no SensorManager involved.
			detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor)
					.setValues(new float[] { x, 0, 0 }).setTimestamp(0).build());
			Thread.sleep(250);
		}
		assertEquals(0, shakes[0]);
	}

	@Test
	public void aRecorderStoppedBeforeItStartsLeavesAnEmptyRecording() {
		String fileName = new File(activity.getCacheDir(), "audio.wav").getPath();
		AudioRecorder recorder = new AudioRecorder(fileName);
		assertTrue(recorder.isRunning());
		// Stopped before start, the record loop never runs: the finally block clears isRunning,
		// and the file holds only the 44-byte header for zero samples.
		recorder.stop();
		recorder.start();
		assertFalse(recorder.isRunning());
		assertEquals(44, new File(fileName).length());
	}
}
