package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import java.util.ArrayList;

import ab.n_2;
import ab.p_2;
import app.adapter.SwatchAdapter;
import bb.e_2;

public class HandDrawLinesFragment extends BaseFragment
{
    public e_2 brushSettings;

    public ArrayList lineItems;

    public SeekBar brushSizeBar;

    public SeekBar opacityBar;

    public RecyclerView linesList;

    public n_2 editor;

    public HandDrawLinesFragment()
    {
    }

    /**
     * The controller must be a p_2, since z casts it.
     */
    public HandDrawLinesFragment(n_2 canvasController)
    {
        this.editor = canvasController;
    }

    @Override
    public final void y(Bundle bundle)
    {
        super.y(bundle);
    }

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup)
    {
        View inflate = layoutInflater
                .inflate(R.layout.fragment_hand_lines, viewGroup, false);
        if(k() != null)
        {
            k().u.f();
            this.linesList = (RecyclerView) inflate.findViewById(R.id.rv_hand_lines);
            this.brushSizeBar = (SeekBar) inflate.findViewById(R.id.seekbar_brush_size);
            this.opacityBar = (SeekBar) inflate.findViewById(R.id.seekbar_opacity);
            // Progress is set before the listeners are attached below, so these starting values
            // never reach brushSettings through BrushSeekListener.
            this.brushSizeBar.setMax(100);
            this.brushSizeBar.setProgress(12);
            this.opacityBar.setMax(255);
            this.opacityBar.setProgress(255);
            ArrayList arrayList = loadColors();
            this.lineItems = arrayList;
            // A fresh e_2 is pushed to the controller, then pushed again after e is cleared, so
            // the controller sees both states in that order.
            e_2 brushSettings = new e_2();
            this.brushSettings = brushSettings;
            n_2 controller = this.editor;
            p_2 canvasEditor = (p_2) controller;
            canvasEditor.f(brushSettings);
            e_2 brushSettings2 = this.brushSettings;
            brushSettings2.e = false;
            canvasEditor.f(brushSettings2);
            this.brushSizeBar.setOnSeekBarChangeListener(new BrushSeekListener(this, 0));
            this.opacityBar.setOnSeekBarChangeListener(new BrushSeekListener(this, 1));
            // The adapter gets the same brushSettings instance the seek listeners mutate, so both
            // edit one object.
            SwatchAdapter swatchAdapter = new SwatchAdapter(this.k(), this.lineItems, controller, this.brushSettings);
            this.linesList.setAdapter(swatchAdapter);
        }
        return inflate;
    }
}
