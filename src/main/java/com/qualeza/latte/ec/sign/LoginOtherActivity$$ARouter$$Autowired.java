/*
 * Copies the "content" string extra from the intent that started LoginOtherActivity into its
 * content field when ARouter injects that activity.
 */
package com.qualeza.latte.ec.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginOtherActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginOtherActivity substitute = (LoginOtherActivity)target;
    // getStringExtra returns null when the extra was not sent, so content is then null.
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
