// Generated code from Butter Knife. Do not modify!
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.joanzapata.iconify.widget.IconTextView;
import com.zenvotix.latte.ec.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class SendBackDelegate1_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the screen's fields; it is null after the first unbind.
   */
  private SendBackDelegate1 target;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View viewIconBack;

  @UiThread
  public SendBackDelegate1_ViewBinding(SendBackDelegate1 target) {
    // Lookups start from the window's decor view, so they cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendBackDelegate1_ViewBinding(final SendBackDelegate1 target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws with the quoted
    // field name, so the layout and the field types must match. None of these lookups depends on
    // another, so their order does not matter.
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.goodList = Utils.findRequiredViewAsType(source, R.id.good_list, "field 'goodList'", RecyclerView.class);
    target.mTvGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_good_number, "field 'mTvGoodNumber'", AppCompatTextView.class);
    target.tvSendNameGet = Utils.findRequiredViewAsType(source, R.id.tv_send_name_get, "field 'tvSendNameGet'", AppCompatTextView.class);
    target.tvSendPhoneGet = Utils.findRequiredViewAsType(source, R.id.tv_send_phone_get, "field 'tvSendPhoneGet'", AppCompatTextView.class);
    target.tvSendAdressGet = Utils.findRequiredViewAsType(source, R.id.tv_send_adress_get, "field 'tvSendAdressGet'", AppCompatTextView.class);
    target.tvGetAdressShow = Utils.findRequiredViewAsType(source, R.id.tv_get_adress_show, "field 'tvGetAdressShow'", AppCompatTextView.class);
    target.tvGetNameGet = Utils.findRequiredViewAsType(source, R.id.tv_get_name_get, "field 'tvGetNameGet'", AppCompatTextView.class);
    target.tvGetPhoneGet = Utils.findRequiredViewAsType(source, R.id.tv_get_phone_get, "field 'tvGetPhoneGet'", AppCompatTextView.class);
    target.tvGetAdressGet = Utils.findRequiredViewAsType(source, R.id.tv_get_adress_get, "field 'tvGetAdressGet'", AppCompatTextView.class);
    // The select icon is bound as IconTextView, so the layout must use that class or a subclass
    // for icon_select.
    target.mIconSelect = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'mIconSelect'", IconTextView.class);
    target.mTvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'mTvAuth'", AppCompatTextView.class);
    // The indicator and the pager are bound separately; linking them is left to the screen.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager2.class);
    // The back icon has no field, only a click handler, so its view is kept in viewIconBack for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onBackClick'");
    viewIconBack = view;
    // Debouncing collapses rapid repeat taps into a single onBackClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendBackDelegate1 target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be released with the layout even if the screen
    // object lives on.
    target.mLayoutToolbar = null;
    target.mTvTitle = null;
    target.goodList = null;
    target.mTvGoodNumber = null;
    target.tvSendNameGet = null;
    target.tvSendPhoneGet = null;
    target.tvSendAdressGet = null;
    target.tvGetAdressShow = null;
    target.tvGetNameGet = null;
    target.tvGetPhoneGet = null;
    target.tvGetAdressGet = null;
    target.mIconSelect = null;
    target.mTvAuth = null;
    target.magicIndicator = null;
    target.viewPage = null;
    // Removing the listener drops the view's reference to the anonymous handler, and through it to
    // the screen.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
  }
}
