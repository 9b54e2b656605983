package com.weltevio.mybaby.frame;

import com.weltevio.mybaby.flag.StepAction;

/**
 * Fields are set only in the constructors and have no setters.
 */
public final class InventorySlot {
    private int slotId;
    private int count;
    private StepAction item;

    /**
     * Count stays zero with this constructor.
     */
    public InventorySlot(int id, StepAction stepAction) {
        this.slotId = id;
        this.item = stepAction;
    }

    public InventorySlot(int id, int amount, StepAction stepAction) {
        this.slotId = id;
        this.count = amount;
        this.item = stepAction;
    }

    public final int getSlotId() {
        return slotId;
    }

    public final StepAction getItem() {
        return item;
    }

    public final int getCount() {
        return count;
    }
}
