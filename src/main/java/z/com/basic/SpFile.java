package z.com.basic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import z.com.systemutils.InitMainApplication;

/**
 * The app's SharedPreferences. A search history is kept per field as a JSON array, newest first.
 */
public class SpFile {

    private static SharedPreferences sp() {
        return InitMainApplication.RUNNINGContext.getSharedPreferences("emergent", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void saveHistory(String value, String field) {
        ArrayList<String> history = getHistory(field);
        history.remove(value);
        history.add(0, value);
        sp().edit().putString(field, new JSONArray(history).toString()).apply();
    }

    /**
     * Offers the history saved under field as the box's dropdown suggestions; the box's own
     * filter narrows them to what is typed (key).
     */
    public static void dropTextView(Activity activity, AutoCompleteTextView actv, String field, String key) {
        actv.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line,
                getHistory(field)));
    }

    private static ArrayList<String> getHistory(String field) {
        ArrayList<String> history = new ArrayList<String>();
        try {
            JSONArray array = new JSONArray(getString(field));
            for (int i = 0; i < array.length(); i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            // nothing saved yet
        }
        return history;
    }
}
