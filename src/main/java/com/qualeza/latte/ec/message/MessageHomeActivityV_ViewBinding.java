/*
 * Wires the message home screen's views and click handlers onto a MessageHomeActivityV, and later
 * detaches them. The constructor finds each view by resource id under a source view, casts it and
 * stores it in the activity's fields. The screen has a back icon and toolbar, plus four message
 * rows (kefu, wuliu, fuwu, xitong). Each row has an icon, title, content, time, badge count and a
 * clickable ConstraintLayout. The five clickable views are also kept in this object so that unbind
 * can remove their listeners. Binding must follow the activity's layout being set, and unbind may
 * run only once.
 */
package com.qualeza.latte.ec.message;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;
import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

public class MessageHomeActivityV_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. Unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private MessageHomeActivityV target;

  /**
   * This field and the four below hold the clickable views under their own references, so that
   * unbind can still reach them after the activity's fields are nulled.
   */
  private View viewIconBack;

  private View viewMsgKefuCl;

  private View viewMsgWuliuCl;

  private View viewMsgFuwuCl;

  private View viewMsgXitongCl;

  public MessageHomeActivityV_ViewBinding(MessageHomeActivityV target) {
    // Uses the decor view as the search root, so ids are looked up across the whole activity
    // window. The content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MessageHomeActivityV_ViewBinding(final MessageHomeActivityV target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, citing the quoted field description, when
    // the id is absent under source. castView throws when the view is not of the stated class. The
    // layout's ids and view types must therefore stay in step with the activity's field types.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AppCompatTextView.class);
    // The back icon is needed both as a typed field and as a click target. It is found once as a
    // plain View, cast for the field, and the uncast reference is kept for the listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iconBack, "field 'mIconBack' and method 'onClick'");
    target.mIconBack = Utils.castView(view, R.id.iconBack, "field 'mIconBack'", IconTextView.class);
    viewIconBack = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending. This keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AppCompatTextView.class);
    target.mIconRight = Utils.findRequiredViewAsType(source, R.id.iconRight, "field 'mIconRight'", BGABadgeIconTextView.class);
    target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The split line needs no cast, so it is stored as a plain View.
    target.mMsgSplit = Utils.findRequiredView(source, R.id.msg_split, "field 'mMsgSplit'");
    target.mMsgKefuIcon = Utils.findRequiredViewAsType(source, R.id.msg_kefu_icon, "field 'mMsgKefuIcon'", AppCompatImageView.class);
    target.mMsgKefuTitle = Utils.findRequiredViewAsType(source, R.id.msg_kefu_title, "field 'mMsgKefuTitle'", TextBoldView.class);
    target.mMsgKefuContent = Utils.findRequiredViewAsType(source, R.id.msg_kefu_content, "field 'mMsgKefuContent'", AppCompatTextView.class);
    target.mMsgKefuTime = Utils.findRequiredViewAsType(source, R.id.msg_kefu_time, "field 'mMsgKefuTime'", AppCompatTextView.class);
    target.mMsgKefuCount = Utils.findRequiredViewAsType(source, R.id.msg_kefu_count, "field 'mMsgKefuCount'", BGABadgeTextView.class);
    // Same find, cast, remember and listen sequence as the back icon. The description text names
    // onClickToKeufu, which is the activity method the listener below calls.
    view = Utils.findRequiredView(source, R.id.msg_kefu_cl, "field 'mMsgKefuCl' and method 'onClickToKeufu'");
    target.mMsgKefuCl = Utils.castView(view, R.id.msg_kefu_cl, "field 'mMsgKefuCl'", ConstraintLayout.class);
    viewMsgKefuCl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToKeufu();
      }
    });
    target.mMsgWuliuIcon = Utils.findRequiredViewAsType(source, R.id.msg_wuliu_icon, "field 'mMsgWuliuIcon'", AppCompatImageView.class);
    target.mMsgWuliuTitle = Utils.findRequiredViewAsType(source, R.id.msg_wuliu_title, "field 'mMsgWuliuTitle'", TextBoldView.class);
    target.mMsgWuliuContent = Utils.findRequiredViewAsType(source, R.id.msg_wuliu_content, "field 'mMsgWuliuContent'", AppCompatTextView.class);
    target.mMsgWuliuTime = Utils.findRequiredViewAsType(source, R.id.msg_wuliu_time, "field 'mMsgWuliuTime'", AppCompatTextView.class);
    target.mMsgWuliuCount = Utils.findRequiredViewAsType(source, R.id.msg_wuliu_count, "field 'mMsgWuliuCount'", BGABadgeTextView.class);
    // The wuliu row follows the same pattern and routes clicks to onClickToWuliu.
    view = Utils.findRequiredView(source, R.id.msg_wuliu_cl, "field 'mMsgWuliuCl' and method 'onClickToWuliu'");
    target.mMsgWuliuCl = Utils.castView(view, R.id.msg_wuliu_cl, "field 'mMsgWuliuCl'", ConstraintLayout.class);
    viewMsgWuliuCl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToWuliu();
      }
    });
    target.mMsgFuwuIcon = Utils.findRequiredViewAsType(source, R.id.msg_fuwu_icon, "field 'mMsgFuwuIcon'", AppCompatImageView.class);
    target.mMsgFuwuTitle = Utils.findRequiredViewAsType(source, R.id.msg_fuwu_title, "field 'mMsgFuwuTitle'", TextBoldView.class);
    target.mMsgFuwuContent = Utils.findRequiredViewAsType(source, R.id.msg_fuwu_content, "field 'mMsgFuwuContent'", AppCompatTextView.class);
    target.mMsgFuwuTime = Utils.findRequiredViewAsType(source, R.id.msg_fuwu_time, "field 'mMsgFuwuTime'", AppCompatTextView.class);
    target.mMsgFuwuCount = Utils.findRequiredViewAsType(source, R.id.msg_fuwu_count, "field 'mMsgFuwuCount'", BGABadgeTextView.class);
    // Clicks on the fuwu row go to onClickTofuwuliu, so that is the method to change when altering
    // this row's behaviour.
    view = Utils.findRequiredView(source, R.id.msg_fuwu_cl, "field 'mMsgFuwuCl' and method 'onClickTofuwuliu'");
    target.mMsgFuwuCl = Utils.castView(view, R.id.msg_fuwu_cl, "field 'mMsgFuwuCl'", ConstraintLayout.class);
    viewMsgFuwuCl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTofuwuliu();
      }
    });
    target.mMsgXitongIcon = Utils.findRequiredViewAsType(source, R.id.msg_xitong_icon, "field 'mMsgXitongIcon'", AppCompatImageView.class);
    target.mMsgXitongTitle = Utils.findRequiredViewAsType(source, R.id.msg_xitong_title, "field 'mMsgXitongTitle'", TextBoldView.class);
    target.mMsgXitongContent = Utils.findRequiredViewAsType(source, R.id.msg_xitong_content, "field 'mMsgXitongContent'", AppCompatTextView.class);
    target.mMsgXitongTime = Utils.findRequiredViewAsType(source, R.id.msg_xitong_time, "field 'mMsgXitongTime'", AppCompatTextView.class);
    target.mMsgXitongCount = Utils.findRequiredViewAsType(source, R.id.msg_xitong_count, "field 'mMsgXitongCount'", BGABadgeTextView.class);
    // The xitong row is the last of the four, and it routes clicks to onClickToXitong.
    view = Utils.findRequiredView(source, R.id.msg_xitong_cl, "field 'mMsgXitongCl' and method 'onClickToXitong'");
    target.mMsgXitongCl = Utils.castView(view, R.id.msg_xitong_cl, "field 'mMsgXitongCl'", ConstraintLayout.class);
    viewMsgXitongCl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToXitong();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so the field can be nulled first while the activity's fields are
    // still cleared through the copy.
    MessageHomeActivityV target = this.target;
    // A repeated unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views of the layout being torn
    // down. Touching these fields after unbind would give null.
    target.mTvTitle = null;
    target.mIconBack = null;
    target.mTvRight = null;
    target.mIconRight = null;
    target.mLayoutToolbar = null;
    target.mToolbar = null;
    target.mMsgSplit = null;
    target.mMsgKefuIcon = null;
    target.mMsgKefuTitle = null;
    target.mMsgKefuContent = null;
    target.mMsgKefuTime = null;
    target.mMsgKefuCount = null;
    target.mMsgKefuCl = null;
    target.mMsgWuliuIcon = null;
    target.mMsgWuliuTitle = null;
    target.mMsgWuliuContent = null;
    target.mMsgWuliuTime = null;
    target.mMsgWuliuCount = null;
    target.mMsgWuliuCl = null;
    target.mMsgFuwuIcon = null;
    target.mMsgFuwuTitle = null;
    target.mMsgFuwuContent = null;
    target.mMsgFuwuTime = null;
    target.mMsgFuwuCount = null;
    target.mMsgFuwuCl = null;
    target.mMsgXitongIcon = null;
    target.mMsgXitongTitle = null;
    target.mMsgXitongContent = null;
    target.mMsgXitongTime = null;
    target.mMsgXitongCount = null;
    target.mMsgXitongCl = null;

    // Each anonymous listener captures the activity. Setting the listener to null breaks the
    // view-to-activity reference, and the stored view reference is then dropped as well.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewMsgKefuCl.setOnClickListener(null);
    viewMsgKefuCl = null;
    viewMsgWuliuCl.setOnClickListener(null);
    viewMsgWuliuCl = null;
    viewMsgFuwuCl.setOnClickListener(null);
    viewMsgFuwuCl = null;
    viewMsgXitongCl.setOnClickListener(null);
    viewMsgXitongCl = null;
  }
}
