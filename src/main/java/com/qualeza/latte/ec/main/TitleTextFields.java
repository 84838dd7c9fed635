/*
 * Field keys for a title item's text, sub-text, sizes, colours and gravity.
 */
package com.qualeza.latte.ec.main;

public enum TitleTextFields {
    TEXT_SIZE,
    TEXT_COLOR,
    SUB_TEXT,
    SUB_TEXT_COLOR,
    TEXT,
    SUB_TEXT_SIZE,
    GRIVATY
}
