package startup;

import android.app.Application;

/**
 * Starts the framework module with the Application, once.
 */
public class FrameworkInitializer {
    private static Application application;

    public static synchronized void init(Application app) {
        if (application == null) {
            application = app;
        }
    }

    public static Application getApplication() {
        return application;
    }
}
