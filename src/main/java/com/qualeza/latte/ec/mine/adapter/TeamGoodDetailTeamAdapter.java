/*
 * Binds rows listing groups that still need members. Each row shows the leader's avatar, a live
 * countdown to the group's deadline and a line saying how many more people are needed, with that
 * count highlighted in red. The countdown's end moment is stored on the item itself, so later
 * binds keep counting toward the same moment.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.SizeOfIntUtils;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

/**
 * 团队列表
 */
public class TeamGoodDetailTeamAdapter extends BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    public TeamGoodDetailTeamAdapter(int layoutResId, List<MultipleItemEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        final String url =  item.getField(MultipleFields.IMAGE_URL);
        // These unboxings require `SPAN_SIZE` to be stored as an `Integer` and `TIME` as a `Long`.
        final int differenceNumber =  item.getField(MultipleFields.SPAN_SIZE);
        final long time =  item.getField(MultipleFields.TIME);
        CountdownView cvTime = helper.getView(R.id.countdownView);
        // TIME is the time left when the row was loaded: the first bind fixes when it ends, and
        // a row scrolled back in counts down to that moment.
        if (!item.containsKey("end_time")) {
            item.setField("end_time", SystemClock.elapsedRealtime() + time);
        }
        // The countdown restarts on every bind with the time left until the stored end. For
        // example, with `TIME` = 60000 and a first bind at elapsed 1,000,000, `end_time` is
        // 1,060,000, and a rebind at 1,045,000 starts from 15000 ms. `elapsedRealtime` is
        // unaffected by wall-clock changes.
        cvTime.start((long) item.getField("end_time") - SystemClock.elapsedRealtime());
        final AppCompatImageView ivAvatar = helper.getView(R.id.ivAvatar);
        final AppCompatTextView tvTeamNumber = helper.getView(R.id.tvTeamNumber);
        final AppCompatTextView tvJoinTeam = helper.getView(R.id.tvJoinTeam);

        GlideApp.with(mContext).load(url).apply(ImageOptionUtils.getCircleAvatarOptions()).into(ivAvatar);

        // The sentence always starts with the two-character prefix 还差, so the count begins at
        // index 2.
        String string = "还差" + differenceNumber + "人成团  仅剩";
        SpannableString spanStr = new SpannableString(string);
        ForegroundColorSpan span=new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.ec_text_red_c20114));
        //设置指定位置textview的前景色为红色
        spanStr.setSpan(span,2,2 + SizeOfIntUtils.sizeOfInt(differenceNumber) + 1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTeamNumber.setText(spanStr);
    }
}
