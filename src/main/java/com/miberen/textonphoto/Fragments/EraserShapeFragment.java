/*
 * Shows an eraser panel. On creation it puts the PhotoEditor into brush-eraser mode; a seek bar
 * with range 0..255 sets the eraser size, and a button clears everything drawn. Unlike the other
 * panels here, initViews runs without first checking for an activity.
 */
package com.miberen.textonphoto.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import com.miberen.textonphoto.R;

import ja.burhanrashid52.photoeditor.PhotoEditor;

public class EraserShapeFragment extends ParentFragment {
    public PhotoEditor mPhotoEditor;

    private SeekBar seekBar_size;
    private Button btn_erase_all;

    private String typeFrag;

    public EraserShapeFragment() {
    }

    public EraserShapeFragment(PhotoEditor mPhotoEditor, String typeFrag) {
        this.mPhotoEditor = mPhotoEditor;
        this.typeFrag = typeFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_eraser_shape, container, false);
        initViews(root);
        return root;
    }

    private void initViews(View view) {
        seekBar_size = view.findViewById(R.id.seekbar_brush_size);
        btn_erase_all = view.findViewById(R.id.btn_erase_all);

        seekBar_size.setMax(255);
        // Progress 12 only appears on the bar; it is not sent to the editor, so the eraser size
        // changes only once the bar moves.
        seekBar_size.setProgress(12);


        // With the no-arg constructor the editor is null: eraser mode is not entered, and size
        // changes and erase-all are ignored.
        if (mPhotoEditor != null) {
            mPhotoEditor.brushEraser();
        }


        seekBar_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPhotoEditor != null) {
                    // Size changes are dropped while the drawing view has drawing disabled.
                    if (mPhotoEditor.getDrawingView().isDrawingEnabled()) {
                        mPhotoEditor.setBrushEraserSize(progress);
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


        btn_erase_all.setOnClickListener(v -> {
            if (mPhotoEditor != null) {
                // Unlike the size bar, this runs whether or not drawing is enabled.
                mPhotoEditor.getDrawingView().clearAll();
            }
        });


    }
}
