package mediahandler;

import android.content.Context;
import android.view.ViewGroup;

import mediabridge.MediaCallback;
import mediabridge.MediaHandler;

/**
 * H5MediaView's type 4; no page selects it yet, so it holds its place and plays nothing.
 */
public class VocalMicrophoneHandler extends MediaHandler {
    public VocalMicrophoneHandler(Context context, ViewGroup container, MediaCallback callback) {
        super(context, container, callback);
    }
}
