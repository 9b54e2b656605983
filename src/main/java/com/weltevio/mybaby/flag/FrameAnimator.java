package com.weltevio.mybaby.flag;

import android.os.Handler;
import android.widget.ImageView;

import com.weltevio.mybaby.frame.InventorySlot;

/**
 * Plays any animation script
 */
public final class FrameAnimator {
	// current frame
	private InventorySlot currentFrame = null;
	// handler to do runnable jobs
	private Handler handler = new Handler();
	/**
	 * The one running loop. stop() removes its pending posts.
	 */
	private Runnable frameTask;
	// minimum delay between frames in ms
	public static int frameDelay = 49;
	// current frame
	private int frameIndex = -1;
	// jump index
	private int jumpIndex = -1;
	// time of the last frame change
	private long lastFrameTime = 0;

	/**
	 * This method plays an animation script from beginning to end
	 * 
	 * @param imageView
	 *            view that shows the animation
	 * @param frames
	 *            sequence frames
	 */
	public void showFrames(final ImageView imageView,
			final InventorySlot[] frames) {
		// Cancels any running sequence and resets the indices, so each call replaces what was
		// showing.
		stop();
		frameTask = new Runnable() {
			@Override
			public void run() { // draw new image using handler
				// The task re-posts itself on every run. It advances only after frameDelay ms
				// (about 20 frames a second at 49 ms) and redraws the current frame in between.
				if (System.currentTimeMillis() - lastFrameTime >= frameDelay) {
					lastFrameTime = System.currentTimeMillis();
					// go to next frame
					frameIndex++;
					// get current frame (contains image id and step action)
					currentFrame = frames[frameIndex];
					// show current image
					imageView.setImageResource(currentFrame.getImageId());
					// draw next frame
					handler.post(this);
					// START marks the resume point. A JUMP on the last frame returns here, and the
					// frame after START shows next.
					if (currentFrame.getAction() == StepAction.START) {
						jumpIndex = frameIndex;
					}
					// for no jump animation restart on the end
					if (frameIndex >= frames.length - 1) {
						// The last frame must be NO_FLAG, JUMP or STOP, or the next advance goes
						// past the end of the array.
						if (currentFrame.getAction() == StepAction.NO_FLAG) {
							frameIndex = -1;
						}
						// for jump animations jump to the point
						if (currentFrame.getAction() == StepAction.JUMP) {
							frameIndex = jumpIndex;
						}
						// for stop screen animation
						if (currentFrame.getAction() == StepAction.STOP) {
							// Removes the run posted above, leaving the last frame on screen.
							stop();
						}
					}
				} else { // wait until show next frame
					// Fresh start or NO_FLAG wrap: frame 0 is shown while waiting.
					if (frameIndex == -1) {
						frameIndex = 0;
					}
					currentFrame = frames[frameIndex];
					imageView.setImageResource(currentFrame.getImageId());
					handler.post(this);
				}
			}
		};
		handler.post(frameTask);
	}

	/**
	 * Stop animation
	 */
	public void stop() {
		frameIndex = -1;
		jumpIndex = -1;
		if (frameTask != null) {
			handler.removeCallbacks(frameTask);
		}
	}
}
