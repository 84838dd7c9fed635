/*
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which no registry here serves.
 * Receives the result of a request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the granted permissions
     * @param all         whether every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied permissions
     * @param never       whether one of them was denied for good (no rationale is shown any more)
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
