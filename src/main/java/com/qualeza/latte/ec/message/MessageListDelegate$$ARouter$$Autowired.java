/*
 * Copies the "type" int extra from the target's launching Intent into MessageListDelegate.type;
 * when the extra is absent, the field's current value is kept as the default, so its initial value
 * survives.
 */
package com.qualeza.latte.ec.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageListDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageListDelegate substitute = (MessageListDelegate)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
