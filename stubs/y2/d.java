// Stand-in for XXPermissions (not served), referenced by its shrunk name: y2.d =
// OnPermissionPageCallback, the result of a visit to the app's settings page.
package y2;

public interface d {
    void onGranted();

    void onDenied();
}
