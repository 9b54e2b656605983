/*
 * Builds a fixed animation as an array of InventorySlot entries. Each entry holds a drawable
 * resource id looked up by name, plus the same StepAction.NO_FLAG value. The first 10 entries step
 * through numbered blink images and back, and the remaining 50 repeat the rest image baby_frame_1,
 * for 60 entries in all. Nothing is cached: every call repeats all 60 lookups and returns a new
 * array, so a caller that replays the sequence can keep the array it got.
 */
package com.weltevio.mybaby.frames;

import android.content.res.Resources;

import com.weltevio.mybaby.flag.StepAction;
import com.weltevio.mybaby.frame.InventorySlot;

/**
 * Holds no fields and one static method; the array's order and length define the whole animation.
 * Drawables are resolved by name at run time rather than through R constants. A renamed or missing
 * image is therefore not caught at compile time. getIdentifier returns 0 when packageName has no
 * drawable of that name, so such an image becomes a slot with id 0 instead of an error here. r and
 * packageName must refer to the same package for any lookup to succeed.
 */
public final class FrameSequence {
    
    /* a blink followed by idle frames */
    public static InventorySlot[] buildFrames(Resources r, String packageName) {
        // The blink names rise through 0002, 0004, 0006, 0008 and 0010, then come back down to
        // 0002, so the images play forward and then in reverse. Index 0 and index 59 are both
        // baby_frame_1, so wrapping from the end back to the start shows no jump between images.
        // With 10 blink entries and 50 rest entries, the blink fills one sixth of the array.
        // Adding or removing baby_frame_1 entries changes how long the rest image holds compared
        // with the blink.
        return new InventorySlot[] {
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_blink_0002", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_blink_0004", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_blink_0006", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_blink_0008", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_blink_0010", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_blink_0008", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_blink_0006", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_blink_0004", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_blink_0002", "drawable", packageName), StepAction.NO_FLAG),
            
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
            new InventorySlot(r.getIdentifier("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
        };
    }
    
}
