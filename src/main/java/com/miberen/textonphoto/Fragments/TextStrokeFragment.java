/*
 * Builds the text-stroke panel. It may show an interstitial ad, loads a color list in the
 * background for the color grid, and wires a width bar and a fill switch to the editor's current
 * text view. The view is fetched from the editor again on every change, so edits follow whichever
 * text view the editor reports at that moment. The viewType given at construction decides whether
 * a starting stroke is applied when the panel opens.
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

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_Rv_textStrokeFrag;
import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.Models.selectColorModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;

import ja.burhanrashid52.photoeditor.MagicTextView;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextStrokeFragment extends ParentFragment {

    private SeekBar seekBar;
    private SwitchCompat aSwitch;
    private List<selectColorModel> colorModelList;
    Adapter_Rv_textStrokeFrag adapter_rv_textStrokeFrag;
    RecyclerView rv_stroke_fragment;
    public PhotoEditor mPhotoEditor;
    /**
     * Read once in initView to pick the opening stroke.
     */
    private String viewType;
    private TextView tv_seekbar;
    public TextStrokeFragment() {
    }
    public TextStrokeFragment(PhotoEditor photoEditor, String viewType) {
        mPhotoEditor = photoEditor;
        this.viewType = viewType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_stroke, container, false);

        if (getActivity() != null) {

            SharedPreferenceManager counterPreferences=new SharedPreferenceManager(getActivity(),"count2");
            int count = counterPreferences.getIntValue("pr2",0);

            // Uses the same ad rule as the shadow panel: an ad shows for a positive count
            // divisible by three when no purchase is recorded.
            if(!App.isInAppPurchased && count > 0 && count%3 == 0){
                App.showInterstitial(getActivity());
            }

            initView(view);
        }
        return view;
    }

    private void initView(View view) {
        rv_stroke_fragment = view.findViewById(R.id.rv_stroke_fragment);
        seekBar = view.findViewById(R.id.seekbar);
        aSwitch = view.findViewById(R.id.switch_fill_text);
        tv_seekbar = view.findViewById(R.id.tv_seekbar);

        // Width runs from 0 to 16. The starting value of 2 is set before the listener exists, so
        // it does not change the text by itself.
        seekBar.setMax(16);
        seekBar.setProgress(2);


        ExecutorService executorService= Executors.newSingleThreadExecutor();
        Handler handler=new Handler(Looper.getMainLooper());
        // The color list loads off the main thread, and the adapter is attached in a post back to
        // the main looper.
        executorService.execute(() -> {
            colorModelList = getColorsList(R.array.all_colors);
            handler.post(() -> {
                adapter_rv_textStrokeFrag = new Adapter_Rv_textStrokeFrag(getActivity(), colorModelList, mPhotoEditor, "StrokeFragment");
                rv_stroke_fragment.setAdapter(adapter_rv_textStrokeFrag);
            });
        });
        // The queued load still runs to completion after shutdown, and the worker thread then
        // ends.
        executorService.shutdown();

        // A null viewType (no-arg constructor) is switched on as "". Only "Stroke" applies a
        // starting stroke; any other value leaves the text unchanged.
        switch (viewType != null ? viewType : "") {
            case "Stroke":
                // The starting stroke is width 2 in white, matching the bar's starting position
                // and the label set just below.
                int strokeColor = getResources().getColor(R.color.white);
                if (mPhotoEditor.getRootView() != null) {
                    MagicTextView magicTextView = mPhotoEditor.getTextView(mPhotoEditor.getRootView());
                    magicTextView.setStroke(2, strokeColor);

                 }
                tv_seekbar.setText("2");

                break;
            case "":
                break;
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPhotoEditor != null && mPhotoEditor.getRootView() != null) {
                    MagicTextView magicTextView = mPhotoEditor.getTextView(mPhotoEditor.getRootView());
                    // Only the width changes. The stroke color already on the view is read back
                    // and kept, so moving the bar never resets the color.
                    magicTextView.setStroke(progress, magicTextView.getStrokeColor());
                    // The label shows the raw progress, which equals the stroke width passed
                    // above.
                    tv_seekbar.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int fillColor = 0;
            // Checked sets a transparent text color and unchecked sets black. The stroke width and
            // color are left as they are.
            if (isChecked) {
                fillColor = getResources().getColor(android.R.color.transparent);
            } else {
                fillColor = getResources().getColor(android.R.color.black);
            }
            if (mPhotoEditor != null && mPhotoEditor.getRootView() != null) {
                MagicTextView magicTextView = mPhotoEditor.getTextView(mPhotoEditor.getRootView());
                magicTextView.setTextColor(fillColor);
            }
        });
    }
    private void addTextStroke() {
        TextStyleBuilder text = new TextStyleBuilder();
        int strokeColor = getResources().getColor(R.color.Avocado_Green);
    }
}
