package com.miberen.textonphoto.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.miberen.textonphoto.MainActivity;
import com.texonphoto.text.art.photomaker.R;

import app.adapter.SectionAdapter;
import app.adapter.SwatchAdapter;
import app.compat.PreferenceStore;
import app.model.CategoryItem;
import app.model.ColorItem;
import app.model.ImageGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Create screen: a colour row (SwatchAdapter mode 0) and template sections (SectionAdapter) from
 * assets/images/. A colour click stores null and a template click stores the image name under
 * "str" in the "slv" preferences; the Next button starts the editor with "uri" for a stored
 * template or "clr" for the chosen colour. Started with "isEdit" true (request 119 of the
 * editor), it gives those extras back as its result instead.
 */
public class SelectBgActivity extends MainActivity implements View.OnClickListener {

    public boolean isEdit;
    public SwatchAdapter swatchAdapter;
    public SectionAdapter sectionAdapter;
    public ExtendedFloatingActionButton fabNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bg);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        fabNext = findViewById(R.id.fab_next);
        RecyclerView colorsView = findViewById(R.id.rv_colors_select_bg);
        RecyclerView sectionsView = findViewById(R.id.rv_sections_select_bg);

        ArrayList colors = new ArrayList();
        for (int color : getResources().getIntArray(R.array.all_colors)) {
            colors.add(new ColorItem(color));
        }
        swatchAdapter = new SwatchAdapter(this, fabNext, colors);
        colorsView.setAdapter(swatchAdapter);

        ArrayList sections = new ArrayList();
        sections.add(section("Colours", "colours_1.png", "colours_2.png", "colours_3.png", "colours_4.png"));
        sections.add(section("Shapes", "shapes_1.png", "shapes_2.png", "shapes_3.png", "shapes_4.png"));
        sectionAdapter = new SectionAdapter(this, sections, swatchAdapter, sectionsView, fabNext);
        sectionsView.setAdapter(sectionAdapter);
        // A colour click clears the template selection through this.
        swatchAdapter.callback = sectionAdapter;

        fabNext.setOnClickListener(this);
        findViewById(R.id.btn_store_select_bg).setOnClickListener(this);
    }

    /**
     * One section of templates. The cell at position N shows entry N of its group's names, so
     * every group holds the whole list.
     */
    public static CategoryItem section(String title, String... names) {
        List<String> imageNames = Arrays.asList(names);
        CategoryItem section = new CategoryItem();
        section.title = title;
        section.images = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ImageGroup group = new ImageGroup();
            group.imageNames = imageNames;
            section.images.add(group);
        }
        return section;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_next) {
            String name = new PreferenceStore(this, "slv").prefs.getString("str", null);
            Intent intent = isEdit ? new Intent() : new Intent(this, EditPhotoActivity.class);
            if (name != null) {
                intent.putExtra("uri", "file:///android_asset/images/" + name);
            } else {
                intent.putExtra("clr", swatchAdapter.selectedColor);
            }
            if (isEdit) {
                setResult(RESULT_OK, intent);
                finish();
            } else {
                startActivity(intent);
            }
        } else if (v.getId() == R.id.btn_store_select_bg) {
            Intent intent = new Intent(this, StoreActivity.class);
            intent.putExtra("isEdit", isEdit);
            startActivityForResult(intent, 119);
        }
    }

    /**
     * In edit mode the store's choice is this screen's choice: it goes on to the editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 119 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
