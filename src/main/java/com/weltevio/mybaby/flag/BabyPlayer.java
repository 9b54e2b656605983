package com.weltevio.mybaby.flag;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.ImageView;

import com.weltevio.mybaby.AcMain;
import com.weltevio.mybaby.R;
import com.weltevio.mybaby.audio.AudioPlayback;
import com.weltevio.mybaby.audio.AudioRecorder;
import com.weltevio.mybaby.audio.AudioSupport;
import com.weltevio.mybaby.frame.InventorySlot;
import com.weltevio.mybaby.frames.RecordIconSet;

/**
 * Plays baby animation scripts, optionally together with an audio task.
 */
public final class BabyPlayer {
	// current frame
	private InventorySlot currentFrame = null;
	// handler to do runnable jobs
	private Handler handler = new Handler();
	/**
	 * Holds the one active frame loop so stop() can remove its pending posts. Each play method
	 * replaces it after calling stop().
	 */
	private Runnable frameTask;
	// minimum delay between frames in ms
	public static int frameDelay = 49;
	// current frame
	private int frameIndex = -1;
	// jump index
	private int jumpIndex = -1;
	// current state of baby
	private BabyState state;
	// true while playRecording is active
	private boolean playing;
	// reported by isActive()
	private boolean active;
	// audio task used by playRecording
	private AudioPlayback playback = null;
	// for recording
	private AudioRecorder recorder = null;
	// animates the record icon
	private FrameAnimator slideShow = new FrameAnimator();
	/**
	 * Supplies recordIcons, the frames that slideShow cycles on the record icon during playback.
	 */
	private RecordIconSet recordIconSet = new RecordIconSet();
	// plays frame sounds
	private MediaPlayer mediaPlayer;
	// time of the last frame change
	private long lastFrameTime = 0;
	/**
	 * The record icon passed to playRecording or startRecording. stop() resets it to the
	 * record-on image.
	 */
	ImageView recordIcon = null;
	//chronometer
	private Chronometer timer;

