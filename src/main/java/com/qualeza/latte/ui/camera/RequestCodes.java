/*
 * Separate integer request codes for taking a photo, picking a photo and scanning.
 */
package com.qualeza.latte.ui.camera;

public class RequestCodes {
    public static final int TAKE_PHOTO = 4;
    public static final int PICK_PHOTO = 5;
    public static final int SCAN = 7;
}
