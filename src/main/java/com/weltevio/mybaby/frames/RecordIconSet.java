/*
 * Holds a fixed 22-entry sequence of record menu icons as InventorySlot entries: twelve use
 * menu_icon_record_on, followed by ten that use menu_icon_record_off, all marked NO_FLAG. Unlike
 * the frame loaders, it uses compile-time R.drawable ids, so building it needs no Resources or
 * package name.
 */
package com.weltevio.mybaby.frames;

import com.weltevio.mybaby.R;
import com.weltevio.mybaby.frame.InventorySlot;
import com.weltevio.mybaby.flag.StepAction;

/**
 * Each instance builds its own icon array when it is constructed.
 */
public final class RecordIconSet
{
	/**
	 * Public and not final, so any holder of an instance can replace the array or overwrite its
	 * slots. No entry carries START, JUMP or SOUND, and the sequence changes only once, from on to
	 * off at index 12.
	 */
	public InventorySlot[] recordIcons = {
			new InventorySlot (R.drawable.menu_icon_record_on, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_on, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_on, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_on, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_on, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_on, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_on, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_on, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_on, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_on, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_on, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_on, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_off, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_off, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_off, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_off, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_off, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_off, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_off, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_off, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_off, StepAction.NO_FLAG),
			new InventorySlot (R.drawable.menu_icon_record_off, StepAction.NO_FLAG)
			};
}
