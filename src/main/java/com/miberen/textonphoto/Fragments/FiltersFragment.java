/*
 * Shows a filter picker whose tab names and filter entries both come from the raw JSON resource
 * filters_data, read in full on each lookup. The entries under "All Filters" fill a horizontal
 * RecyclerView; its adapter gets the PhotoEditor and a new ImageFilterView. When the adapter
 * reports a picked position, scrollToCenter runs a smooth scroller whose onTargetFound uses
 * calculateDistanceToFinalSnap and distanceToCenter to stop with that item centered. As in the
 * shapes panel, an interstitial ad may be shown first, based on a saved counter.
 */
package com.miberen.textonphoto.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_Rv_filtersFrag;
import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.Interfaces.onItemClicked;
import com.miberen.textonphoto.Models.FiltersModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;
import com.google.android.material.tabs.TabLayout;

import ja.burhanrashid52.photoeditor.ImageFilterView;
import ja.burhanrashid52.photoeditor.PhotoEditor;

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

public class FiltersFragment extends ParentFragment {
    private TabLayout tabLayout;
    private PhotoEditor mPhotoEditor;
    private String viewType;

    public FiltersFragment() {
    }

    public FiltersFragment(PhotoEditor photoEditor, String type) {
        mPhotoEditor = photoEditor;
        viewType = type;
    }

