// Stand-in for XXPermissions' OnPermissionCallback (com.hjq:xxpermissions, not served).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all: every permission asked for is granted; permissions: those granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: at least one was denied with "don't ask again" (no rationale may be shown). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
