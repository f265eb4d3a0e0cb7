package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.texonphoto.text.art.photomaker.R;

import ab.c_2;
import ab.n_2;
import ab.p_2;
import bb.e_2;
import k1.a_2;
import k1.m0_2;
import k1.u_2;

/**
 * Hosts four drawing tools. A button click updates the canvas controller, then selectTool
 * highlights the button and swaps the child fragment in frameLayout_hand_draw.
 */
public class HandDrawFragment extends u_2 implements View.OnClickListener
{
    public m0_2 fragmentManager;

    public ImageView btnDraw;

    public ImageView btnSpacedLine;

    public ImageView btnShapes;

    public ImageView btnEraser;

    /**
     * Must be set before the view is created and must be a p_2, or the casts in z and onClick
     * throw.
     */
    public n_2 editor;

    public e_2 brushSettings;

    public HandDrawFragment()
    {
    }

    public HandDrawFragment(int i)
    {
    }

    /**
     * Tools 1 to 4 map to draw, spaced line, shapes and eraser. Exactly one button gets the
     * highlight background and the others are cleared. Any other value changes nothing.
     */
    public final void selectTool(int tool)
    {
        n_2 controller = this.editor;
        switch(tool)
        {
            case 1:
            {
                this.btnDraw.setBackgroundResource(R.drawable.draw_icons_bg);
                this.btnSpacedLine.setBackgroundResource(android.R.color.transparent);
                this.btnShapes.setBackgroundResource(android.R.color.transparent);
                this.btnEraser.setBackgroundResource(android.R.color.transparent);
                // The lines fragment takes the controller in its constructor, while the other tool
                // fragments get it through a field after construction.
                this.replaceFragment(new HandDrawLinesFragment(controller));
                return;
            }
            case 2:
            {
                this.btnDraw.setBackgroundResource(android.R.color.transparent);
                this.btnSpacedLine.setBackgroundResource(R.drawable.draw_icons_bg);
                this.btnShapes.setBackgroundResource(android.R.color.transparent);
                this.btnEraser.setBackgroundResource(android.R.color.transparent);
                SpacedLinesFragment fragment = new SpacedLinesFragment(0);
                fragment.editor = controller;
                this.replaceFragment(fragment);
                return;
            }
            case 3:
            {
                this.btnDraw.setBackgroundResource(android.R.color.transparent);
                this.btnSpacedLine.setBackgroundResource(android.R.color.transparent);
                this.btnShapes.setBackgroundResource(R.drawable.draw_icons_bg);
                this.btnEraser.setBackgroundResource(android.R.color.transparent);
                DrawShapesFragment shapesFragment = new DrawShapesFragment(0);
                shapesFragment.editor = controller;
                replaceFragment(shapesFragment);
                break;
            }
            case 4:
            {

                btnDraw.setBackgroundResource(android.R.color.transparent);
                btnSpacedLine.setBackgroundResource(android.R.color.transparent);
                btnShapes.setBackgroundResource(android.R.color.transparent);
                btnEraser.setBackgroundResource(R.drawable.draw_icons_bg);

                EraserShapeFragment eraserShapeFragment = new EraserShapeFragment(0);
                eraserShapeFragment.controller = controller;
                replaceFragment(eraserShapeFragment);
                break;
            }
            default:

        }
    }

    /**
     * Relies on fragmentManager, which z assigns only when k() is non-null.
     */
    public final void replaceFragment(u_2 fragment)
    {
        m0_2 fragmentManager = this.fragmentManager;

        a_2 transactionBuilder = new a_2(fragmentManager);

        // Puts a new fragment instance into frameLayout_hand_draw with no tag on every tool
        // switch.
        transactionBuilder.i(R.id.frameLayout_hand_draw, fragment, null);

        transactionBuilder.c();
        transactionBuilder.e(false);

    }

    /**
     * Draw, spaced line and shapes make the controller's f layout visible with g true and i false;
     * eraser leaves it as it is. Draw, shapes and eraser clear e and push brushSettings to the
     * controller before switching.
     */
    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        n_2 controller = this.editor;
        e_2 brushSettings;
        switch(id)
        {
            case R.id.btn1_draw:
            {
                brushSettings = this.brushSettings;
                brushSettings.e = false;
                p_2 canvasEditor = (p_2) controller;
                canvasEditor.f(brushSettings);
                // f may be null. The layout changes are then skipped, but the tool still switches.
                c_2 constraintLayout = canvasEditor.f;
                if(constraintLayout != null)
                {
                    constraintLayout.g = true;
                    constraintLayout.i = false;
                    constraintLayout.setVisibility(0);
                }
                selectTool(1);
                return;
            }
            case R.id.btn2_spaced_line:
            {
                // This branch does not touch brushSettings or pass it to the controller.
                p_2 canvasEditor2 = (p_2) controller;
                c_2 constraintLayout2 = canvasEditor2.f;
                if(constraintLayout2 != null)
                {
                    constraintLayout2.g = true;
                    constraintLayout2.i = false;
                    constraintLayout2.setVisibility(0);
                }
                selectTool(2);
                return;
            }
            case R.id.btn3_shapes:
            {
                p_2 canvasEditor3 = (p_2) controller;
                c_2 constraintLayout3 = canvasEditor3.f;
                if(constraintLayout3 != null)
                {
                    constraintLayout3.g = true;
                    constraintLayout3.i = false;
                    constraintLayout3.setVisibility(0);
                }
                brushSettings = this.brushSettings;
                brushSettings.e = false;
                canvasEditor3.f(brushSettings);
                selectTool(3);
                break;
            }
            case R.id.btn4_eraser:
            {
                brushSettings = this.brushSettings;
                brushSettings.e = false;
                ((p_2) controller).f(brushSettings);
                selectTool(4);
                break;
            }
            default:
            {
                return;
            }
        }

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
                .inflate(R.layout.fragment_hand_draw, viewGroup, false);
        // When k() is null nothing is wired: fragmentManager stays unset and the buttons get no
        // click listener.
        if(k() != null)
        {
            this.fragmentManager = k().u.f();
            this.btnDraw = (ImageView) inflate.findViewById(R.id.btn1_draw);
            this.btnSpacedLine = (ImageView) inflate.findViewById(R.id.btn2_spaced_line);
            this.btnShapes = (ImageView) inflate.findViewById(R.id.btn3_shapes);
            this.btnEraser = (ImageView) inflate.findViewById(R.id.btn4_eraser);
            this.btnDraw.setOnClickListener(this);
            this.btnSpacedLine.setOnClickListener(this);
            this.btnShapes.setOnClickListener(this);
            this.btnEraser.setOnClickListener(this);
            n_2 controller = this.editor;
            p_2 canvasEditor = (p_2) controller;
            c_2 constraintLayout = canvasEditor.f;
            if(constraintLayout != null)
            {
                constraintLayout.g = true;
                constraintLayout.i = false;
                constraintLayout.setVisibility(0);
            }
            // Each view creation makes a fresh e_2 and hands it to the controller, so settings
            // from an earlier view don't carry over.
            e_2 brushSettings = new e_2();
            this.brushSettings = brushSettings;
            canvasEditor.f(brushSettings);
            // Draw starts selected, matching the lines fragment shown below. This path bypasses
            // selectTool, so only the draw background is set here.
            this.btnDraw.setBackgroundResource(R.drawable.draw_icons_bg);
            this.replaceFragment(new HandDrawLinesFragment(controller));
        }
        return inflate;
    }
}
