/*
 * ARouter injector that copies the "title" intent extra into RecallDelegate.title when inject is
 * called on that activity.
 */
package com.qualeza.latte.ec.main.delegate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecallDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecallDelegate substitute = (RecallDelegate)target;
    // Without the extra this is null, and RecallDelegate then shows its default title.
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
