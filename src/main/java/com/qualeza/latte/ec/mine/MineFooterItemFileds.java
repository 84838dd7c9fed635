package com.qualeza.latte.ec.mine;

/**
 * Field keys for browsing-history (footprint) rows.
 */
public enum MineFooterItemFileds {
    //编辑状态
    AUDIT,
    //选中
    SELECTED,
    //分组最后一项
    FOOTER
}
