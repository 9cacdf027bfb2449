package com.dravevel.android.emergentpro.splash;

import android.os.Bundle;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.map.MapNewActivity;

import z.com.systemutils.BaseActivity;
import z.com.systemutils.PhoneUtils;

/**
 * The launcher: opens the map, the app's first screen.
 */
public class SplashActivity extends BaseActivity {
    /**
     * What the other screens start from; set when the class loads, so a screen opened directly has it too.
     */
    public static InfoConfig infoConfig = new InfoConfig("四川省", R.drawable.img_default);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneUtils.hrefActivity(this, new MapNewActivity(), 0);
        finish();
    }

    public static class InfoConfig {
        private String cityName;
        private int drawable;

        public InfoConfig(String cityName, int drawable) {
            this.cityName = cityName;
            this.drawable = drawable;
        }

        /**
         * The region the lists' city button shows first: the whole province.
         */
        public String getCityName() {
            return cityName;
        }

        /**
         * The image shown while a picture loads and when it cannot.
         */
        public int getDrawable() {
            return drawable;
        }
    }
}
