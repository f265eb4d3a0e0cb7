/*
 * Shows store categories read from a bundled JSON resource. onCreateView reads the raw resource as
 * UTF-8 into a string, parses it as a JSON array whose objects each give a title and four image
 * strings, and hands the resulting list and the activity's fragment manager to a StoreListAdapter
 * on the recycler view. It then runs a StoreCategoriesPreloader on a background executor with a
 * handler bound to the main looper. All of this happens only while getActivity() is non-null.
 */
package app.gallery;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StoreListAdapter;
import app.model.StoreCategory;
import app.task.StoreCategoriesPreloader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreOnlineFragment extends Fragment {

    public static final int START_INDEX = 0;
    public RecyclerView recyclerView;

    public FragmentManager fragmentManager;

    /**
     * Replaced by a new list on each onCreateView; it holds whatever objects parsed before any
     * JSON error.
     */
    public ArrayList<StoreCategory> categories;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.texonphoto.text.art.photomaker.R.layout.fragment_store_online, container, false);
        if (getActivity() != null) {
            fragmentManager = getActivity().getSupportFragmentManager();

            recyclerView = view.findViewById(com.texonphoto.text.art.photomaker.R.id.recyclerview);

            Context ctx = view.getContext();
            ArrayList<StoreCategory> categoryList = new ArrayList<>();

            // Read the bundled category list as UTF-8 text.
            InputStream inputStream = ctx.getResources().openRawResource(com.texonphoto.text.art.photomaker.R.raw.store_categories_data);
            Writer writer = new StringWriter();

            // Characters are copied 1024 at a time until read returns -1 at the end of the
            // resource.
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // A read failure is only printed; whatever text was copied so far is still parsed
                // below, and if nothing was copied the empty string makes JSONArray throw a
                // JSONException caught there.
                e.printStackTrace();
            } finally {
                try {
                    // Closing in finally releases the raw stream whether or not reading failed.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            try {
                JSONArray jsonArray = new JSONArray(writer.toString());
                // getString throws JSONException for a missing key, which ends the loop; objects
                // parsed before it stay in the list, so if the third object lacks "image4" the
                // list holds the first two.
                for (int i = 0; i < jsonArray.length(); i++) {
                    StoreCategory category = new StoreCategory();
                    JSONObject obj = jsonArray.getJSONObject(i);
                    category.title = obj.getString("title");
                    category.image1 = obj.getString("image1");
                    category.image2 = obj.getString("image2");
                    category.image3 = obj.getString("image3");
                    category.image4 = obj.getString("image4");
                    categoryList.add(category);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            categories = categoryList;

            StoreListAdapter adapter = new StoreListAdapter(getActivity(), categories, fragmentManager);

            recyclerView.setAdapter(adapter);

            // Each call to onCreateView makes a new single-thread executor. The preloader runs on
            // that executor's thread and is given a handler on the main looper.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            executor.execute(new StoreCategoriesPreloader(handler, 12));
            // shutdown() lets the submitted preloader run to completion and only stops the
            // executor from taking new tasks, so its thread ends once the preloader returns.
            executor.shutdown();
        }

        return view;
    }
}
