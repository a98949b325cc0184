/*
 * Copies intent extras into a ShareEntryActivity's routed fields whenever inject is called with
 * one as target. isLandscape is read as a plain boolean extra, and shareChannels is parsed from a
 * JSON string extra into a list of ShareChannel through the router's serialization service.
 */
package com.melderio.cyvonex.engine.share.controller;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melderio.cyvonex.engine.share.model.ShareChannel;

import java.util.ArrayList;

public class ShareEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject; when no SerializationService is registered the result is null,
    // and shareChannels keeps whatever value it already had.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareEntryActivity substitute = (ShareEntryActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves it at false.
    substitute.isLandscape = substitute.getIntent().getBooleanExtra("isLandscape", substitute.isLandscape);
    if (null != serializationService) {
      substitute.shareChannels = serializationService.parseObject(substitute.getIntent().getStringExtra("shareChannels"), new TypeWrapper<ArrayList<ShareChannel>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'shareChannels' in class 'ShareEntryActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
