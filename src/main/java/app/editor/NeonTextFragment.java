/*
 * Neon-glow controls for the selected text. onCreateView finds the colour list, value label and
 * blur seek bar and runs a BackgroundTask with code 22 on a single-thread executor, giving it a
 * main-thread Handler. It then caps the blur bar at 40, stores the selected text in targetText and
 * routes blur changes through SeekBarDispatcher with code 3. editor must be assigned before the
 * view is created.
 */
package app.editor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import ja.burhanrashid52.photoeditor.MagicTextView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.canvas.CanvasEditor;
import app.compat.BackgroundTask;

public class NeonTextFragment extends BaseFragment {
    public CanvasEditor editor;
    public TextView valueText;
    public static final int DEFAULT_INDEX = 0;
    public int neonColor = 0;
    public float neonRadius = 0f;
    public ArrayList colors;
    public RecyclerView colorList;
    public MagicTextView targetText;

    public NeonTextFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_neon, container, false);

        if (getActivity() != null) {
            colorList = view.findViewById(R.id.rv_colors);
            valueText = view.findViewById(R.id.tv_value);
            SeekBar blurSeekBar = view.findViewById(R.id.seekbar_blur);

            ExecutorService executor = Executors.newSingleThreadExecutor();
            // The Handler is bound to the main looper, so the task gets a way to post work to the
            // UI thread.
            Handler handler = new Handler(Looper.getMainLooper());

            executor.execute(new BackgroundTask(this, 22, handler));
            // shutdown lets the queued task run to completion but accepts no further tasks, so the
            // worker thread ends once it finishes.
            executor.shutdown();

            blurSeekBar.setMax(40);

            if (editor.getSelectedView() != null) {
                // targetText stays null when no view is selected.
                targetText = editor.getTextView(editor.getSelectedView());
            }
            blurSeekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(3, this));
        }
        return view;
    }

    public NeonTextFragment(int i) {}
}
