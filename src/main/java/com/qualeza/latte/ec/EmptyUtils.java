package com.qualeza.latte.ec;

/**
 * The ec package's name for the null/empty checks; the checks themselves are
 * com.qualeza.latte.util.EmptyUtils, so both names behave the same.
 */
public class EmptyUtils extends com.qualeza.latte.util.EmptyUtils {
}
