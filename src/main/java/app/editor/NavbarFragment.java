/*
 * Builds a scrollable tab strip of category names for the asset tool named by toolName, read from
 * a bundled JSON resource. onCreateView picks the JSON key and grid span for the tool and fills
 * the tabs. It then attaches AsyncTabLoader and starts TaskRunnable on a background thread, and
 * both receive this fragment and so share its public fields. The static loaders parse the same
 * resource again on every call, and when the JSON is malformed they return an empty or partial
 * list rather than throwing.
 */
package app.editor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.texonphoto.text.art.photomaker.R;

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

import app.canvas.CanvasEditor;
import app.adapter.NavbarAdapter;
import app.emoji.TaskRunnable;
import com.google.android.material.tabs.TabLayout.Tab;
import androidx.fragment.app.FragmentManager;
import app.model.AssetItem;

/**
 * Shows one tab per category of the chosen asset group. toolName must be set before the view is
 * built, and spanCount depends on it.
 */
public class NavbarFragment extends BaseFragment {
    public CanvasEditor editor;
    public String toolName;
    public NavbarAdapter adapter;
    public int spanCount;
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public List categoryList;
    public ArrayList optionList;
    /**
     * Category names shown as tabs, one tab per entry in list order; replaced on every
     * onCreateView.
     */
    public ArrayList categories;
    public FragmentManager fragmentManager;
    public static final int DEFAULT_POSITION = 0;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one has to
     * stay; toolName starts null here.
     */
    public NavbarFragment() {
    }

    /**
     * Returns the strings stored under key in the stickers and emoji resource. The whole file is
     * read into memory as UTF-8 in 1024-character chunks, then parsed once. A missing key or a
     * non-array value yields an empty list, and a JSONException at any entry stops the loop and
     * keeps the entries already added.
     */
    public static ArrayList loadStringArray(Context context, String key) {
        ArrayList<String> strArray = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(R.raw.stickers_and_emoji_data);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(inputStream, StandardCharsets.UTF_8));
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
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            for (int i = 0; i < jsonArray.length(); i++) {
                String title = jsonArray.getString(i);
                strArray.add(title);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return strArray;
    }

    /**
     * Reads the same resource as loadStringArray, but each entry must be an object with id, icon
     * and isLocked. A missing field stops the loop and returns the items parsed before it. Only
     * icon is kept, in fileName.
     */
    public static ArrayList loadStickerItems(Context context, String key) {
        ArrayList<AssetItem> allOptions = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(R.raw.stickers_and_emoji_data);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(inputStream, StandardCharsets.UTF_8));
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
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            for (int i = 0; i < jsonArray.length(); i++) {
                AssetItem assetItem = new AssetItem();
                JSONObject jObject = jsonArray.getJSONObject(i);
                jObject.getString("id");
                String icon = jObject.getString("icon");
                jObject.getString("isLocked");
                assetItem.fileName = icon;
                allOptions.add(assetItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return allOptions;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.navbar_fragment_layout, container, false);
        // When getActivity() returns null, only the inflated view is returned and the fields below
        // stay unset.
        if (this.getActivity() != null) {
            fragmentManager = this.getActivity().getSupportFragmentManager();
            tabLayout = layoutView.findViewById(R.id.tabLayout);
            recyclerView = layoutView.findViewById(R.id.rv_navbar);
            Context context = layoutView.getContext();
            int i;
            categories = new ArrayList<>();
            // A null toolName throws NullPointerException here. An unknown name leaves categories
            // empty and spanCount unchanged, so no tabs are added.
            switch (this.toolName) {
                case "Lines":
                    spanCount = 3;
                    categories = loadStringArray(context, "lines_categories");
                    break;
                case "Typography":
                    spanCount = 4;
                    categories = loadStringArray(context, "typography_categories");
                    break;
                case "Stickers":
                    spanCount = 5;
                    categories = loadStringArray(context, "sticker_categories");
                    break;
                case "Borders":
                    spanCount = 4;
                    categories = loadStringArray(context, "borders_categories");
                    break;
                case "Emojis":
                    spanCount = 6;
                    categories = loadStringArray(context, "emoji_categories");
                    break;
            }
            // Scrollable mode lets any number of category tabs fit by scrolling instead of
            // squeezing them into the strip's width.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // Clearing tabs and listeners first keeps a rebuilt view from showing duplicate tabs
            // or firing stacked listeners.
            tabLayout.removeAllTabs();
            tabLayout.clearOnTabSelectedListeners();
            for (i = 0; i < categories.size(); i++) {
                Tab tab = tabLayout.newTab();
                // The cast to CharSequence holds because loadStringArray fills the list with
                // String values.
                tab.setText((CharSequence) categories.get(i));
                // The first added tab becomes the selected one
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            }
            // The listener is registered after the tabs are added, so adding them, including
            // selecting the first, does not notify it.
            tabLayout.addOnTabSelectedListener(new AsyncTabLoader(this, context));
            // A new single-thread executor per view build keeps TaskRunnable off the UI thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The handler is bound to the main looper, so anything posted through it runs on the
            // UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new TaskRunnable(this, layoutView, handler, 3));
            // shutdown lets the submitted task finish but accepts no more work, so the thread ends
            // once TaskRunnable returns.
            executor.shutdown();
        }
        return layoutView;
    }

    /**
     * The int argument is ignored; this builds the same fragment as the no-argument constructor.
     */
    public NavbarFragment(int i) {
    }
}
