/*
 * Converts JSON array text into a list of field maps for adapters such as SimpleAdapter.
 */
package z.com.systemutils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class JSONUtils {

    /**
     * The objects of a JSON array as maps of their fields; empty when the text is no array.
     */
    public static ArrayList<HashMap<String, Object>> getListfromJsonStr(String json) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                HashMap<String, Object> map = new HashMap<String, Object>();
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // JSON null is stored as Java null, not JSONObject.NULL, so adapters see a
                    // missing value.
                    map.put(key, object.isNull(key) ? null : object.get(key));
                }
                list.add(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
