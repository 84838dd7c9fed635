/*
 * Shows a user's posts that each refer to a topic, using one view type, 1, mapped to
 * item_user_index_topic. Instances come only from the static create factory, whose private
 * constructor registers that type before any row is bound. convert fills the avatar, time,
 * nickname and text from MultipleFields, and the topic name and starter from TopicFields. It also
 * marks the topic block as clickable, so taps reach the adapter's child-click listener.
 */
package com.qualeza.latte.ec.mine.adapter;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zenvotix.latte.ec.R;
import com.qualeza.latte.ec.ImageOptionUtils;
import com.qualeza.latte.ec.mine.TopicFields;
import com.qualeza.latte.ui.image.GlideApp;
import com.qualeza.latte.ui.recycler.MultipleFields;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;
import com.qualeza.latte.ui.recycler.MultipleViewHolder;

import java.util.List;

public class UserIndexTopicListAdapter extends BaseMultiItemQuickAdapter<MultipleItemEntity, MultipleViewHolder> {

    private UserIndexTopicListAdapter(List<MultipleItemEntity> data) {
        super(data);
        // addItemType must run before rows are bound, because BaseMultiItemQuickAdapter picks each
        // row's layout from its item type; entities whose type is not 1 get no layout registered
        // here.
        init();
    }

    public static UserIndexTopicListAdapter create(List<MultipleItemEntity> data) {
        return new UserIndexTopicListAdapter(data);
    }

    private void init() {
        addItemType(1, R.layout.item_user_index_topic);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        AppCompatImageView ivAvatar = helper.getView(R.id.ivAvatar);
        AppCompatTextView tvTime = helper.getView(R.id.tvTime);
        AppCompatTextView tvNickName = helper.getView(R.id.tvNickName);
        AppCompatTextView tvInfo = helper.getView(R.id.tvInfo);

        RelativeLayout layoutTopic = helper.getView(R.id.layoutTopic);
        AppCompatTextView tvTag = helper.getView(R.id.tvTag);
        AppCompatTextView tvTopicName = helper.getView(R.id.tvTopicName);
        AppCompatTextView tvTopicUser = helper.getView(R.id.tvTopicUser);

        String imageUrl = item.getField(MultipleFields.IMAGE_URL);
        String time = item.getField(MultipleFields.TIME);
        String nickName = item.getField(MultipleFields.NAME);
        String info = item.getField(MultipleFields.TEXT);

        String topicName = item.getField(TopicFields.TITLE);
        String topicUser = item.getField(TopicFields.USER);

        GlideApp.with(mContext).load(imageUrl).apply(ImageOptionUtils.getCircleAvatarOptions()).into(ivAvatar);
        tvInfo.setText(info);
        tvNickName.setText(nickName);
        tvTime.setText(time);
        tvTopicName.setText(topicName);
        // A null topicUser is concatenated as the text null.
        tvTopicUser.setText(topicUser + "发起该话题");

        // Registers layoutTopic as a child view, so its clicks go to the OnItemChildClickListener
        // set on the adapter instead of the whole-row item click.
        helper.addOnClickListener(R.id.layoutTopic);

    }

}
