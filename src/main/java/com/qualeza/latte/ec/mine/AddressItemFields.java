/*
 * Keys for the phone and address values of an address entry.
 */
package com.qualeza.latte.ec.mine;

public enum AddressItemFields {
    PHONE,
    ADDRESS
}