	/**
	 * This method plays baby condition from beginning to end
	 * 
	 * @param activityRef
	 *            reference to activity (used by MediaPlayer)
	 * @param imageView
	 *            view that shows baby animation
	 * @param frames
	 *            sequence frames
	 * @param state
	 *            baby state
	 */
	public void play(final AcMain activityRef, final ImageView imageView,
			final InventorySlot[] frames, BabyState state) {
		// Cancels any running loop, sound, playback or recording and resets the indices, so only
		// one sequence drives the view. lastFrameTime is kept, so a restart within 49 ms first
		// shows frame 0 through the wait branch.
		stop();
		this.state = state;
		frameTask = new Runnable() {
			@Override
			public void run() { // draw new image using handler
				// The task re-posts itself on every run, so it loops on the UI thread. It advances
				// only after frameDelay ms (about 20 frames a second at 49 ms) and redraws the
				// current frame otherwise.
				if (System.currentTimeMillis() - lastFrameTime >= frameDelay) {
					lastFrameTime = System.currentTimeMillis();
					// go to next frame
					frameIndex++;
					// get current frame (contains image id and step action)
					currentFrame = frames[frameIndex];
					// show current image
					imageView.setImageDrawable(activityRef.resources
							.getDrawable(currentFrame.getImageId()));
					// draw next frame
					handler.post(this);
					// Records the resume point for a JUMP on the last frame. With no START frame,
					// jumpIndex stays -1 and JUMP restarts at frame 0.
					if (currentFrame.getAction() == StepAction.START) {
						jumpIndex = frameIndex;
					}
					if (currentFrame.getAction() == StepAction.SOUND) {
						// For SOUND frames, getSoundId() is the raw sound resource id. Each SOUND
						// frame makes a new player, and the field keeps only the latest, which is
						// the one stop() releases.
						mediaPlayer = MediaPlayer.create(activityRef, currentFrame.getSoundId());
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								// Every player frees itself once its sound completes.
								mp.reset();
	                            mp.release();
							}
                        });
					}
					// for no jump animation restart on the end
					if (frameIndex >= frames.length - 1) {
						// The last frame has to carry NO_FLAG, JUMP or STOP, because with any
						// other action the next advance would index past the array. NO_FLAG sets -1,
						// so the next advance shows frame 0.
						if (currentFrame.getAction() == StepAction.NO_FLAG) {
							frameIndex = -1;
						}
						// for jump animations jump to the point
						if (currentFrame.getAction() == StepAction.JUMP) {
							// Example: with 6 frames, START at 2 and JUMP at 5, the loop shows 3,
							// 4, 5 repeatedly. Frame 2 itself is not shown again.
							frameIndex = jumpIndex;
						}
						// for stop screen animation
						if (currentFrame.getAction() == StepAction.STOP) {
							// The next run was already posted above. stop() removes it, so the
							// last frame stays on screen.
							stop();
						}
					}
				} else { // wait until show next frame
					// Index -1 here means a fresh start or a NO_FLAG wrap. Frame 0 is shown while
					// waiting, and the next advance moves to frame 1.
					if (frameIndex == -1) {
						frameIndex = 0;
					}
					currentFrame = frames[frameIndex];
					imageView.setImageDrawable(activityRef.resources
							.getDrawable(currentFrame.getImageId()));
					handler.post(this);
				}
			}
		};
		handler.post(frameTask);
	}

	/**
	 * This method plays a recording from disk
	 * 
	 * @param activityRef
	 *            reference to activity (used by MediaPlayer)
	 * @param imageView
	 *            view that shows baby animation
	 * @param frames
	 *            sequence frames
	 * @param fileName
	 *            path to recording file on disk
	 * @param icon
	 *            recording icon image view
	 * @param timer
	 *            chronometer
	 * @param state
	 *            baby recording state
	 */
	public void playRecording(final AcMain activityRef,
			final ImageView imageView, final InventorySlot[] frames,
			final String fileName, ImageView icon, Chronometer timer,
			BabyState state) {
		stop();
		this.state = state;
		// Set after stop(), which clears it. It stays true until the next stop().
		this.playing = true;
		// Keeps this icon so stop() resets it later.
		this.recordIcon = icon;
		AudioSupport.prepare();
		slideShow.stop();
		slideShow.showFrames(this.recordIcon, recordIconSet.recordIcons);
		if (recorder != null) {
			recorder.stop();
		}
		this.timer = timer;
		// The timer restarts from zero and counts playback time.
		this.timer.setBase(SystemClock.elapsedRealtime());
		this.timer.start();
		playback = new AudioPlayback(fileName);
		// Playback starts on its own thread, leaving the UI thread to the frame loop. The thread
		// keeps its own reference, as stop() may clear the field before it runs.
		final AudioPlayback started = playback;
		new Thread(new Runnable() {
			@Override
			public void run() {
				started.start();
			}
		}).start();
		// Same loop as play(), with no check for the end of playback. playing stays true until
		// stop().
		frameTask = new Runnable() {
			@Override
			public void run() {
				if (System.currentTimeMillis() - lastFrameTime >= frameDelay) {
					lastFrameTime = System.currentTimeMillis();
					// go to next frame
					frameIndex++;
					// get current frame (contains image id and step action)
					currentFrame = frames[frameIndex];
					// show current image
					imageView.setImageDrawable(activityRef.resources
							.getDrawable(currentFrame.getImageId()));
					// draw next frame
					handler.post(this);
					if (currentFrame.getAction() == StepAction.START) {
						jumpIndex = frameIndex;
					}
					if (currentFrame.getAction() == StepAction.SOUND) {
						mediaPlayer = MediaPlayer.create(activityRef, currentFrame.getSoundId());
						mediaPlayer.start();
						mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.reset();
	                            mp.release();
							}
                        });
					}
					// for no jump animation restart on the end
					if (frameIndex >= frames.length - 1) {
						if (currentFrame.getAction() == StepAction.NO_FLAG) {
							frameIndex = -1;
						}
						// for jump animations jump to the point
						if (currentFrame.getAction() == StepAction.JUMP) {
							frameIndex = jumpIndex;
						}
						// for stop screen animation
						if (currentFrame.getAction() == StepAction.STOP) {
							stop();
						}
					}
				} else { // wait until show next frame
					if (frameIndex == -1) {
						frameIndex = 0;
					}
					currentFrame = frames[frameIndex];
					imageView.setImageDrawable(activityRef.resources
							.getDrawable(currentFrame.getImageId()));
					handler.post(this);
				}
			}
		};
		handler.post(frameTask);
	}

	/**
	 * @return the active flag
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * Starts the recorder and plays the given frames. When the recorder
	 * stops, the replay frames are played.
	 * 
	 * @param activityRef
	 *            reference to activity (used by MediaPlayer)
	 * @param imageView
	 *            view that shows baby animation
	 * @param frames
	 *            animation played while recording
	 * @param replayFrames
	 *            animation played after the recorder stops
	 * @param fileName
	 *            path to recording file on disk
	 * @param icon
	 *            recording icon image view
	 * @param timer
	 *            chronometer
	 * @param state
	 *            baby recording state
	 */
	public void startRecording(final AcMain activityRef,
			final ImageView imageView, final InventorySlot[] frames,
			final InventorySlot[] replayFrames, final String fileName,
			ImageView icon, Chronometer timer, final BabyState state) {
		stop();
		this.state = state;
		// isPlaying() reports false during recording. It is true only for playRecording.
		this.playing = false;
		this.recordIcon = icon;
		this.timer = timer;
		recorder = new AudioRecorder(fileName);
		if (playback != null) {
			playback.stop();
		}
		// The icon shows record-on, and the timer is zeroed and held while recording.
		this.recordIcon.setImageResource(R.drawable.menu_icon_record_on);
		slideShow.stop();
		this.timer.setBase(SystemClock.elapsedRealtime());
		this.timer.stop();
		// The recorder starts on its own thread. The frame loop polls recorder.isRunning() on each
		// advance to detect when it stops. The thread keeps its own reference, as stop() may clear
		// the field before it runs.
		final AudioRecorder started = recorder;
		new Thread(new Runnable() {
			@Override
			public void run() {
				started.start();
			}
		}).start();
		frameTask = new Runnable() {
			@Override
			public void run() {
				if (System.currentTimeMillis() - lastFrameTime >= frameDelay) {
					lastFrameTime = System.currentTimeMillis();
					// go to next frame
					frameIndex++;
					// get current frame (contains image id and step action)
					currentFrame = frames[frameIndex];
					// show current image
					imageView.setImageDrawable(activityRef.resources
							.getDrawable(currentFrame.getImageId()));
					// draw next frame
					handler.post(this);
					if (currentFrame.getAction() == StepAction.START) {
						jumpIndex = frameIndex;
					}
					// get recording status
					if (!recorder.isRunning()) { // after recording stop, start replay
						// stop() removes the post queued above and releases the recorder, then
						// play() installs the replay loop with the same state. With frameIndex now
						// -1, the end-of-sequence checks below do nothing for a non-empty
						// sequence.
						stop();
						play(activityRef, imageView, replayFrames, state);
					}
					// for no jump animation restart on the end
					if (frameIndex >= frames.length - 1) {
						if (currentFrame.getAction() == StepAction.NO_FLAG) {
							frameIndex = -1;
						}
						// for jump animations jump to the point
						if (currentFrame.getAction() == StepAction.JUMP) {
							frameIndex = jumpIndex;
						}
						// for stop screen animation
						if (currentFrame.getAction() == StepAction.STOP) {
							stop();
						}
					}
				} else { // wait until show next frame
					if (frameIndex == -1) {
						frameIndex = 0;
					}
					currentFrame = frames[frameIndex];
					imageView.setImageDrawable(activityRef.resources
							.getDrawable(currentFrame.getImageId()));
					handler.post(this);
				}
			}
		};
		handler.post(frameTask);
	}

	/**
	 * Is playing
	 * 
	 * @return true while playRecording is active
	 */
	public boolean isPlaying() {
		return playing;
	}

	/**
	 * Get state of baby which current animation shows
	 * 
	 * @return current baby state
	 */
	public BabyState getState() {
		return state;
	}

	/**
	 * Stop animation
	 */
	public void stop() {
		// Reset to -1 so the next loop's first advance shows frame 0. state is left unchanged, so
		// getState() still reports the last sequence.
		frameIndex = -1;
		jumpIndex = -1;
		this.playing = false;
		slideShow.stop();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (playback != null) {
			playback.stop();
			playback = null;
		}
		if (recorder != null) {
			recorder.stop();
			recorder = null;
		}
		// The timer shows zero again.
		if (timer != null) {
			timer.setBase(SystemClock.elapsedRealtime());
			timer.stop();
		}
		if (recordIcon != null) {
			recordIcon.setImageResource(R.drawable.menu_icon_record_on);
		}
		if (frameTask != null) {
			// Only pending posts are removed, and frameTask keeps its reference. When stop() runs
			// from inside the loop, this ends the loop, because its own re-post is removed here.
			handler.removeCallbacks(frameTask);
		}
	}
}
