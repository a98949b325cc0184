package task;

import android.app.Application;

import com.cyvonex.app.framework.FrameworkApplicationProxy;
import com.cyvonex.app.utils.UtilsApplicationProxy;
import com.cyvonex.medusa.starter.ApplicationLifecycleCallbacks;
import com.melderio.cyvonex.engine.utils.AppHelper;

/**
 * The start-up step of the Medusa starter: hands the Application to each module hook marked
 * with {@code @Start} (LFramework, LUtils).
 */
public class StartupTask implements Runnable {

    @Override
    public void run() {
        Application application = AppHelper.getAppContext();
        ApplicationLifecycleCallbacks[] modules = {new FrameworkApplicationProxy(), new UtilsApplicationProxy()};
        for (ApplicationLifecycleCallbacks module : modules) {
            module.onCreate(application);
        }
    }
}
