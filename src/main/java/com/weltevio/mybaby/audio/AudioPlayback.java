package com.weltevio.mybaby.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays a WAV file written by AudioRecorder.
 */
public final class AudioPlayback {
	private final String fileName;
	private volatile boolean stopRequested = false;

	public AudioPlayback(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Plays on the calling thread to the end of the file or until stop() is called. Without a
	 * recording nothing plays.
	 */
	public void start() {
		File file = new File(fileName);
		if (!file.exists()) {
			return;
		}
		int bufferSize = AudioTrack.getMinBufferSize(AudioSupport.SAMPLE_RATE,
				AudioFormat.CHANNEL_OUT_MONO, AudioSupport.ENCODING);
		AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, AudioSupport.SAMPLE_RATE,
				AudioFormat.CHANNEL_OUT_MONO, AudioSupport.ENCODING, bufferSize, AudioTrack.MODE_STREAM);
		try {
			FileInputStream in = new FileInputStream(file);
			// The samples run from behind the header to the end of the file.
			in.skip(AudioSupport.HEADER_SIZE);
			byte[] buffer = new byte[bufferSize];
			track.play();
			int read;
			while (!stopRequested && (read = in.read(buffer)) > 0) {
				track.write(buffer, 0, read);
			}
			in.close();
			track.stop();
		} catch (IOException e) {
			Log.e("AudioPlayback", "cannot read " + fileName, e);
		} finally {
			track.release();
		}
	}

	public void stop() {
		stopRequested = true;
	}
}
