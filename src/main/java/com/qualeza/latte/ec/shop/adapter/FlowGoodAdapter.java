/*
 * Binds ranked goods rows: a cropped, rounded product image, the title, a view count with the
 * number highlighted, a pile of visitor avatars, a rank badge, alternating row shading and a set
 * of controls chosen by state. The layout id comes from the caller, so that layout must contain
 * every view id looked up here. Rank badges and shading both come from the holder's position, so a
 * row's look follows its place in the list rather than its data. Clicks on the team icon, the
 * share button and the whole row are reported to the base adapter's child-click listener.
 */
package com.qualeza.latte.ec.shop.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.widget.PileAvertView;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FlowGoodAdapter extends BaseQuickAdapter<MultipleItemEntity,BaseViewHolder> {

    public FlowGoodAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        final String imageUrl = item.getField(CommonOb.MultipleFields.IMAGE_URL);
        final String title = item.getField(CommonOb.MultipleFields.TITLE);
        // SUBTITLE and EXTEND_1 are unboxed to int, so both fields must hold non-null integers.
        final int browsingVolume = item.getField(CommonOb.MultipleFields.SUBTITLE);
        final int stateStr = item.getField(CommonOb.ExtendFields.EXTEND_1);
        final List<String> avertUrList = item.getField(CommonOb.CommonFields.LIST);

        final AppCompatImageView tag = helper.getView(R.id.ivTag);
        final AppCompatTextView tagNumber = helper.getView(R.id.ivTag_Number);
        final AppCompatImageView avatarImage = helper.getView(R.id.ivAvatar);//商品图
        final AppCompatTextView keyWords = helper.getView(R.id.tvName);//商品标题
        final AppCompatTextView browsingVolumes = helper.getView(R.id.tvInfo);//顾客浏览次数
        final AppCompatImageView ivmark = helper.getView(R.id.item_team_shop_img_mark);
        final AppCompatTextView tvstatue = helper.getView(R.id.item_team_shop_statue);//状态
        final AppCompatTextView tvshare = helper.getView(R.id.item_team_shop_share);//分享
        final IconTextView icontext = helper.getView(R.id.item_team_shop_icontext);//团队
        final ConstraintLayout rootView = helper.getView(R.id.rootView);
        PileAvertView pileLayout = helper.getView(R.id.ivAvatarMore);
        // A null avatar list is replaced by an empty one, so the pile view always receives a list.
        pileLayout.setAvertImages(avertUrList == null ? new ArrayList<String>() : avertUrList);

        final int len = AutoSizeUtils.pt2px(mContext, 80);
        String cropInfoFormat = mContext.getString(R.string.String_image_url_crop_info);
        // The crop format is a string resource filled with the 80 pt pixel size four times, and
        // the result is appended to the image URL.
        String cropInfo = String.format(cropInfoFormat, len, len, len, len);
        GlideApp.with(mContext)
                .load(imageUrl + cropInfo)
                .apply(ImageOptionUtils.getRoundOptions(AutoSizeUtils.pt2px(mContext,4)))
                .into(avatarImage);

        //商品标题
        keyWords.setText(title);

        // Worked example: a count of 25 gives "已有 25人浏览". The three-character prefix holds no
        // digits, so indexOf finds the number at index 3 and the orange span covers indices 3 to
        // 5.
        String browsingText = new String("已有 " + browsingVolume + "人浏览");
        int iText = browsingText.indexOf(String.valueOf(browsingVolume));
        SpannableString platNum = new SpannableString(browsingText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF7800"));
        platNum.setSpan(colorSpan, iText, iText + String.valueOf(browsingVolume).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        browsingVolumes.setText(platNum);


        //排名标识
        if(helper.getLayoutPosition() == 0) {
            tagNumber.setVisibility(View.GONE);
            tag.setBackgroundResource(R.mipmap.icon_search_rank_1);
            tag.setVisibility(View.VISIBLE);
        }else if (helper.getLayoutPosition() == 1) {
            tagNumber.setVisibility(View.GONE);
            tag.setBackgroundResource(R.mipmap.icon_search_rank_2);
            tag.setVisibility(View.VISIBLE);
        } else if (helper.getLayoutPosition() == 2) {
            tagNumber.setVisibility(View.GONE);
            tag.setBackgroundResource(R.mipmap.icon_search_rank_3);
            tag.setVisibility(View.VISIBLE);
        } else {
            // Later rows clear the badge image and show the position counted from one, so position
            // 3 reads 4. INVISIBLE keeps the badge's space in the layout.
            tag.setBackground(null);
            tag.setVisibility(View.INVISIBLE);
            tagNumber.setVisibility(View.VISIBLE);
            tagNumber.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }

        //样式布局
        if ((helper.getAdapterPosition()+1)%2==0){
            rootView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ec_color_f5f5f5));
        }else {
            rootView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_white_txt_FFFFFF));
        }

        // State 0 shows the mark and status label and hides share and team. Any other value shows
        // the reverse set.
        if (stateStr == 0) {
            ivmark.setVisibility(View.VISIBLE);
            tvstatue.setVisibility(View.VISIBLE);
            tvshare.setVisibility(View.GONE);
            icontext.setVisibility(View.GONE);
        } else {
            ivmark.setVisibility(View.GONE);
            tvstatue.setVisibility(View.GONE);
            tvshare.setVisibility(View.VISIBLE);
            icontext.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.item_team_shop_icontext);
        helper.addOnClickListener(R.id.item_team_shop_share);
        helper.addOnClickListener(R.id.rootView);
    }
}
