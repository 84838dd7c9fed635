package com.qualeza.latte.ec;

/**
 * What an edit screen is opened for; passed in an Intent bundle as a Serializable.
 */
public enum ContentStatus {
    //新增
    CREATE,
    //查看
    DETAIL,
    //编辑
    UPDATE
}
