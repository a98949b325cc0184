/*
 * Copies VideoActivity's launch extras into its package-visible fields. The three strings are read
 * as they are and are null when absent. The two booleans fall back to the field's current value,
 * so decode keeps its initializer of true when is_need_decode is missing. This must run before
 * initData reads those fields.
 */
package com.melderio.cyvonex.engine.player.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoActivity substitute = (VideoActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("videoUrl");
    substitute.title = substitute.getIntent().getStringExtra("videoTitle");
    substitute.coverUrl = substitute.getIntent().getStringExtra("cover_url");
    substitute.isCanDownload = substitute.getIntent().getBooleanExtra("is_can_download", substitute.isCanDownload);
    substitute.decode = substitute.getIntent().getBooleanExtra("is_need_decode", substitute.decode);
  }
}
