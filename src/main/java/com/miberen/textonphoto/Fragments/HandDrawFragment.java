/*
 * Hosts a four-button toolbar for freehand drawing on a PhotoEditor and swaps a matching child
 * fragment into R.id.frameLayout_hand_draw for whichever tool is picked. The editor and type
 * string from the two-argument constructor are passed unchanged to every child fragment, so this
 * fragment and its children all act on the same editor. onCreateView wires everything only when an
 * activity is attached: it takes the activity's fragment manager, then initViews sets up the
 * buttons, turns brush drawing on, installs one ShapeBuilder and loads the first tool. Each button
 * press then goes through onClick to changeCheckedBtnBg, which highlights the button and replaces
 * the child fragment.
 */
package com.miberen.textonphoto.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.R;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

public class HandDrawFragment extends Fragment implements View.OnClickListener {

    /**
     * Shared with every child fragment created here; each editor call in this class is guarded by
     * a null check.
     */
    public PhotoEditor mPhotoEditor;
    private ImageView btn1_draw,btn2_spaced_line
            ,btn3_shapes,btn4_eraser;
    /**
     * Set in onCreateView; funLoadFragment depends on it, so no tool switch can happen before the
     * view has been created with an attached activity.
     */
    FragmentManager fragmentManager;
    /**
     * One builder is created in initViews and reused: onClick mutates it with setSpacedLine(false)
     * and hands the same instance back to the editor.
     */
    ShapeBuilder mShapeBuilder;

    /**
     * Only forwarded to the child fragments; nothing in this class reads it.
     */
    private String typeFrag; //custom type to know which fragment instance of (Main nave bar now ) depending on

    /**
     * Leaves mPhotoEditor and typeFrag null, so child fragments also receive null.
     */
    public HandDrawFragment() {
    }

    /**
     * Only this constructor sets mPhotoEditor. After the no-arg constructor it is null, and the
     * editor calls in initViews and onClick are skipped.
     */
    public HandDrawFragment(PhotoEditor photoEditor,String type) {
    this.mPhotoEditor=photoEditor;
    this.typeFrag=type;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    View view= inflater.inflate(R.layout.fragment_hand_draw, container, false);
        if (getActivity() != null) {

            // The interstitial is shown every time this view is created, unless
            // App.isInAppPurchased is set.
            if (!App.isInAppPurchased) {
                App.showInterstitial(getActivity());
            }
            fragmentManager = getActivity().getSupportFragmentManager();
            initViews(view);
        }
        return view;
    }

    private void initViews(View view) {
        btn1_draw=view.findViewById(R.id.btn1_draw);
        btn2_spaced_line=view.findViewById(R.id.btn2_spaced_line);
        btn3_shapes=view.findViewById(R.id.btn3_shapes);
        btn4_eraser=view.findViewById(R.id.btn4_eraser);

        btn1_draw.setOnClickListener(this);
        btn2_spaced_line.setOnClickListener(this);
        btn3_shapes.setOnClickListener(this);
        btn4_eraser.setOnClickListener(this);


        // Drawing mode is switched on before the shape is installed, so the first tool is ready to
        // draw as soon as it loads.
        if (mPhotoEditor != null) {
            mPhotoEditor.setBrushDrawingMode(true);
        }
        mShapeBuilder=new ShapeBuilder();
        if (mPhotoEditor != null) {
            mPhotoEditor.setShape(mShapeBuilder);
        }



        //to load first fragment
        btn1_draw.setBackgroundResource(R.drawable.draw_icons_bg);
        // Matches case 1 of changeCheckedBtnBg, but only sets the first button's background; the
        // other three keep whatever backgrounds the layout gives them.
        funLoadFragment(new HandLinesFragment(mPhotoEditor,typeFrag));
    }

