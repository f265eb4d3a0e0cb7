/*
 * Builds the filters panel by reading the raw filters_data JSON resource twice. The first read
 * takes tab names from the "all_filters" array, and the second takes filter entries from the "All
 * Filters" array. The names fill a scrollable TabLayout, and the entries feed a
 * FilterEffectAdapter on a horizontal RecyclerView. The editor field goes to the adapter as it
 * stands, and nothing here assigns it, so it has to be set from outside before the view is
 * created. centerOffset is a standalone static helper that measures a child's midpoint against the
 * list's midpoint.
 */
package app.editor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.texonphoto.text.art.photomaker.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.canvas.CanvasEditor;
import app.canvas.FilterRenderer;
import app.adapter.FilterEffectAdapter;
import app.model.FilterItem;
import com.google.android.material.tabs.TabLayout.Tab;
import app.dialog.DeleteTarget;

public class FiltersFragment extends BaseFragment
{

    /**
     * The horizontal list of filter thumbnails, found in onCreateView.
     */
    public RecyclerView navBar;

    public TabLayout tabLayout;

    public CanvasEditor editor;

    /**
     * Tab titles, replaced in onCreateView by the list parsed from "all_filters".
     */
    public ArrayList<String> filterNames;

    /**
     * Filter entries parsed from "All Filters". Only each entry's name is kept.
     */
    public ArrayList<FilterItem> filterItems;

    public FiltersFragment()
    {
    }

    /**
     * The int argument is ignored, so this builds the same empty state as the no-argument
     * constructor.
     */
    public FiltersFragment(int i)
    {
    }

    /**
     * Signed distance from the view's midpoint to a reference midpoint. The view's midpoint is its
     * decorated start + half its decorated size. The reference is the start after padding + half
     * the total space when the layout manager clips to its padding, else half the end. With start
     * 40, size 100 and end 300 the result is 90 - 150 = -60. Integer division truncates odd sizes.
     */
    public static int centerOffset(RecyclerView.LayoutManager layoutManager, View view, OrientationHelper helper)
    {
        int start = helper.getDecoratedStart(view);
        int middle = (helper.getDecoratedMeasurement(view) / 2) + start;
        int reference;
        if(layoutManager.getClipToPadding())
        {
            reference = helper.getStartAfterPadding() + (helper.getTotalSpace() / 2);
        }
        else
        {
            reference = helper.getEnd() / 2;
        }
        // A negative result means the view's middle lies before the reference point, a positive
        // one that it lies past it, and zero that the two are aligned.
        return  middle - reference;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_filters,
                viewGroup, false);
        // With getActivity() null the inflated layout is returned with no tabs, list or adapter
        // attached.
        if(getActivity() != null)
        {
            this.tabLayout = inflate.findViewById(R.id.tabLayout);
            this.navBar = inflate.findViewById(R.id.rv_navbar);
            Context context = inflate.getContext();
            this.filterNames = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            // The resource is copied into a StringWriter in chunks of up to 1024 chars. read
            // returns -1 at end of stream, which ends the loop.
            InputStream openRawResource = context.getResources().openRawResource(R.raw.filters_data);
            Writer stringWriter = new StringWriter();
            char[] cArr = new char[1024];
            try {
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource, StandardCharsets.UTF_8));
                    while (true) {
                        int read = bufferedReader.read(cArr);
                        if (read == -1) {
                            break;
                        }
                        stringWriter.write(cArr, 0, read);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } finally {
                try {
                    openRawResource.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                // On malformed JSON or a missing key, the JSONException is printed and names keeps
                // only the entries added before the failure. An empty list means no tabs are
                // added.
                JSONArray jSONArray = new JSONObject(stringWriter.toString()).getJSONArray("all_filters");
                for (int i = 0; i < jSONArray.length(); i++) {
                    names.add(jSONArray.getString(i));
                }
            } catch (JSONException e4) {
                e4.printStackTrace();
            }
            this.filterNames = names;
            TabLayout tabs = this.tabLayout;
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            // The tabs and listeners the inflated layout came with are cleared before the parsed
            // names are added.
            tabs.removeAllTabs();
            tabs.clearOnTabSelectedListeners();
            for (int i = 0; i < this.filterNames.size(); i++) {
                TabLayout tabLayout = this.tabLayout;
                Tab tab = tabLayout.newTab();
                tab.setText(this.filterNames.get(i));
                // The second argument selects the tab when it is the first one added.
                tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            }
            // The listener is built with kind 0. FilterTabListener's onTabSelected does nothing
            // for that kind, so picking a tab leaves the filter list unchanged.
            this.tabLayout.addOnTabSelectedListener(new FilterTabListener(this, 0));
            Context context2 = inflate.getContext();
            ArrayList<FilterItem> items = new ArrayList<>();
            InputStream openRawResource2 = context2.getResources().openRawResource(R.raw.filters_data);
            Writer stringWriter2 = new StringWriter();
            char[] cArr2 = new char[1024];
            try {
                try {
                    BufferedReader bufferedReader2 = new BufferedReader(new InputStreamReader(openRawResource2, StandardCharsets.UTF_8));
                    while (true) {
                        int read2 = bufferedReader2.read(cArr2);
                        if (read2 == -1) {
                            break;
                        }
                        stringWriter2.write(cArr2, 0, read2);
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            } finally {
                try {
                    openRawResource2.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            try {
                // id, image and isLocked are read but their values are dropped. A missing key
                // still throws, ending the loop. If the third object lacks "image", its name is
                // already set but the item is never added, so items holds only the first two.
                JSONArray jSONArray2 = new JSONObject(stringWriter2.toString()).getJSONArray("All Filters");
                for (int i = 0; i < jSONArray2.length(); i++) {
                    FilterItem item = new FilterItem();
                    JSONObject jSONObject = jSONArray2.getJSONObject(i);
                    jSONObject.getString("id");
                    item.name = jSONObject.getString("name");
                    jSONObject.getString("image");
                    jSONObject.getBoolean("isLocked");
                    items.add(item);
                }
            } catch (JSONException e8) {
                e8.printStackTrace();
            }
            this.filterItems = items;
            // The same layout manager goes to the RecyclerView and to the DeleteTarget below, so
            // both work with one instance.
            LinearLayoutManager layoutManager = new LinearLayoutManager(inflate.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            navBar.setLayoutManager(layoutManager);

            // A FilterRenderer built on the view's context is handed to the adapter for
            // thumbnails.
            FilterRenderer thumbnailLoader = new FilterRenderer(inflate.getContext());


            // The adapter gets the activity, the parsed items, the editor, the renderer, and a
            // DeleteTarget built from this fragment, the value 3 and the layout manager.
            FilterEffectAdapter filterAdapter = new FilterEffectAdapter(getActivity(),
                    this.filterItems,
                    editor,
                    thumbnailLoader,
                    new DeleteTarget(
                            this,
                            3,
                            layoutManager
                    )
            );
            this.navBar.setAdapter(filterAdapter);
        }
        // The inflated view is returned whether or not anything was wired into it.
        return inflate;
    }
}
