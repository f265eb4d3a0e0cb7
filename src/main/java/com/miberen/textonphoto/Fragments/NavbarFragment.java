/*
 * Builds a tabbed picker for emojis, stickers, typography, borders or lines; the type comes from
 * the two-argument constructor. Tab titles and items are read from the raw JSON resource
 * stickers_and_emoji_data: getEmojisData reads string arrays and getStickersData reads sticker
 * objects. initViews builds the tabs on the main thread, then loads the default category on a
 * single-thread executor and posts the grid back to the main looper. For Emojis and Lines, each
 * tab selection repeats that background load for its own category. The grid's span count comes
 * from the shared rows field, which is set per type.
 */
package com.miberen.textonphoto.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_Rv_navbarFragment;
import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.Models.StickersModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;
import com.google.android.material.tabs.TabLayout;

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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NavbarFragment extends ParentFragment {

    /**
     * Used by Emojis and Lines; listStickers is used by the other three types. The list a type
     * does not use stays null and is passed to the adapter as null.
     */
    private List<String> listEmojis;
    /**
     * Tab titles, also used as JSON keys: selecting a tab loads the array named by its title.
     */
    List<String> tabsList;
    private RecyclerView recyclerView;
    private List<StickersModel> listStickers;
    private TabLayout tabLayout;
    Adapter_Rv_navbarFragment adapter;
    FragmentManager fragmentManager;
    /**
     * Span count for the grid. It is written by funLoadTabs and then by the background load; for
     * Stickers the first sets 5 and the second sets 4, and the first grid is built with 4.
     */
    int rows;

    public PhotoEditor mPhotoEditor;
    private String typeFrag; //custom type to know which fragment instance of (Main nave bar now ) depending on

    /**
     * Leaves mPhotoEditor and typeFrag null.
     */
    public NavbarFragment() {
    }

    /**
     * Only this constructor sets typeFrag. With the no-arg one it is null and initViews builds no
     * tabs or grid.
     */
    public NavbarFragment(PhotoEditor photoEditor, String type) {
        this.mPhotoEditor = photoEditor;
        typeFrag=type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
      View view= inflater.inflate(R.layout.navbar_fragment_layout, container, false);
        if (getActivity() != null) {
            // Reads an int stored under key "pr2" in preference file "count2", default 0; nothing
            // here increments it.
            SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager(getActivity(), "count2");
            int savedCount = sharedPreferenceManager.getIntValue("pr2", 0);
            if (!App.isInAppPurchased ){
                // Shows an ad only for positive multiples of 3: counts 3, 6 and 9 show one; 0, 1
                // and 4 do not.
                if (savedCount > 0 && savedCount % 3 == 0)
                {
                    App.showInterstitial(getActivity());

                }
            }



            fragmentManager = getActivity().getSupportFragmentManager();
            initViews(view);
        }
        return view;
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        recyclerView = view.findViewById(R.id.rv_navbar);
        // typeFrag is null after the no-arg constructor: no tabs or grid to build.
        if (typeFrag == null) return;

        //to fill tabs with data using json file
        funLoadTabs(view.getContext());

        //to create background thread to get data from json in background
        ExecutorService executorService= Executors.newSingleThreadExecutor();
        Handler handler=new Handler(Looper.getMainLooper());
        executorService.execute(() -> {

            //background thread

            //get rows_cols_num
            switch (typeFrag){
                case "Emojis":
                    rows=6;
                    // Each type opens on a fixed default category key, for example "Smileys" for
                    // Emojis.
                    listEmojis = getEmojisData(view.getContext(),"Smileys");
                    break;
                case "Typography":
                    rows=4;
                    listStickers = getStickersData(view.getContext(),"New");
                    break;
                case "Borders":
                    rows=4;
                    listStickers = getStickersData(view.getContext(),"Frames");
                    break;
                case "Stickers":
                    rows=4;
                    listStickers = getStickersData(view.getContext(),"Local");
                    break;
                case "Lines":
                    rows=3;
                    listEmojis = getEmojisData(view.getContext(),"Stylish");
                    break;
            }

            // Views are touched only on the main thread, through this handler.
            handler.post(()->{
                //main thread
                // A tab picked before this load finished shows its own data instead.
                if (tabLayout.getSelectedTabPosition() > 0) return;

                // rows was set on the background thread before the post, so the grid uses the
                // value from the switch above.
                GridLayoutManager mgr = new GridLayoutManager(getActivity(), rows);
                recyclerView.setLayoutManager(mgr);
                 adapter = new Adapter_Rv_navbarFragment(
                        getActivity(),listEmojis,listStickers,mPhotoEditor,fragmentManager,typeFrag
                );
                recyclerView.setAdapter(adapter);
            });

        });
        // shutdown lets the queued load finish and then ends the thread; no new tasks are
        // accepted.
        executorService.shutdown();


    }

    //to add tabs to navbar and get data from json file using list items
    private void funLoadTabs(Context context) {

        // An unlisted type keeps this empty list, so no tabs are added.
        tabsList=new ArrayList<>();

        switch (typeFrag) {
            case "Emojis":
                //to fill tabs from json file
                rows=6;
                // Category names are stored as plain string arrays, so the emoji reader also loads
                // the tab titles.
                tabsList = getEmojisData(context, "emoji_categories");
                break;

            case "Stickers":
                rows=5;
                tabsList = getEmojisData(context, "sticker_categories");
                break;

            case "Typography":
                rows=4;
                tabsList = getEmojisData(context, "typography_categories");
                break;

            case "Borders":
                rows=4;
                tabsList = getEmojisData(context, "borders_categories");
                break;

            case "Lines":
                rows=3;
                tabsList = getEmojisData(context, "lines_categories");
                break;
        }

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Removing tabs and listeners first means calling this again does not duplicate tabs or
        // stack listeners.
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();

        // TabLayout selects the first tab added. The listener is attached only after the loop, so
        // that initial selection triggers no load; the default grid comes from initViews.
        for (int i = 0; i < tabsList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabsList.get(i)));
        }

        // Attached after all tabs exist, so only selections made by the user afterwards reach it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                //to check if emojis fragment is selected
                if (typeFrag.equals("Emojis") || typeFrag.equals("Lines")) {

                    // Each selection starts its own executor and posts its own update; only the tab
                    // still selected when it arrives is shown.
                    ExecutorService executorService= Executors.newSingleThreadExecutor();
                    Handler handler=new Handler(Looper.getMainLooper());
                    executorService.execute(() -> {

                        //background thread
                        List<String> tabEmojis = getEmojisData(context,tabsList.get(tab.getPosition()));

                        handler.post(()->{
                            //main thread
                            if (tab.isSelected()) {
                                // Keeps the field in step with what is displayed; the current
                                // listStickers is passed along unchanged.
                                listEmojis = tabEmojis;
                                updateAdapterData(tabEmojis,listStickers,rows);
                            }
                        });
                    });
                    executorService.shutdown();

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //function to reload recycler view with new data

    private void updateAdapterData(List<String> listEmojis,List<StickersModel> listStickers
            ,int row) {
        // A new layout manager and adapter are made on each call instead of updating the existing
        // adapter's data.
        GridLayoutManager mgr = new GridLayoutManager(getActivity(), row);
        adapter = new Adapter_Rv_navbarFragment(getActivity(), listEmojis,listStickers, mPhotoEditor,fragmentManager,
                typeFrag);
        recyclerView.setLayoutManager(mgr);
        recyclerView.setAdapter(adapter);
    }

    //function to get strings json array from json file
    public ArrayList<String> getEmojisData(Context context,String tabName) {

        // Reads the whole raw resource into a string on every call, parses it, and returns the
        // strings under tabName. A missing key or malformed JSON is caught, and the method returns
        // whatever was added before the error; for a missing key that is an empty list.
        ArrayList<String> listemojis = new ArrayList<>();
        try {
            InputStream inputStream = context.getResources().openRawResource(R.raw.stickers_and_emoji_data);
            Writer writer = new StringWriter();
            // Each pass of the read loop copies up to 1024 chars into the writer until read
            // returns -1.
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
                    // Closed in finally, so the resource stream is released even when reading
                    // fails.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String jsonString = writer.toString();

            JSONObject jsonObject = null;

            jsonObject = new JSONObject(jsonString);

            JSONArray jsonArray = jsonObject.getJSONArray(tabName);
            for (int i = 0; i < jsonArray.length(); i++) {
                listemojis.add(jsonArray.getString(i));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return (listemojis);
    }

    //function to get stickers json array from json file
    public ArrayList<StickersModel> getStickersData(Context context, String tabName) {
        // Reads the same resource as getEmojisData, but each array element must be an object with
        // string fields id, icon and isLocked. A missing field throws JSONException, which stops
        // the loop; stickers added before it are returned.
        ArrayList<StickersModel> stickersList = new ArrayList<>();

        try {
            InputStream inputStream = context.getResources().openRawResource(R.raw.stickers_and_emoji_data); // getting JSON
            Writer writer = new StringWriter(); //empty string

            char[] buffer = new char[1024]; //to save characters by size of 1024
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(inputStream, StandardCharsets.UTF_8));

                int n;
                while ((n = reader.read(buffer)) != -1) { //start reading json file to buffer chars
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

            JSONObject jsonObject = null;
            jsonObject = new JSONObject(jsonString);

            JSONArray jsonArray = jsonObject.getJSONArray(tabName);

            for (int i = 0; i < jsonArray.length(); i++) {

                //create object of models and put json item in it and add it to model list
                StickersModel stickersModel = new StickersModel();

                JSONObject jsonChild = jsonArray.getJSONObject(i);

                stickersModel.setId(jsonChild.getString("id"));
                stickersModel.setIcon(jsonChild.getString("icon"));
                // isLocked is kept as a string, exactly as read from the JSON.
                stickersModel.setIsLocked(jsonChild.getString("isLocked"));

                stickersList.add(stickersModel);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return (stickersList);
    }
}
