/*
 * Field keys for a subject entry's price, counters, flags, icon and text.
 */
package com.qualeza.latte.ec.main;

public enum SubjectFields {
    PRICE,
    READ_NUMBER,
    THUMB_NUMBER,
    COMMENT_NUMBER,
    ISTHUMB,
    ICON,
    SUBJECT,
    ISCOMMMENT
}
