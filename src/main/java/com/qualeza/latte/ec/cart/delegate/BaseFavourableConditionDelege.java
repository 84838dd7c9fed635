/*
 * Shows one category of coupons, chosen by an integer type passed as a fragment argument. It
 * fetches nothing itself: the adapter starts empty and receives items only from bus events whose
 * action matches the type ("coupon_undo" for 3, "coupon_done" for 4, "coupon_pass" for 5). Tapping
 * a coupon adds a full-screen detail view straight onto the activity's WindowManager. That view
 * stays until its close or use button removes it, and the use button also posts a "main_index"
 * event.
 */
package com.qualeza.latte.ec.cart.delegate;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.zenvotix.latte.ec.R2;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.delegates.BaseFragment;
import com.qualeza.latte.ec.cart.FavourableConditionDataConverter;
import com.qualeza.latte.ec.cart.FavourableConditionFields;
import com.qualeza.latte.ec.cart.adapter.FavourableConditionAdapter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券的排序页面
 */
public class BaseFavourableConditionDelege extends BaseFragment {

  @BindView(R2.id.swipeRefreshLayout)
  SwipeRefreshLayout mSwipeRefreshLayout = null;
  @BindView(R2.id.recyclerview)
  RecyclerView mRecyclerviewe = null;
  /**
   * Category read from the arguments. It decides which bus action fills this list and, for 4 and
   * 5, hides the detail view's use button.
   */
  private int type = 0;
  private FavourableConditionDataConverter mConverter = null;
  private FavourableConditionAdapter mAdapter = null;

  /**
   * The type is stored under "bundle_type", which onBindView reads back, so instances are expected
   * to carry that argument.
   */
  public static BaseFavourableConditionDelege newInstance(int type) {
    BaseFavourableConditionDelege favourableConditionDelege = new BaseFavourableConditionDelege();
    Bundle bundle = new Bundle();
    bundle.putInt("bundle_type", type);
    favourableConditionDelege.setArguments(bundle);
    return favourableConditionDelege;
  }


  @Override
  public Object setLayout() {
    return R.layout.delegate_base_sort;
  }

  @Override
  public void onBindView(Bundle savedInstanceState, View rootView) {
    type = getArguments().getInt("bundle_type");
    initRefreshLayout();
    initRecyclerView();
  }

  /**
   * 初始化下拉刷新布局
   */
  private void initRefreshLayout() {
    mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
      android.R.color.holo_orange_light, android.R.color.holo_red_light);
    // The refresh colours are set, but the layout is disabled, so pulling down triggers nothing.
    mSwipeRefreshLayout.setEnabled(false);
  }

  private void initRecyclerView() {
    final LinearLayoutManager manager = new LinearLayoutManager(getContext());
    mRecyclerviewe.setLayoutManager(manager);
    mAdapter = FavourableConditionAdapter.create(new ArrayList<>());
    mRecyclerviewe.setAdapter(mAdapter);
    // The empty view shows until a matching bus event adds items.
    mAdapter.setEmptyView(R.layout.empty_list_coupon, mRecyclerviewe);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MultipleItemEntity entity = (MultipleItemEntity) adapter.getItem(position);
        showDetail(entity);
      }
    });
  }

  /**
   * Reads the coupon's fields, inflates the detail layout and fills its texts. The view is then
   * added to the WindowManager, and both buttons remove it from there.
   */
  private void showDetail(MultipleItemEntity entity) {
    String title = entity.getField(MultipleFields.TITLE);
    String text = entity.getField(MultipleFields.TEXT);
    String userTime = entity.getField(MultipleFields.TIME);
    String condition = entity.getField(FavourableConditionFields.CONDITION);
    double minus = entity.getField(FavourableConditionFields.MINUS_PRICE);
    String endTime = entity.getField(FavourableConditionFields.END_TIME);
    final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_favoriatecondition_detail, null);
    AppCompatImageView ivClose = view.findViewById(R.id.ivClose);
    AppCompatTextView tvPrice = view.findViewById(R.id.tvPrice);
    AppCompatTextView tvType = view.findViewById(R.id.tvType);
    AppCompatTextView tvCondition = view.findViewById(R.id.tvCondition);
    AppCompatTextView tvConditionTime = view.findViewById(R.id.tvConditionTime);
    AppCompatTextView tvConditionNote = view.findViewById(R.id.tvConditionNote);
    AppCompatTextView tvUse = view.findViewById(R.id.tvUse);
    if (type == 4 || type == 5) {
      tvUse.setVisibility(View.GONE);
    }
    // The price is the double's default string form, so a minus of 5 shows as "¥5.0".
    tvPrice.setText("¥" + minus);
    tvCondition.setText(condition);
    tvType.setText(title);
    tvConditionTime.setText("有效期至：" + endTime);
    tvConditionNote.setText("详细说明：" + text);
    WindowManager wm = _mActivity.getWindowManager();
    // A full-screen, translucent, application-type window centred on screen with no offset, laid
    // over the activity's own window.
    WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
      WindowManager.LayoutParams.MATCH_PARENT,
      WindowManager.LayoutParams.TYPE_APPLICATION,
      WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
      PixelFormat.TRANSLUCENT);
    params.gravity = Gravity.CENTER;
    params.y = 0;
    params.x = 0;
    wm.addView(view, params);
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        wm.removeView(view);
      }
    });
    tvUse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        wm.removeView(view);
        // Closes the detail view and posts "main_index" with 1.
        EventBus.getDefault().post(new MessageEvent<>("main_index", 1));
      }
    });
  }

  @Override
  public boolean useRxBus() {
    return true;
  }

  /**
   * Each matching event appends its list to the existing items, and only the fragment whose type
   * matches the action does so.
   */
  @Override
  public void onMessageEvent(MessageEvent event) {
    super.onMessageEvent(event);
    String action = event.getAction();
    if (action.equals("coupon_undo")) {
      ArrayList<MultipleItemEntity> data = (ArrayList<MultipleItemEntity>) event.getData();
      if (type == 3) {
        if (mAdapter != null) {
          mAdapter.addData(data);
        }
      }
    } else if (action.equals("coupon_done")) {
      ArrayList<MultipleItemEntity> data = (ArrayList<MultipleItemEntity>) event.getData();
      if (type == 4) {
        if (mAdapter != null) {
          mAdapter.addData(data);
        }
      }
    } else if ("coupon_pass".equals(action)) {
      if (type == 5) {
        ArrayList<MultipleItemEntity> data = (ArrayList<MultipleItemEntity>) event.getData();
        if (mAdapter != null) {
          mAdapter.addData(data);
        }
      }
    }
  }
}
