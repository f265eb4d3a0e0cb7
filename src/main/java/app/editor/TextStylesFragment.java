/*
 * Provides a text-style panel and static helpers that read bundled JSON resources. loadStringArray
 * and loadFontList reread a raw resource in full on every call and return whatever entries parsed
 * before any error. convertText uses three loadStringArray lookups to swap ASCII letters and
 * digits for per-style replacement strings. onCreateView loads the "Fonts" list and the tab names
 * from the fonts resource, builds one tab per name and attaches a CategoryAdapter using the
 * current editor. It then starts a TaskRunnable on a one-shot background thread with a main-looper
 * Handler.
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CategoryAdapter;
import app.canvas.CanvasEditor;
import app.emoji.TaskRunnable;
import app.model.FontItem;
import com.google.android.material.tabs.TabLayout.Tab;

public class TextStylesFragment extends BaseFragment {
   /**
    * Passed to the CategoryAdapter when the view is built. Reassigning this field later does not
    * change the reference that adapter already holds.
    */
   public CanvasEditor editor;
   public TabLayout tabLayout;
   public RecyclerView recyclerView;
   public static final int DEFAULT_TAB_INDEX = 0;
   /**
    * Tab titles from the "tabs" array of fonts_data, in file order. The list is empty if that
    * array is missing or cannot be parsed.
    */
   public ArrayList tabNames;
   /**
    * FontItems of the "Fonts" category, set in onCreateView and handed to the CategoryAdapter.
    */
   public ArrayList fontList;
   /**
    * Set to "Fonts" in onCreateView and passed to the adapter alongside fontList.
    */
   public String selectedTab;
   public ArrayList styleList;

   public TextStylesFragment() {}

   public TextStylesFragment(int i) {}

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   /**
    * Returns the strings in array group of style styleName from all_text_styles. The value under
    * styleName is read as text and parsed again as an object, so that text must itself be a JSON
    * object holding group. For example, styleName "S" with group "caps" yields the "caps" array
    * inside the object under "S". A missing key or bad JSON is printed, and the list keeps only
    * what was added before the error, often nothing.
    */
   public static ArrayList loadStringArray(Context context, String styleName, String group) {
      ArrayList list = new ArrayList();
      InputStream stream = context.getResources().openRawResource(R.raw.all_text_styles);
      Writer writer = new StringWriter();
      // Characters are copied in 1024-char chunks until read returns -1, the end of the stream.
      char[] buffer = new char[1024];
      try {
         Reader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
         int read;
         while ((read = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, read);
         }
      } catch (Exception e) {
         // A read error is printed, and parsing then goes ahead with whatever text was gathered so
         // far.
         e.printStackTrace();
      } finally {
         // The stream is closed whether or not reading failed; a failed close is only printed.
         try {
            stream.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
      try {
         JSONArray jsonArray = new JSONObject(new JSONObject(writer.toString()).getString(styleName)).getJSONArray(group);
         for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.getString(i));
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return list;
   }

   /**
    * Returns one FontItem per element of the array named category in fonts_data, taking name from
    * "font" and style from "style". "id" and "isSelected" are fetched and their results dropped. A
    * missing or mistyped one still throws, which ends the loop and keeps only the items already
    * added.
    */
   public static ArrayList loadFontList(Context context, String category) {
      ArrayList list = new ArrayList();
      InputStream stream = context.getResources().openRawResource(R.raw.fonts_data);
      Writer writer = new StringWriter();
      char[] buffer = new char[1024];
      try {
         Reader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
         int read;
         while ((read = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, read);
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         try {
            stream.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
      try {
         // The top level of fonts_data must be an object, and category must name one of its
         // arrays.
         JSONArray jsonArray = new JSONObject(writer.toString()).getJSONArray(category);
         for (int i = 0; i < jsonArray.length(); i++) {
            FontItem fontItem = new FontItem();
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            jsonObject.getString("id");
            fontItem.name = jsonObject.getString("font");
            fontItem.style = jsonObject.getString("style");
            jsonObject.getBoolean("isSelected");
            list.add(fontItem);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
      return list;
   }

   /**
    * Rewrites text one char at a time. Digit d becomes numbers[d]; an uppercase letter becomes
    * caps at its alphabet position and a lowercase one becomes small at its position. Any other
    * char is appended unchanged. For example, "Ab3!" gives caps[0] + small[1] + numbers[3] + "!".
    * Each list rereads the resource. A list shorter than the index needed, such as an empty one
    * after a failed load, makes get throw IndexOutOfBoundsException.
    */
   public static String convertText(Context context, String styleName, String text) {
      StringBuilder fancyText = new StringBuilder();
      // Splitting on the empty pattern yields one string per UTF-16 char, and any empty piece is
      // skipped below, so empty text returns an empty string. The two halves of a surrogate pair
      // match no case and are rejoined in order.
      String[] chars = text.split("");
      ArrayList caps = loadStringArray(context, styleName, "caps");
      ArrayList small = loadStringArray(context, styleName, "small");
      ArrayList numbers = loadStringArray(context, styleName, "number");
      fancyText.setLength(0);
      for (String glyph : chars) {
         if (!glyph.isEmpty()) {
            // Prints each input char to standard output before it is mapped.
            System.out.println("oooooooooooooooold002-=" + glyph);
            switch (glyph) {
               case "0":
                  glyph = (String) numbers.get(0);
                  break;
               case "1":
                  glyph = (String) numbers.get(1);
                  break;
               case "2":
                  glyph = (String) numbers.get(2);
                  break;
               case "3":
                  glyph = (String) numbers.get(3);
                  break;
               case "4":
                  glyph = (String) numbers.get(4);
                  break;
               case "5":
                  glyph = (String) numbers.get(5);
                  break;
               case "6":
                  glyph = (String) numbers.get(6);
                  break;
               case "7":
                  glyph = (String) numbers.get(7);
                  break;
               case "8":
                  glyph = (String) numbers.get(8);
                  break;
               case "9":
                  glyph = (String) numbers.get(9);
                  break;
               case "A":
                  glyph = (String) caps.get(0);
                  break;
               case "B":
                  glyph = (String) caps.get(1);
                  break;
               case "C":
                  glyph = (String) caps.get(2);
                  break;
               case "D":
                  glyph = (String) caps.get(3);
                  break;
               case "E":
                  glyph = (String) caps.get(4);
                  break;
               case "F":
                  glyph = (String) caps.get(5);
                  break;
               case "G":
                  glyph = (String) caps.get(6);
                  break;
               case "H":
                  glyph = (String) caps.get(7);
                  break;
               case "I":
                  glyph = (String) caps.get(8);
                  break;
               case "J":
                  glyph = (String) caps.get(9);
                  break;
               case "K":
                  glyph = (String) caps.get(10);
                  break;
               case "L":
                  glyph = (String) caps.get(11);
                  break;
               case "M":
                  glyph = (String) caps.get(12);
                  break;
               case "N":
                  glyph = (String) caps.get(13);
                  break;
               case "O":
                  glyph = (String) caps.get(14);
                  break;
               case "P":
                  glyph = (String) caps.get(15);
                  break;
               case "Q":
                  glyph = (String) caps.get(16);
                  break;
               case "R":
                  glyph = (String) caps.get(17);
                  break;
               case "S":
                  glyph = (String) caps.get(18);
                  break;
               case "T":
                  glyph = (String) caps.get(19);
                  break;
               case "U":
                  glyph = (String) caps.get(20);
                  break;
               case "V":
                  glyph = (String) caps.get(21);
                  break;
               case "W":
                  glyph = (String) caps.get(22);
                  break;
               case "X":
                  glyph = (String) caps.get(23);
                  break;
               case "Y":
                  glyph = (String) caps.get(24);
                  break;
               case "Z":
                  glyph = (String) caps.get(25);
                  break;
               case "a":
                  glyph = (String) small.get(0);
                  break;
               case "b":
                  glyph = (String) small.get(1);
                  break;
               case "c":
                  glyph = (String) small.get(2);
                  break;
               case "d":
                  glyph = (String) small.get(3);
                  break;
               case "e":
                  glyph = (String) small.get(4);
                  break;
               case "f":
                  glyph = (String) small.get(5);
                  break;
               case "g":
                  glyph = (String) small.get(6);
                  break;
               case "h":
                  glyph = (String) small.get(7);
                  break;
               case "i":
                  glyph = (String) small.get(8);
                  break;
               case "j":
                  glyph = (String) small.get(9);
                  break;
               case "k":
                  glyph = (String) small.get(10);
                  break;
               case "l":
                  glyph = (String) small.get(11);
                  break;
               case "m":
                  glyph = (String) small.get(12);
                  break;
               case "n":
                  glyph = (String) small.get(13);
                  break;
               case "o":
                  glyph = (String) small.get(14);
                  break;
               case "p":
                  glyph = (String) small.get(15);
                  break;
               case "q":
                  glyph = (String) small.get(16);
                  break;
               case "r":
                  glyph = (String) small.get(17);
                  break;
               case "s":
                  glyph = (String) small.get(18);
                  break;
               case "t":
                  glyph = (String) small.get(19);
                  break;
               case "u":
                  glyph = (String) small.get(20);
                  break;
               case "v":
                  glyph = (String) small.get(21);
                  break;
               case "w":
                  glyph = (String) small.get(22);
                  break;
               case "x":
                  glyph = (String) small.get(23);
                  break;
               case "y":
                  glyph = (String) small.get(24);
                  break;
               case "z":
                  glyph = (String) small.get(25);
                  break;
            }
            // Every non-empty piece is appended whether or not it was mapped, so the output keeps
            // one entry per input char.
            fancyText.append(glyph);
         }
      }
      return fancyText.toString();
   }

   /**
    * All setup runs only when getActivity() is non-null. Otherwise the inflated layout is returned with no
    * tabs, adapter or task.
    */
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      View view = inflater.inflate(R.layout.fragment_text_styles, container, false);

      if (getActivity() != null) {
         // Initialize the TabLayout
         tabLayout = view.findViewById(R.id.tabLayout_textStyleFragment);

         // Initialize the RecyclerView
         recyclerView = view.findViewById(R.id.rv_textStyleFragment);

         // fontList and selectedTab both start on the "Fonts" category, which the adapter below
         // receives.
         fontList = loadFontList(view.getContext(), "Fonts");
         selectedTab = "Fonts";

         // Reads fonts_data again in the same way loadFontList does, but collects the "tabs"
         // string array instead of a font category.
         Context context = view.getContext();
         ArrayList tabs = new ArrayList();
         InputStream stream = context.getResources().openRawResource(R.raw.fonts_data);
         Writer writer = new StringWriter();
         char[] buffer = new char[1024];
         try {
            Reader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            int read;
            while ((read = reader.read(buffer)) != -1) {
               writer.write(buffer, 0, read);
            }
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            try {
               stream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
         try {
            JSONArray jsonArray = new JSONObject(writer.toString()).getJSONArray("tabs");
            for (int i = 0; i < jsonArray.length(); i++) {
               tabs.add(jsonArray.getString(i));
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }
         tabNames = tabs;

         // Clearing first leaves exactly one tab per name and only the listener added below.
         tabLayout.removeAllTabs();
         tabLayout.clearOnTabSelectedListeners();
         // One tab is added per name, in the order the names appear in the JSON.
         for (int i = 0; i < tabNames.size(); i++) {
            TabLayout layout = tabLayout;
            Tab newTab = layout.newTab();

            newTab.setText((CharSequence) tabNames.get(i));
            layout.addTab(newTab);
         }
         // Tab selections go to a FilterTabListener given this fragment and selector 1.
         tabLayout.addOnTabSelectedListener(new FilterTabListener(this, 1));

         // editor is passed as it stands now, so it must be assigned before this view is built.
         CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), fontList, editor, selectedTab);
         recyclerView.setAdapter(categoryAdapter);

         // A single-thread executor runs the TaskRunnable off the UI thread. The Handler is bound
         // to the main looper, so anything posted through it runs on the UI thread.
         ExecutorService executor = Executors.newSingleThreadExecutor();
         Handler handler = new Handler(Looper.getMainLooper());
         executor.execute(
              new TaskRunnable(
                      this, view, handler, 5
              )
         );
         // shutdown lets the submitted task finish but accepts no new ones, so the thread ends
         // once the task is done. A fresh executor is created on each view creation.
         executor.shutdown();
      }

      // Return the view
      return view;
   }
}
