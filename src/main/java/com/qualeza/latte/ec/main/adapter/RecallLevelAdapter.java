/*
 * Binds one item of a horizontal row of levels: an animated or static icon, a score label, a
 * bubble, a small marker, and one segment of a progress bar. The status code picks the icon and
 * decides whether the bubble and marker show. The full, start and end flags pick the segment's
 * background, padding and progress drawable. The LEFT/RIGHT bounds, the score and the value in
 * EXTEND_2 fix how far the segment is filled. The fill is scaled by the same factor as the icon's
 * horizontal bias, so a value equal to the score fills half the segment, or 85 percent for align
 * 1.
 */
package com.qualeza.latte.ec.main.adapter;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ui.entiy.CommonOb;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.util.EmptyUtils;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.List;

public class RecallLevelAdapter  extends BaseQuickAdapter<MultipleItemEntity, BaseViewHolder> {

    public RecallLevelAdapter(List<MultipleItemEntity> data) {
        super(R.layout.item_recall_level_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemEntity item) {
        // An empty entity returns before any view is touched.
        if(EmptyUtils.isEmpty(item)){
            return;
        }

        // Each field read in this method is unboxed into a primitive, so it must be present with
        // the matching wrapper type or binding throws.
        int align = item.getField(CommonOb.ExtendFields.EXTEND_16);
        ConstraintLayout cl_bubble = helper.getView(R.id.clBubble);
        AppCompatImageView iv_icon = helper.getView(R.id.item_recall_gif);
        ProgressBar progressBar = helper.getView(R.id.item_recall_progress);
        AppCompatImageView iv_icon_normal = helper.getView(R.id.item_recall_normal);
        AppCompatTextView tv_score = helper.getView(R.id.item_recall_text);

        int score = item.getField(CommonOb.ExtendFields.EXTEND_1);
        int status = item.getField(CommonOb.MultipleFields.STATUS);
        int left = item.getField(CommonOb.ExtendFields.EXTEND_2);

        // Holders are recycled, so an animator started by an earlier bind is kept in a view tag.
        // Cancelling it and resetting rotation to 0 stops a reused icon from still swinging when
        // its new status is not 0.
        Object running = iv_icon.getTag(R.id.item_recall_gif);
        if (running instanceof ObjectAnimator) {
            ((ObjectAnimator) running).cancel();
            iv_icon.setTag(R.id.item_recall_gif, null);
        }
        iv_icon.setRotation(0);

        if(status == 0){
            cl_bubble.setVisibility(VISIBLE);
            iv_icon_normal.setVisibility(VISIBLE);
            iv_icon.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_gif_recall_over));
            // The icon swings between -9 and 9 degrees. Each 200 ms pass reverses direction, and
            // the animation repeats until a later bind cancels it.
            ObjectAnimator animator = ObjectAnimator.ofFloat(iv_icon,"rotation",-9,9,9,-9);
            animator.setDuration(200);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
            iv_icon.setTag(R.id.item_recall_gif, animator);
        }else if(status == 1){
            cl_bubble.setVisibility(INVISIBLE);
            // The small marker shows only once the value in EXTEND_2 has reached this level's
            // score.
            if(left < score){
                iv_icon_normal.setVisibility(GONE);
            }else {
                iv_icon_normal.setVisibility(VISIBLE);
            }
            iv_icon.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_gif_recall_open));
        }else if(status == 2){
            cl_bubble.setVisibility(INVISIBLE);
            iv_icon_normal.setVisibility(GONE);
            iv_icon.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_gif_recall_normal));
        }
        if (EmptyUtils.isNotEmpty(score)) {
            tv_score.setText(score + "分");
        }


        boolean isFull = item.getField(CommonOb.ExtendFields.EXTEND_13);
        // The flags pick which side of the segment gets a rounded end and 8px padding. Full takes
        // precedence over the other two, and start takes precedence over end.
        if(isFull){
            progressBar.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_recall_progress));
            progressBar.setPadding(8,4,8,4);
            progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.recall_progress));
        }else {
            boolean isStart = item.getField(CommonOb.ExtendFields.EXTEND_14);
            boolean isEnd = item.getField(CommonOb.ExtendFields.EXTEND_15);
            if(isStart){
                progressBar.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_recall_left_progress));
                progressBar.setPadding(8,4,0,4);
                progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.recall_progress_left));
            }else if(isEnd){
                progressBar.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_recall_right_progress));
                progressBar.setPadding(0,4,8,4);
                progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.recall_progress_right));
            }else {
                progressBar.setPadding(0,4,0,4);
                progressBar.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_recall_line_progress));
                progressBar.setProgressDrawable(ContextCompat.getDrawable(mContext,R.drawable.recall_progress_line));
            }
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_icon.getLayoutParams();
        if(align == 1){
            if (EmptyUtils.isNotEmpty(params)) {
                params.horizontalBias = 0.85f;
            }
            iv_icon.setLayoutParams(params);
        }else {
            if (EmptyUtils.isNotEmpty(params)) {
                params.horizontalBias = 0.5f;
            }
            iv_icon.setLayoutParams(params);

        }
        float left_percent = item.getField(CommonOb.MultipleFields.LEFT);
        float right_percent = item.getField(CommonOb.MultipleFields.RIGHT);
        int right_score = item.getField(CommonOb.ExtendFields.EXTEND_12);
        // The bounds are scaled by 100 and truncated to ints so they can be compared with the
        // scores, which are also multiplied by 100.
        int left_real = (int)(left_percent * 100);
        int right_real = (int)(right_percent * 100);
        int right_compare = right_score * 100;
        int left_compare = left * 100;
        int max_compare = score * 100;


        int max = right_real - left_real;
        progressBar.setMax(max);
        // When the right bound equals the score in EXTEND_12 and the value has reached it,
        // progress is set to left_compare against the max above. ProgressBar clamps that to a full
        // bar.
        if (right_compare == right_real && left_compare >= right_compare) {
            progressBar.setProgress(left_compare);
        } else {
            // For align 1 with the value below the score, the bar spans the left bound to the
            // score and the fill is scaled by 0.85, matching the icon's bias. For example, bounds
            // 2000..3000 and value 2500 give 425 of 1000.
            if (align == 1) {
                int max1 = max;
                int progress = 0;
                if(left_compare < max_compare){
                    max1 = max_compare - left_real;
                    progress = (int)((left_compare - left_real) * 0.85);
                }
                progressBar.setMax(max1);
                progressBar.setProgress(progress);
            }else {
                if(left_compare >= left_real && left_compare <= right_real && left_compare != 0){
                    int max_p = 0;
                    int progress = 0;
                    // The segment is split at the score: the first half covers the left bound to
                    // the score, and the second half covers the score to the right bound. With
                    // bounds 20.0 and 40.0 and a score of 30, value 25 gives (2500-2000)*0.5 = 250
                    // of 1000, and value 32 gives 500 + 200 = 700 of 1000.
                    if(left_compare < max_compare){
                        max_p = max_compare - left_real;
                        progress = (int)((left_compare - left_real) * 0.5);
                    }else {
                        max_p = right_real - max_compare;
                        progress = max_p/2  + (left_compare - max_compare);
                    }

                    progressBar.setMax(max_p);
                    progressBar.setProgress(progress);
                }else if(left_compare > right_real){
                    progressBar.setProgress(right_real);
                }else {
                    progressBar.setProgress(0);
                }
            }
        }



    }
}
