/*
 * Builds the dirty-state animation sequence as an array of InventorySlot entries, each pairing a
 * drawable resource id with a StepAction marker. The single static method resolves every drawable
 * by name through Resources.getIdentifier, so the caller must pass the Resources and the package
 * name that own those drawables. The sequence climbs through even-numbered images from 0002 to
 * 0034, falls back to 0026, and then repeats 0026 until the final entry. One entry in the middle
 * carries START, the last carries JUMP, and every other entry carries NO_FLAG.
 */
package com.weltevio.mybaby.frames;

import android.content.res.Resources;

import com.weltevio.mybaby.frame.InventorySlot;
import com.weltevio.mybaby.flag.StepAction;

/**
 * Has no fields; its only member is the static loader below.
 */
public final class DirtyFrameLoader
{
	/**
	 * Returns a new 62-entry array on every call and caches nothing, so a caller that reuses the
	 * frames should keep the result. Because getIdentifier looks names up at runtime, a drawable
	 * that is renamed or missing does not break the build; the lookup returns 0 and that 0 is
	 * stored in the slot. Each name is resolved once per entry, so 0026 is looked up again for
	 * each of its 43 occurrences. Entries are positional, so inserting or removing one shifts the
	 * index of every later entry, including the START and JUMP markers.
	 */
	public static InventorySlot[] loadFrames (final Resources res, final String packageName)
	{
		// Indices 0 to 11 step through 0002 to 0024, and index 12 is 0026 with START. Indices 13
		// to 16 rise to 0034, and 17 to 19 fall back through 0032 and 0030 to 0028. Indices 20 to
		// 60 are 41 plain copies of 0026, and index 61 repeats 0026 once more with JUMP. After the
		// peak, 0026 therefore fills 42 consecutive positions, so the tail of the sequence shows
		// no change of image.
		return new InventorySlot[] {
				new InventorySlot (res.getIdentifier ("baby_dirty_0002", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0004", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0006", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0008", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0010", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0012", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0014", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0016", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0018", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0020", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0022", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0024", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.START),
				new InventorySlot (res.getIdentifier ("baby_dirty_0028", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0030", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0032", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0034", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0032", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0030", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0028", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_dirty_0026", "drawable", packageName), StepAction.JUMP)
		};
	}
}
