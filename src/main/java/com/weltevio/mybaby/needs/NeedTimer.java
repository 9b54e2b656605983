/*
 * Drives one need bar up from its current static value through a Runnable that reposts itself on a
 * shared Handler, redrawing the bar and saving the value to Prefs on every pass. The value rises
 * by one only when at least tickInterval ms have passed since the last step; other passes just
 * redraw and save. When a value first reaches 99, the runnable cancels a notification, plays a
 * sound and grants level progress; for food it also re-enables buttons and uses up a milk bottle.
 * stop() removes the runnable and rearms that reward.
 */
package com.weltevio.mybaby.needs;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import com.weltevio.mybaby.AcMain;
import com.weltevio.mybaby.R;
import com.weltevio.mybaby.prefs.Prefs;

/*
 * Тикер увеличивает потребности игрока(еду, игры, ванную).
 *
 */
public final class NeedTimer {
    /**
     * The Handler is created when the class loads, so it posts to the looper of the thread that
     * first uses the class.
     */
    private static Handler handler = new Handler();
    /**
     * Holds only the runnable from the latest start, which is the one stop() removes.
     */
    private static Runnable ticker;
    private static MediaPlayer player;
    /**
     * Shared by all bar types; starting at 0 makes the first pass step at once.
     */
    private static long lastTick = 0L;
    /**
     * With 49 ms between steps, going from 0 to 99 takes at least 99 × 49 = 4851 ms.
     */
    public static int tickInterval = 49;
    // Показатели шкал
    public static Integer food = 0;
    public static Integer fun = 0;
    public static Integer bathroom = 0;
    public static Integer energy = 0;
    /**
     * One flag covers every type: once any bar pays its reward, none pays again until stop()
     * clears the flag.
     */
    public static boolean fullSoundPlayed = false;

    public static void start(final AcMain main,
                             final ProgressBar bar,
                             final NeedType type) {

        bar.setVisibility(View.VISIBLE);
        // The runnable reposts with post rather than postDelayed, so it runs on each turn of the
        // message loop and checks the clock itself; a type with no branch here, such as ENERGY,
        // neither steps nor reposts, so its runnable runs once.
        handler.post(ticker = new Runnable() {
            @Override
            public final void run() {
                // Время текущей итерации превышает время предыдущей на
                // величину интервала.
                if (System.currentTimeMillis() - lastTick >= tickInterval) {
                    lastTick = System.currentTimeMillis();
                    // Есть переключение ползунка уровней потребности
                    if (type == NeedType.FOOD) {
                        // Food steps from 98 to 99, where the reward fires, and then on to 100;
                        // the next stepping pass finds 100, neither steps nor reposts, and so ends
                        // the loop.
                        if (food <= 99) {
                            food += 1;
                            bar.setProgress(food);

                            Prefs.saveInt(main, "EXTRA_FOOD", food);

                            if (food.equals(99) && fullSoundPlayed == false) {
                                main.setButtonsEnabled(true, true, true, true, true, true, true);

                                // Убрать уведомление
                                main.notificationManager.cancel(8771114);
                                fullSoundPlayed = true;
                                // Each reward creates a new player; CompletionListener resets and
                                // releases it when the sound ends.
                                player = MediaPlayer.create(main, R.raw.progress_max);
                                player.start();
                                player.setOnCompletionListener(new CompletionListener());

                                // Ребенок насытился, убавить пузырьков на 1
                                Prefs.saveInt(main,
                                        "EXTRA_MILK_BOTTLES_COUNT",
                                        Prefs.loadInt(main, "EXTRA_MILK_BOTTLES_COUNT", 4) - 1);
                                // The bottle count reads as 4 when unset, so the first full meal
                                // saves 3; food grants 2 points of level progress, while fun and
                                // bathroom grant 1.
                                LevelRules.addLevelProgress(main, 2);
                            }
                            handler.post(this);
                        }
                    } else if (type == NeedType.FUN) {
                        // Поиграли
                        if (fun < 99) {
                            fun += 1;
                            bar.setProgress(fun);

                            Prefs.saveInt(main, "EXTRA_FUN", fun);

                            if (fun.equals(99) && fullSoundPlayed == false) {
                                // Убрать уведомление
                                main.notificationManager.cancel(8771114);
                                fullSoundPlayed = true;
                                player = MediaPlayer.create(main, R.raw.progress_max);
                                player.start();
                                player.setOnCompletionListener(new CompletionListener());
                                LevelRules.addLevelProgress(main, 1);
                            }
                            handler.post(this);
                        }
                    } else if (type == NeedType.BATHROOM) {
                        // Искупали
                        if (bathroom < 99) {
                            bathroom += 1;
                            bar.setProgress(bathroom);

                            Prefs.saveInt(main, "EXTRA_BATHROOM", bathroom);

                            if (bathroom.equals(99) && fullSoundPlayed == false) {
                                // Убрать уведомление
                                main.notificationManager.cancel(8771114);
                                fullSoundPlayed = true;
                                player = MediaPlayer.create(main, R.raw.progress_max);
                                player.start();
                                player.setOnCompletionListener(new CompletionListener());
                                LevelRules.addLevelProgress(main, 1);
                            }
                            handler.post(this);
                        }
                    }
                } else {
                    // То же что и в блоке, только без прирощения
                    if (type == NeedType.FOOD) {
                        // Between steps the bar is redrawn and the unchanged value saved; these
                        // passes repost for each handled type, so the loop ends only on a stepping
                        // pass.
                        bar.setProgress(food);

                        Prefs.saveInt(main, "EXTRA_FOOD", food);
                        handler.post(this);
                    } else if (type == NeedType.FUN) {
                        bar.setProgress(fun);

                        Prefs.saveInt(main, "EXTRA_FUN", fun);
                        handler.post(this);
                    } else if (type == NeedType.BATHROOM) {
                        bar.setProgress(bathroom);

                        Prefs.saveInt(main, "EXTRA_BATHROOM", bathroom);
                        handler.post(this);
                    }
                }
            }
        });
    }

    /**
     * Clears the reward flag so the next start can fire it again.
     */
    public static void stop() {
        // Guarded, so calling stop() before any start does nothing and leaves fullSoundPlayed as
        // it was.
        if (ticker != null) {
            fullSoundPlayed = false;
            handler.removeCallbacks(ticker);
        }
    }
}
