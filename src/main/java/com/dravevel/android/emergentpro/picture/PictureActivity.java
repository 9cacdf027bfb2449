/*
 * Pages through the images listed in the extra "imgList", one ViewPager page per image. It opens
 * at the index in "position". Glide loads each path into the page's ImageView and shows the
 * default image from SplashActivity.infoConfig while loading or on failure.
 */
package com.dravevel.android.emergentpro.picture;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.android.daqsoft.emergent.R;
import com.bumptech.glide.Glide;
import com.dravevel.android.emergentpro.map.BaseVPAdapter;
import com.dravevel.android.emergentpro.splash.SplashActivity;

import z.com.systemutils.BaseActivity;

/**
 * Shows the images of the extra "imgList", one a page, starting at "position".
 */
public class PictureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_picture);
        setBaseInfo("图片", true, "", null);
        ViewPager viewPager = (ViewPager) findViewById(R.id.picture_vp);
        // The string list from the intent backs the adapter directly. The adapter calls size on
        // it, so "imgList" must be present.
        viewPager.setAdapter(new BaseVPAdapter<String>(this, R.layout.item_message_gv_pic,
                getIntent().getStringArrayListExtra("imgList")) {
            @Override
            public void bindView(View view, String path) {
                Glide.with(PictureActivity.this).load(path).placeholder(SplashActivity.infoConfig.getDrawable())
                        .error(SplashActivity.infoConfig.getDrawable()).into((ImageView) view.findViewById(R.id.iv));
            }
        });
        // The position is applied after the adapter is set, because a pager without pages ignores
        // setCurrentItem. A missing extra starts at 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
