/*
 * Wraps the system NotificationManager to create notification channel groups and channels that
 * belong to them. A group should be created first, because createChannel refers to it by id. Both
 * methods use API 26 classes, so callers must check the version before calling.
 */
package com.qualeza.latte.util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * 通知渠道和渠道组（Android 8.0 起）
 */
public class NotificationUtils2 {

    private final NotificationManager mManager;

    public NotificationUtils2(Context context) {
        // Fetched once in the constructor and shared by both methods.
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * @return 渠道组 id
     */
    @TargetApi(Build.VERSION_CODES.O)
    public String createChannelGroup(String groupId, String groupName) {
        mManager.createNotificationChannelGroup(new NotificationChannelGroup(groupId, groupName));
        // The id is returned so it can be passed straight to createChannel as groupId.
        return groupId;
    }

    /**
     * 在渠道组中建一个默认重要性的渠道
     *
     * @param lockscreenVisibility 锁屏上的显示方式，Notification.VISIBILITY_*（0 为 PRIVATE）
     */
    @TargetApi(Build.VERSION_CODES.O)
    public void createChannel(String groupId, String channelId, String channelName, int lockscreenVisibility) {
        final NotificationChannel channel = new NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
        // Links the channel to a group created earlier with createChannelGroup.
        channel.setGroup(groupId);
        channel.setLockscreenVisibility(lockscreenVisibility);
        mManager.createNotificationChannel(channel);
    }
}
