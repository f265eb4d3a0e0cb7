/*
 * Builds the text shadow panel: a color list and three seek bars for blur and x/y offset. Each
 * seek bar is wired to ShadowSeekBarListener with kinds 0, 1 and 2. A BackgroundTask of kind 23 is
 * started on a single-thread executor and given a handler on the main looper. editor is never set
 * by either constructor, so it must be assigned before the view is created.
 */
package app.editor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import ja.burhanrashid52.photoeditor.MagicTextView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.canvas.CanvasEditor;
import app.compat.BackgroundTask;

public class TextShadowFragment extends BaseFragment {
    public CanvasEditor editor;
    public float shadowRadius = 0.0f;
    public float shadowDx = 0.0f;
    public float shadowDy = 0.0f;

    public SeekBar shadowBlurSeek, shadowXSeek, shadowYSeek;
    public MagicTextView shadowTextView;
    public RecyclerView colorList;
    public ArrayList colors;
    public int shadowColor = 0;
    public static final int defaultIndex = 0;


    public TextShadowFragment() {
    }

    /**
     * The int argument is ignored.
     */
    public TextShadowFragment(int i) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_shadow, container, false);
        if (getActivity() != null) {

            colorList = view.findViewById(R.id.rv_colors);
            shadowBlurSeek = view.findViewById(R.id.seekbar_blur);
            shadowXSeek = view.findViewById(R.id.seekbar_x);
            shadowYSeek = view.findViewById(R.id.seekbar_y);

            // A new executor is made each time the view is created. shutdown lets the one queued
            // task finish but accepts no further tasks.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new BackgroundTask(this, 23, handler));
            executor.shutdown();


            // Blur runs from 0 to 30, and both offsets run from 0 to 100 and start at their
            // midpoint of 50. The listeners are attached afterwards, so these initial values are
            // not dispatched.
            shadowBlurSeek.setMax(30);
            shadowXSeek.setMax(100);
            shadowYSeek.setMax(100);
            shadowXSeek.setProgress(shadowXSeek.getMax() / 2);
            shadowYSeek.setProgress(shadowYSeek.getMax() / 2);

            // editor must be non-null. shadowTextView is set only when a current view with a text
            // view exists.
            if (editor.getSelectedView() != null) {
                if (editor.getTextView(editor.getSelectedView()) != null) {
                    shadowTextView = editor.getTextView(editor.getSelectedView());
                }
            }
            shadowBlurSeek.setOnSeekBarChangeListener(new ShadowSeekBarListener(this, 0));
            shadowXSeek.setOnSeekBarChangeListener(new ShadowSeekBarListener(this, 1));
            shadowYSeek.setOnSeekBarChangeListener(new ShadowSeekBarListener(this, 2));
        }
        return view;
    }

}
