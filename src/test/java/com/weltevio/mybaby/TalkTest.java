/*
 * Exercises recording and playback on the main screen. Every byte written to any ShadowAudioTrack
 * is collected in played, with access synchronized on the stream itself because the listener may
 * be called from another thread. The first test feeds a fixed voice through ShadowAudioRecord,
 * checks the WAV file that is saved, and then checks that playback plays exactly those bytes. It
 * also follows the record icon, the baby frames and the chronometer. The last test taps record or
 * play back followed at once by feed, catching any uncaught exception on any thread.
 */
package com.weltevio.mybaby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

import com.weltevio.mybaby.prefs.Prefs;
import com.weltevio.mybaby.storage.AudioPaths;

public class TalkTest extends AppTestBase {
	private final ByteArrayOutputStream played = new ByteArrayOutputStream();

	private void listenToTheSpeaker() {
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
			synchronized (played) {
				played.write(data, 0, data.length);
			}
		});
		// This pref is saved before startMain, so it is in place from the screen's first start.
		Prefs.saveInt(app, "EXTRA_FOOD", 50);
		startMain();
	}

	private byte[] playedBytes() {
		synchronized (played) {
			return played.toByteArray();
		}
	}

	private boolean chronometerRuns() {
		// Chronometer has no public getter for this, so reflection reads its private mStarted
		// flag.
		return get(() -> ReflectionHelpers.<Boolean>getField(main.findViewById(R.id.chronometer), "mStarted"));
	}

	@Test
	public void theBabyRepeatsWhatItHeard() throws IOException {
		byte[] voice = { 1, 2, 3, 4, 5, 6, 7, 8 };
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			private boolean spoken;

			@Override
			public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
				// The source yields the eight bytes once and 0 afterwards, so the recording holds
				// exactly those bytes. This assumes the buffer is at least eight bytes long.
				if (spoken) {
					return 0;
				}
				spoken = true;
				System.arraycopy(voice, 0, buffer, offset, voice.length);
				return voice.length;
			}
		});
		listenToTheSpeaker();

		click(R.id.btn_record);
		assertEquals("menu_icon_record_on", shown(R.id.iv_record));
		// the recorder ends after 10 seconds, and the baby shows what it heard
		waitFor("the replay frames", () -> shown(R.id.iv_baby).startsWith("baby_speak_"));
		byte[] wav = Files.readAllBytes(new File(AudioPaths.getAudioFilePath()).toPath());
		assertEquals("RIFF", new String(wav, 0, 4));
		// In a 44-byte WAV header, bytes 40 to 43 hold the data size in little-endian order. The
		// low byte 8 therefore means eight data bytes.
		assertEquals(8, wav[40]);
		assertArrayEquals(voice, Arrays.copyOfRange(wav, 44, wav.length));

		click(R.id.btn_play_back);
		waitFor("the voice", () -> Arrays.equals(voice, playedBytes()));
		// During playback the record icon switches off, then back on once playback ends.
		waitFor("record off", () -> shown(R.id.iv_record).equals("menu_icon_record_off"));
		waitFor("record on", () -> shown(R.id.iv_record).equals("menu_icon_record_on"));
		assertTrue(shown(R.id.iv_baby).startsWith("baby_speak_"));
		assertTrue(chronometerRuns());

		click(R.id.btn_play_back);
		assertFalse(chronometerRuns());
		assertEquals("menu_icon_record_on", shown(R.id.iv_record));
	}

	@Test
	public void playBackWithoutARecordingPlaysNothing() throws InterruptedException {
		listenToTheSpeaker();
		assertFalse(new File(AudioPaths.getAudioFilePath()).exists());
		click(R.id.btn_play_back);
		waitFor("the speak frames", () -> shown(R.id.iv_baby).startsWith("baby_speak_"));
		// This gives any playback thread time to write before the test checks that nothing was
		// played.
		Thread.sleep(200);
		assertEquals(0, playedBytes().length);
	}

	@Test
	public void aTapRightAfterRecordOrPlayBackCrashesNoThread() throws InterruptedException {
		List<Throwable> crashes = new CopyOnWriteArrayList<>();
		// The previous handler is restored in finally, so the capturing handler does not leak into
		// other tests.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			listenToTheSpeaker();
			for (int i = 0; i < 20; i++) {
				// There are 20 rounds of two taps. Feed is tapped inside the same onMain block, so
				// nothing runs between the two clicks.
				for (int id : new int[] { R.id.btn_record, R.id.btn_play_back }) {
					onMain(() -> {
						main.findViewById(id).performClick();
						main.findViewById(R.id.btn_feed).performClick();
					});
				}
			}
			// This leaves time for threads started by the taps to run and fail.
			Thread.sleep(500);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		// The crashes are passed as the failure message, so a failing run shows what was thrown.
		assertTrue(crashes.toString(), crashes.isEmpty());
	}
}
