// Stand-in for pull-to-refresh's PullToRefreshListView: a ListView that reports when its last row comes into view.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullToRefreshListView extends ListView {
    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLastItemVisibleListener(final PullToRefreshBase.OnLastItemVisibleListener l) {
        setOnScrollListener(new OnScrollListener() {
            // item count when the last row was reported; -1 while it is out of view
            private int reportedCount = -1;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total <= 0 || first + visible < total) {
                    reportedCount = -1;
                } else if (reportedCount != total) {
                    reportedCount = total;
                    l.onLastItemVisible();
                }
            }
        });
    }
}
