package com.zalnotra.plusfunction;

import android.content.Context;
import android.content.Intent;

/**
 * Share plugin of the classroom.
 */
public interface TkShareApi {
    interface CallBack {
        void dismiss();
    }

    void initShare(Context context);

    boolean isShowShareButton(Context context);

    void onRelease();

    void onShare(Context context, String url, String title, String logoUrl, String doctxt, CallBack callBack);

    void onUmengActivityResult(int requestCode, int resultCode, Intent data);
}
