package routing;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Fallback for a URI that no route of the app's scheme handles (for example a web link). An
 * implementation opens something else for the URI and returns {@link #HANDLED}, or returns null
 * to let the router build the URI as it is.
 */
public interface RouteDegrader {

    /**
     * Stands for "already opened": a postcard with no path, so navigating it opens nothing.
     */
    Postcard HANDLED = new Postcard();

    Postcard resolveDegrade(Uri uri);
}
