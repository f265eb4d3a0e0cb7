/*
 * Sets up the plain-line brush panel: a brush size slider, an opacity slider and a color list, all
 * acting on the PhotoEditor passed to the two-argument constructor. initViews creates one
 * ShapeBuilder from the sliders' starting values and installs it on the editor. It then hands that
 * same builder and editor to the color adapter. Slider changes mutate the shared builder and
 * resubmit it. The views are set up only when an activity is attached at onCreateView.
 */
package com.miberen.textonphoto.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_Rv_handLinesFrag;
import com.miberen.textonphoto.Models.selectColorModel;
import com.miberen.textonphoto.R;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

import java.util.List;

public class HandLinesFragment extends ParentFragment {

    public PhotoEditor mPhotoEditor;

    FragmentManager fragmentManager;
    private RecyclerView rv_colors;
    private SeekBar seekBar_size,seekbar_opacity;
    /**
     * Filled from the R.array.all_colors resource by the inherited getColorsList and shown by the
     * adapter.
     */
    private List<selectColorModel> colorModelList;
    /**
     * Stored from the constructor but not read in this class.
     */
    private String typeFrag;
    /**
     * Shared by both slider listeners and the color adapter, so a size change keeps the current
     * opacity and the reverse.
     */
    ShapeBuilder mShapeBuilder;


    /**
     * Leaves mPhotoEditor null; the guards in initViews and the listeners then skip every editor
     * call.
     */
    public HandLinesFragment() {
    }

    public HandLinesFragment(PhotoEditor photoEditor,String fragType) {
        mPhotoEditor=photoEditor;
        typeFrag=fragType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    View view= inflater.inflate(R.layout.fragment_hand_lines, container, false);
        if (getActivity() != null) {
            fragmentManager = getActivity().getSupportFragmentManager();
            initViews(view);
        }
        return view;
    }

    private void initViews(View view) {
//variables
      rv_colors=view.findViewById(R.id.rv_hand_lines);
        seekBar_size=view.findViewById(R.id.seekbar_brush_size);
        seekbar_opacity=view.findViewById(R.id.seekbar_opacity);

        // Size runs 0 to 100 and starts at 12. Opacity runs 0 to 255 and starts fully opaque at
        // 255. These starting values are set before the listeners exist; the builder below starts
        // from them.
        seekBar_size.setMax(100);
        seekBar_size.setProgress(12);
        seekbar_opacity.setMax(255);
        seekbar_opacity.setProgress(255);

        //to put colors in list
        colorModelList = getColorsList(R.array.all_colors);
        // With the defaults above, the builder starts at size 12 and opacity 255.
        mShapeBuilder=new ShapeBuilder().withShapeSize(seekBar_size.getProgress()).withShapeOpacity(seekbar_opacity.getProgress());
        // With the no-arg constructor the editor is null: the shape is not set and size and
        // opacity changes are ignored.
        if (mPhotoEditor != null) {
            mPhotoEditor.setShape(mShapeBuilder);
            // The same builder is set again with spaced lines turned off, so the editor ends up
            // with a plain line.
            mPhotoEditor.setShape(mShapeBuilder.setSpacedLine(false));
        }

        //to change brush size
        seekBar_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mPhotoEditor != null) {
                // Changes are applied only while the drawing view has drawing enabled; otherwise
                // the slider moves but the builder keeps its old size.
                if (mPhotoEditor.getDrawingView().isDrawingEnabled()) {
                    // Progress runs from 0 to 100. Dragging to 40, for example, sets size 40 on
                    // the shared builder, and the editor is given that builder again.
                    mPhotoEditor.setShape(mShapeBuilder.withShapeSize(progress));
                }
            }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //to change opacity
        seekbar_opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPhotoEditor != null) {
                    // Same rule as the size slider: nothing is applied while drawing is disabled.
                    if (mPhotoEditor.getDrawingView().isDrawingEnabled()) {
                        // Progress runs from 0 to 255. A value of 128, for example, sets about
                        // half opacity, and 0 makes strokes fully transparent.
                        mPhotoEditor.setShape(mShapeBuilder.withShapeOpacity(progress));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //to fill rv with data
        Adapter_Rv_handLinesFrag mAdapter=new Adapter_Rv_handLinesFrag(
                getActivity(),
                colorModelList,
                mPhotoEditor,
                mShapeBuilder);
        // The adapter gets the same editor and builder, so a color picked in the list acts on the
        // line set up above.
        rv_colors.setAdapter(mAdapter);
    }
}
