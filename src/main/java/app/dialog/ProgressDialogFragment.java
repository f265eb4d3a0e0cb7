package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.texonphoto.text.art.photomaker.R;

/**
 * A dialog with a spinning progress bar, shown while a crop or an image search runs. Its users add
 * it under the tag "ProgressDialog" and remove it by that tag.
 */
public class ProgressDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_progress_dialog, container, false);
    }
}
