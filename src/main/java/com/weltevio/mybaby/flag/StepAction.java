package com.weltevio.mybaby.flag;

/**
 * During player execution, when the
 * sequence reaches the current step,
 * the action is implemented.
 */
public enum StepAction {
	/**
	 * START marks where JUMP returns to. NO_FLAG, JUMP and STOP act only on a sequence's last
	 * frame.
	 */
	START, JUMP, NO_FLAG, STOP, SOUND, START_SHAKE
}
