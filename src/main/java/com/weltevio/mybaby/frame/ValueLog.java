/*
 * Builds up state from successive add calls, which the three getters read back.
 */
package com.weltevio.mybaby.frame;

/*
 * Журнал добавленных значений: хранит последнее значение,
 * их количество и список через запятую.
 *
 */
public final class ValueLog {
    private int last;
    private int count;
    private StringBuilder builder;

    public ValueLog() {
        count = 0;
        builder = new StringBuilder();
    }

    /**
     * The argument is unboxed into last, so a null value throws NullPointerException before count
     * changes.
     */
    public final void add(Integer value) {
        last = value;
        count += 1;

        // The comma goes only between entries, so adding 3 then 7 gives "3,7"; before any add,
        // getLast returns 0 and asText returns an empty string.
        if (builder.length() == 0) {
            builder.append(value);
        } else {
            builder.append(",").append(value);
        }
    }

    public final int getLast() {
        return last;
    }

    public final int getCount() {
        return count;
    }

    public final String asText() {
        return builder.toString();
    }
}
