/*
 * Bundles an image id, a sound id and a StepAction into one value; the fields are set only by the
 * constructors and read by getters, with no setters.
 */
package com.weltevio.mybaby.frame;

import com.weltevio.mybaby.flag.StepAction;

public final class InventorySlot {
    private int imageId;
    private int soundId;
    private StepAction action;

    /**
     * The sound id stays zero with this constructor.
     */
    public InventorySlot(int imageId, StepAction action) {
        this.imageId = imageId;
        this.action = action;
    }

    public InventorySlot(int imageId, int soundId, StepAction action) {
        this.imageId = imageId;
        this.soundId = soundId;
        this.action = action;
    }

    public final int getImageId() {
        return imageId;
    }

    public final StepAction getAction() {
        return action;
    }

    public final int getSoundId() {
        return soundId;
    }
}
