package sdk;

import android.content.Context;

import com.melderio.cyvonex.engine.login.kakao.KakaoWrapper;

/**
 * Starts the outside SDKs that no module starts itself: Kakao, which must be set up before any
 * Kakao sign-in call.
 */
public class SdkInitializer {

    public static void init(Context context) {
        KakaoWrapper.INSTANCE.init(context);
    }
}
