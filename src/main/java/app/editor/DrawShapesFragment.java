/*
 * Builds the shape-drawing panel: three shape buttons, a brush size seek bar and a color swatch
 * list. onCreateView creates one BrushSettings and applies it to the editor. The swatch adapter
 * and SeekBarDispatcher kind 0 then change that same object. editor is never set by either
 * constructor, so it must be assigned before the view is created. Each shape click highlights one
 * button, sets shapeType and reapplies the settings.
 */
package app.editor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import java.util.ArrayList;

import app.adapter.SwatchAdapter;
import app.brush.BrushSettings;
import app.canvas.CanvasEditor;
import androidx.fragment.app.Fragment;
import app.model.ColorItem;

public class DrawShapesFragment extends Fragment implements View.OnClickListener {
    public CanvasEditor editor;
    public LinearLayout lineShapeButton, ovalShapeButton, rectShapeButton;
    public RecyclerView colorList;
    /**
     * Holds the ColorItem entries built in onCreateView.
     */
    public ArrayList colors;
    public SeekBar brushSizeSeek;
    public BrushSettings shapeSettings;

    public DrawShapesFragment() {
    }

    /**
     * The int argument is ignored.
     */
    public DrawShapesFragment(int i) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_draw_shapes, container, false);
        // With no host activity, the inflated view is returned unwired and every view field stays
        // null.
        if (getActivity() != null) {

            colorList = view.findViewById(R.id.rv_shapes);
            brushSizeSeek = view.findViewById(R.id.seekbar_brush_size);
            lineShapeButton = view.findViewById(R.id.btn1_line_shapes);
            ovalShapeButton = view.findViewById(R.id.btn2_oval_shapes);
            rectShapeButton = view.findViewById(R.id.btn3_rectangle_shapes);

            lineShapeButton.setOnClickListener(this);
            ovalShapeButton.setOnClickListener(this);
            rectShapeButton.setOnClickListener(this);

            // Brush size ranges from 0 to 100 and starts at 12, which the shape settings below start
            // from. The listener is attached later.
            brushSizeSeek.setMax(100);
            brushSizeSeek.setProgress(12);

            // One ColorItem is made per entry of the all_colors array. Only index 0 is changed, to
            // transparent.
            int[] palette = getResources().getIntArray(R.array.all_colors);

            ArrayList colorItems = new ArrayList<>();
            for (int i = 0; i < palette.length; i++) {
                ColorItem colorItem = new ColorItem(palette[i]);
                // The first palette entry is forced to transparent.
                if (i == 0) {
                    colorItem.color = Color.TRANSPARENT;
                }
                colorItems.add(colorItem);
            }
            colors = colorItems;

            shapeSettings = new BrushSettings();
            // Takes the initial size from the seek bar, so the brush starts at 12.
            shapeSettings.brushSize = brushSizeSeek.getProgress();
            editor.applyBrushSettings(shapeSettings);
            // Applies the size first, then selects the line shape (shapeType 4) and reapplies. The
            // editor starts with a line shape of size 12.
            highlightShape(1);

            shapeSettings.shapeType = 4;
            editor.applyBrushSettings(shapeSettings);

            // The listener is attached after setProgress(12), so that initial value is never
            // dispatched through SeekBarDispatcher.
            brushSizeSeek.setOnSeekBarChangeListener(new SeekBarDispatcher(0, this));

            // The adapter gets the same shapeSettings instance, so its color changes and the shape
            // and size set here share one object.
            RecyclerView.Adapter colorListAdapter = new SwatchAdapter(getActivity(), colors, editor, shapeSettings);
            colorList.setAdapter(colorListAdapter);
        }
        return view;
    }

    /**
     * Gives exactly one button the highlight background and clears the other two. Ids 1, 2 and 3
     * are line, oval and rectangle. Any other value changes nothing.
     */
    public void highlightShape(int shapeId) {
        if (shapeId == 1) {
            lineShapeButton.setBackgroundResource(R.drawable.bg_shapes_icons);
            ovalShapeButton.setBackgroundResource(android.R.color.transparent);
            rectShapeButton.setBackgroundResource(android.R.color.transparent);
        } else if (shapeId == 2) {
            lineShapeButton.setBackgroundResource(android.R.color.transparent);
            ovalShapeButton.setBackgroundResource(R.drawable.bg_shapes_icons);
            rectShapeButton.setBackgroundResource(android.R.color.transparent);
        } else if (shapeId == 3) {
            lineShapeButton.setBackgroundResource(android.R.color.transparent);
            ovalShapeButton.setBackgroundResource(android.R.color.transparent);
            rectShapeButton.setBackgroundResource(R.drawable.bg_shapes_icons);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Maps line to shapeType 4, oval to 2 and rectangle to 3. These pair with highlight ids 1,
        // 2 and 3.
        if (id == R.id.btn1_line_shapes) {
            highlightShape(1);
            shapeSettings.shapeType = 4;
            editor.applyBrushSettings(shapeSettings);

        } else if (id == R.id.btn2_oval_shapes) {
            highlightShape(2);
            shapeSettings.shapeType = 2;
            editor.applyBrushSettings(shapeSettings);

        } else if (id == R.id.btn3_rectangle_shapes) {
            highlightShape(3);
            shapeSettings.shapeType = 3;
            editor.applyBrushSettings(shapeSettings);
        }
    }

}
