/*
 * Keeps two kinds of counters in Prefs: a milk-bottle count capped at 99, and a level with
 * in-level progress. When progress fills to 100, the level rises, a toast is shown and a sound is
 * played.
 */
package com.weltevio.mybaby.needs;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.weltevio.mybaby.R;
import com.weltevio.mybaby.prefs.Prefs;
import com.weltevio.mybaby.sound.SoundPlayer;
import com.weltevio.mybaby.toast.ToastHelper;

/*
 * Здесь находятся общие для системы уровней
 * потребностей алгоритмы.
 *
 */
public final class LevelRules {
    public static void addMilkBottles(final Context context,
                                      final int amount) {
        // A missing key counts as 4 bottles before amount is added; for example, 97 stored plus 5
        // gives 102, which is saved as 99.
        int count =
                Prefs.loadInt(context,
                        "EXTRA_MILK_BOTTLES_COUNT",
                        4) + amount;

        // Чтобы не превышало 99
        if (count < 99) {
            Prefs.saveInt(context, "EXTRA_MILK_BOTTLES_COUNT", count);
        } else {
            Prefs.saveInt(context, "EXTRA_MILK_BOTTLES_COUNT", 99);
        }
    }

    // Алгоритм уровней
    public static void addLevelProgress(final Activity activity,
                                        final int valueProgress) {
        // Both values read as 1 when the key is unset.
        int progress = Prefs.loadIntOrOne(activity, "EXTRA_LEVEL_COMPLETE");
        int currentLevel = Prefs.loadIntOrOne(activity, "EXTRA_LEVEL");

        // Level 100 with progress 100 is the final state; once it is saved, later calls change
        // nothing.
        if (currentLevel == 100 && progress == 100) {
            return;
        }

        progress += valueProgress;

        // At most one level is gained per call and any excess is dropped: level 5 with progress 99
        // plus 2 becomes level 6 with progress 1.
        if (progress >= 100) {
            // Новый уровень
            currentLevel += 1;
            Prefs.saveInt(activity, "EXTRA_LEVEL", currentLevel);
            ToastHelper.showResToast(activity, R.string.level_up, R.drawable.level_up, Toast.LENGTH_LONG);
            SoundPlayer.play(activity, R.raw.won_bottle_milk);
            progress = 1;
        }

        // Reaching level 100 pins progress at 100, which produces the early-return state checked
        // above.
        if (currentLevel == 100) {
            Prefs.saveInt(activity, "EXTRA_LEVEL_COMPLETE", 100);
        } else {
            Prefs.saveInt(activity, "EXTRA_LEVEL_COMPLETE", progress);
        }
    }
}
