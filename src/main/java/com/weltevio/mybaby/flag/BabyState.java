package com.weltevio.mybaby.flag;

/**
 * States of baby, determines behaviour
 */
public enum BabyState {
	/**
	 * BabyPlayer stores the state passed to each play call and reports it from getState().
	 */
	NORMAL, SLEEPING, CRYING, DIRTY, DRINKING_MILK, FUN, BATHROOM, LISTEN, TALKING
}
