/*
 * Scales each pager card by its distance from the centre. For example, a card at position 0.5
 * scales to 0.925.
 */
package com.dravevel.android.emergentpro.map;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the cards beside the current one.
 */
public class VpTranform implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Position 0 gives 1.0, and ±1 or beyond is clamped to 0.85.
        float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
