package mediabridge;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One kind of media an H5 page drives through H5MediaView; the view destroys it before it switches
 * to another kind.
 */
public abstract class MediaHandler {
    protected final Context context;
    protected final ViewGroup container;
    protected final MediaCallback callback;

    public MediaHandler(Context context, ViewGroup container, MediaCallback callback) {
        this.context = context;
        this.container = container;
        this.callback = callback;
    }

    public void onDestroy() {
    }
}
