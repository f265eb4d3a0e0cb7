package app.editor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import app.model.ColorItem;
import app.model.ToolbarItem;

/**
 * Shared helpers for editor fragments: JSON option loading, the colour list and self-removal.
 */
public class BaseFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Returns an empty list without touching resources when key is null. Each entry under key
     * needs title, icon and a boolean isSelected. A missing or mistyped field stops parsing and
     * keeps the earlier items. Only title (name) and icon are stored; isSelected is discarded.
     */
    public static ArrayList loadOptions(Context context, String key) {
        ArrayList<ToolbarItem> allOptions = new ArrayList<>();
        if (key != null) {
            InputStream inputStream = context.getResources().openRawResource(R.raw.editor_options_data);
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
                    ToolbarItem toolbarItem = new ToolbarItem();
                    JSONObject jObject = jsonArray.getJSONObject(i);
                    String title = jObject.getString("title");
                    String icon = jObject.getString("icon");
                    jObject.getBoolean("isSelected");
                    toolbarItem.name = title;
                    toolbarItem.icon = icon;
                    allOptions.add(toolbarItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return allOptions;
    }

    /**
     * Does nothing when getActivity() returns null.
     */
    public final void removeSelf() {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }

    /**
     * Builds one ColorItem per entry of all_colors, in order, and makes only the first one
     * transparent. For a three-colour array the result has three items and only index 0 has color
     * forced to Color.TRANSPARENT. An empty array gives an empty list.
     */
    public final ArrayList loadColors() {
        int[] colorArr = getResources().getIntArray(R.array.all_colors);
        ArrayList<ColorItem> colors = new ArrayList<>();
        for (int i = 0; i < colorArr.length; i++) {
            ColorItem colorItem = new ColorItem(colorArr[i]);
            if (i == 0)
                colorItem.color = Color.TRANSPARENT;
            colors.add(colorItem);
        }
        return colors;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent, container, false);
    }
}
