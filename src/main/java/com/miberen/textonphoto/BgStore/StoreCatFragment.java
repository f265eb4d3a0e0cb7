/*
 * Shows the store's background categories in a RecyclerView, read from a JSON array bundled as a
 * raw resource. onCreateView stores the activity's fragment manager first, because initViews hands
 * it to Adapter_Rv_Store together with the parsed list. Parsing happens synchronously on the
 * calling thread inside initViews. Each array entry becomes a StoreCatModel with a title and four
 * image strings.
 */
package com.miberen.textonphoto.BgStore;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_Rv_Store;
import com.miberen.textonphoto.Models.StoreCatModel;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreCatFragment extends Fragment {

    RecyclerView recyclerView;
    List<StoreCatModel> dataList;

    Adapter_Rv_Store adapter_rv_store;
    FragmentManager fragmentManager;

    /**
     * An empty string passed to setMyTag is ignored, so an earlier tag is kept; null is stored as
     * given.
     */
    private String _myTag;

    public void setMyTag(String s) {
        if (("").equals(s)) return;
        _myTag = s;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_online, container, false);

        if (getActivity() != null) {


            fragmentManager = getActivity().getSupportFragmentManager();
            // fragmentManager must be assigned before initViews, since the adapter receives it
            // there.
            initViews(view);
        }
        return view;
    }

    private void initViews(View view) {

        recyclerView = view.findViewById(R.id.recyclerview);

        // The resource is read and parsed before the adapter exists, so the adapter starts with
        // the full list.
        dataList = getStoreCatsData(view.getContext());

        adapter_rv_store = new Adapter_Rv_Store(getActivity(), dataList, fragmentManager);
        recyclerView.setAdapter(adapter_rv_store);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            handler.post(() -> {
            });
        });
        executor.shutdown();

    }


    public ArrayList<StoreCatModel> getStoreCatsData(Context context) {
        ArrayList<StoreCatModel> catList = new ArrayList<>();

        InputStream is = context.getResources().openRawResource(R.raw.store_categories_data);
        Writer writer = new StringWriter();
        // The raw file is copied into the StringWriter in chunks of up to 1024 characters.
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing happens in finally, so the resource stream is released even after a read
                // error.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String jsonString = writer.toString();
        try {
            // The text must be a top-level JSON array. Empty or malformed text throws here, and an
            // empty list is returned.
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                StoreCatModel catModel = new StoreCatModel();
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // getString throws when a key is missing, which ends the loop and keeps the
                // earlier entries. For example, if the third entry lacks "image4", only the first
                // two categories are returned.
                catModel.setTitle(jsonObject.getString("title"));
                catModel.setImage1(jsonObject.getString("image1"));
                catModel.setImage2(jsonObject.getString("image2"));
                catModel.setImage3(jsonObject.getString("image3"));
                catModel.setImage4(jsonObject.getString("image4"));

                catList.add(catModel);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Never null; parse failures yield a shorter or empty list.
        return catList;
    }


}
