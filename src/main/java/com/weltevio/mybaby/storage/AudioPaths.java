/*
 * Returns the absolute path of a fixed audio.wav inside a Baby folder at the external storage
 * root. It only builds the string.
 */
package com.weltevio.mybaby.storage;

import android.os.Environment;

public final class AudioPaths {
    
    public static String getAudioFilePath() {
        return Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                    .concat("/Baby/")
                        .concat("audio.wav");
    }
}
