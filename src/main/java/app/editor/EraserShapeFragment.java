/*
 * Builds the eraser panel. It inflates the layout and sets the brush-size bar to a 0–255 range
 * starting at 12. When a controller with a drawing view is present, it switches that view's eraser
 * and brush-drawing flags on. Bar changes go to a SeekBarDispatcher with selector 1, and erase-all
 * clicks go to a FragmentButtonClickListener with selector 5; both are given this fragment.
 */
package app.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import com.applovin.mediation.nativeAds.FragmentButtonClickListener;
import com.texonphoto.text.art.photomaker.R;

import app.canvas.CanvasEditor;

public class EraserShapeFragment extends BaseFragment {
    /**
     * Read once in onCreateView, so it must be assigned before the view is created for the eraser
     * flags to take effect.
     */
    public CanvasEditor controller;
   public SeekBar brushSizeSeekBar;
   public Button eraseAllButton;

   public EraserShapeFragment() {}

   public EraserShapeFragment(int i) {}

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_eraser_shape, container, false);
      brushSizeSeekBar = view.findViewById(R.id.seekbar_brush_size);
      eraseAllButton = view.findViewById(R.id.btn_erase_all);

      brushSizeSeekBar.setMax(255);
      brushSizeSeekBar.setProgress(12);
      // With no controller, or a null drawingView, the eraser and drawing flags are left as they
      // were. The listeners below are still attached.
      CanvasEditor editor = this.controller;
      if (editor != null) {
         if (editor.drawingView != null) {
            editor.drawingView.eraserEnabled = true;
            editor.drawingView.brushDrawingMode = true;
         }
      }
      brushSizeSeekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(
              1,
              this
      ));

      eraseAllButton.setOnClickListener(new FragmentButtonClickListener(this, 5));
      return view;
   }
}
