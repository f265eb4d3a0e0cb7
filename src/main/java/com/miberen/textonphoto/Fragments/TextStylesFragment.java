/*
 * Shows a two-tab picker of fonts and decorative text styles for a PhotoEditor, reading its lists
 * from JSON raw resources. onCreateView may show an interstitial ad, then builds the tabs and a
 * RecyclerView filled with the font list. It also starts one worker thread that styles each
 * text-style sample by mapping its letters and digits through per-style character tables. The
 * worker hands the finished list back through a main-looper Handler, so textStylesList is written
 * only on the main thread, where the tab listener reads it. Each tab switch replaces the
 * RecyclerView adapter with a new one built from the chosen list and the tab's title.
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
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_Rv_TextStyles;
import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.Models.FontsModel;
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

/**
 * Keeps the tab bar, list view and both data lists as fields so the tab listener and the worker's
 * main-thread post can still reach them after onCreateView returns.
 */
public class TextStylesFragment extends ParentFragment {
    private RecyclerView rv_categories;
    private TabLayout tabLayout;
    /**
     * Entries of the "Fonts" array, loaded synchronously in initView and shown by tab 0.
     */
    private List<FontsModel> fontsModelList;
    /**
     * Entries of "Text Styles" whose style holds the styled sample; stays null until the worker's
     * post runs.
     */
    private List<FontsModel> textStylesList;
    /**
     * Tab titles from the "tabs" array; the titles at positions 0 and 1 are also passed to the
     * adapter as its view type.
     */
    List<String> tabsList;
    /**
     * Reassigned on every tab switch, so it always refers to the adapter currently set on the
     * RecyclerView.
     */
    public Adapter_Rv_TextStyles adapter_rv_textStyles;
    FragmentManager fragmentManager;
    String viewType;
    /**
     * Passed unchanged to every adapter this fragment creates.
     */
    public PhotoEditor mPhotoEditor;

    /**
     * No-argument form, which the framework uses when it recreates a fragment; it leaves
     * mPhotoEditor null.
     */
    public TextStylesFragment() {

    }

