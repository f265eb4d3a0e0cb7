/*
 * Sizing controls for the selected text. onCreateView reads the screen width and finds five seek
 * bars. When the editor has a selected text, it sets each bar's range and starting position and
 * then attaches the listeners. Letter spacing, text size, width and height go to
 * TextResizeListener with modes 0 to 3. Line spacing goes to LineSpacingListener with the text's
 * current multiplier. With no selected text, the bars keep their layout defaults and get no
 * listeners.
 */
package app.editor;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.texonphoto.text.art.photomaker.R;

import ja.burhanrashid52.photoeditor.MagicTextView;

import app.canvas.CanvasEditor;

public class TextResizeFragment extends BaseFragment {

    public CanvasEditor editor;
    public MagicTextView selectedText;
    public SeekBar letterSpacingBar;
    public SeekBar textSizeBar;
    public SeekBar lineSpacingBar;
    public SeekBar widthBar;
    public SeekBar heightBar;

    public int screenWidth;

    public TextResizeFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_text_resize, container, false);

        if (getActivity() != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Screen width in pixels; it is the maximum for both the width and the height bars.
            screenWidth = displayMetrics.widthPixels;

            letterSpacingBar = rootView.findViewById(R.id.seekbar_letterSpace);
            textSizeBar = rootView.findViewById(R.id.seekbar_text_size);
            lineSpacingBar = rootView.findViewById(R.id.seekbar_lineSpace);
            widthBar = rootView.findViewById(R.id.seekbar_width);
            heightBar = rootView.findViewById(R.id.seekbar_height);

            if (editor != null) {
                if (editor.getSelectedView() != null) {
                    selectedText = editor.getTextView(editor.getSelectedView());
                }
            }

            if (selectedText != null) {

                letterSpacingBar.setMax(100);
                lineSpacingBar.setMax(100);
                // The cast applies before the doubling: a size of 48.7 px gives a maximum of 96
                // and a start of 48, so the slider begins near its middle.
                textSizeBar.setMax((int) selectedText.getTextSize() * 2);
                textSizeBar.setProgress((int) selectedText.getTextSize());
                widthBar.setMax(screenWidth);
                // Width and height start at half the screen width, for example 540 for 1080 px,
                // not at the view's real size. The listeners are attached afterwards, so these
                // setProgress calls do not resize the view.
                widthBar.setProgress(screenWidth / 2);
                heightBar.setMax(screenWidth);
                heightBar.setProgress(screenWidth / 2);

                letterSpacingBar.setOnSeekBarChangeListener(new TextResizeListener(this, 0));
                textSizeBar.setOnSeekBarChangeListener(new TextResizeListener(this, 1));

                // The multiplier is captured once here; LineSpacingListener keeps it fixed while
                // the bar changes only the added spacing.
                float lineSpacing = selectedText.getLineSpacingMultiplier();
                lineSpacingBar.setOnSeekBarChangeListener(new LineSpacingListener(this, lineSpacing));
                widthBar.setOnSeekBarChangeListener(new TextResizeListener(this, 2));
                heightBar.setOnSeekBarChangeListener(new TextResizeListener(this, 3));
            }
        }

        return rootView;
    }

    /**
     * The int argument is ignored; the fragment starts in the same state as with the no-argument
     * constructor.
     */
    public TextResizeFragment(int i) {}
}
