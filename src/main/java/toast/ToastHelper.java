package toast;

import com.melderio.cyvonex.engine.commonui.utils.ShowUtils;
import com.melderio.cyvonex.engine.utils.AppHelper;

/**
 * A toast from code that holds no context: it is shown on the application's context.
 */
public class ToastHelper {
    public static void show(String text) {
        ShowUtils.showToast(AppHelper.getAppContext(), text);
    }
}