    public TextStylesFragment(PhotoEditor mPhotoEditor) {
        this.mPhotoEditor = mPhotoEditor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_styles, container, false);
       // With no host activity nothing is set up, and the bare inflated layout is returned.
       if(getActivity()!=null){
           int runCount2   = new SharedPreferenceManager(getActivity(),"count2").getIntValue("pr2",0);
           // An ad is shown only to non-purchasers when the stored "pr2" count is a positive
           // multiple of three: a count of 3 or 6 shows it, while 0 or 4 does not.
           if(!App.isInAppPurchased && runCount2>0 && runCount2%3==0){
               App.showInterstitial(getActivity());
           }
           // The activity's fragment manager, not this fragment's child manager, is stored and
           // handed to each adapter.
           fragmentManager = getActivity().getSupportFragmentManager();
           initView(view,fragmentManager);

           // Build the styled previews of the text styles off the main thread
           ExecutorService executorService = Executors.newSingleThreadExecutor();
           Handler handler = new Handler(Looper.getMainLooper());
           // The lambda captures view, so the worker uses the layout's context, which getFontsData
           // and getStyledText use only to open raw resources.
           executorService.execute(() -> {


               // The list is built and styled here and handed to textStylesList on the main thread
               // only when complete.
               List<FontsModel> styledList = getFontsData(view.getContext(),"Text Styles");
               if(styledList!=null){
                   for (int i = 0; i < styledList.size(); i++) {
                       // Each entry's font string is both the key of its character tables and the
                       // sample text being styled, so the stored style becomes that name rewritten
                       // in its own style.
                       String style = getStyledText(view.getContext(),styledList.get(i).getFont(),styledList.get(i).getFont());
                       styledList.get(i).setStyle(style);
                   }
               }


               // Posting to the main looper keeps textStylesList and tabLayout touched only on the
               // UI thread.
               handler.post(() -> {
                   textStylesList = styledList;
                   // Tab 1 selected before the list was ready is filled now.
                   if (tabLayout.getSelectedTabPosition() == 1) {
                       updateAdapterData(textStylesList, tabsList.get(1));
                   }
               });

           });
           // Calling shutdown after execute lets the one queued task finish and then ends the
           // worker thread, so each onCreateView uses one short-lived thread.
           executorService.shutdown();

       }
        return view;
    }


    private void initView(View view, FragmentManager fragmentManager) {
        tabLayout = view.findViewById(R.id.tabLayout_textStyleFragment);
        rv_categories = view.findViewById(R.id.rv_textStyleFragment);
        // Read on the calling thread, so the font tab has data before the view is shown; viewType
        // "Fonts" labels this first adapter.
        fontsModelList = getFontsData(view.getContext(),"Fonts");
        viewType = "Fonts";
        funLoadTabs(view.getContext());
        adapter_rv_textStyles = new Adapter_Rv_TextStyles(getActivity(), fontsModelList,mPhotoEditor,fragmentManager,viewType);
        rv_categories.setAdapter(adapter_rv_textStyles);
    }

    private void funLoadTabs(Context context) {
        tabsList = getTabsData(context,"tabs");

        // Clearing existing tabs and listeners first means a repeated call neither duplicates tabs
        // nor stacks listeners.
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
        for (int i = 0; i < tabsList.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabsList.get(i)));
        }

        // The listener is attached after the tabs are added, so the automatic selection of the
        // first added tab does not reach it; the adapter set in initView already covers tab 0.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 are handled; any further title in the "tabs" array gives
                // a tab that changes nothing.
                switch (tab.getPosition()){
                    case 0:
                        // The tab's own title becomes the adapter's view type, replacing the
                        // "Fonts" value given to the first adapter.
                        updateAdapterData(fontsModelList, tabsList.get(tab.getPosition()));
                        break;
                    case 1:
                        // Null until the worker's post sets it; that post then fills this tab.
                        if (textStylesList != null) {
                            updateAdapterData(textStylesList, tabsList.get(tab.getPosition()));
                        }
                        break;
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


    /**
     * Reads the whole fonts_data resource as UTF-8 text in 1024-char chunks, then maps each object
     * of the named array to a FontsModel with its id, font, style and isSelected. Read and JSON
     * errors are printed, not thrown: a missing array gives an empty list, and a bad entry stops
     * the loop while keeping the entries before it.
     */
    public List<FontsModel> getFontsData(Context context, String nameForFetchData) {
        List<FontsModel> tempList = new ArrayList<>();
        InputStream is = context.getResources().openRawResource(R.raw.fonts_data);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer))!= -1) {
                    writer.write(buffer, 0, n);
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                // The stream is closed in finally even when reading fails; an IOException from
                // close is caught by the outer handler.
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Text read before any failure is still parsed; parse errors are caught below, leaving
        // tempList as built so far.
        String jsonString = writer.toString();
        try {
            JSONObject AppData = new JSONObject(jsonString);
            JSONArray toolsArray = AppData.getJSONArray(nameForFetchData);
            FontsModel model;
            for (int i = 0; i < toolsArray.length(); i++) {
                model = new FontsModel();
                JSONObject jsonObject = toolsArray.getJSONObject(i);
                String id = jsonObject.getString("id");
                String font = jsonObject.getString("font");
                String style = jsonObject.getString("style");
                boolean isSelected = jsonObject.getBoolean("isSelected");

                model.setId(id);
                model.setFont(font);
                model.setStyle(style);
                model.setSelected(isSelected);
                tempList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tempList;
    }

    /**
     * Same read as getFontsData, but the named array is taken as plain strings in order; on
     * failure the strings gathered so far are returned.
     */
    public ArrayList<String> getTabsData(Context context,String dataWillFetch) {

        ArrayList<String> tempList = new ArrayList<>();
        InputStream is = context.getResources().openRawResource(R.raw.fonts_data);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer))!= -1) {
                    writer.write(buffer, 0, n);
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String jsonString = writer.toString();
        try {
            JSONObject AppData = new JSONObject(jsonString);
            JSONArray toolsArray = AppData.getJSONArray(dataWillFetch);

            String font;
            for (int i = 0; i < toolsArray.length(); i++) {
                font = toolsArray.getString(i);
                tempList.add(font);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tempList;
    }

    /**
     * Builds a fresh adapter rather than changing the current one's data, so the adapter's view
     * type can change with the tab.
     */
    private void updateAdapterData(List<FontsModel> list, String viewType){
        adapter_rv_textStyles = new Adapter_Rv_TextStyles(getActivity(), list,mPhotoEditor,fragmentManager,viewType);
        rv_categories.setAdapter(adapter_rv_textStyles);
    }

    /**
     * Rewrites oldText one piece at a time through funApplyFont, using the caps, small and number
     * tables stored under tabName in all_text_styles. Example: "Ab1" becomes caps[0] + small[1] +
     * number[1], while spaces and punctuation pass through unchanged. The resource is reread and
     * parsed three times per call.
     */
    public  String getStyledText(Context ctx, String tabName, String oldText) {
        StringBuilder newText = new StringBuilder();
        // Splitting on the empty pattern yields one string per UTF-16 char; a character outside
        // the basic plane splits into two halves, which match no case and are appended back in
        // order.
        String[] characterArray = oldText.split("");
        ArrayList<String> capsFonts = getFontsAll(ctx, tabName, "caps");
        ArrayList<String> smallFonts = getFontsAll(ctx, tabName, "small");
        ArrayList<String> numberFonts = getFontsAll(ctx, tabName, "number");
        newText.setLength(0);
        for (int i = 0; i < characterArray.length; i++) {
            String character = characterArray[i];
            // An empty oldText splits into a single empty string, which this skips, so the result
            // is empty.
            if (!character.isEmpty()) {
                System.out.println("oooooooooooooooold002-=" + character);
                character = funApplyFont(character, capsFonts, smallFonts, numberFonts);
                newText.append(character);
            }
        }
        return newText.toString();

    }

    /**
     * Looks up tabName in the all_text_styles JSON, then the array named toolName inside it, and
     * returns its strings in order. On any read or JSON failure, including a missing name, the
     * strings gathered so far, often none, are returned.
     */
    public  ArrayList<String> getFontsAll(Context ctx, String tabName, String toolName){
        ArrayList<String> tempList = new ArrayList<>();
        InputStream is = ctx.getResources().openRawResource(R.raw.all_text_styles);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                int n;
                while ((n = reader.read(buffer))!= -1) {
                    writer.write(buffer, 0, n);
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String jsonString = writer.toString();

        try {
            JSONObject jsonObj_ = new JSONObject(jsonString);

            // getString on the tabName value yields JSON text that is parsed again, so the value
            // may be a nested object or a string holding one.
            JSONObject AppData =  new JSONObject(jsonObj_.getString(tabName));

            JSONArray toolsArray = AppData.getJSONArray(toolName);


            String font;
            for (int i = 0; i < toolsArray.length(); i++) {
                font = toolsArray.getString(i);
                tempList.add(font);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tempList;

    }
    /**
     * Maps A–Z and a–z to their alphabet position (A and a to 0, Z and z to 25) and 0–9 to their
     * digit value, then returns that entry of the matching table. For example, "C" gives
     * capsFonts.get(2) and "7" gives numberFonts.get(7), while any other string comes back
     * unchanged. The caps and small tables need at least 26 entries and the number table 10, or a
     * matching character throws IndexOutOfBoundsException.
     */
    public  String funApplyFont(String character, List<String> capsFonts, List<String> smallFonts, List<String> numberFonts) {
        String newChar = character;

        switch (character) {
            case "A":
                newChar = capsFonts.get(0);
                break;
            case "B":
                newChar = capsFonts.get(1);
                break;
            case "C":
                newChar = capsFonts.get(2);
                break;
            case "D":
                newChar = capsFonts.get(3);
                break;
            case "E":
                newChar = capsFonts.get(4);
                break;
            case "F":
                newChar = capsFonts.get(5);
                break;
            case "G":
                newChar = capsFonts.get(6);
                break;
            case "H":
                newChar = capsFonts.get(7);
                break;
            case "I":
                newChar = capsFonts.get(8);
                break;
            case "J":
                newChar = capsFonts.get(9);
                break;
            case "K":
                newChar = capsFonts.get(10);
                break;
            case "L":
                newChar = capsFonts.get(11);
                break;
            case "M":
                newChar = capsFonts.get(12);
                break;
            case "N":
                newChar = capsFonts.get(13);
                break;
            case "O":
                newChar = capsFonts.get(14);
                break;
            case "P":
                newChar = capsFonts.get(15);
                break;
            case "Q":
                newChar = capsFonts.get(16);
                break;

            case "R":
                newChar = capsFonts.get(17);
                break;
            case "S":
                newChar = capsFonts.get(18);
                break;
            case "T":
                newChar = capsFonts.get(19);
                break;
            case "U":
                newChar = capsFonts.get(20);
                break;
            case "V":
                newChar = capsFonts.get(21);
                break;
            case "W":
                newChar = capsFonts.get(22);
                break;
            case "X":
                newChar = capsFonts.get(23);
                break;
            case "Y":
                newChar = capsFonts.get(24);
                break;
            case "Z":
                newChar = capsFonts.get(25);
                break;
            case "a":
                newChar = smallFonts.get(0);
                break;
            case "b":
                newChar = smallFonts.get(1);
                break;
            case "c":
                newChar = smallFonts.get(2);
                break;
            case "d":
                newChar = smallFonts.get(3);
                break;
            case "e":
                newChar = smallFonts.get(4);
                break;
            case "f":
                newChar = smallFonts.get(5);
                break;
            case "g":
                newChar = smallFonts.get(6);
                break;
            case "h":
                newChar = smallFonts.get(7);
                break;
            case "i":
                newChar = smallFonts.get(8);
                break;
            case "j":
                newChar = smallFonts.get(9);
                break;
            case "k":
                newChar = smallFonts.get(10);
                break;
            case "l":
                newChar = smallFonts.get(11);
                break;
            case "m":
                newChar = smallFonts.get(12);
                break;
            case "n":
                newChar = smallFonts.get(13);
                break;
            case "o":
                newChar = smallFonts.get(14);
                break;
            case "p":
                newChar = smallFonts.get(15);
                break;
            case "q":
                newChar = smallFonts.get(16);
                break;
            case "r":
                newChar = smallFonts.get(17);
                break;
            case "s":
                newChar = smallFonts.get(18);
                break;
            case "t":
                newChar = smallFonts.get(19);
                break;
            case "u":
                newChar = smallFonts.get(20);
                break;
            case "v":
                newChar = smallFonts.get(21);
                break;
            case "w":
                newChar = smallFonts.get(22);
                break;
            case "x":
                newChar = smallFonts.get(23);
                break;
            case "y":
                newChar = smallFonts.get(24);
                break;
            case "z":
                newChar = smallFonts.get(25);
                break;
            case "0":
                newChar = numberFonts.get(0);
                break;
            case "1":
                newChar = numberFonts.get(1);
                break;
            case "2":
                newChar = numberFonts.get(2);
                break;
            case "3":
                newChar = numberFonts.get(3);
                break;
            case "4":
                newChar = numberFonts.get(4);
                break;
            case "5":
                newChar = numberFonts.get(5);
                break;
            case "6":
                newChar = numberFonts.get(6);
                break;
            case "7":
                newChar = numberFonts.get(7);
                break;
            case "8":
                newChar = numberFonts.get(8);
                break;
            case "9":
                newChar = numberFonts.get(9);
                break;
        }
        return newChar;
    }
}
