/*
 * Builds and shows alert dialogs. One edits a saved name and copies it into a TextView. Three try
 * to open another app's launcher activity and, only when startActivity throws, fall back to a
 * dialog offering that app's store page. One offers a store page for any package id. Button
 * listeners are anonymous classes that capture the final parameters, so the context and views must
 * stay usable until a button is pressed.
 */
package com.weltevio.mybaby.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltevio.mybaby.R;
import com.weltevio.mybaby.market.MarketLauncher;
import com.weltevio.mybaby.prefs.Prefs;

public final class Dialogs {

    /**
     * No negative button is set and the builder stays cancelable by default, so back or an outside
     * tap closes the dialog without touching the stored name or the TextView. Only OK writes both,
     * which keeps them equal.
     */
    public static void showBabyNameDialog(final ContextWrapper context, final TextView text) {
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle(R.string.app_name);
        adb.setMessage(R.string.dialog_baby_name_message);
        
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, so the 30 px side inset looks narrower on denser screens.
        layout.setPadding(30, 0, 30, 0);
        
        final EditText editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setSingleLine();
        // The 12-character cap applies to typing and pasting, and because filters also run in
        // setText, it trims the stored value loaded below.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
        layout.addView(editText);
        
        adb.setView(layout);
        
        // Runs after the filter is installed, so a saved name longer than 12 characters shows only
        // its first 12, and pressing OK saves that shortened form.
        editText.setText(Prefs.loadString(context, "EXTRA_BABY_NAME"));
    
        adb.setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Read when OK is pressed, not when the dialog opens. An empty field saves an
                // empty string and blanks the TextView.
                final String name = editText.getText().toString();
                Prefs.saveString(context, "EXTRA_BABY_NAME", name);
                text.setText(name);
            }
        });
        adb.show();
    }
    
    /**
     * The dialog in the catch appears only if launching fails, for example with
     * ActivityNotFoundException when the target package isn't installed. A successful launch shows
     * nothing. The builder uses context while the launch uses activity.
     */
    public static void showLightsDialog(final ContextWrapper context, final Activity activity) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_MAIN);
            sendIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            sendIntent.setClassName("com.weltevio.lights", "com.weltevio.lights.AcMain");
            // NEW_TASK with RESET_TASK_IF_NEEDED starts the other app in its own task, as a
            // home-screen launcher would.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            activity.startActivity(sendIntent);
        } catch (Exception e) {
            AlertDialog.Builder adb = new AlertDialog.Builder(context);
            adb.setTitle(R.string.dialog_title_phone_lights);
            adb.setMessage(R.string.dialog_text_phone_lights);
            adb.setPositiveButton(R.string.dialog_download_phone_lights, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    MarketLauncher.openUrl(context, "http://market.android.com/details?id=com.weltevio.lights");
                }
            });
            adb.setNegativeButton(R.string.dialog_cancel_phone_lights, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Non-cancelable, so back can't close it and the user must press download or cancel.
            adb.setCancelable(false);
            adb.show();
        }
    }
    
    /**
     * Follows the same launch-or-offer-store flow as showLightsDialog, with another package and an
     * explicit activity class. The copies share no code, so a change to the flow must be made in
     * each of them.
     */
    public static void showAirballDialog(final ContextWrapper context, final Activity activity) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_MAIN);
            sendIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            sendIntent.setClassName("com.onee.airport", "com.unity3d.player.UnityPlayerProxyActivity");
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            activity.startActivity(sendIntent);
        } catch (Exception e) {
            AlertDialog.Builder adb = new AlertDialog.Builder(context);
            adb.setTitle(R.string.dialog_title_airball);
            adb.setMessage(R.string.dialog_text_airball);
            adb.setPositiveButton(R.string.dialog_download_airball, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    MarketLauncher.openUrl(context, "http://market.android.com/details?id=com.onee.airport");
                }
            });
            adb.setNegativeButton(R.string.dialog_cancel_airball, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            adb.setCancelable(false);
            adb.show();
        }
    }
    
    /**
     * Repeats the flow for a third package. The component class name must match an activity the
     * target app declares, or the launch throws and the store dialog shows instead.
     */
    public static void showCowFarmDialog(final ContextWrapper context, final Activity activity) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_MAIN);
            sendIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            sendIntent.setClassName("com.weltevio.cowfarm", "com.unity3d.player.UnityPlayerProxyActivity");
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            activity.startActivity(sendIntent);
        } catch (Exception e) {
            AlertDialog.Builder adb = new AlertDialog.Builder(context);
            adb.setTitle(R.string.dialog_title_cow_farm);
            adb.setMessage(R.string.dialog_text_cow_farm);
            adb.setPositiveButton(R.string.dialog_download_cow_farm, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    MarketLauncher.openUrl(context, "http://market.android.com/details?id=com.weltevio.cowfarm");
                }
            });
            adb.setNegativeButton(R.string.dialog_cancel_cow_farm, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            adb.setCancelable(false);
            adb.show();
        }
    }
    
    /**
     * Unlike the three methods above, this one never tries to launch anything and only offers the
     * store page for the given package id.
     */
    public static void showDownloadDialog(final ContextWrapper context, final String packageName) {
        AlertDialog.Builder adb = new AlertDialog.Builder(context);
        adb.setTitle(R.string.dialog_download_title);
        adb.setMessage(R.string.dialog_download_text);
        adb.setPositiveButton(R.string.dialog_download_button_download, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The URL is built at click time. For example, packageName "com.weltevio.cowfarm"
                // gives the same URL that showCowFarmDialog uses. A null packageName makes concat
                // throw when the button is pressed, not when the dialog is shown.
                final String url = "http://market.android.com/details?id=".concat(packageName);
                MarketLauncher.openUrl(context, url);
            }
        });
        adb.setNegativeButton(R.string.dialog_download_button_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adb.setCancelable(false);
        adb.show();
    }
}
