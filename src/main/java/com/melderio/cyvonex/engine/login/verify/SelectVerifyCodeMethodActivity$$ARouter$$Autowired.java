package com.melderio.cyvonex.engine.login.verify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter's argument injector for SelectVerifyCodeMethodActivity: copies the intent extras into
 * its @Autowired fields.
 */
public class SelectVerifyCodeMethodActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectVerifyCodeMethodActivity substitute = (SelectVerifyCodeMethodActivity)target;
    substitute.countryCode = substitute.getIntent().getStringExtra("countryCode");
    substitute.phoneNumber = substitute.getIntent().getStringExtra("phoneNumber");
  }
}
