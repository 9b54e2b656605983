/*
 * Drives the skin picker and the partner-app buttons through the main screen. openSkins clicks the
 * skins button and captures the intent meant for AcSkins. pick builds a fresh AcSkins from that
 * intent, taps an entry or presses back, and waits for it to finish so its result code can be
 * read. returnToMain hands that code back to the paused main screen. The tests then check what
 * main does with the code: its framePackage and resources, the dialog it shows, and the activities
 * it starts.
 */
package com.weltevio.mybaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SkinsTest extends AppTestBase {

	private Intent openSkins() {
		startMain();
		click(R.id.btn_skins);
		// The start is recorded asynchronously, so the test waits for it. Clearing the recorded
		// starts afterwards means later getNextStartedActivity checks see only starts caused by
		// the result.
		waitFor("the picker", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		shadowOf(main).clearNextStartedActivities();
		assertEquals(AcSkins.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	// Picks the entry in AcSkins and returns the result code it finishes with.
	private int pick(Intent intent, int entryId) {
		// A one-element array lets the lambda hand the built activity back, because a lambda
		// cannot assign a local variable.
		AcSkins[] skins = new AcSkins[1];
		onMain(() -> {
			skins[0] = Robolectric.buildActivity(AcSkins.class, intent).setup().get();
			assertNotNull(skins[0].findViewById(R.id.layout_base).getAnimation());
			// Android resource ids are never 0, so 0 can safely stand for pressing back instead of
			// tapping an entry.
			if (entryId == 0) {
				skins[0].onBackPressed();
			} else {
				skins[0].findViewById(entryId).performClick();
			}
		});
		// The result code is only read once finishing has begun, after the panel's exit animation.
		waitFor("the panel to slide out", () -> skins[0].isFinishing());
		return shadowOf(skins[0]).getResultCode();
	}

	private void returnToMain(Intent intent, int resultCode) {
		onMain(() -> {
			// Main is paused before the result arrives, as it would be while the picker covered
			// it. The first test resumes it explicitly afterwards.
			controller.pause();
			shadowOf(main).receiveResult(intent, resultCode, null);
		});
	}

	private String dialogTitle() {
		return get(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void theDefaultSkinBringsBackTheAppsOwnBaby() {
		Intent intent = openSkins();
		PackageInfo boy = new PackageInfo();
		boy.packageName = "com.weltevio.mybaby.skin.boy";
		// Registering this package makes the boy skin count as installed, so main switches its
		// framePackage instead of offering a download.
		shadowOf(app.getPackageManager()).installPackage(boy);
		returnToMain(intent, pick(intent, R.id.tv_skin_baby_boy));
		assertEquals("com.weltevio.mybaby.skin.boy", main.framePackage);

		// The same captured intent is reused, and pick builds a new AcSkins each time. The default
		// entry finishes with code 4.
		int code = pick(intent, R.id.tv_skin_default);
		assertEquals(4, code);
		returnToMain(intent, code);
		assertEquals(app.getPackageName(), main.framePackage);
		// Going back to the default skin restores main's own Resources object, not a copy of it.
		assertSame(main.getResources(), main.resources);
		onMain(() -> controller.resume());
		waitFor("a blink frame", () -> shown(R.id.iv_baby).startsWith("baby_blink_"));
	}

	@Test
	public void aMissingSkinOffersItsDownload() {
		Intent intent = openSkins();
		// No santa package is installed, so this entry finishes with code 9 and main offers a
		// download. The market link uses the package name com.weltevio.mybaby.skin.santa.
		int code = pick(intent, R.id.tv_skin_santa_clause);
		assertEquals(9, code);
		returnToMain(intent, code);
		assertEquals(app.getString(R.string.dialog_download_title), dialogTitle());
		onMain(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		waitFor("the market", () -> shadowOf(main).peekNextStartedActivity() != null);
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("http://market.android.com/details?id=com.weltevio.mybaby.skin.santa", market.getDataString());
	}

	@Test
	public void closeAndBackChangeNothing() {
		Intent intent = openSkins();
		// R.id.view3 and back both finish with 100, and that code leaves the skin unchanged with
		// no dialog and no activity started.
		assertEquals(100, pick(intent, R.id.view3));
		int code = pick(intent, 0);
		assertEquals(100, code);
		returnToMain(intent, code);
		assertEquals(app.getPackageName(), main.framePackage);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void phoneLightsStartsWhenInstalled() {
		Intent intent = openSkins();
		// Robolectric records the start even though nothing is installed, because checkActivities
		// is off in this test.
		returnToMain(intent, pick(intent, R.id.tv_ad_lights));
		Intent lights = shadowOf(main).getNextStartedActivity();
		assertEquals("com.weltevio.lights.AcMain", lights.getComponent().getClassName());
	}

	@Test
	public void partnerAppsWithoutTheMarketShowAToast() {
		// With checkActivities on, starting an intent that nothing resolves throws
		// ActivityNotFoundException. Each partner button therefore falls back to its dialog, and
		// the market intent fails, which leads to the toast.
		shadowOf(app).checkActivities(true);
		startMain();
		click(R.id.btn_cow_farm);
		assertEquals(app.getString(R.string.dialog_title_cow_farm), dialogTitle());
		click(R.id.btn_airball);
		assertEquals(app.getString(R.string.dialog_title_airball), dialogTitle());
		onMain(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		waitFor("the toast", () -> ShadowToast.showedToast(app.getString(R.string.market_not_available)));
	}

	@Test
	public void partnerAppsStartWhenInstalled() {
		startMain();
		click(R.id.btn_airball);
		// Without checkActivities the launch is simply recorded, so each button starts its partner
		// package directly.
		assertEquals("com.onee.airport", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
		click(R.id.btn_cow_farm);
		assertEquals("com.weltevio.cowfarm", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
	}
}
