package mediahandler;

import android.content.Context;
import android.view.ViewGroup;

import mediabridge.MediaCallback;
import mediabridge.MediaHandler;

/**
 * H5MediaView's type 3; no page selects it yet, so it holds its place and plays nothing.
 */
public class RealtimeMicrophoneHandler extends MediaHandler {
    public RealtimeMicrophoneHandler(Context context, ViewGroup container, MediaCallback callback) {
        super(context, container, callback);
    }
}
