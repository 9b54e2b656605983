/*
 * Builds the feeding animation sequence as an array of InventorySlot entries, each pairing a
 * drawable resource id with a StepAction marker. Drawables are resolved by name through
 * Resources.getIdentifier against the given package. The sound is the compile-time id
 * R.raw.baby_milk, passed through the three-argument InventorySlot constructor. The sequence opens
 * with baby_frame_1, runs 0002 up to 0030 and back down to 0016, and its only markers other than
 * NO_FLAG are START, two SOUND entries and a closing JUMP.
 */
package com.weltevio.mybaby.frames;

import android.content.res.Resources;

import com.weltevio.mybaby.R;
import com.weltevio.mybaby.frame.InventorySlot;
import com.weltevio.mybaby.flag.StepAction;

/**
 * Has no fields; its only member is the static loader.
 */
public final class MilkFrameLoader
{
	/**
	 * Returns a new 38-entry array on each call. A drawable name that cannot be found resolves to
	 * 0 instead of failing the build, whereas a missing R.raw.baby_milk would stop compilation
	 * because it is a generated constant. Positions are significant, so adding or removing an
	 * entry moves the START, SOUND and JUMP markers to other indices.
	 */
	public static InventorySlot[] loadFrames (final Resources res, final String packageName)
	{
		// Index 0 is baby_frame_1, indices 1 to 7 step by two from 0002 to 0014, and 0015 follows
		// at index 8. Index 9 is 0016 with START and index 10 is 0017 with SOUND. Indices 11 to 23
		// climb by one to 0030, and index 24 is 0029 with SOUND. Indices 25 to 36 descend to 0017,
		// and index 37 returns with JUMP to 0016, the same drawable that carries START.
		return new InventorySlot[] {
				new InventorySlot (res.getIdentifier ("baby_frame_1", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0002", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0004", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0006", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0008", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0010", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0012", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0014", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0015", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0016", "drawable", packageName), StepAction.START),
				new InventorySlot (res.getIdentifier ("baby_milk_0017", "drawable", packageName), R.raw.baby_milk, StepAction.SOUND),
				new InventorySlot (res.getIdentifier ("baby_milk_0018", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0019", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0020", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0021", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0022", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0023", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0024", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0025", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0027", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0028", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0029", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0030", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0029", "drawable", packageName), R.raw.baby_milk, StepAction.SOUND),
				new InventorySlot (res.getIdentifier ("baby_milk_0028", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0027", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0026", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0025", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0024", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0023", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0022", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0021", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0020", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0019", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0018", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0017", "drawable", packageName), StepAction.NO_FLAG),
				new InventorySlot (res.getIdentifier ("baby_milk_0016", "drawable", packageName), StepAction.JUMP)
		};
	}
}
