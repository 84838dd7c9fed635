/*
 * Copies extras from the launching Intent into a MineWithDrawActivityV. The index and pathType
 * fields keep their current values when their extras are absent.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineWithDrawActivityV$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineWithDrawActivityV substitute = (MineWithDrawActivityV)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.pathType = substitute.getIntent().getIntExtra("pathType", substitute.pathType);
    // No default is passed here, unlike the int extras, so a missing "withMethod" extra replaces
    // the field's initial value with null.
    substitute.withMethod = substitute.getIntent().getStringExtra("withMethod");
  }
}
