/*
 * Starts the main screen in Robolectric with native graphics, so drawing produces real pixels. It
 * waits a second, then prints one line for each visible view with an id: its resource entry name,
 * the text of a TextView in quotes, and a " (disabled)" marker. It then draws the window's decor
 * view into a bitmap of the view's own width and height and writes it out as a PNG.
 */
package com.weltevio.mybaby;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the README says: mvn test -Dtest=ShowMain. Prints the main screen's views and
 * saves the window as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMain extends AppTestBase {

	@Test
	public void show() throws Exception {
		startMain();
		// This is a fixed pause, not a wait on a condition, so anything queued after startMain
		// gets time to run before the window is read.
		Thread.sleep(1000);
		onMain(() -> print(main.getWindow().getDecorView()));
		View decor = main.getWindow().getDecorView();
		// Bitmap.createBitmap throws IllegalArgumentException for a width or height of zero, so
		// this fails if the decor view has not been laid out yet.
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		onMain(() -> decor.draw(new Canvas(screen)));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void print(View view) {
		// This filter only decides what is printed. The recursion below still walks the children
		// of hidden views and views without an id.
		if (view.getId() != View.NO_ID && view.getVisibility() == View.VISIBLE) {
			String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + text
					+ (view.isEnabled() ? "" : " (disabled)"));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
