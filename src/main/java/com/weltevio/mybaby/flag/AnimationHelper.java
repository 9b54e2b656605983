/*
 * Static helpers that load an animation resource, rewind it and start it on a view. The finish and
 * start variants also attach a listener whose onAnimationEnd finishes the activity or launches an
 * intent. The listener is set after startAnimation, and its end callback arrives later on the UI
 * thread.
 */
package com.weltevio.mybaby.flag;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.weltevio.mybaby.R;

/**
 * Provides helper functions for easy managing of animations.
 */
public final class AnimationHelper {

	/**
	 * Same steps as playAnimation, but always with the R.anim.fade resource and no action when it
	 * ends.
	 */
	public static void playFade(Context context, View view) {
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade);
		// Rewinds the animation to its beginning before it is attached, so it plays from its first
		// step.
		anim.reset();
		view.startAnimation(anim);
	}

	public static void playAnimation(Context context, View view, int id) {
		Animation anim = AnimationUtils.loadAnimation(context, id);
		anim.reset();
		view.startAnimation(anim);
	}

	/**
	 * Plays an fade out animation and finishes the current activity after it.
	 */
	public static void playFadeAndFinish(final Activity activity, View view) {
		Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade);
		anim.reset();
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public final void onAnimationStart(Animation animation) {

			}

			@Override
			public final void onAnimationRepeat(Animation animation) {

			}

			@Override
			public final void onAnimationEnd(Animation animation) {
				// finish() waits for the animation's end, so the view stays visible for the whole
				// run.
				activity.finish();
			}
		});
	}

	/**
	 * Plays the given animation and finishes the current activity after it.
	 */
	public static void playAnimationAndFinish(final Activity activity, View view,
			int id) {
		Animation anim = AnimationUtils.loadAnimation(activity, id);
		anim.reset();
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public final void onAnimationStart(Animation animation) {

			}

			@Override
			public final void onAnimationRepeat(Animation animation) {

			}

			@Override
			public final void onAnimationEnd(Animation animation) {
				activity.finish();
			}
		});
	}

	/**
	 * Plays an fade out animation and starts an activity after it.
	 */
	public static void playFadeAndStartActivity(final Activity activity,
			final Intent intent, View view) {
		Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade);
		anim.reset();
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public final void onAnimationStart(Animation animation) {

			}

			@Override
			public final void onAnimationRepeat(Animation animation) {

			}

			@Override
			public final void onAnimationEnd(Animation animation) {
				// Any Exception from startActivity is caught and shown as a long toast with the
				// market_not_available text, so a missing target does not crash the app.
				try {
					activity.startActivity(intent);
				} catch (Exception e) { // if market not found
					Toast.makeText(activity, R.string.market_not_available,
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Plays an fade out animation and starts an activity after it.
	 */
	public static void playFadeAndStartActivityForResult(
			final Activity activity, final Intent intent, final int requestCode, View view) {
		Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade);
		anim.reset();
		view.startAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public final void onAnimationStart(Animation animation) {

			}

			@Override
			public final void onAnimationRepeat(Animation animation) {

			}

			@Override
			public final void onAnimationEnd(Animation animation) {
				// Only ActivityNotFoundException is caught here, so any other exception from
				// startActivityForResult is not handled. The result comes back later to the
				// activity's onActivityResult with requestCode.
				try {
					activity.startActivityForResult(intent, requestCode);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(activity, R.string.activity_not_found, Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
