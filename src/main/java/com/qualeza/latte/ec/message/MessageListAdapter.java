package com.qualeza.latte.ec.message;

import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.DataConverter;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Shows message rows whose item type comes from the message category set by
 * MessageListDataConverter.
 */
public class MessageListAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

  private MessageListAdapter(List<MultipleItemEntity> data) {
    super(data);
    init();
  }

  public static MessageListAdapter create(List<MultipleItemEntity> list) {
    return new MessageListAdapter(list);
  }

  public static MessageListAdapter create(DataConverter converter) {
    return new MessageListAdapter(converter.convert());
  }

  /**
   * Types 2 and 4 use the same service layout but are still filled by separate methods; an item
   * type with no entry here has no layout to inflate.
   */
  private void init() {
    addItemType(3, R.layout.item_message_list_start);
    addItemType(2, R.layout.item_message_list_service);
    addItemType(1, R.layout.item_message_list_system);
    addItemType(4, R.layout.item_message_list_service);
    addItemType(5, R.layout.item_message_list_kefu);
  }

  @Override protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
    // An unknown type hits the default case and the row keeps whatever the layout or a recycled
    // holder last held.
    int viewType = entity.getItemType();
    switch (viewType) {
      case 1:
        showSystem(holder, entity);
        break;
      case 2:
        showService(holder, entity);
        break;
      case 4:
        showAfter(holder, entity);
        break;
      case 3:
        showChooice(holder, entity);
        break;
      case 5:
        showKefu(holder, entity);
        break;
      default:
        break;
    }
  }

  private void showKefu(MultipleViewHolder holder, MultipleItemEntity entity) {
    final BGABadgeImageView ivAvatar = holder.getView(R.id.ivAvatar);
    final AppCompatTextView tvTitle = (AppCompatTextView) holder.getView(R.id.tvTitle);
    final AppCompatTextView tvInfo = (AppCompatTextView) holder.getView(R.id.tvInfo);
    final AppCompatTextView tvTime = (AppCompatTextView) holder.getView(R.id.tvTime);

    //赋值
    String avatar = entity.getField(MultipleFields.IMAGE_URL);
    String title = entity.getField(MultipleFields.TITLE);
    String info = entity.getField(MultipleFields.TEXT);
    String time = entity.getField(MultipleFields.TIME);
    // TAG is read as an int here, while the other types read it as a boolean, so type 5 entities
    // must store a count under TAG.
    int messageCount = entity.getField(MultipleFields.TAG);

    //头像
    GlideApp.with(mContext)
        .load(avatar)
        .apply(ImageOptionUtils.getNormalOptions()
            .transform(new RoundedCorners(AutoSizeUtils.pt2px(mContext, 5)))
        )
        .into(ivAvatar);
    //标题
    tvTitle.setText(title);
    //内容
    tvInfo.setText(info);
    //时间
    tvTime.setText(time);
    //消息数量
    if (messageCount > 0) {
      if (messageCount > 99) {
        ivAvatar.showTextBadge("99+");
      } else {
        ivAvatar.showTextBadge(String.valueOf(messageCount));
      }
    } else {
      ivAvatar.hiddenBadge();
    }
  }

  private void showService(MultipleViewHolder holder, MultipleItemEntity entity) {
    //赋值
    String title = entity.getField(MultipleFields.TITLE);
    String info = entity.getField(MultipleFields.TEXT);
    String time = entity.getField(MultipleFields.TIME);
    // getField returns the stored value cast to boolean; a null TAG would throw when unboxed.
    boolean isRead = entity.getField(MultipleFields.TAG);
    // 是否已读
    final AppCompatTextView ivCircle = (AppCompatTextView) holder.getView(R.id.ivCircle);
    final AppCompatTextView tvType = (AppCompatTextView) holder.getView(R.id.tvType);
    final AppCompatTextView tvInfo = (AppCompatTextView) holder.getView(R.id.tvInfo);
    final AppCompatTextView tvTime = (AppCompatTextView) holder.getView(R.id.tvTime);

    //标题
    tvType.setText(title);
    //内容
    tvInfo.setText(Html.fromHtml(info));
    //时间
    tvTime.setText(time);
    //图标
    if (isRead) {
      ivCircle.setVisibility(View.GONE);
    } else {
      ivCircle.setVisibility(View.VISIBLE);
    }
  }

  private void showSystem(MultipleViewHolder holder, MultipleItemEntity entity) {
    //赋值
    String title = entity.getField(MultipleFields.TITLE);
    String info = entity.getField(MultipleFields.TEXT);
    String time = entity.getField(MultipleFields.TIME);
    boolean isRead = entity.getField(MultipleFields.TAG);
    // 是否已读
    final AppCompatTextView ivCircle = (AppCompatTextView) holder.getView(R.id.ivCircle);
    final AppCompatTextView tvType = (AppCompatTextView) holder.getView(R.id.tvType);
    final AppCompatTextView tvInfo = (AppCompatTextView) holder.getView(R.id.tvInfo);
    final AppCompatTextView tvTime = (AppCompatTextView) holder.getView(R.id.tvTime);

    //标题
    tvType.setText(title);
    //内容
    tvInfo.setText(Html.fromHtml(info));
    //时间
    tvTime.setText(time);
    //图标
    if (isRead) {
      ivCircle.setVisibility(View.GONE);
    } else {
      ivCircle.setVisibility(View.VISIBLE);
    }
  }

  private void showAfter(MultipleViewHolder holder, MultipleItemEntity entity) {
    //赋值
    String title = entity.getField(MultipleFields.TITLE);
    String info = entity.getField(MultipleFields.TEXT);
    String time = entity.getField(MultipleFields.TIME);
    boolean isRead = entity.getField(MultipleFields.TAG);
    // 是否已读
    final AppCompatTextView ivCircle = (AppCompatTextView) holder.getView(R.id.ivCircle);
    final AppCompatTextView tvType = (AppCompatTextView) holder.getView(R.id.tvType);
    final AppCompatTextView tvInfo = (AppCompatTextView) holder.getView(R.id.tvInfo);
    final AppCompatTextView tvTime = (AppCompatTextView) holder.getView(R.id.tvTime);

    //标题
    tvType.setText(title);
    //内容
    tvInfo.setText(Html.fromHtml(info));
    //时间
    tvTime.setText(time);
    //图标
    if (isRead) {
      ivCircle.setVisibility(View.GONE);
    } else {
      ivCircle.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Type 3 reads no TAG, so this row shows no read state.
   */
  private void showChooice(MultipleViewHolder holder, MultipleItemEntity entity) {
    //赋值
    final AppCompatImageView ivType = (AppCompatImageView) holder.getView(R.id.ivType);
    final AppCompatTextView tvType = (AppCompatTextView) holder.getView(R.id.tvType);
    final AppCompatTextView tvInfo = (AppCompatTextView) holder.getView(R.id.tvInfo);
    final AppCompatTextView tvTime = (AppCompatTextView) holder.getView(R.id.tvTime);
    String icon = entity.getField(MultipleFields.IMAGE_URL);
    String title = entity.getField(MultipleFields.TITLE);
    String info = entity.getField(MultipleFields.TEXT);
    String time = entity.getField(MultipleFields.TIME);

    //图标
    GlideApp.with(mContext)
        .load(icon)
        .apply(ImageOptionUtils.getNormalOptions())
        .into(ivType);
    //标题
    tvType.setText(title);
    //内容
    tvInfo.setText(Html.fromHtml(info));
    //时间
    tvTime.setText(time);
  }
}
