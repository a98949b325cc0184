package com.melderio.international.study.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melderio.cyvonex.engine.share.wechat.WXEventHandler;
import com.melderio.cyvonex.engine.share.wechat.WeChatWrapper;

/**
 * WeChat answers a share at {package}.wxapi.WXEntryActivity; the answer goes on to the share's
 * listeners through WXEventHandler, and the screen closes at once.
 */
public class WXEntryActivity extends Activity {
    private final WXEventHandler handler = new WXEventHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatWrapper.INSTANCE.handleIntent(getIntent(), handler);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatWrapper.INSTANCE.handleIntent(intent, handler);
        finish();
    }
}
