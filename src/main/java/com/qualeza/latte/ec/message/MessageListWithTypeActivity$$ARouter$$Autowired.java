/*
 * Copies the "type" int extra from the target's launching Intent into
 * MessageListWithTypeActivity.type; without that extra the field keeps whatever value it already
 * holds, which acts as the default.
 */
package com.qualeza.latte.ec.message;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageListWithTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageListWithTypeActivity substitute = (MessageListWithTypeActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
