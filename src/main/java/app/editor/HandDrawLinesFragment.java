/*
 * Shows the freehand line panel: a brush-size seek bar, an opacity seek bar and a colour swatch
 * list. The fragment builds one BrushSettings from the bars and applies it to the CanvasEditor.
 * That same object is then changed by both BrushSeekListeners, which reach it through this
 * fragment, and is also handed to the SwatchAdapter. Every change therefore lands on one shared
 * instance.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import java.util.ArrayList;

import app.canvas.CanvasEditor;
import app.adapter.SwatchAdapter;
import app.brush.BrushSettings;

public class HandDrawLinesFragment extends BaseFragment
{
    public BrushSettings brushSettings;

    /**
     * The swatch colours from loadColors, passed to the adapter unchanged.
     */
    public ArrayList colors;

    public SeekBar brushSizeBar;

    public SeekBar opacityBar;

    public RecyclerView colorList;

    public CanvasEditor editor;

    /**
     * With this constructor, editor stays null, and onCreateView throws when it calls
     * applyBrushSettings.
     */
    public HandDrawLinesFragment()
    {
    }

    /**
     * The controller must be set, since onCreateView uses it.
     */
    public HandDrawLinesFragment(CanvasEditor canvasController)
    {
        this.editor = canvasController;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        View inflate = layoutInflater
                .inflate(R.layout.fragment_hand_lines, viewGroup, false);
        if(getActivity() != null)
        {
            this.colorList = inflate.findViewById(R.id.rv_hand_lines);
            this.brushSizeBar = inflate.findViewById(R.id.seekbar_brush_size);
            this.opacityBar = inflate.findViewById(R.id.seekbar_opacity);
            // Progress is set before the listeners are attached below; the brush settings start
            // from these values.
            this.brushSizeBar.setMax(100);
            this.brushSizeBar.setProgress(12);
            this.opacityBar.setMax(255);
            this.opacityBar.setProgress(255);
            this.colors = loadColors();
            // A fresh BrushSettings is pushed to the controller, then pushed again after
            // spacedLinesEnabled is cleared, so the controller sees both states in that order.
            BrushSettings brushSettings = new BrushSettings();
            // Only the brush size is copied from its bar, 12 at start. The opacity bar's 255 is
            // not copied, so opacity keeps whatever value BrushSettings starts with until that bar
            // moves.
            brushSettings.brushSize = this.brushSizeBar.getProgress();
            this.brushSettings = brushSettings;
            CanvasEditor controller = this.editor;
            controller.applyBrushSettings(brushSettings);
            BrushSettings brushSettings2 = this.brushSettings;
            brushSettings2.spacedLinesEnabled = false;
            controller.applyBrushSettings(brushSettings2);
            this.brushSizeBar.setOnSeekBarChangeListener(new BrushSeekListener(this, 0));
            this.opacityBar.setOnSeekBarChangeListener(new BrushSeekListener(this, 1));
            // The adapter gets the same controller and settings instance the seek listeners
            // change.
            SwatchAdapter swatchAdapter = new SwatchAdapter(this.getActivity(), this.colors, controller, this.brushSettings);
            this.colorList.setAdapter(swatchAdapter);
        }
        return inflate;
    }
}