    @Override
    public void onClick(View v) {
    // Each case adjusts the editor, then passes its index from 1 to 4 to changeCheckedBtnBg, which
    // does the highlighting and the fragment swap.
    switch (v.getId()){
        case R.id.btn1_draw:
            if (mPhotoEditor != null) {
                // setSpacedLine returns the same builder, so the editor receives the shared
                // instance with spaced lines turned off.
                mPhotoEditor.setShape(mShapeBuilder.setSpacedLine(false));
                mPhotoEditor.setBrushDrawingMode(true);
            }
            changeCheckedBtnBg(1);
            break;

        // Changes only the drawing mode and leaves the shared builder as it is.
        case R.id.btn2_spaced_line:
            if (mPhotoEditor != null) {
                mPhotoEditor.setBrushDrawingMode(true);
            }
            changeCheckedBtnBg(2);
            break;

        case R.id.btn3_shapes:
            if (mPhotoEditor != null) {
                mPhotoEditor.setBrushDrawingMode(true);
                mPhotoEditor.setShape(mShapeBuilder.setSpacedLine(false));
            }
            changeCheckedBtnBg(3);
            break;

        // Only resets spaced lines; the drawing mode is left as it was before the eraser fragment
        // loads.
        case R.id.btn4_eraser:
            if (mPhotoEditor != null) {
                mPhotoEditor.setShape(mShapeBuilder.setSpacedLine(false));
            }
            changeCheckedBtnBg(4);
            break;
    }


    }

    /**
     * Index 1 to 4 selects one button: it gets draw_icons_bg, the other three become transparent,
     * and the matching fragment replaces the current one. For example, 3 highlights btn3_shapes
     * and loads DrawShapesFragment. Any other index changes nothing.
     */
    public void changeCheckedBtnBg(int index){
        switch (index){
            case 1:
                btn1_draw.setBackgroundResource(R.drawable.draw_icons_bg);
                btn2_spaced_line.setBackgroundResource(android.R.color.transparent);
                btn3_shapes.setBackgroundResource(android.R.color.transparent);
                btn4_eraser.setBackgroundResource(android.R.color.transparent);

                funLoadFragment(new HandLinesFragment(mPhotoEditor,typeFrag));
                break;

            case 2:

                btn1_draw.setBackgroundResource(android.R.color.transparent);
                btn2_spaced_line.setBackgroundResource(R.drawable.draw_icons_bg);
                btn3_shapes.setBackgroundResource(android.R.color.transparent);
                btn4_eraser.setBackgroundResource(android.R.color.transparent);

                funLoadFragment(new DrawSpacedLinesFragment(mPhotoEditor,typeFrag));
                break;

            case 3:

                btn1_draw.setBackgroundResource(android.R.color.transparent);
                btn2_spaced_line.setBackgroundResource(android.R.color.transparent);
                btn3_shapes.setBackgroundResource(R.drawable.draw_icons_bg);
                btn4_eraser.setBackgroundResource(android.R.color.transparent);

                funLoadFragment(new DrawShapesFragment(mPhotoEditor,typeFrag));
                break;

            case 4:

                btn1_draw.setBackgroundResource(android.R.color.transparent);
                btn2_spaced_line.setBackgroundResource(android.R.color.transparent);
                btn3_shapes.setBackgroundResource(android.R.color.transparent);
                btn4_eraser.setBackgroundResource(R.drawable.draw_icons_bg);

                funLoadFragment(new EraserShapeFragment(mPhotoEditor,typeFrag));
                break;
        }
    }

    //function to replace fragment
    public void funLoadFragment(Fragment fragment) {
        // The transaction uses the activity's fragment manager, so the container id is resolved
        // among that manager's containers, not this fragment's children.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout_hand_draw, fragment);
        // Every tool switch goes on the back stack, so Back returns through earlier tools in
        // reverse order before leaving this screen.
        fragmentTransaction.addToBackStack(null);
        // commit schedules the replacement; the new fragment appears on a later main-thread pass,
        // not at this call.
        fragmentTransaction.commit();

    }
}
