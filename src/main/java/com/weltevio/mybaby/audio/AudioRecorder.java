package com.weltevio.mybaby.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone into a WAV file, for at most 10 seconds.
 */
public final class AudioRecorder {
	private static final long MAX_MILLIS = 10000L;
	private final String fileName;
	private volatile boolean stopRequested = false;
	private volatile boolean running = true;

	public AudioRecorder(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Records on the calling thread until stop() is called or the time is up.
	 */
	public void start() {
		int bufferSize = AudioRecord.getMinBufferSize(AudioSupport.SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioSupport.ENCODING);
		AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, AudioSupport.SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioSupport.ENCODING, bufferSize);
		try {
			AudioSupport.prepare();
			RandomAccessFile out = new RandomAccessFile(fileName, "rw");
			out.setLength(0);
			out.write(AudioSupport.header(0));
			byte[] buffer = new byte[bufferSize];
			int dataLength = 0;
			long end = System.currentTimeMillis() + MAX_MILLIS;
			record.startRecording();
			while (!stopRequested && System.currentTimeMillis() < end) {
				int read = record.read(buffer, 0, buffer.length);
				if (read > 0) {
					out.write(buffer, 0, read);
					dataLength += read;
				}
			}
			record.stop();
			out.seek(0);
			out.write(AudioSupport.header(dataLength));
			out.close();
		} catch (IOException e) {
			Log.e("AudioRecorder", "cannot write " + fileName, e);
		} finally {
			record.release();
			running = false;
		}
	}

	/**
	 * True from construction until the recording has ended and its file is written.
	 */
	public boolean isRunning() {
		return running;
	}

	public void stop() {
		stopRequested = true;
	}
}
