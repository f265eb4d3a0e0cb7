/*
 * Shows a panel for drawing spaced lines. Three seek bars set shape size, line space and line
 * width on one ShapeBuilder, which is marked as a spaced line and given to the PhotoEditor and to
 * the color adapter. onCreateView wires the views only when the fragment has an activity. Each bar
 * listener checks the editor for null and for drawing being enabled before touching the builder.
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

public class DrawSpacedLinesFragment extends ParentFragment {
    public PhotoEditor mPhotoEditor;

    String typeFrag;


    public DrawSpacedLinesFragment() {
    }

    public DrawSpacedLinesFragment(PhotoEditor mPhotoEditor, String typeFrag) {
        this.mPhotoEditor = mPhotoEditor;
        this.typeFrag = typeFrag;
    }

    ShapeBuilder mShapeBuilder;
    FragmentManager fragmentManager;
    RecyclerView rv_colors;
    SeekBar seekBar_size;


    SeekBar seekbar_width, seekbar_space;
    List<selectColorModel> colorModelList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_draw_spaced_lines, container, false);
        if (getActivity() != null) {
            fragmentManager = getActivity().getSupportFragmentManager();
            initViews(root);
        }
        return root;
    }

    private void initViews(View view) {
        rv_colors = view.findViewById(R.id.rv_hand_lines);
        seekBar_size = view.findViewById(R.id.seekbar_brush_size);
        seekbar_width = view.findViewById(R.id.seekbar_width);
        seekbar_space = view.findViewById(R.id.seekbar_space);

        // Only the size bar gets a max of 100; width and space keep the max from the layout. All
        // three get progress 12 before their listeners exist; the builder below starts from them.
        seekBar_size.setMax(100);
        seekBar_size.setProgress(12);
        seekbar_space.setProgress(12);
        seekbar_width.setProgress(12);

        colorModelList = getColorsList(R.array.all_colors);
        // The builder starts with size, space and width all at 12, read back from the bars that
        // were just set.
        mShapeBuilder = new ShapeBuilder().withShapeSize(seekBar_size.getProgress());
        mShapeBuilder.setLineSpace(seekbar_space.getProgress());
        mShapeBuilder.setLineWidth(seekbar_width.getProgress());

        // With the no-arg constructor the editor is null: the shape is not set and the bars
        // change nothing.
        if (mPhotoEditor != null) {
            mPhotoEditor.setShape(mShapeBuilder);
            // setShape is called twice; the second call passes the result of turning spaced lines
            // on, so drawing starts in spaced-line mode.
            mPhotoEditor.setShape(mShapeBuilder.setSpacedLine(true));
        }


        seekBar_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only the size bar calls setShape again; the space and width bars below just
                // update the builder.
                if (mPhotoEditor != null && mPhotoEditor.getDrawingView().isDrawingEnabled()) {
                    mPhotoEditor.setShape(mShapeBuilder.withShapeSize(progress));
                }

                // Prints size, space and width to standard output on every progress change, even
                // when the editor is null.
                System.out.println("ooooooooooooooooopd71-=" + mShapeBuilder.getShapeSize() + "=" + mShapeBuilder.getLineSpace() + "=" + mShapeBuilder.getLineWidth());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekbar_space.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPhotoEditor != null && mPhotoEditor.getDrawingView().isDrawingEnabled()) {
                    // Only the builder's line space changes here; setShape is not called again.
                    // Nothing changes while drawing is disabled or the editor is null.
                    mShapeBuilder.setLineSpace(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        seekbar_width.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPhotoEditor != null && mPhotoEditor.getDrawingView().isDrawingEnabled()) {
                    // As with the space bar, the builder's line width changes without a new
                    // setShape call.
                    mShapeBuilder.setLineWidth(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The adapter shares this builder and the possibly null editor, so a color choice keeps
        // the current size, space and width.
        Adapter_Rv_handLinesFrag adapter_rv_handLinesFrag = new Adapter_Rv_handLinesFrag(getActivity(), colorModelList, mPhotoEditor, mShapeBuilder);
        rv_colors.setAdapter(adapter_rv_handLinesFrag);


    }


}
