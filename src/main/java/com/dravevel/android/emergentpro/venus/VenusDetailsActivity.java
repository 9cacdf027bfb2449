/*
 * Shows the details of one venue whose id arrives in the launching intent's "id" extra. onCreate
 * sets the layout and title, reads the id, binds the views, configures the WebView and then starts
 * the details request. The request callback fills four text views from fields of the returned JSON
 * object. It also renders the "introduce" HTML in the WebView, where page JavaScript can reach a
 * RequestHtmlData object exposed as "htmlData".
 */
package com.dravevel.android.emergentpro.venus;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.common.RequestData;
import com.dravevel.android.emergentpro.common.RequestHtmlData;
import com.dravevel.android.emergentpro.common.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import z.com.basic.ShowToast;
import z.com.jsfun.MWebChromeClient;
import z.com.systemutils.BaseActivity;

public class VenusDetailsActivity extends BaseActivity {


    TextView tvName;
    TextView tvAddress;
    TextView tvRegion;
    TextView tvTime;
    WebView mWebView;

    /**
     * Null when the intent carries no "id" extra; it is passed unchanged to the details request.
     */
    String strId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_venus_details,true);

        setBaseInfo("场馆详情",true,"",null);
        strId=getIntent().getStringExtra("id");
        // Views must be bound before the request starts, because the callback writes into them.
        initView();
        getDataAndShown();
    }


//    --------------------------------initView-----------------------------------------------------

    public void initView(){
        tvName=(TextView)findViewById(R.id.tv_details_name);
        tvAddress=(TextView)findViewById(R.id.tv_details_address);
        tvRegion=(TextView)findViewById(R.id.tv_details_region);
        tvTime=(TextView)findViewById(R.id.tv_details_time);
        mWebView=(WebView)findViewById(R.id.details_webView);
        setWebInfo();
    }



//    --------------------------------API-----------------------------------------------------

    public void getDataAndShown(){
        RequestData.getVenusDetails(this, strId, new RequestData.RequestTwoInterface() {
            @Override
            public void returnData(String json, int requestCode) {
                try{
                    // Each getString throws JSONException if its key is missing, so fields set
                    // before that key keep their new text and later ones keep their old text; the
                    // exception is only printed.
                    JSONObject jsonObject=new JSONObject(json);
                    tvName.setText(jsonObject.getString("name"));
                    tvAddress.setText(jsonObject.getString("address"));
                    tvRegion.setText(jsonObject.getString("area"));
                    tvTime.setText(jsonObject.getString("openHours"));
                    // The introduce HTML is rewritten by Utils.getNewContent and then loaded as
                    // inline UTF-8 HTML with no base URL or history URL.
                    mWebView.loadDataWithBaseURL(null, Utils.getNewContent(jsonObject.getString("introduce")),
                            "text/html; charset=UTF-8", null, null);


                }catch(JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void returnFailer(int requestCode) {
                // Only failure code 2 shows the no-network message; any other code is ignored.
                switch (requestCode){
                    case 2:
                        ShowToast.showText("暂无网络，无法加载更多信息，请检查网络！");
                        break;
                }

            }
        });
    }






//    --------------------------------WebView相关-----------------------------------------------
    private void setWebInfo() {
        // The static mCurrentWebView is shared by every instance, so the last activity to run this
        // points RequestHtmlData at its own WebView.
        mWebView.addJavascriptInterface(new RequestHtmlData(), "htmlData");
        RequestHtmlData.mCurrentWebView = mWebView;
        mWebView.requestFocus();

        WebSettings settings = mWebView.getSettings();
        // JavaScript must be on for scripts in the introduce HTML to call the "htmlData" object.
        settings.setJavaScriptEnabled(true);

        // 触屏获取焦点
        mWebView.requestFocusFromTouch();

        // 屏蔽长按
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's default long-press
                // handling never runs.
                return true;
            }
        });
        // Progress updates are received but ignored.
        mWebView.setWebChromeClient(new MWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }



}
