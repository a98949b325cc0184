package mediahandler;

import android.app.Activity;
import android.view.ViewGroup;

import mediabridge.MediaCallback;
import mediabridge.MediaHandler;

/**
 * H5MediaView's type 5; no page selects it yet, so it holds its place and plays nothing.
 */
public class CircleHeadPictureHandler extends MediaHandler {
    public CircleHeadPictureHandler(Activity activity, ViewGroup container, MediaCallback callback) {
        super(activity, container, callback);
    }
}
