/*
 * Shows a panel where the user picks a shape kind (line, oval or rectangle), a size and a color
 * for drawing on a PhotoEditor. onCreateView may first show an interstitial ad based on a saved
 * counter. It then calls initViews, which finds the views and builds a single ShapeBuilder. The
 * seek bar, the three shape buttons and the color adapter all work on that one builder, and each
 * change is passed on with setShape. Every editor call checks for null, because the no-arg
 * constructor leaves the editor unset.
 */
package com.miberen.textonphoto.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_Rv_handLinesFrag;
import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.Models.selectColorModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;
import ja.burhanrashid52.photoeditor.shape.ShapeType;

import java.util.ArrayList;
import java.util.List;

public class DrawShapesFragment extends Fragment implements View.OnClickListener {
    public PhotoEditor mPhotoEditor;
    private RecyclerView rv_colors;
    private SeekBar seekBar_size;
    private LinearLayout btn1_line,btn2_oval,btn3_rectangle;
    private List<selectColorModel> colorModelList;
    /**
     * One builder serves the whole panel: size, type and (through the adapter) color are set on
     * this same instance, which is then handed to the editor again.
     */
    ShapeBuilder mShapeBuilder;
    private String typeFrag;

    public DrawShapesFragment() {
    }

    /**
     * Only this constructor sets mPhotoEditor. After the no-arg constructor it is null, and the
     * panel shows but does not change the editor.
     */
    public DrawShapesFragment(PhotoEditor mPhotoEditor, String typeFrag) {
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
        View root = inflater.inflate(R.layout.fragment_draw_shapes, container, false);

        if (getActivity() != null) {
            // Reads counter "pr2" from the preferences named "count2", defaulting to 0; this code
            // never changes it. Without an in-app purchase, an interstitial is shown when the
            // count is a positive multiple of 3: counts 3 and 6 show one, while 0, 4 and 5 do not.
            SharedPreferenceManager preferenceManager = new SharedPreferenceManager(getActivity(), "count2");
            int savedCount = preferenceManager.getIntValue("pr2", 0);

            if (!App.isInAppPurchased) {
                if (savedCount > 0 && savedCount % 3 == 0) {
                    App.showInterstitial(getActivity());
                }
            }

            // Without an activity the layout is returned unwired: no listeners, no builder and no
            // adapter.
            initViews(root);
        }
        return root;
    }

    private void initViews(View view) {
        rv_colors = view.findViewById(R.id.rv_shapes);
        seekBar_size = view.findViewById(R.id.seekbar_brush_size);
        btn1_line = view.findViewById(R.id.btn1_line_shapes);
        btn2_oval = view.findViewById(R.id.btn2_oval_shapes);
        btn3_rectangle = view.findViewById(R.id.btn3_rectangle_shapes);
        btn1_line.setOnClickListener(this);
        btn2_oval.setOnClickListener(this);
        btn3_rectangle.setOnClickListener(this);

        // The range is 0..100. Progress is set before the listener is attached; the builder below
        // starts from it.
        seekBar_size.setMax(100);
        seekBar_size.setProgress(12);

        colorModelList = getColorsList(R.array.all_colors);
        mShapeBuilder = new ShapeBuilder().withShapeSize(seekBar_size.getProgress());

        if (mPhotoEditor != null) {
            mPhotoEditor.setShape(mShapeBuilder);
        }
        // Highlighting button 1 and then setting LINE makes the panel open in line mode, matching
        // the highlighted button. The earlier setShape gives the editor the builder with only the
        // size set.
        changeCheckedBtnBg(1);
        if (mPhotoEditor != null) {
            mPhotoEditor.setShape(mShapeBuilder.withShapeType(ShapeType.LINE));
        }


        seekBar_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // A size change reaches the builder only while the drawing view has drawing
                // enabled. Otherwise the bar moves but the builder keeps its previous size.
                if (mPhotoEditor != null && mPhotoEditor.getDrawingView().isDrawingEnabled()) {
                    mPhotoEditor.setShape(mShapeBuilder.withShapeSize(progress));
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });



        // The adapter receives the same editor, which may be null, and the same builder, so a
        // color picked there is combined with the current size and type.
        Adapter_Rv_handLinesFrag adapter_rv_handLinesFrag = new Adapter_Rv_handLinesFrag(getActivity(), colorModelList, mPhotoEditor, mShapeBuilder);
        rv_colors.setAdapter(adapter_rv_handLinesFrag);


    }

    /**
     * Turns the color array into models marked "false", except that the first entry becomes
     * transparent and is marked "zero". For example, [red, green, blue] gives [transparent/"zero",
     * green/"false", blue/"false"]; an empty array gives an empty list.
     */
    private List<selectColorModel> getColorsList(int colorsArrayId) {
        int[] all_colors = getResources().getIntArray(colorsArrayId);
        List<selectColorModel> list = new ArrayList<>();
        for (int i = 0; i < all_colors.length; i++) {
            int color = all_colors[i];
            selectColorModel obj = new selectColorModel(color, "false");
            if (i == 0) {
                obj.setIsSelected("zero");
                obj.setColor(Color.TRANSPARENT);
            }
            list.add(obj);
        }
        return list;
    }


    @Override
    public void onClick(View v) {
        // Each button highlights itself, then changes only the type on the shared builder, keeping
        // its size and color. Clicks from other views fall through the switch and do nothing.
        switch (v.getId()){
            case R.id.btn1_line_shapes:{
                changeCheckedBtnBg(1);
                if (mPhotoEditor != null) {
                    mPhotoEditor.setShape(mShapeBuilder.withShapeType(ShapeType.LINE));
                }
            } break;
            case R.id.btn2_oval_shapes:{
                changeCheckedBtnBg(2);
                if (mPhotoEditor != null) {
                    mPhotoEditor.setShape(mShapeBuilder.withShapeType(ShapeType.OVAL));
                }
            } break;
            case R.id.btn3_rectangle_shapes:{
                changeCheckedBtnBg(3);
                if (mPhotoEditor != null) {
                    mPhotoEditor.setShape(mShapeBuilder.withShapeType(ShapeType.RECTANGLE));
                }
            } break;
        }
    }

    /**
     * Values 1 to 3 give that button the bg_shapes_icons background and make the other two
     * transparent; any other value changes nothing. The buttons are only assigned in initViews, so
     * this must run after it.
     */
    public void changeCheckedBtnBg(int value){
        switch (value){
            case 1:{
                btn1_line.setBackgroundResource(R.drawable.bg_shapes_icons);
                btn2_oval.setBackgroundResource(android.R.color.transparent);
                btn3_rectangle.setBackgroundResource(android.R.color.transparent);
            } break;
            case 2:{
                btn1_line.setBackgroundResource(android.R.color.transparent);
                btn2_oval.setBackgroundResource(R.drawable.bg_shapes_icons);
                btn3_rectangle.setBackgroundResource(android.R.color.transparent);
            } break;
            case 3:{
                btn1_line.setBackgroundResource(android.R.color.transparent);
                btn2_oval.setBackgroundResource(android.R.color.transparent);
                btn3_rectangle.setBackgroundResource(R.drawable.bg_shapes_icons);
            } break;
        }
    }
}
