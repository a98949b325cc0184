// Stand-in for XXPermissions (not served), referenced by its shrunk name: y2.c_2 =
// OnPermissionCallback, the result of a permission request.
package y2;

import java.util.List;

public interface c_2 {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
