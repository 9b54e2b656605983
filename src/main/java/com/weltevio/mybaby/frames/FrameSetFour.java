/*
 * Declares an empty final class; it has no fields or methods of its own.
 */
package com.weltevio.mybaby.frames;

public final class FrameSetFour
{
}
