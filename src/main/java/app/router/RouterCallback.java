/*
 * Receives the modules that RouterManager.loadRouters rebuilds from the database; it is invoked on
 * the router executor thread.
 */
package app.router;

import java.util.List;

public interface RouterCallback {
    void onResult(List<RouterModule> modules);
}
