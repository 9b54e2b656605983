package com.weltevio.mybaby.sound;

import android.app.Activity;
import android.media.MediaPlayer;

import com.weltevio.mybaby.needs.CompletionListener;

public final class SoundPlayer {
	/**
	 * Plays the raw sound once; the player frees itself when the sound completes.
	 */
	public static void play(Activity activity, int rawId) {
		MediaPlayer player = MediaPlayer.create(activity, rawId);
		player.start();
		player.setOnCompletionListener(new CompletionListener());
	}
}
