/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), because no registry here
 * serves that library. The refresh container as its listener sees it.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Declares only three of the many methods of the library's RefreshLayout interface.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /**
     * Opens the header and starts a refresh, unless one is already under way.
     */
    boolean autoRefresh();

    /**
     * Ends the refresh under way and closes the header.
     */
    RefreshLayout finishRefresh();
}
