package app.response;

import android.util.Log;

import com.android.volley.Response;

import app.callback.ImageSearchCallback;
import app.model.ImageItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the image search answer into list and hands the list to callback. Volley calls it on the
 * main thread.
 */
public final class ImageResponseListener implements Response.Listener<String> {

    public final String query;
    public final ArrayList list;
    public final ImageSearchCallback callback;
    public final int kind;

    public ImageResponseListener(String query, ArrayList list, ImageSearchCallback callback, int kind) {
        this.query = query;
        this.list = list;
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * The answer must hold a "hits" array whose items each have id, webformatURL and
     * largeImageURL. Malformed JSON or a missing key means the callback is never called.
     */
    @Override
    public void onResponse(String response) {
        Log.e("Response123", query + "");
        try {
            JSONArray hits = new JSONObject(response).getJSONArray("hits");
            for (int i = 0; i < hits.length(); i++) {
                JSONObject hit = hits.getJSONObject(i);
                ImageItem item = new ImageItem();
                item.name = hit.getString("id");
                item.imagePath = hit.getString("webformatURL");
                item.uri = hit.getString("largeImageURL");
                list.add(item);
            }
            // Called once per successful answer, after the whole list is built. An empty "hits"
            // array gives an empty list.
            callback.onImagesLoaded(list);
            System.out.println("arrrrrrrrr781====" + list.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
