/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry here serves.
 * The permission names the code requests.
 */
package com.hjq.permissions;

/**
 * Only two of the library's names.
 */
public final class Permission {

    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String CAMERA = "android.permission.CAMERA";

    private Permission() {
    }
}
