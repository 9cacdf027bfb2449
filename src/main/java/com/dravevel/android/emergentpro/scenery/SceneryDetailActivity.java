package com.dravevel.android.emergentpro.scenery;

/**
 * The older scenic detail screen, opened with "scenicCode" and "id"; it shows the spot of that id.
 */
public class SceneryDetailActivity extends SceneryDetailNewActivity {
}
