/*
 * Fills Share2WeChatActivity's routed fields from its launch intent. isLandscape comes from the
 * boolean extra "isLandscape" and keeps its current value when that extra is absent. shareChannels
 * comes from the "shareChannel" string extra and is null when absent.
 */
package com.melderio.cyvonex.engine.share.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Share2WeChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Share2WeChatActivity substitute = (Share2WeChatActivity)target;
    substitute.isLandscape = substitute.getIntent().getBooleanExtra("isLandscape", substitute.isLandscape);
    substitute.shareChannels = substitute.getIntent().getStringExtra("shareChannel");
  }
}
