/*
 * Draws one random integer when constructed and returns that same number from getValue on every
 * call.
 */
package com.weltevio.mybaby.frame;

import java.util.Random;

public final class RandomValue {
    private final Random random = new Random();
    private final int max;
    private final int value;

    public RandomValue() {
        // nextInt(98) yields 0 to 97, so value lands between 1 and 98.
        this.max = 98;
        // Значение от 1 до max включительно
        this.value = random.nextInt(max) + 1;
    }

    public final int getMax() {
        return max;
    }

    public final int getValue() {
        return value;
    }
}
