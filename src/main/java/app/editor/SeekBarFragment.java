package app.editor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.texonphoto.text.art.photomaker.R;

import app.canvas.CanvasEditor;
import ja.burhanrashid52.photoeditor.FilterImageView;
import ja.burhanrashid52.photoeditor.MagicTextView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Adjusts one editor option through a seek bar; toolName selects the range.
 */
public class SeekBarFragment extends BaseFragment {
    public SeekBar seekBar;
    public CanvasEditor editor;
    public MagicTextView previewText;
    public String toolName;

    public SeekBarFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_seek_bar, container, false);
        seekBar = layoutView.findViewById(R.id.seekbar);
        ImageButton cancelButton = layoutView.findViewById(R.id.btn_cancel);
        TextView optionText = layoutView.findViewById(R.id.tv_seekbar);
        // Only the exact name "Opacity" sets a range of 0..100 starting at 100. Any other name
        // keeps the layout's seek bar settings.
        if ("Opacity".equals(toolName)) {
            seekBar.setMax(100);
            seekBar.setProgress(100);
        }
        if (this.editor != null) {
            // The source must be a FilterImageView, or a ClassCastException is thrown.
            PhotoEditorView photoEditorView = editor.photoEditorView;
            if (photoEditorView != null && photoEditorView.getSource() != null) {
                FilterImageView filterImageView = (FilterImageView) photoEditorView.getSource();
                filterImageView.setDrawingCacheEnabled(true);
                // Replace the source bitmap with a mutable copy
                Bitmap existingBitmap = filterImageView.getBitmap();
                // A Canvas can only draw into a mutable bitmap. A new copy is made each time this
                // view is built. A colour background has no bitmap and is left as it is.
                Bitmap newBitmap = existingBitmap == null ? null : existingBitmap.copy(existingBitmap.getConfig(), true);
                if (existingBitmap != null) {
                    filterImageView.setImageBitmap(newBitmap);
                }
            }
        }
        seekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(2, this));
        cancelButton.setOnClickListener(new com.applovin.mediation.nativeAds.FragmentButtonClickListener(this, 6));
        return layoutView;
    }

    public SeekBarFragment(int i) {
    }
}
