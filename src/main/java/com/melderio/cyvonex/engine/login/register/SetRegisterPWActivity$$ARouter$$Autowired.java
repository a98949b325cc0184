/*
 * Copies the "token", "name" and "traceTag" string extras from the launching Intent into the
 * matching fields of the SetRegisterPWActivity passed to inject; a field becomes null when its
 * extra is absent.
 */
package com.melderio.cyvonex.engine.login.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetRegisterPWActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given any other type of object.
    SetRegisterPWActivity substitute = (SetRegisterPWActivity)target;
    substitute.token = substitute.getIntent().getStringExtra("token");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.traceTag = substitute.getIntent().getStringExtra("traceTag");
  }
}
