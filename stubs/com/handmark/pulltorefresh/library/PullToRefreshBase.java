// Stand-in for pull-to-refresh's PullToRefreshBase: only holds the last-item listener type.
package com.handmark.pulltorefresh.library;

public abstract class PullToRefreshBase {
    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }
}
