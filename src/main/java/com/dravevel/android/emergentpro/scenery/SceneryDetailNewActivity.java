package com.dravevel.android.emergentpro.scenery;

import android.os.Bundle;

import com.dravevel.android.emergentpro.venus.VenusDetailsActivity;

/**
 * A scenic spot's details (extra "id"), shown as a venue's are.
 */
public class SceneryDetailNewActivity extends VenusDetailsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseInfo("景区详情", true, "", null);
    }
}
