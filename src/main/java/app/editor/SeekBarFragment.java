package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.texonphoto.text.art.photomaker.R;

import ab.CanvasController;
import ab.CanvasEditor;
import ja.burhanrashid52.photoeditor.FilterImageView;
import ja.burhanrashid52.photoeditor.MagicTextView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Adjusts one editor option through a seek bar; optionName selects the range.
 */
public class SeekBarFragment extends BaseFragment {
    public SeekBar seekBar;
    public CanvasController editorCallback;
    public MagicTextView previewText;
    public String optionName;

    public SeekBarFragment() {
    }

    @Override
    public final void y(Bundle savedInstanceState) {
        super.y(savedInstanceState);
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        View layoutView = inflater.inflate(R.layout.fragment_seek_bar, container, false);
        seekBar = layoutView.findViewById(R.id.seekbar);
        ImageButton cancelButton = layoutView.findViewById(R.id.btn_cancel);
        TextView optionText = layoutView.findViewById(R.id.tv_seekbar);
        int default_progress;
        // Only the exact name "Opacity" sets a range of 0..100 starting at 100. Any other name
        // keeps the layout's seek bar settings.
        if ("Opacity".equals(optionName)) {
            seekBar.setMax(100);
            default_progress = 100;
            seekBar.setProgress(default_progress);
        }
        if (this.editorCallback != null) {
            // editorCallback must be a CanvasEditor, the source a FilterImageView and its drawable
            // a BitmapDrawable, or a ClassCastException is thrown.
            PhotoEditorView photoEditorView = ((CanvasEditor) editorCallback).b;
            if (photoEditorView != null && photoEditorView.getSource() != null) {
                FilterImageView filterImageView = (FilterImageView) photoEditorView.getSource();
                filterImageView.setDrawingCacheEnabled(true);
                // Replace the source bitmap with a mutable copy
                Bitmap existingBitmap = ((BitmapDrawable) filterImageView.getDrawable()).getBitmap();
                // A Canvas can only draw into a mutable bitmap. A new copy is made each time this
                // view is built, and a null bitmap clears the image.
                Bitmap newBitmap = existingBitmap == null ? null : existingBitmap.copy(existingBitmap.getConfig(), true);
                filterImageView.setImageBitmap(newBitmap);
            }
        }
        seekBar.setOnSeekBarChangeListener(new EraserSeekListener(2, this));
        cancelButton.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 6));
        return layoutView;
    }

    public SeekBarFragment(int i) {
    }
}
