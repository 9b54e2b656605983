/*
 * Shows a panel of six choices that slides up on open and reports the tapped one to the calling
 * activity as a result code: 4 to 9 for the six text views, and 100 for the close area or the back
 * key. Every path sets the result first and then plays the slide-out animation, whose end listener
 * finishes the activity, so the caller gets the code only after the panel has left the screen.
 */
package com.weltevio.mybaby;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltevio.mybaby.flag.AnimationHelper;

public class AcSkins extends Activity implements View.OnClickListener {

	private TextView defaultSkinView;
	private TextView glassesSkinView;
	private TextView ladybugSkinView;
	private TextView boySkinView;
	private TextView santaSkinView;
	private TextView adLightsView;
	private LinearLayout closeArea;
	private RelativeLayout baseLayout;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on only while this activity's window is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.skins);
		// bind UI
		baseLayout = (RelativeLayout) findViewById(R.id.layout_base);
		closeArea = (LinearLayout) findViewById(R.id.view3);
		defaultSkinView = (TextView) findViewById(R.id.tv_skin_default);
		glassesSkinView = (TextView) findViewById(R.id.tv_skin_baby_with_glasses);
		ladybugSkinView = (TextView) findViewById(R.id.tv_skin_ladybaby);
		adLightsView = (TextView) findViewById(R.id.tv_ad_lights);
		boySkinView = (TextView) findViewById(R.id.tv_skin_baby_boy);
		santaSkinView = (TextView) findViewById(R.id.tv_skin_santa_clause);
		// add listeners
		closeArea.setOnClickListener(this);
		defaultSkinView.setOnClickListener(this);
		glassesSkinView.setOnClickListener(this);
		adLightsView.setOnClickListener(this);
		ladybugSkinView.setOnClickListener(this);
		boySkinView.setOnClickListener(this);
		santaSkinView.setOnClickListener(this);
		// show slide up anim
		AnimationHelper.playAnimation(this, baseLayout,
				R.anim.push_up_in);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() is not called, so the activity stays open until the slide-out
		// animation ends and its listener calls finish(); code 100 matches a tap on the close
		// area.
		setResult(100);
		AnimationHelper.playAnimationAndFinish(this, baseLayout,
				R.anim.push_up_out);
	}

	@Override
	public void onClick(View view) {
		// Views are matched by identity against the fields bound in onCreate, and a click on any
		// other view does nothing.
		if (view == closeArea) {
			setResult(100);
			AnimationHelper.playAnimationAndFinish(this, baseLayout,
					R.anim.push_up_out);
		} else if (view == defaultSkinView) {
			// The fade on the tapped view and the slide-out on the base layout run at the same
			// time, and only the slide-out's end finishes the activity.
			setResult(4);
			AnimationHelper.playFade(this, defaultSkinView);
			AnimationHelper.playAnimationAndFinish(this, baseLayout,
					R.anim.push_up_out);
		} else if (view == glassesSkinView) {
			setResult(5);
			AnimationHelper.playFade(this, glassesSkinView);
			AnimationHelper.playAnimationAndFinish(this, baseLayout,
					R.anim.push_up_out);
		} else if (view == adLightsView) {
			setResult(6);
			AnimationHelper.playFade(this, adLightsView);
			AnimationHelper.playAnimationAndFinish(this, baseLayout,
					R.anim.push_up_out);
		} else if (view == ladybugSkinView) {
			setResult(7);
			AnimationHelper.playFade(this, ladybugSkinView);
			AnimationHelper.playAnimationAndFinish(this, baseLayout,
					R.anim.push_up_out);
		} else if (view == boySkinView) {
			setResult(8);
			AnimationHelper.playFade(this, boySkinView);
			AnimationHelper.playAnimationAndFinish(this, baseLayout,
					R.anim.push_up_out);
		} else if (view == santaSkinView) {
			setResult(9);
			AnimationHelper.playFade(this, santaSkinView);
			AnimationHelper.playAnimationAndFinish(this, baseLayout,
					R.anim.push_up_out);
		}
	}
}
