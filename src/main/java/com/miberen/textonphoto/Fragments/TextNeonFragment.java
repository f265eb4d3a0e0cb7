/*
 * Lets the user give the editor's text a neon look from a colour list and a glow slider, and may
 * first show an interstitial ad. Colours are loaded on a worker thread and set into an adapter
 * that is tagged "TextNeon" and given the editor. The slider reads the text view's current shadow
 * colour, then redraws the shadow and stroke with it.
 */
package com.miberen.textonphoto.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_Rv_textStrokeFrag;
import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.Models.selectColorModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;

import ja.burhanrashid52.photoeditor.MagicTextView;
import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextNeonFragment extends ParentFragment {
    private Adapter_Rv_textStrokeFrag adapter_rv_textStrokeFrag;
    public PhotoEditor mPhotoEditor;
    private List<selectColorModel> colorModelList;
    private MagicTextView customTextView;
    /**
     * radius and color hold the shadow values last read from the text view while the slider moves.
     */
    float radius = 0;
    int color = 0;
    private RecyclerView rv_colors;
    private TextView tv_value;

    public TextNeonFragment() {

    }

    public TextNeonFragment(PhotoEditor mPhotoEditor) {
        this.mPhotoEditor = mPhotoEditor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_text_neon, container, false);
        if (getActivity()!=null){
            SharedPreferenceManager preferenceManager = new SharedPreferenceManager(getActivity(), "count2");
            int savedCount = preferenceManager.getIntValue("pr2",0);
            if (!App.isInAppPurchased && savedCount > 0 && savedCount%3==0) {
                App.showInterstitial(getActivity());
            }
            initViews(v);
        }
        return v;
    }

    private void initViews(View view) {
        rv_colors = view.findViewById(R.id.rv_colors);
        tv_value = view.findViewById(R.id.tv_value);
        SeekBar seekbar_blur = view.findViewById(R.id.seekbar_blur);

        final ExecutorService executor = Executors.newSingleThreadExecutor();
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            colorModelList = getColorsList(R.array.all_colors);
            handler.post(() -> {
                adapter_rv_textStrokeFrag = new Adapter_Rv_textStrokeFrag(getActivity(), colorModelList, mPhotoEditor, "TextNeon");
                rv_colors.setAdapter(adapter_rv_textStrokeFrag);
            });
        });
        executor.shutdown();

        // With a maximum of 40, the label's 2.5 factor maps the slider onto 0 to 100 %.
        seekbar_blur.setMax(40);
        // The text view is looked up once here. If there is none at this point, or no editor
        // (no-arg constructor), moving the seekbar only updates the label.
        if (mPhotoEditor != null && mPhotoEditor.getRootView() != null)
            customTextView = mPhotoEditor.getTextView(mPhotoEditor.getRootView());
        seekbar_blur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPhotoEditor != null && mPhotoEditor.getRootView() != null && customTextView != null) {
                    // The colour comes from the text view on each move, so a colour picked from
                    // the list is used by the next slider change.
                    radius = customTextView.getShadowRadius();
                    color = customTextView.getShadowColor();
                    System.out.println("rrrrrrrrrrrrrrrrrrrrrrds01-="+radius + "=" + color);
                    // A shadow colour of 0 means none has been set yet, so the primary colour is
                    // used to keep the glow visible.
                    if(color==0){
                        color = getResources().getColor(R.color.colorPrimary);
                    }
                    // Progress 0 leaves the text view unchanged, so dragging back to zero keeps
                    // the last glow and stroke.
                    if (progress > 0) {
                        customTextView.setShadowLayer(progress, 0f, 0f, color);

                    }
                    if (progress > 0) {
                        // The 2-pixel stroke uses the same colour as the glow, which gives the
                        // outlined neon look.
                        customTextView.setStroke(2f, color);

                    }

                }
                // For example, progress 17 gives 42.5, which the int cast shows as "42 %".
                float progressValue = (progress * 2.5f);
                tv_value.setText(((int) progressValue)
                        + " %");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

}
