/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualeza.latte.app;

public class MyEventBusIndex {
}
