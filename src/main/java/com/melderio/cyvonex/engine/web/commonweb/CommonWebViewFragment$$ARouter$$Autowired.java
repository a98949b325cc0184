package com.melderio.cyvonex.engine.web.commonweb;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonWebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonWebViewFragment substitute = (CommonWebViewFragment)target;
    substitute.url = substitute.getArguments().getString("url");
    substitute.titleText = substitute.getArguments().getString("title");
    substitute.showToolbar = substitute.getArguments().getBoolean("showToolbar", substitute.showToolbar);
    substitute.needBack = substitute.getArguments().getBoolean("needBack");
  }
}
