/*
 * Builds the text stroke panel: a stroke-width seek bar, a fill switch and a color list. The seek
 * bar goes to SeekBarDispatcher kind 4, whose default branch sets stroke width. The switch goes to
 * CheckedChangeDispatcher kind 0. A BackgroundTask of kind 24 runs on a single-thread executor
 * with a main-looper handler. Both editor and toolName must be assigned before the view is
 * created.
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

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.canvas.CanvasEditor;
import app.compat.BackgroundTask;

public class TextStrokeFragment extends BaseFragment {
    public CanvasEditor editor;
    public String toolName;
    public RecyclerView strokeList;
    public ArrayList colors;
    public SwitchCompat fillSwitch;
    public SeekBar strokeSeek;
    public TextView strokeValueText;
    public static final int defaultIndex = 0;

    public TextStrokeFragment() {
    }

    /**
     * The int argument is ignored.
     */
    public TextStrokeFragment(int i) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_stroke, container, false);
        if (getActivity() != null) {

            strokeList = view.findViewById(R.id.rv_stroke_fragment);
            strokeSeek = view.findViewById(R.id.seekbar);
            fillSwitch = view.findViewById(R.id.switch_fill_text);
            strokeValueText = view.findViewById(R.id.tv_seekbar);

            // Width runs from 0 to 16 and starts at 2, matching the 2.0f stroke and the "2" label
            // set below in Stroke mode.
            strokeSeek.setMax(16);
            strokeSeek.setProgress(2);


            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new BackgroundTask(this, 24, handler));
            // shutdown lets the one queued task finish but accepts no further tasks.
            executor.shutdown();

            // toolName must be set before the view is built, or this line throws. Only exactly
            // "Stroke" takes the branch; "" or any other mode does nothing.
            if (toolName.equals("Stroke")) {
                int white = getResources().getColor(R.color.white);
                if (editor.getTextView(editor.getSelectedView()) != null) {
                    editor.getTextView(editor.getSelectedView()).setStroke(2.0f, white);
                }
                strokeValueText.setText("2");
            }
            // The listener is attached after setProgress(2), so the initial value is not
            // dispatched. Kind 4 falls into SeekBarDispatcher's default branch.
            strokeSeek.setOnSeekBarChangeListener(new SeekBarDispatcher(4, this));

            fillSwitch.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));
        }
        return view;
    }

}