    private RecyclerView recyclerView;
    FragmentManager fragmentManager;
    List<String> tabsList;
    List<FiltersModel> filtersModelList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    Adapter_Rv_filtersFrag adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_filters, container, false);
        if (getActivity() != null) {

            // Same rule as the shapes panel: counter "pr2" in preferences "count2" shows an ad at
            // 3, 6, 9 and so on, unless an in-app purchase is recorded. The count is not changed
            // here.
            SharedPreferenceManager preferenceManager = new SharedPreferenceManager(getActivity(), "count2");
            int savedCount = preferenceManager.getIntValue("pr2", 0);

            if (!App.isInAppPurchased) {
                if (savedCount > 0 && savedCount % 3 == 0) {
                    App.showInterstitial(getActivity());
                }
            }

            initViews(root);
        }
        return root;
    }


    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        recyclerView = view.findViewById(R.id.rv_navbar);


        funLoadTabs(view.getContext());

        // The list is filled from the "All Filters" array, whichever tab is selected.
        filtersModelList = getFiltersData(view.getContext(), "All Filters");

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        ImageFilterView filterView = new ImageFilterView(view.getContext());

        // The click callback passes the item position, and the layoutManager captured here is used
        // to scroll that item to the center.
        adapter = new Adapter_Rv_filtersFrag(getActivity(), filtersModelList, mPhotoEditor, filterView, new onItemClicked() {
            @Override
            public void position(int pos) {
                scrollToCenter(layoutManager, recyclerView, pos);
            }
        });
        recyclerView.setAdapter(adapter);


    }

    /**
     * Rebuilds the tab strip from the "all_filters" array. Existing tabs and listeners are removed
     * first so a repeated call does not duplicate them; then one scrollable tab per name is added
     * in array order.
     */
    private void funLoadTabs(Context context) {
        tabsList = new ArrayList<>();
        tabsList = getTabsData(context, "all_filters");
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
        for (int i = 0; i < tabsList.size(); i++)
            tabLayout.addTab(tabLayout.newTab().setText(tabsList.get(i)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Reads the whole resource as UTF-8 text in 1024-char chunks, parses it as one JSON object and
     * returns the strings in the array under tab_name. For {"all_filters":["A","B"]} and tab_name
     * "all_filters", the result is [A, B]. Read and parse errors are printed, not thrown: a
     * missing key or bad JSON returns what was collected so far, possibly an empty list.
     */
    public ArrayList<String> getTabsData(Context context, String tab_name) {
        ArrayList<String> list = new ArrayList<>();
        InputStream ins = context.getResources().openRawResource(R.raw.filters_data);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(ins, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                ins.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String res = writer.toString();

        try {
            JSONObject object = new JSONObject(res);
            JSONArray jsonArray = object.getJSONArray(tab_name);
            for (int i = 0; i < jsonArray.length(); i++) {
                String s = jsonArray.getString(i);
                list.add(s);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads the resource the same way, then builds one FiltersModel per object in the array under
     * tab_name. Each object needs string fields id, name and image and a boolean isLocked.
     */
    public ArrayList<FiltersModel> getFiltersData(Context context, String tab_name) {
        ArrayList<FiltersModel> list = new ArrayList<>();
        InputStream ins = context.getResources().openRawResource(R.raw.filters_data);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(ins, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                ins.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String res = writer.toString();

        try {
            JSONObject object = new JSONObject(res);
            JSONArray jsonArray = object.getJSONArray(tab_name);
            for (int i = 0; i < jsonArray.length(); i++) {
                FiltersModel childModel = new FiltersModel();
                JSONObject filterObject = jsonArray.getJSONObject(i);
                // A missing or wrongly typed field throws JSONException, which ends the loop. If
                // the third object lacks "image", only the first two models are returned.
                String id = filterObject.getString("id");
                String name = filterObject.getString("name");
                String image = filterObject.getString("image");
                boolean isLocked = filterObject.getBoolean("isLocked");
                childModel.setId(id);
                childModel.setName(name);
                childModel.setImage(image);
                childModel.setLocked(isLocked);
                list.add(childModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Returns without scrolling when createSnapScroller gives null. A LinearLayoutManager provides
     * scroll vectors, so with the manager used here a scroller is always made.
     */
    public void scrollToCenter(LinearLayoutManager layoutManager, RecyclerView recyclerView,
                               int position) {
        // center the item at the given position in the view.
        RecyclerView.SmoothScroller smoothScroller = createSnapScroller(recyclerView, layoutManager);

        if (smoothScroller != null) {
            smoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(smoothScroller);
        }

    }

    /**
     * These index into the two-element array from calculateDistanceToFinalSnap: slot 0 holds x and
     * slot 1 holds y.
     */
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private static final int DIMENSION = 2;

    /**
     * Sets the scroll speed: calculateSpeedPerPixel divides this by densityDpi, so at 320 dpi a
     * pixel takes 1 ms and at 160 dpi it takes 2 ms.
     */
    private static final float MILLISECONDS_PER_INCH = 320f;

    private LinearSmoothScroller createSnapScroller(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // The computed distance replaces the scroller's default alignment, so the target
                // view ends with its center on the list's center.
                int[] snapDistances = FiltersFragment.this.calculateDistanceToFinalSnap(layoutManager, targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                // The duration comes from the larger axis distance; when it is 0, the action is
                // left as it was.
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
    }

    /**
     * Returns [dx, dy]. An axis the layout manager cannot scroll stays 0, so for this horizontal
     * list dy is always 0.
     */
    private int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[DIMENSION];
        if (layoutManager.canScrollHorizontally()) {
            out[HORIZONTAL] = distanceToCenter(layoutManager, targetView, OrientationHelper.createHorizontalHelper(layoutManager));
        }

        if (layoutManager.canScrollVertically()) {
            out[VERTICAL] = distanceToCenter(layoutManager, targetView, OrientationHelper.createVerticalHelper(layoutManager));
        }
        return out;
    }

    /**
     * Returns child center minus container center along the helper's axis; a positive value means
     * the child lies past the center. With padding clipped, the container center is
     * start-after-padding plus half the total space; otherwise it is half of getEnd. Example: a
     * child starting at 500 and 100 wide has center 550; with no padding and 400 of space, the
     * container center is 200, giving 350.
     */
    private int distanceToCenter(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper helper) {
        final int childCenter = helper.getDecoratedStart(targetView) + (helper.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            containerCenter = helper.getEnd() / 2;
        }
        return childCenter - containerCenter;
    }

}
