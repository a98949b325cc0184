package com.melderio.cyvonex.engine.login.forget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * This ARouter injector copies route extras into ResetPasswordActivity fields.
 */
public class ResetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResetPasswordActivity substitute = (ResetPasswordActivity)target;
    substitute.token = substitute.getIntent().getStringExtra("token");
    substitute.isResetTempPassword = substitute.getIntent().getBooleanExtra("isResetTempPassword", substitute.isResetTempPassword);
  }
}
