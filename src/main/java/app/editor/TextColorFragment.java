/*
 * Fragment for the text color tab: it inflates the color list layout and hands the list's loading
 * to a TaskRunnable on a background thread. The runnable gets this fragment, a Handler on the main
 * looper and the scroll-to-top button.
 */
package app.editor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.texonphoto.text.art.photomaker.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.emoji.TaskRunnable;
import app.canvas.CanvasEditor;

public class TextColorFragment extends BaseFragment {
    /**
     * Raw list, populated outside the code shown here.
     */
    public ArrayList colors;
    public RecyclerView colorList;
    /**
     * Not set anywhere in this class.
     */
    public CanvasEditor editor;

    public static final int TAB_INDEX = 0;

    public TextColorFragment() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_text_color, container, false);
        // If getActivity() is null, the bare layout is returned without binding the list or
        // starting the loader.
        if (getActivity() == null) {
            return root;
        }
        colorList = root.findViewById(R.id.rv_color_fragment);
        final FloatingActionButton scrollTop = root.findViewById(R.id.fab_scrollTop);
        final Handler handler = new Handler(Looper.getMainLooper());
        // One single-thread executor is made per view creation; shutdown lets the queued task run
        // and then stops the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Mode 4 selects what TaskRunnable does for this fragment.
        executor.execute(new TaskRunnable(this, handler, scrollTop, 4));
        executor.shutdown();
        return root;
    }

    /**
     * The int argument is ignored; this builds the same empty fragment as the no-argument
     * constructor.
     */
    public TextColorFragment(int i) {
    }

}
