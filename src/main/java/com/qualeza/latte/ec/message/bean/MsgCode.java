/*
 * Groups the integer codes of a service-chat channel: where a message comes from and its content
 * kind, error codes, and event codes for system notices, sessions and interactive actions. MsgCode
 * itself is Serializable but has no instance state. Every value is static and is compared by
 * number, so the numbers matter, not the names.
 */
package com.qualeza.latte.ec.message.bean;

import java.io.Serializable;

public class MsgCode implements Serializable {
    /**
     * The four MSG_IN_ values run from 0 to 3. Unlike the nested constants they are not final, so
     * any code can reassign them at run time.
     */
    public static int MSG_IN_NULL = 0;
    public static int MSG_IN_ORDER = 1;
    public static int MSG_IN_SAKES = 2;
    public static int MSG_IN_GOOD = 3;

    /**
     * Source codes use 1, 2 and 4, with no 3. Service-state codes follow at 5 to 7, and
     * session-continue is at 9.
     */
    public static class MSG_COME {
        /**
         * 消息来源
         */
        public static final int MSG_PERSON_NORMAL = 1;//普通消息
        public static final int MSG_PERSON_CUSTOM = 2;
        public static final int MSG_ROBOT = 4;//机器人

        /**
         * 服务状态
         */
        public static final int MSG_HEADER = 5;
        public static final int MSG_MENU = 6;
        public static final int MSG_SN = 7;

        /**
         * Content-type codes 1 and 2 reuse the numbers of MSG_PERSON_NORMAL and MSG_PERSON_CUSTOM,
         * so a value alone cannot tell the two groups apart. The field it was read from decides
         * which group applies.
         */
        public static final int MSG_TYPE_TEXT = 1;//文本
        public static final int MSG_TYPE_IMG = 2;//图片
        public static final int MSG_TYPE_VIDEO = 3;//视频

        public static final int MSG_CONTINUE = 9;//会话继续
    }

    /**
     * Error codes are 1100 to 1105 plus 1999. None of them equals a MSG_TO code, so an error can
     * be told from an event by its value alone.
     */
    public static class MSG_ERROR {
        /**
         * 错误标识
         */
        public static final int MSG_TYPE_NULL_ERROR = 1999;//错误标识
        public static final int MSG_DEFAULT_ERROR = 1100;//默认报错
        public static final int MSG_TYPE_NULL_RULE = 1101;//客服进线规则不存在
        public static final int MSG_TYPE_NULL_CONFIG_SERVICE = 1102;//客服后台配置错误
        public static final int MSG_TYPE_NULL_SERVICE = 1103;//此刻无客服可分配
        public static final int MSG_TYPE_NULL_CONTENT = 1104;//消息内容不可为空
        public static final int MSG_TYPE_CONVERSATION_USED = 1105;//相同conversation_id是不允许进线的
    }

    /**
     * Codes in the 1000s cover system notices, heartbeat and the service click. Codes in the 2000s
     * cover session creation, queueing, continuing, closing and interactive actions. The order of
     * declaration is not numeric: 2010 comes before 2005, and 2020 comes after 2400.
     */
    public static class MSG_TO {
        /**
         * 系统消息
         */
        public static final int MSG_TYPE_SYSTEM = 1000;
        public static final int MSG_TYPE_SYSTEM_NOTICE = 1005;
        public static final int MSG_TYPE_HISTORY_NOTICE = 1006;
        public static final int MSG_TYPE_SERVICE_ACTIVE = 1090;
        public static final int MSG_TYPE_SERVICE_COMMENT_COMPLETE = 1091;

        /**
         * 连接事件
         */
        public static final int MSG_TYPE_HEART = 1001;

        /**
         * 功能事件
         */
        public static final int MSG_TO_CLICK_SERVICE = 1020;

        /**
         * 后台创建会话
         */
        public static final int MSG_TO_CREATE = 2000;
        public static final int MSG_TO_CENTER_CREATE = 2001;//创建会话
        public static final int MSG_TYPE_WAITING_SERVICE = 2010;//进入排队状态

        public static final int MSG_TO_CONTINUE_SUCCESS = 2005;//继续会话

        public static final int MSG_TO_CLOSE_SESSION = 2999;//关闭会话

        /**
         * 互动功能事件
         */
        public static final int MSG_TYPE_NORMAL = 2100;
        public static final int MSG_TYPE_MORE = 2102;//更多功能
        public static final int MSG_TYPE_READ = 2200;//已读消息
        public static final int MSG_TYPE_CLOSE_POP = 2400;//关闭服务中心
        public static final int MSG_TO_PERSON = 2020;//接通人工
        public static final int MSG_TYPE_SWITCH_SERVICE = 2800;//切换机器人客服

        /**
         * 服务评论
         */
        public static final int MSG_TYPE_SERVICE_COMMENT = 2900;//服务评论入口
    }
}
