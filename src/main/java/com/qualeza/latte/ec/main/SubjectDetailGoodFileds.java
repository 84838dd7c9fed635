/*
 * Field keys for a subject item's prices and its collected and in-cart flags.
 */
package com.qualeza.latte.ec.main;

public enum SubjectDetailGoodFileds {
    OLD_PRICE,
    NEW_PRICE,
    COLLECTED,
    CARTED
}
