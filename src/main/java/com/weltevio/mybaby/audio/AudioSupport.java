package com.weltevio.mybaby.audio;

import android.media.AudioFormat;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.weltevio.mybaby.storage.AudioPaths;

/**
 * The sample format that AudioRecorder writes and AudioPlayback reads: a WAV file of 16-bit mono
 * PCM behind a 44-byte header.
 */
public final class AudioSupport {
	public static final int SAMPLE_RATE = 44100;
	public static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
	public static final int HEADER_SIZE = 44;

	/**
	 * Makes the folder of the recording exist.
	 */
	public static void prepare() {
		new File(AudioPaths.getAudioFilePath()).getParentFile().mkdirs();
	}

	/**
	 * The WAV header for dataLength bytes of samples.
	 */
	static byte[] header(int dataLength) {
		ByteBuffer b = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
		b.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes());
		// format chunk: PCM, one channel, rate, byte rate, block align, bits per sample
		b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
		b.putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
		b.put("data".getBytes()).putInt(dataLength);
		return b.array();
	}
}
