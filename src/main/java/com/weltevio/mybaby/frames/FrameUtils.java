/*
 * Declares an empty final class with no fields or methods.
 */
package com.weltevio.mybaby.frames;

public final class FrameUtils {
}
