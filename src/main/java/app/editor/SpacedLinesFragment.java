/*
 * Builds the spaced-lines brush panel. Three seek bars seed a BrushSettings, which is pushed to
 * the editor and then handed to a swatch list built on the same settings object. Each bar reports
 * through a DrawSettingsSeekListener, and the three listeners are told apart by selectors 0, 1 and
 * 2.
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

import app.adapter.SwatchAdapter;
import app.brush.BrushSettings;
import app.canvas.CanvasEditor;

public class SpacedLinesFragment extends BaseFragment {
   public SeekBar brushSizeSeekBar,widthSeekBar, spaceSeekBar;
   public ArrayList colors;
   public RecyclerView colorList;
   public CanvasEditor editor;
   public BrushSettings brushState;

   public SpacedLinesFragment() {}

   public SpacedLinesFragment(int i) {}

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_draw_spaced_lines, container, false);

      // Nothing is wired when getActivity() is null, and the bare layout is returned.
      if (getActivity() != null) {
         colorList = view.findViewById(R.id.rv_hand_lines);
         brushSizeSeekBar = view.findViewById(R.id.seekbar_brush_size);
         widthSeekBar = view.findViewById(R.id.seekbar_width);
         spaceSeekBar = view.findViewById(R.id.seekbar_space);

         // Only the size bar gets an explicit maximum. Space and width keep the SeekBar default of
         // 100, so all three bars run 0–100 and start at 12.
         brushSizeSeekBar.setMax(100);
         brushSizeSeekBar.setProgress(12);
         spaceSeekBar.setProgress(12);
         widthSeekBar.setProgress(12);

         colors = loadColors();
         // The brush starts from the bars' values.
         brushState = new BrushSettings();
         brushState.brushSize = brushSizeSeekBar.getProgress();
         // lineSpacing and lineWidth are static, so these lines set the values for every
         // BrushSettings, not just brushState.
         BrushSettings.lineSpacing = spaceSeekBar.getProgress();
         BrushSettings.lineWidth = widthSeekBar.getProgress();
         // editor must be set before this runs. A null value throws NullPointerException on
         // applyBrushSettings.
         CanvasEditor editor = this.editor;
         // The editor receives the settings twice: first with spacedLinesEnabled as it starts out,
         // then again after it is set to true.
         editor.applyBrushSettings(brushState);
         brushState.spacedLinesEnabled = true;
         editor.applyBrushSettings(brushState);
         brushSizeSeekBar.setOnSeekBarChangeListener(new DrawSettingsSeekListener(this, 0));
         spaceSeekBar.setOnSeekBarChangeListener(new DrawSettingsSeekListener(this, 1));
         widthSeekBar.setOnSeekBarChangeListener(new DrawSettingsSeekListener(this, 2));

         // The adapter holds the same brushState object that was passed to the editor.
         SwatchAdapter adapter = new SwatchAdapter(getActivity(), colors, this.editor, brushState);
         colorList.setAdapter(adapter);
      }

      return view;
   }
}
