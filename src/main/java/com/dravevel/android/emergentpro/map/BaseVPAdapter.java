/*
 * Base for view pagers whose pages all use one layout. Subclasses fill each inflated page in
 * bindView from the list entry at that position.
 */
package com.dravevel.android.emergentpro.map;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of one layout, one a list entry, each filled by bindView.
 */
public abstract class BaseVPAdapter<T> extends PagerAdapter {
    /**
     * The list is held by reference and getCount reads its size each time. After changing the
     * list, notifyDataSetChanged must be called.
     */
    private Context context;
    private int layout;
    private List<T> list;

    public BaseVPAdapter(Context context, int layout, List<T> list) {
        this.context = context;
        this.layout = layout;
        this.list = list;
    }

    public abstract void bindView(View view, T object);

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a page matches only its own
        // view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without attaching, bound, and then added exactly once to the
        // container.
        View view = LayoutInflater.from(context).inflate(layout, container, false);
        bindView(view, list.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view, so removing it from the container undoes instantiateItem.
        container.removeView((View) object);
    }
}
