/*
 * Injects routed arguments into the withdrawal activity: inject casts the target to the activity
 * and reads the Intent's "money" double extra into its money field, keeping the field's current
 * value when the extra is absent.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineWithDrawMoneyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineWithDrawMoneyActivity substitute = (MineWithDrawMoneyActivity)target;
    substitute.money = substitute.getIntent().getDoubleExtra("money", substitute.money);
  }
}
