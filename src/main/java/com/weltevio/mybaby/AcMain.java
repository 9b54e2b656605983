/*
 * Runs the baby's room and sends each tap, shake and skin choice to the baby's animation player
 * and the need tickers. onCreate binds the views, sets one click listener on ten of them and
 * schedules the periodic BabyService, while onResume reloads the three saved needs into
 * NeedTimer's static fields and the bars, enables the buttons, registers the accelerometer and
 * starts the idle animation. onPause undoes the playing, ticking and sensing. The resources and
 * framePackage pair is shared state that every frame load reads, and a skin result replaces both.
 */
package com.weltevio.mybaby;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltevio.mybaby.alarm.AlarmScheduler;
import com.weltevio.mybaby.callback.ShakeListener;
import com.weltevio.mybaby.dialog.Dialogs;
import com.weltevio.mybaby.flag.AnimationHelper;
import com.weltevio.mybaby.flag.BabyPlayer;
import com.weltevio.mybaby.flag.BabyState;
import com.weltevio.mybaby.frames.DirtyFrameLoader;
import com.weltevio.mybaby.frames.FrameLoader;
import com.weltevio.mybaby.frames.FrameSequence;
import com.weltevio.mybaby.frames.FrameSequences;
import com.weltevio.mybaby.frames.MilkFrameLoader;
import com.weltevio.mybaby.needs.NeedTimer;
import com.weltevio.mybaby.needs.NeedType;
import com.weltevio.mybaby.prefs.Prefs;
import com.weltevio.mybaby.shake.ShakeDetector;
import com.weltevio.mybaby.storage.AudioPaths;

/**
 * The baby's room: the baby, its name, its need bars and the care buttons.
 */
public class AcMain extends Activity implements View.OnClickListener, ShakeListener {

	/**
	 * Passed when opening AcSkins so that onActivityResult can ignore results for any other
	 * request.
	 */
	private static final int REQUEST_SKIN = 1;

	/**
	 * Resources the baby is drawn from: the app's own, or an installed skin app's.
	 */
	public Resources resources;
	// package the frame loaders look the drawables up in
	public String framePackage;
	/**
	 * Public so that outside code holding the activity can reach it; MainScreenTest posts and
	 * checks the baby's notification through it.
	 */
	public NotificationManager notificationManager;

