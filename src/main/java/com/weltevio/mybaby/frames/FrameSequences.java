/*
 * Builds, on every call, a fresh array of animation frames in which each entry pairs a drawable
 * identifier, looked up by resource name in the given package, with a StepAction flag. The two
 * static methods share no state and need no call order: each runs every name lookup again and
 * allocates new InventorySlot objects, so callers that replay an animation often may want to keep
 * the returned array. The position of each frame and the one START and one final JUMP flag in
 * every sequence are the data the caller works from when playing the array. Frames are chosen only
 * by name, so renaming a drawable changes what these methods return without any build error. A
 * null resources argument fails with a NullPointerException on the first lookup.
 */
package com.weltevio.mybaby.frames;

import android.content.res.Resources;
import com.weltevio.mybaby.flag.StepAction;
import com.weltevio.mybaby.frame.InventorySlot;

/**
 * Утилитарный фабричный класс, который инстанцирует массивы
 * кадров для воспроизведения анимаций.
 */
public final class FrameSequences {

    /**
     * Возвращает последовательность из двадцати кадров, описывающих
     * анимацию "Говорить".
     *
     * @param resources ресурсы, в которых ищутся кадры.
     * @param packageName имя пакета ресурсов.
     * @return Массив кадров для анимации.
     */
    public static InventorySlot[] loadSpeakFrames(final Resources resources,
                                                 final String packageName) {
        // Twenty entries in ping-pong order: baby_speak_0002 up to baby_speak_0024 in steps of two
        // (twelve frames), then back down through 0022 to 0008 (eight frames), so the peak 0024
        // appears once and the turn back has no repeated frame. Only index 2 (baby_speak_0006)
        // carries START and only index 19, the last (baby_speak_0008), carries JUMP; every other
        // entry is NO_FLAG. The final 0008 is the same image that follows the START frame on the
        // way up, so moving from the end to index 3 shows no jump in the picture. Inserting or
        // removing frames before index 2 moves the START position, and the JUMP must stay on the
        // last element. Resources.getIdentifier returns 0 for a name that is not found, and that 0
        // is passed into the slot without a check.
        return new InventorySlot[]{
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0002", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0004", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0006", "drawable", packageName),
                        StepAction.START),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0008", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0010", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0012", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0014", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0016", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0018", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0020", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0022", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0024", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0022", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0020", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0018", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0016", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0014", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0012", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0010", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0008", "drawable", packageName),
                        StepAction.JUMP)
        };
    }

    /**
     * Возвращает последовательность кадров, описывающих
     * анимацию "Моргать".
     *
     * @param resources ресурсы, в которых ищутся кадры.
     * @param packageName имя пакета ресурсов.
     * @return Массив кадров для анимации.
     */
    public static InventorySlot[] loadBlinkFrames(final Resources resources,
                                                 final String packageName) {
        return new InventorySlot[]{
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0012", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0010", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0008", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0006", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0004", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_speak_0002", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.START),
                new InventorySlot(
                        resources.getIdentifier("baby_blink_0002", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_blink_0004", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_blink_0006", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_blink_0008", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_blink_0010", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_blink_0008", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_blink_0006", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_blink_0004", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_blink_0002", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.NO_FLAG),
                new InventorySlot(
                        resources.getIdentifier("baby_frame_1", "drawable", packageName),
                        StepAction.JUMP)
        };
    }

}
