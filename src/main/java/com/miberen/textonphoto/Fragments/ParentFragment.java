/*
 * Base fragment that the editor panels extend, supplying shared helpers: a toast that closes
 * early, removing itself from the host activity, colour swatch lists built from an integer-array
 * resource, category entries parsed from a bundled JSON raw resource, and bitmap copying. The
 * helpers keep no state between calls. The only stored state is the two argument strings, which
 * newInstance packs into the arguments Bundle and onCreate reads back. getColorsList reads
 * resources through the fragment itself, so the fragment must be attached when it is called;
 * getCategoryData uses the context it is given.
 */
package com.miberen.textonphoto.Fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.miberen.textonphoto.Models.MainCatModel;
import com.miberen.textonphoto.Models.selectColorModel;
import com.miberen.textonphoto.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParentFragment extends Fragment{

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public ParentFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go through the Bundle instead of constructor fields, so they survive the framework
     * recreating the fragment through the empty constructor.
     */
    public static ParentFragment newInstance(String param1, String param2) {
        ParentFragment fragment = new ParentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Bundle is null when the fragment was built without newInstance, and both params then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_parent, container, false);
    }

    /**
     * The toast is shown at once, and a Handler on the calling thread's looper cancels it after
     * 1500 ms, which cuts the short duration down. new Handler() binds to the current thread's
     * Looper, so this must be called from a thread that has one, such as the UI thread.
     */
    public void showToast(String  msg , Context context) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (toast != null) {
                toast.cancel();
            }
        }, 1500);
        if (toast!= null){
            toast.show();
        }
    }

    /**
     * Does nothing when the fragment is detached. commit() is asynchronous, so the fragment is
     * still attached until the transaction runs.
     */
    public void closeFrag(){
        if (getActivity()!=null){
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();
        }
    }

    /**
     * Builds one swatch per array entry, each marked "false". The first entry's colour is replaced
     * by a transparent swatch flagged "zero". For example, an array [A, B, C] gives
     * [transparent/"zero", B/"false", C/"false"]. An empty array gives an empty list.
     */
    public List<selectColorModel> getColorsList(int resource_name) {
        int[] mColors = getResources().getIntArray(resource_name);
        List<selectColorModel> list = new ArrayList<>();
        {
            for (int i = 0; i < mColors.length; i++) {
                int color = mColors[i];
                selectColorModel model = new selectColorModel(color, "false");
                if (i == 0) {
                    model.setIsSelected("zero");
                    model.setColor(Color.TRANSPARENT);
                }
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Returns an empty list when fromCategory is null. Otherwise it reads the whole raw JSON
     * resource into a string, takes the array stored under the fromCategory key, and maps each
     * element's title, icon and isSelected onto a MainCatModel.
     */
    public List<MainCatModel> getCategoryData(Context context, String fromCategory) {
        List<MainCatModel> list = new ArrayList<>();
        if (fromCategory!=null) {
            InputStream inputStream = context.getResources()
                    .openRawResource(R.raw.editor_options_data);
            Writer writer = new StringWriter();
            // The resource is copied in 1024-char chunks until read returns -1 at the end of the
            // stream.
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            String jsonString = writer.toString();
            JSONObject rootObj = null;
            try {
                // A missing key, a non-array value, or a missing or mistyped field throws
                // JSONException. Entries added before the failure stay in the list, and the
                // remaining ones are skipped.
                rootObj = new JSONObject(jsonString);
                JSONArray jsonArray = rootObj.getJSONArray(fromCategory);
                for (int i = 0; i < jsonArray.length(); i++) {
                    MainCatModel mainCatModel = new MainCatModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    mainCatModel.setTitle(jsonObject.getString("title"));
                    mainCatModel.setIcon(jsonObject.getString("icon"));
                    mainCatModel.setSelected(jsonObject.getBoolean("isSelected"));
                    list.add(mainCatModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
        return list;
    }

    /**
     * copy(config, true) returns a mutable bitmap in the same pixel config, so edits to the copy
     * leave the source untouched. A null source gives null.
     */
    public Bitmap bitmapClone(Bitmap source) {
        return source != null ? source.copy(source.getConfig(), true) : null;
    }
}
