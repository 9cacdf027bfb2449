package z.com.systemutils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import z.com.dravevel.sample.zskuangjia.R;

/**
 * The app's screen: its layout goes under a title bar with a back button, the title and a
 * top-right button.
 */
public class BaseActivity extends Activity {

    protected void setContent(int layout) {
        setContent(layout, true);
    }

    /**
     * showTitle: whether the title bar shows above the layout.
     */
    protected void setContent(int layout, boolean showTitle) {
        setContentView(R.layout.z_activity_base);
        findViewById(R.id.z_main_title_bar).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        getLayoutInflater().inflate(layout, (ViewGroup) findViewById(R.id.z_main_content));
    }

    /**
     * Fills the title bar: back finishes the screen; the top-right button shows rightText, is
     * hidden when that is empty, and its click goes to rightListener.
     */
    protected void setBaseInfo(String title, boolean showBack, String rightText,
                               View.OnClickListener rightListener) {
        ((TextView) findViewById(R.id.z_main_tv_title)).setText(title);
        View back = findViewById(R.id.z_main_btn_back);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button menu = (Button) findViewById(R.id.z_main_btn_top_menu);
        menu.setText(rightText);
        menu.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
        menu.setOnClickListener(rightListener);
    }

    /**
     * Shows the icon beside the top-right button.
     */
    protected void setMenuIcon(int res) {
        ((ImageView) findViewById(R.id.z_main_iv_menu)).setImageResource(res);
    }
}
