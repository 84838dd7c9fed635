/*
 * Copies launch extras into the order detail activity: inject casts the target, looks up the
 * serialization service, reads the "id" int extra into id_2 with id_2's current value as default,
 * and reads "order_sn", which is null when absent.
 */
package com.qualeza.latte.ec.mine.delegate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MineTeamOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MineTeamOrderDetailActivity substitute = (MineTeamOrderDetailActivity)target;
    substitute.id_2 = substitute.getIntent().getIntExtra("id", substitute.id_2);
    substitute.order_sn = substitute.getIntent().getStringExtra("order_sn");
  }
}
