package com.qualeza.latte.ec.mine;

/**
 * Status of a task.
 */
public enum TaskStatus {

    //领取任务、领取奖励、去完成
    DOING,
    /**
     * 已完成 无人
     */
    DONE,
    UBDO,


}
