package com.weltevio.mybaby;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts AcMain as Robolectric launches it. The main looper runs on a thread of its own, as on a
 * device: BabyPlayer and NeedTimer re-post their loops at once, so a paused looper never idles.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public abstract class AppTestBase {
	protected final Application app = RuntimeEnvironment.getApplication();
	protected ActivityController<AcMain> controller;
	protected AcMain main;
	// the data source of every MediaPlayer created, in order
	protected final List<DataSource> sounds = new CopyOnWriteArrayList<>();

	@Before
	public void registerSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			sounds.add(ds);
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
	}

	@After
	public void pauseMain() {
		if (controller != null) {
			onMain(() -> controller.pause());
		}
	}

	protected void startMain() {
		onMain(() -> {
			controller = Robolectric.buildActivity(AcMain.class).setup();
			main = controller.get();
		});
	}

	protected void click(int id) {
		onMain(() -> main.findViewById(id).performClick());
	}

	protected boolean played(int rawId) {
		return sounds.contains(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + rawId));
	}

	/** The drawable name that the ImageView shows. */
	protected String shown(int viewId) {
		return get(() -> app.getResources().getResourceEntryName(
				shadowOf(((ImageView) main.findViewById(viewId)).getDrawable()).getCreatedFromResId()));
	}

	protected static void onMain(Runnable task) {
		((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).postSync(task);
	}

	protected static <T> T get(Callable<T> value) {
		Object[] result = new Object[1];
		onMain(() -> {
			try {
				result[0] = value.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	/** Waits up to 15 s of real time, as the app's own loops count it, for the condition. */
	protected static void waitFor(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!get(condition)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
