/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), because no registry here
 * serves that library. Called when a refresh starts, by a pull past the header or autoRefresh().
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
