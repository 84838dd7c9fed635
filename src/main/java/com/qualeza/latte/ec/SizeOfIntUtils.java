/*
 * Counts the decimal characters of an int.
 */
package com.qualeza.latte.ec;

/**
 * Length of an int as text, e.g. 0 gives 1, 120 gives 3 and -5 gives 2 (the sign counts), so it
 * can be used as a span length over String.valueOf(x).
 */
public final class SizeOfIntUtils {

    private SizeOfIntUtils() {
    }

    public static int sizeOfInt(int x) {
        int size = x < 0 ? 2 : 1;
        // Widening to long before abs keeps Integer.MIN_VALUE positive: -2147483648 gives 10
        // digits plus the sign, so 11.
        long value = Math.abs((long) x);
        while (value >= 10) {
            value /= 10;
            size++;
        }
        return size;
    }
}
