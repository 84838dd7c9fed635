/*
 * Fills a ServiceDelegate's view fields from its layout and wires four click handlers to its
 * methods. The one-argument constructor searches under the window's decor view. The two-argument
 * constructor looks up each required id, failing if a view is missing or of the wrong type. unbind
 * reverses all of this, and it can run only once per binding.
 */
package com.qualeza.latte.ec.message;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotix.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public class ServiceDelegate_ViewBinding implements Unbinder {
  private ServiceDelegate target;

  /**
   * These four view references are kept only so unbind can detach their click listeners.
   */
  private View backView;

  private View emojiView;

  private View moreView;

  private View sendView;

  public ServiceDelegate_ViewBinding(ServiceDelegate target) {
    // Calling getWindow() means the target must be an Activity-like object whose content is
    // already set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDelegate_ViewBinding(final ServiceDelegate target, View source) {
    this.target = target;

    // One local is reused for every clickable view, so each view is stored into its own field
    // before the next lookup overwrites it.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // The description string only feeds the error message raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onBackClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    backView = view;
    // The debouncing listener ignores a click that arrives while another is still being
    // dispatched, so rapid double taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A click on the emoji icon is routed to onTextSend.
    view = Utils.findRequiredView(source, R.id.iconEmoji, "field 'mIconEmoji' and method 'onTextSend'");
    target.mIconEmoji = Utils.castView(view, R.id.iconEmoji, "field 'mIconEmoji'", IconTextView.class);
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconMore, "field 'mIconMore' and method 'onMoreClick'");
    target.mIconMore = Utils.castView(view, R.id.iconMore, "field 'mIconMore'", IconTextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'mLayoutBottom'", LinearLayoutCompat.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'mEditText'", AppCompatEditText.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The send button has no field on the target and is reachable here only through sendView.
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'onSendMessage'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendMessage();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDelegate target = this.target;
    // A second call throws because the target reference was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mLayoutToolbar = null;
    target.mRecyclerView = null;
    target.mIconEmoji = null;
    target.mIconMore = null;
    target.mLayoutBottom = null;
    target.mEditText = null;
    target.mSwipeRefreshLayout = null;

    // Detaching the listeners drops the anonymous classes that capture the target, so the views no
    // longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
