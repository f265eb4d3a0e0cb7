package app.error;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Error listener of the image search (kind 23). Errors are only logged: the progress dialog stays
 * up until the user cancels it, and the grid stays empty.
 */
public final class ImageSearchErrorListener implements Response.ErrorListener {

    public final int kind;

    public ImageSearchErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            Log.e("Response124", "" + error.getMessage());
        } else if (error instanceof AuthFailureError) {
            Log.e("Response125", "" + error.getMessage());
        } else if (error instanceof ServerError) {
            Log.e("Response126", "" + error.getMessage());
        } else if (error instanceof NetworkError) {
            Log.e("Response127", "" + error.getMessage());
        } else if (error instanceof ParseError) {
            Log.e("Response128", "" + error.getMessage());
        }
    }
}
