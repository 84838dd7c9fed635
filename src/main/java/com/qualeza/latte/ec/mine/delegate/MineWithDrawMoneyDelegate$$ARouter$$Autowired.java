/*
 * Copies the int stored under "pathType" and the string stored under "withMethod" from a
 * MineWithDrawMoneyDelegate's fragment arguments into its matching fields whenever inject is
 * called with that fragment.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineWithDrawMoneyDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineWithDrawMoneyDelegate substitute = (MineWithDrawMoneyDelegate)target;
    // Bundle.getInt gives 0 when the key is absent, and a fragment without arguments would throw
    // here.
    substitute.pathType = substitute.getArguments().getInt("pathType");
    substitute.withMethod = substitute.getArguments().getString("withMethod");
  }
}
