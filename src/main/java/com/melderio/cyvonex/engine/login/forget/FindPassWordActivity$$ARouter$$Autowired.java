/*
 * ARouter injector for FindPassWordActivity. inject casts the target and fills isEmailFun from the
 * boolean intent extra "isEmailFun", keeping the field's current value when the extra is absent.
 */
package com.melderio.cyvonex.engine.login.forget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindPassWordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindPassWordActivity substitute = (FindPassWordActivity)target;
    substitute.isEmailFun = substitute.getIntent().getBooleanExtra("isEmailFun", substitute.isEmailFun);
  }
}
