/*
 * Frees a MediaPlayer when playback ends by resetting and releasing it, so each player serves one
 * playback.
 */
package com.weltevio.mybaby.needs;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.reset();
        mp.release();
    }
}
