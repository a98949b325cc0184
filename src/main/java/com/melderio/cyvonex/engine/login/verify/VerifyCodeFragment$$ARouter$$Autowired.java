package com.melderio.cyvonex.engine.login.verify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter's argument injector for VerifyCodeFragment: copies the navigation arguments into its
 * @Autowired fields. A missing key keeps the field's current value.
 */
public class VerifyCodeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyCodeFragment substitute = (VerifyCodeFragment)target;
    substitute.account = substitute.getArguments().getString("account", substitute.account);
    substitute.countryCode = substitute.getArguments().getString("countryCode", substitute.countryCode);
    substitute.isBindQuickSignUp = substitute.getArguments().getBoolean("isBindQuickSignUp", substitute.isBindQuickSignUp);
    substitute.quickLogon = substitute.getArguments().getString("quickLogon", substitute.quickLogon);
    substitute.isEmailFun = substitute.getArguments().getBoolean("isEmailFun", substitute.isEmailFun);
  }
}