	private BabyPlayer player;
	/**
	 * Created with the field so that the listener set in onCreate and the registration in onResume
	 * act on the same instance.
	 */
	private ShakeDetector shakeDetector = new ShakeDetector();
	private SensorManager sensorManager;
	private TextView nameView;
	private ImageView babyView;
	private ImageView recordIcon;
	private Chronometer chronometer;
	private ProgressBar foodBar;
	private ProgressBar funBar;
	private ProgressBar bathroomBar;
	private Button feedButton;
	private Button playButton;
	private Button bathButton;
	private Button sleepButton;
	private Button recordButton;
	private Button playBackButton;
	private Button skinsButton;
	private Button airballButton;
	private Button cowFarmButton;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		resources = getResources();
		framePackage = getPackageName();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		player = new BabyPlayer();
		// bind UI
		nameView = (TextView) findViewById(R.id.tv_baby_name);
		babyView = (ImageView) findViewById(R.id.iv_baby);
		recordIcon = (ImageView) findViewById(R.id.iv_record);
		chronometer = (Chronometer) findViewById(R.id.chronometer);
		foodBar = (ProgressBar) findViewById(R.id.pb_food);
		funBar = (ProgressBar) findViewById(R.id.pb_fun);
		bathroomBar = (ProgressBar) findViewById(R.id.pb_bathroom);
		feedButton = (Button) findViewById(R.id.btn_feed);
		playButton = (Button) findViewById(R.id.btn_play);
		bathButton = (Button) findViewById(R.id.btn_bath);
		sleepButton = (Button) findViewById(R.id.btn_sleep);
		recordButton = (Button) findViewById(R.id.btn_record);
		playBackButton = (Button) findViewById(R.id.btn_play_back);
		skinsButton = (Button) findViewById(R.id.btn_skins);
		airballButton = (Button) findViewById(R.id.btn_airball);
		cowFarmButton = (Button) findViewById(R.id.btn_cow_farm);
		// Restored from the same key that the name dialog saves to, so a renamed baby keeps its
		// name across restarts.
		nameView.setText(Prefs.loadString(this, "EXTRA_BABY_NAME"));
		// add listeners
		View[] clickable = { nameView, feedButton, playButton, bathButton, sleepButton, recordButton,
				playBackButton, skinsButton, airballButton, cowFarmButton };
		// All ten views share this activity as listener, and onClick tells them apart by identity.
		for (View view : clickable) {
			view.setOnClickListener(this);
		}
		shakeDetector.setListener(this);
		// Runs on every create; the test finds a 180000 ms (3 minute) repeating alarm aimed at
		// BabyService.
		AlarmScheduler.scheduleBabyService(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// BabyService lowers the saved needs while the activity is away.
		NeedTimer.food = Prefs.loadInt(this, "EXTRA_FOOD", 0);
		NeedTimer.fun = Prefs.loadInt(this, "EXTRA_FUN", 0);
		NeedTimer.bathroom = Prefs.loadInt(this, "EXTRA_BATHROOM", 0);
		foodBar.setProgress(NeedTimer.food);
		funBar.setProgress(NeedTimer.fun);
		bathroomBar.setProgress(NeedTimer.bathroom);
		// A hungry baby can only be fed; NeedTimer enables the rest once it is full.
		boolean fed = NeedTimer.food != 0;
		setButtonsEnabled(true, fed, fed, fed, fed, fed, fed);
		// Registered here and unregistered in onPause, so shakes are only heard while the room is
		// in front.
		sensorManager.registerListener(shakeDetector,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
		// Restarts the animation that onPause stopped, now drawn from the current skin.
		playIdle();
	}

	@Override
	protected void onPause() {
		super.onPause();
		player.stop();
		NeedTimer.stop();
		sensorManager.unregisterListener(shakeDetector);
	}

	/**
	 * The airball and cow farm buttons are not controlled here, so the shown code never disables
	 * them.
	 */
	public void setButtonsEnabled(boolean feed, boolean play, boolean bath, boolean sleep,
			boolean record, boolean playBack, boolean skins) {
		feedButton.setEnabled(feed);
		playButton.setEnabled(play);
		bathButton.setEnabled(bath);
		sleepButton.setEnabled(sleep);
		recordButton.setEnabled(record);
		playBackButton.setEnabled(playBack);
		skinsButton.setEnabled(skins);
	}

	@Override
	public void onClick(View view) {
		// The name, skins, airball and cow farm branches leave any running need ticker alone; only
		// the care buttons reach the else branch.
		if (view == nameView) {
			Dialogs.showBabyNameDialog(this, nameView);
		} else if (view == skinsButton) {
			AnimationHelper.playFadeAndStartActivityForResult(this, new Intent(this, AcSkins.class),
					REQUEST_SKIN, skinsButton);
		} else if (view == airballButton) {
			Dialogs.showAirballDialog(this, this);
		} else if (view == cowFarmButton) {
			Dialogs.showCowFarmDialog(this, this);
		} else {
			// Only the latest need ticker runs.
			NeedTimer.stop();
			if (view == feedButton) {
				player.play(this, babyView, MilkFrameLoader.loadFrames(resources, framePackage),
						BabyState.DRINKING_MILK);
				// The tests see the food bar reach 100 and the pending notification cleared.
				NeedTimer.start(this, foodBar, NeedType.FOOD);
			} else if (view == playButton) {
				player.play(this, babyView, FrameSequences.loadSpeakFrames(resources, framePackage),
						BabyState.FUN);
				// The tests see the fun bar stop at 99.
				NeedTimer.start(this, funBar, NeedType.FUN);
			} else if (view == bathButton) {
				player.play(this, babyView, DirtyFrameLoader.loadFrames(resources, framePackage),
						BabyState.BATHROOM);
				// The tests see the bathroom bar stop at 99.
				NeedTimer.start(this, bathroomBar, NeedType.BATHROOM);
			} else if (view == sleepButton) {
				// Sleep starts no ticker, so the one stopped above stays stopped.
				player.play(this, babyView, FrameLoader.loadFrames(resources, framePackage),
						BabyState.SLEEPING);
			} else if (view == recordButton) {
				// The baby listens while the voice is recorded, then blinks.
				player.startRecording(this, babyView, FrameSequence.buildFrames(resources, framePackage),
						FrameSequences.loadBlinkFrames(resources, framePackage),
						AudioPaths.getAudioFilePath(), recordIcon, chronometer, BabyState.LISTEN);
			} else if (view == playBackButton) {
				// Playback toggles: a second tap while the player is playing stops it and returns
				// to the idle baby.
				if (player.isPlaying()) {
					player.stop();
					playIdle();
				} else {
					player.playRecording(this, babyView,
							FrameSequences.loadSpeakFrames(resources, framePackage),
							AudioPaths.getAudioFilePath(), recordIcon, chronometer, BabyState.TALKING);
				}
			}
		}
	}

	@Override
	public void onShake() {
		// A shake wakes or calms the baby.
		NeedTimer.stop();
		// The need bar keeps the value it had reached; MainScreenTest checks that the food bar
		// stops moving after a shake.
		playIdle();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the skins request is handled; any other request code is dropped.
		if (requestCode != REQUEST_SKIN) {
			return;
		}
		// AcSkins' result codes; 100 (close, Back) changes nothing.
		switch (resultCode) {
		// Goes back to the app's own frames.
		case 4:
			resources = getResources();
			framePackage = getPackageName();
			break;
		case 5:
			useSkin("com.weltevio.mybaby.skin.glasses");
			break;
		case 6:
			// Opens a dialog instead of changing the skin.
			Dialogs.showLightsDialog(this, this);
			break;
		case 7:
			useSkin("com.weltevio.mybaby.skin.ladybug");
			break;
		case 8:
			useSkin("com.weltevio.mybaby.skin.boy");
			break;
		case 9:
			useSkin("com.weltevio.mybaby.skin.santa");
			break;
		}
	}

	// A skin is an app of its own that holds the frames under the same names.
	private void useSkin(String packageName) {
		// Resources and package are assigned together only after the lookup succeeds, so a skin
		// that is not installed keeps the current one and offers its download instead.
		try {
			resources = getPackageManager().getResourcesForApplication(packageName);
			framePackage = packageName;
		} catch (PackageManager.NameNotFoundException e) {
			Dialogs.showDownloadDialog(this, packageName);
		}
	}

	private void playIdle() {
		// onActivityResult does not redraw by itself; the onResume that follows it calls this, so
		// a new skin shows from then on.
		player.play(this, babyView, FrameSequence.buildFrames(resources, framePackage), BabyState.NORMAL);
	}
}
