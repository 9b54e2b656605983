package com.weltevio.mybaby.market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.weltevio.mybaby.R;

public final class MarketLauncher {
	/**
	 * Opens the url in the market app or a browser; with no app for it, says so in a Toast.
	 */
	public static void openUrl(Context context, String url) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, R.string.market_not_available, Toast.LENGTH_LONG).show();
		}
	}
}
