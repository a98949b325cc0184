package mediahandler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import mediabridge.MediaCallback;
import mediabridge.MediaHandler;

/**
 * H5MediaView's type 1; no page selects it yet, so it holds its place and plays nothing.
 */
public class PictureHandler extends MediaHandler {
    public PictureHandler(Context context, ViewGroup container, MediaCallback callback, View rootView) {
        super(context, container, callback);
    }
}
