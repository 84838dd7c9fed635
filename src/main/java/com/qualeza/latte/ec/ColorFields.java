/*
 * Two keys, TITLE and VALUE, that name which field a colour applies to.
 */
package com.qualeza.latte.ec;

public enum ColorFields {
    TITLE,
    VALUE
}
