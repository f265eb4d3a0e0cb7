/*
 * Lists fonts or text styles and applies the tapped entry to the text view held by the
 * PhotoEditor. The viewType string given at construction picks the mode. In "Fonts" mode each row
 * is drawn in its own asset font and a tap sets that typeface. In "Text Styles" mode a row shows
 * its style name and a tap rewrites the text through TextStylesFragment.getStyledText. Before
 * either, a tap restores the view's text from the JSON list stored under "text" in the default
 * SharedPreferences, matching each entry's id against the view's integer tag.
 */
package com.miberen.textonphoto.Adapters;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Fragments.TextStylesFragment;
import com.miberen.textonphoto.Models.FontsModel;
import com.miberen.textonphoto.Models.TextModelForSpm;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Rv_TextStyles extends RecyclerView.Adapter<Adapter_Rv_TextStyles.ViewHolder> {
    private final List<FontsModel> fontsList;
    private final Activity context;
    int selectedColor;
    private int selected = -1;
    public final PhotoEditor mPhotoEditor;
    private final FragmentManager fragmentManager;
    /**
     * Only the exact strings "Fonts" and "Text Styles" are handled; with any other value, rows
     * show the font name in the default typeface and a tap only runs the text-restore step.
     */
    private final String viewType;
    private FloatingActionButton fab_scrollTop;

    public Adapter_Rv_TextStyles(Activity context, List<FontsModel> fontsList, PhotoEditor mPhotoEditor, FragmentManager fragmentManager, String viewType) {
        this.context = context;
        this.fontsList = fontsList;
        this.mPhotoEditor = mPhotoEditor;
        this.fragmentManager = fragmentManager;
        this.viewType = viewType;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void unSelectItem() {
        selected = -1;
        selectedColor = 0;
        if (null != fontsList) this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Adapter_Rv_TextStyles.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view_row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_row_text_styles, parent, false);
        return new ViewHolder(view_row);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_font;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_font = itemView.findViewById(R.id.tv_font);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Rv_TextStyles.ViewHolder holder, int position) {
        final FontsModel model = fontsList.get(position);
        new SharedPreferenceManager(context, "style");
        if (model != null) {
            holder.tv_font.setText(model.getFont());
            switch (viewType) {
                case "Fonts":
                    holder.tv_font.setText(model.getFont());
                    // The font name must be a file under assets/fonts; Typeface.createFromAsset
                    // throws a RuntimeException when the asset cannot be found.
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + model.getFont());

                    // change the text view's text face
                    holder.tv_font.setTypeface(tf);
                    break;
                case "Text Styles":
                    holder.tv_font.setText(model.getStyle());
            }
            holder.itemView.setOnClickListener(view -> {
                // Until the editor has a root view, a tap does nothing.
                if (mPhotoEditor.getRootView() != null) {
                    final TextView textView = mPhotoEditor.getTextView(mPhotoEditor.getRootView());
                    // Null when nothing is stored under "text", and then the restore loop is
                    // skipped.
                    ArrayList<TextModelForSpm> savedTextList = getArrayList("text");
                    if (savedTextList != null) {
                        System.out.println("iiiiiiiiiisNull3-=" + savedTextList.size());
                        for (int i = 0; i < savedTextList.size(); i++) {
                            TextModelForSpm savedText = savedTextList.get(i);
                            if (savedText != null && textView.getTag() != null) {

                                // The tag must be an Integer, or the cast throws
                                // ClassCastException.
                                int tag = (int) textView.getTag();
                                // The loop keeps going after a match, so the last match wins; for
                                // example, entries with ids 3, 5 and 3 and texts "a", "b" and "c"
                                // against tag 3 leave the view showing "c".
                                if (savedText.getId() == tag) {
                                    textView.setText(savedText.getText());
                                    System.out.println("iiiiiiiiiisNull4-=" + savedText.getId() + "==" + savedText.getText());

                                }

                            }
                        }
                    }
                    switch (this.viewType) {
                        case "Fonts":
                            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + model.getFont());
                            textView.setTypeface(tf);
                            break;
                        case "Text Styles":
                            TextStylesFragment textStylesFragment = new TextStylesFragment();
                            // Styling starts from the text just restored, if any, trimmed of
                            // leading and trailing spaces; getStyledText receives the row's font
                            // value and this text.
                            mainText = textView.getText().toString().trim();
                            System.out.println("oooooooooooooooold001-=" + mainText + "==" + mPhotoEditor.getText());
                            textView.setText(textStylesFragment.getStyledText(context, model.getFont(), mainText));
                            break;
                    }
                }
            });
        }
    }
    /**
     * Holds the text taken for the most recent "Text Styles" tap.
     */
    String mainText;

    /**
     * Reads the JSON string stored under key in the default SharedPreferences and parses it with
     * Gson. The TypeToken supplies the full generic list type, which a plain class literal cannot
     * carry. An absent key gives a null string, and Gson returns null for it. Malformed JSON makes
     * Gson throw JsonSyntaxException.
     */
    public ArrayList<TextModelForSpm> getArrayList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<ArrayList<TextModelForSpm>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    @Override
    public int getItemCount() {
        return fontsList.size();
    }
}
