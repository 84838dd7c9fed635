/*
 * Binds a ProtocolListDeleagate's views from its layout into its fields and routes back-icon
 * clicks to onViewClicked; unbind() clears all of that, once. Only the back icon has a listener,
 * so it is the one view this binding keeps a reference to.
 */
package com.qualeza.latte.ec.mine.delegate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProtocolListDeleagate_ViewBinding implements Unbinder {
  private ProtocolListDeleagate target;

  private View iconBackView;

  public ProtocolListDeleagate_ViewBinding(ProtocolListDeleagate target) {
    // The decor view is the search root, so this constructor works only after the activity has set
    // its content; a missing id throws an error that names the field.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolListDeleagate_ViewBinding(final ProtocolListDeleagate target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'iconBack' and method 'onViewClicked'");
    target.iconBack = Utils.castView(view, R.id.iconBack, "field 'iconBack'", IconTextView.class);
    iconBackView = view;
    // Debounced, so a quick double tap calls onViewClicked, and with it finish(), only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", AppCompatTextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.protocolList = Utils.findRequiredViewAsType(source, R.id.protocol_list, "field 'protocolList'", RecyclerView.class);
    // Binding fails if the layout lacks the refresh layout, because every id here is required.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProtocolListDeleagate target = this.target;
    // A second unbind() throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iconBack = null;
    target.tvRight = null;
    target.layoutToolbar = null;
    target.toolbar = null;
    target.protocolList = null;
    // Once these are nulled, the activity's fields are null, which is why its request callback
    // checks mSwipeRefreshLayout before using it.
    target.mSwipeRefreshLayout = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
