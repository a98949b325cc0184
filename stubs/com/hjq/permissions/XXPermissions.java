// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served). It goes through
// Android's own permission checks and requests: a request runs in a headless fragment on the
// activity, and the settings page is the system's app-details page.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static boolean isGranted(Context context, String[]... groups) {
        for (String[] group : groups) {
            if (!denied(context, Arrays.asList(group)).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(findActivity(context));
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            permission(Arrays.asList(group));
        }
        return this;
    }

    public XXPermissions permission(List<String> list) {
        for (String permission : list) {
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (denied(activity, permissions).isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment.start(activity, permissions, callback, null);
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions,
            OnPermissionPageCallback callback) {
        RequestFragment.start(activity, permissions, null, callback);
    }

    static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalArgumentException("The instance of the context must be an activity object");
        }
        return (Activity) c;
    }

    /** Asks once (permissions, or a visit to the settings page), reports, and removes itself. */
    @SuppressWarnings("deprecation")
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;

        private List<String> requested = new ArrayList<>();
        private OnPermissionCallback callback;
        private OnPermissionPageCallback pageCallback;
        private boolean asked;

        static void start(Activity activity, List<String> permissions, OnPermissionCallback callback,
                OnPermissionPageCallback pageCallback) {
            RequestFragment fragment = new RequestFragment();
            fragment.requested = new ArrayList<>(permissions);
            fragment.callback = callback;
            fragment.pageCallback = pageCallback;
            activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (asked) {
                return;
            }
            asked = true;
            if (callback == null && pageCallback == null) {
                remove();
            } else if (pageCallback != null) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getActivity().getPackageName(), null));
                try {
                    startActivityForResult(intent, REQUEST_CODE);
                } catch (ActivityNotFoundException e) {
                    onActivityResult(REQUEST_CODE, Activity.RESULT_CANCELED, null);
                }
            } else {
                requestPermissions(requested.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int k = 0; k < permissions.length; k++) {
                if (grantResults.length > k && grantResults[k] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[k]);
                } else {
                    denied.add(permissions[k]);
                }
            }
            boolean never = false;
            for (String permission : denied) {
                never |= !activity.shouldShowRequestPermissionRationale(permission);
            }
            OnPermissionCallback result = callback;
            remove();
            if (!granted.isEmpty()) {
                result.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                result.onDenied(denied, never);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE || pageCallback == null) {
                return;
            }
            OnPermissionPageCallback result = pageCallback;
            boolean allGranted = denied(getActivity(), requested).isEmpty();
            remove();
            if (allGranted) {
                result.onGranted();
            } else {
                result.onDenied();
            }
        }

        private void remove() {
            callback = null;
            pageCallback = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
