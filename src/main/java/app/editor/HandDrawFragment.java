/*
 * Runs the hand-draw toolbar. Four buttons choose draw, spaced line, shapes or eraser. A click
 * first adjusts the shared CanvasEditor's drawing view and this fragment's BrushSettings.
 * selectTool then highlights the chosen button and swaps the matching sub-fragment into
 * frameLayout_hand_draw. onCreateView wires the buttons, turns drawing on, pushes fresh settings
 * and opens the lines panel straight away.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.texonphoto.text.art.photomaker.R;

import app.canvas.BrushDrawingView;
import app.canvas.CanvasEditor;
import app.brush.BrushSettings;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class HandDrawFragment extends Fragment implements View.OnClickListener
{
    /**
     * The activity's support FragmentManager, so every sub-fragment replace goes through the
     * activity-level manager.
     */
    public FragmentManager fragmentManager;

    /**
     * The four tool buttons. Their backgrounds mark which tool is active.
     */
    public ImageView btnDraw;

    public ImageView btnSpacedLine;

    public ImageView btnShapes;

    public ImageView btnEraser;

    /**
     * Must be set before the view is created, or onCreateView and onClick throw.
     */
    public CanvasEditor editor;

    /**
     * Created in onCreateView. onClick changes this same object and applies it again, rather than
     * making a new one.
     */
    public BrushSettings brushSettings;

    public HandDrawFragment()
    {
    }

    /**
     * The int argument is ignored.
     */
    public HandDrawFragment(int i)
    {
    }

    /**
     * Tools 1 to 4 are draw, spaced line, shapes and eraser. Exactly one button gets draw_icons_bg
     * and the other three go transparent. Any other value falls to the empty default and changes
     * nothing. Every new sub-fragment gets this fragment's editor, either through its constructor
     * or a field. For example, selectTool(3) highlights btnShapes, sets the editor on a new
     * DrawShapesFragment and replaces the panel with it.
     */
    public final void selectTool(int tool)
    {
        CanvasEditor controller = this.editor;
        switch(tool)
        {
            case 1:
            {
                this.btnDraw.setBackgroundResource(R.drawable.draw_icons_bg);
                this.btnSpacedLine.setBackgroundResource(android.R.color.transparent);
                this.btnShapes.setBackgroundResource(android.R.color.transparent);
                this.btnEraser.setBackgroundResource(android.R.color.transparent);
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
                // The editor is assigned before replaceFragment, so it is already in place when
                // the transaction runs and the fragment builds its view.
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
                // This sub-fragment takes the editor through a field named controller rather than
                // editor.
                eraserShapeFragment.controller = controller;
                replaceFragment(eraserShapeFragment);
                break;
            }
            default:

        }
    }

    /**
     * Relies on fragmentManager, which onCreateView assigns only when getActivity() is non-null.
     */
    public final void replaceFragment(Fragment fragment)
    {
        // Replaces whatever occupies frameLayout_hand_draw. Every call adds a back-stack entry, so
        // each tool switch can be undone with Back one step at a time. commit only schedules the
        // transaction; it does not run it immediately.
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();

        transaction.replace(R.id.frameLayout_hand_draw, fragment, null);

        transaction.addToBackStack(null);
        transaction.commit();

    }

    /**
     * Draw, spaced line and shapes make the controller's drawing view visible with drawing on and
     * the eraser off; eraser leaves it as it is. Draw, shapes and eraser clear spacedLinesEnabled
     * and push brushSettings to the controller before switching.
     */
    @Override
    public final void onClick(View view)
    {
        // Only the four tool buttons get this listener, so any other id falls to the default and
        // returns without changes.
        int id = view.getId();
        CanvasEditor controller = this.editor;
        BrushSettings brushSettings;
        switch(id)
        {
            case R.id.btn1_draw:
            {
                brushSettings = this.brushSettings;
                brushSettings.spacedLinesEnabled = false;
                controller.applyBrushSettings(brushSettings);
                // drawingView may be null. The layout changes are then skipped, but the tool still
                // switches.
                BrushDrawingView drawingView = controller.drawingView;
                if(drawingView != null)
                {
                    drawingView.brushDrawingMode = true;
                    drawingView.eraserEnabled = false;
                    drawingView.setVisibility(View.VISIBLE);
                }
                selectTool(1);
                return;
            }
            // Unlike the other three buttons, this one leaves brushSettings and spacedLinesEnabled
            // untouched and never calls applyBrushSettings.
            case R.id.btn2_spaced_line:
            {
                BrushDrawingView drawingView = controller.drawingView;
                if(drawingView != null)
                {
                    drawingView.brushDrawingMode = true;
                    drawingView.eraserEnabled = false;
                    drawingView.setVisibility(View.VISIBLE);
                }
                selectTool(2);
                return;
            }
            case R.id.btn3_shapes:
            {
                BrushDrawingView drawingView = controller.drawingView;
                if(drawingView != null)
                {
                    drawingView.brushDrawingMode = true;
                    drawingView.eraserEnabled = false;
                    drawingView.setVisibility(View.VISIBLE);
                }
                // Shapes updates the drawing view before applying the settings, while draw applies
                // the settings first. Both reach the same state before selectTool runs.
                brushSettings = this.brushSettings;
                brushSettings.spacedLinesEnabled = false;
                controller.applyBrushSettings(brushSettings);
                selectTool(3);
                break;
            }
            case R.id.btn4_eraser:
            {
                brushSettings = this.brushSettings;
                brushSettings.spacedLinesEnabled = false;
                controller.applyBrushSettings(brushSettings);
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
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        View inflate = layoutInflater
                .inflate(R.layout.fragment_hand_draw, viewGroup, false);
        // When getActivity() is null nothing is wired: fragmentManager stays unset and the buttons
        // get no click listener.
        if(getActivity() != null)
        {
            // getActivity() was just checked, so the manager comes from a live activity.
            this.fragmentManager = getActivity().getSupportFragmentManager();
            this.btnDraw = inflate.findViewById(R.id.btn1_draw);
            this.btnSpacedLine = inflate.findViewById(R.id.btn2_spaced_line);
            this.btnShapes = inflate.findViewById(R.id.btn3_shapes);
            this.btnEraser = inflate.findViewById(R.id.btn4_eraser);
            this.btnDraw.setOnClickListener(this);
            this.btnSpacedLine.setOnClickListener(this);
            this.btnShapes.setOnClickListener(this);
            this.btnEraser.setOnClickListener(this);
            CanvasEditor controller = this.editor;
            // If editor is unset, reading drawingView throws here, which is why it must be
            // assigned beforehand.
            BrushDrawingView drawingView = controller.drawingView;
            if(drawingView != null)
            {
                drawingView.brushDrawingMode = true;
                drawingView.eraserEnabled = false;
                drawingView.setVisibility(View.VISIBLE);
            }
            // Each view creation makes a fresh BrushSettings and hands it to the controller, so
            // settings from an earlier view don't carry over.
            BrushSettings brushSettings = new BrushSettings();
            this.brushSettings = brushSettings;
            controller.applyBrushSettings(brushSettings);
            // Only btnDraw is highlighted, and the lines panel opens directly rather than through
            // selectTool, so the other buttons keep their layout backgrounds.
            this.btnDraw.setBackgroundResource(R.drawable.draw_icons_bg);
            this.replaceFragment(new HandDrawLinesFragment(controller));
        }
        return inflate;
    }
}
