/*
 * Sends the app's GET requests and turns their JSON into calls on a two-method callback. Both
 * requests add the shared AUTHCODE parameter. The private Answer callback maps a transport error
 * to failure 2 and unparsable text to failure 3. Each request's own answer then picks the payload
 * out of the parsed object.
 */
package com.dravevel.android.emergentpro.common;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import z.com.systemutils.InitMainApplication;

/**
 * The app's requests. A failure code 2 is a network failure, 3 no data.
 */
public class RequestData {

    public interface RequestTwoInterface {
        void returnData(String response, int size);

        void returnFailer(int type);
    }

    /**
     * Requests page pageNo (20 rows) of a list; urlAndFlag is the list's URL with ",true" or
     * ",false" after it. returnData gets the rows' JSON array and the total.
     */
    public static void getUrlList(Activity activity, int pageNo, String key, String urlAndFlag,
                                  final RequestTwoInterface requestInterface) {
        // Only the text before the last comma is requested. For example, BUSLISTURL + ",false"
        // becomes BUSLISTURL itself, so the flag never reaches the server.
        String url = urlAndFlag.substring(0, urlAndFlag.lastIndexOf(','));
        // The search key goes out as "name". Page size is fixed at 20, so pageNo 2 covers rows 21
        // to 40.
        OkHttpUtils.get().url(url).addParams("name", key).addParams("authcode", InitMainApplication.AUTHCODE)
                .addParams("pageNo", pageNo + "").addParams("pageSize", "20")
                .build().execute(new Answer(requestInterface) {
            @Override
            void answer(JSONObject json) {
                // Museums put their rows under "datas" and the other lists under "data", so
                // "datas" is checked first.
                JSONArray rows = json.has("datas") ? json.optJSONArray("datas") : json.optJSONArray("data");
                // A missing or empty array counts as failure 3. This means returnData never
                // receives an empty array.
                if (rows == null || rows.length() == 0) {
                    requestInterface.returnFailer(3);
                } else {
                    // The total is read with optInt, so a response without "total" reports 0.
                    requestInterface.returnData(rows.toString(), json.optInt("total"));
                }
            }
        });
    }

    /**
     * Requests a venue's (or scenic spot's) details; returnData gets its JSON object.
     */
    public static void getVenusDetails(Activity activity, String id, final RequestTwoInterface requestInterface) {
        OkHttpUtils.get().url(Constant1.DETAILURL).addParams("id", id)
                .addParams("authcode", InitMainApplication.AUTHCODE)
                .build().execute(new Answer(requestInterface) {
            @Override
            void answer(JSONObject json) {
                // A missing or non-object "data" is reported as failure 3 rather than passing null
                // on.
                JSONObject data = json.optJSONObject("data");
                if (data == null) {
                    requestInterface.returnFailer(3);
                } else {
                    // The detail request has no count, so size is always 0 here.
                    requestInterface.returnData(data.toString(), 0);
                }
            }
        });
    }

    /**
     * Routes both outcomes of a request to one callback. Only a successfully parsed JSON object
     * reaches the subclass's answer.
     */
    private abstract static class Answer extends StringCallback {
        private final RequestTwoInterface requestInterface;

        Answer(RequestTwoInterface requestInterface) {
            this.requestInterface = requestInterface;
        }

        abstract void answer(JSONObject json);

        @Override
        public void onError(Call call, Exception e, int id) {
            requestInterface.returnFailer(2);
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                answer(new JSONObject(response));
            } catch (JSONException e) {
                // Text that is not a JSON object, such as an HTML error page, is treated as no
                // data.
                requestInterface.returnFailer(3);
            }
        }
    }
}
