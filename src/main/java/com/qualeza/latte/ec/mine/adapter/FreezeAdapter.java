/*
 * Renders frozen-reward records; each entity's item type picks the layout. Type 90 is an
 * empty-state row. Type 614 is a reward row showing the buyer's avatar and nickname, the goods
 * thumbnail and title, order amount, reward amount, order number, status, time and platform tag.
 * Fields are read by CommonOb keys, with several shown values carried in numbered extend fields.
 * Taps on the nickname are handled by the owning screen through the adapter's child-click
 * listener. Any other type binds nothing.
 */
package com.qualeza.latte.ec.mine.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.ViewConfig;
import com.qualeza.latte.ec.config.TonnyUtil;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 冻结奖励
 */
public class FreezeAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    public FreezeAdapter(List<MultipleItemEntity> data) {
        super(data);

        // Item types must be registered before any row is created, which is why init runs inside
        // the constructor.
        init();
    }

    private void init() {

        // 90: 空列表, 614: 冻结奖励条目
        addItemType(90, R.layout.empty_list_order);
        addItemType(614, R.layout.item_mine_order_team_v);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 90:
                // The empty row ignores every entity field and always shows the fixed no-data
                // text.
                AppCompatTextView tvText = helper.getView(R.id.tvText);
                tvText.setText("暂无数据");
                break;
            case 614:
                AppCompatImageView ivAvatar = helper.getView(R.id.ivAvatar);
                AppCompatTextView tvNickName = helper.getView(R.id.tvNickName);
                AppCompatTextView tvStatusName = helper.getView(R.id.tvStatusName);
                AppCompatImageView ivGoodThumb = helper.getView(R.id.ivGoodThumb);
                AppCompatTextView tvGoodTitle = helper.getView(R.id.tvGoodTitle);
                AppCompatTextView tvOrderMoney = helper.getView(R.id.tvOrderMoney);
                AppCompatTextView tvOrderSn = helper.getView(R.id.tvOrderSn);
                AppCompatTextView tvOrderStatus = helper.getView(R.id.tvOrderStatus);
                AppCompatTextView tvOrderTime = helper.getView(R.id.tvOrderTime);
                AppCompatTextView tvRewordMoney = helper.getView(R.id.tvRewordMoney);
                //平台名称
                AppCompatTextView tvTag = helper.getView(R.id.tvTag);

                //avatar
                String avatarUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
                //图片
                String goodThumb = item.getField(CommonOb.MultipleFields.IMAGE_BITMAP);
                GlideApp.with(mContext)
                        .load(avatarUrl)
                        .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                        .into(ivAvatar);

                // The same 80pt, converted to pixels, fills all four format arguments. For
                // example, if the device maps 80pt to 240px, the format receives 240, 240, 240,
                // 240.
                int px = AutoSizeUtils.pt2px(mContext, 80);

                String url_crop_info = String.format(mContext.getString(com.qualeza.latte.ui.R.string.String_image_url_crop_info),
                        px, px, px, px);
                // The crop suffix is appended directly to the stored thumbnail value. If
                // IMAGE_BITMAP is null, Java concatenation produces the text "null" followed by
                // the suffix.
                goodThumb += url_crop_info;
                GlideApp.with(mContext)
                        .load(goodThumb)
                        .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext, 4)))
                        .into(ivGoodThumb);

                String time = item.getField(CommonOb.MultipleFields.TIME);
                String status = item.getField(CommonOb.MultipleFields.STATUS);
                // RIGHT goes to the reward view and LEFT to the order-amount view. Both are
                // unboxed to double, so each entity must hold non-null numbers under these keys.
                double rightMoney = item.getField(CommonOb.MultipleFields.RIGHT);
                double leftMoney = item.getField(CommonOb.MultipleFields.LEFT);

                tvOrderTime.setText(time);
                tvStatusName.setText(status);
                tvRewordMoney.setText("¥" + TonnyUtil.doubleTrans(rightMoney));//前面显示奖励金
                tvOrderMoney.setText("¥" + TonnyUtil.doubleTrans(leftMoney));//后面显示订单的原价

                // The explicit String casts make a non-String extend value fail here with
                // ClassCastException instead of being printed through toString.
                tvOrderSn.setText("订单号：" + (String) item.getField(CommonOb.ExtendFields.EXTEND_1));
                tvOrderStatus.setText("订单状态：" + (String) item.getField(CommonOb.ExtendFields.EXTEND_2));
                tvTag.setText((String) item.getField(CommonOb.ExtendFields.EXTEND_3));

                // The nickname is NAME followed by EXTEND_11 in full-width parentheses; for
                // example, NAME "A" with EXTEND_11 "B" shows "A（B）". Neither value is cast, so any
                // type is printed through toString.
                tvNickName.setText(item.getField(CommonOb.MultipleFields.NAME)+"（"+item.getField(CommonOb.ExtendFields.EXTEND_11)+"）");

                //平台名称显示
                String platformTitle = item.getField(CommonOb.ExtendFields.EXTEND_9);
                String goodTitle = item.getField(CommonOb.MultipleFields.TITLE);
                // The platform name and goods title are passed together to ViewConfig, which fills
                // tvGoodTitle. This adapter never sets that view's text itself.
                ViewConfig.rootInPlatFormTypeWithImage(mContext, platformTitle, goodTitle, tvGoodTitle);

                // The nickname view is registered as a child click, so taps reach the adapter's
                // item-child click listener rather than the row click.
                helper.addOnClickListener(R.id.tvNickName);
                break;
            default:
                break;
        }
    }

}
