/*
 * Builds the text-shadow panel. After inflating, it may show an interstitial ad, loads a color
 * list in the background, and wires three seek bars to the shadow of the editor's current text
 * view. Each bar change reads the view's present shadow radius, offsets and color, then writes
 * them back with only its own value replaced, so the view itself holds the shadow state between
 * changes. The text view is looked up once during setup, so every later change goes to that same
 * view.
 */
package com.miberen.textonphoto.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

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

public class TextShadowFragment extends ParentFragment {

    public PhotoEditor mPhotoEditor;
    SeekBar seekbar_blur,seekbar_x, seekbar_y;
    private List<selectColorModel> colorModelList;
    Adapter_Rv_textStrokeFrag adapter_rv_textStrokeFrag;
    RecyclerView rv_colors;
    MagicTextView customTextView;
    /**
     * Scratch copies of the shadow last read from the text view. Every listener refills all four
     * before using them, so they carry nothing from one change to the next.
     */
    float radius=0,xValue=0,yValue=0;
    int color=0;
    public TextShadowFragment() {
    }

    /**
     * Supplies the editor the listeners work on. With it null, the listeners do nothing.
     */
    public TextShadowFragment(PhotoEditor photoEditor) {
        mPhotoEditor = photoEditor;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_shadow, container, false);

        if (getActivity() != null) {

            SharedPreferenceManager counterPreferences=new SharedPreferenceManager(getActivity(),"count2");
            int count=counterPreferences.getIntValue("pr2",0);

            // The counter is only read here, never written. An ad shows when no purchase is
            // recorded and the count is a positive multiple of three: counts 3 and 6 show one,
            // while 0, 4 or 5 do not.
            if(!App.isInAppPurchased && count > 0 && count%3 == 0){
                App.showInterstitial(getActivity());
            }

            initViews(view);
        }
        return view;
    }

    private void initViews(View view) {
        rv_colors = view.findViewById(R.id.rv_colors);
        seekbar_blur = view.findViewById(R.id.seekbar_blur);
        seekbar_x = view.findViewById(R.id.seekbar_x);
        seekbar_y = view.findViewById(R.id.seekbar_y);
        // The color array is read off the main thread. The adapter is built inside a post to the
        // main looper because the RecyclerView may only be touched there.
        ExecutorService executorService= Executors.newSingleThreadExecutor();
        Handler handler=new Handler(Looper.getMainLooper());
        executorService.execute(() -> {
            colorModelList = getColorsList(R.array.all_colors);
            handler.post(() -> {
                adapter_rv_textStrokeFrag = new Adapter_Rv_textStrokeFrag(getActivity(), colorModelList, mPhotoEditor, "TextShadow");
                rv_colors.setAdapter(adapter_rv_textStrokeFrag);
            });
        });
        // Shutdown still lets the one queued task finish and then ends the worker thread. No
        // further tasks can be sent to this executor.
        executorService.shutdown();
        seekbar_blur.setMax(30);
        // Offsets use 0..100 with 50 as the middle. The listeners subtract 50, so progress 80
        // gives an offset of 30 and progress 20 gives -30.
        seekbar_x.setMax(100);
        seekbar_y.setMax(100);
        // Both bars are centered before any listener is attached, so this fires no shadow change
        // and the text keeps its current shadow when the panel opens.
        seekbar_x.setProgress(seekbar_x.getMax()/2);
        seekbar_y.setProgress(seekbar_y.getMax()/2);

        if (mPhotoEditor != null && mPhotoEditor.getRootView() != null) {
            // Captured once here. All three listeners act on this view and do nothing while it is
            // null, as it stays when the no-arg constructor leaves the editor null.
            customTextView = mPhotoEditor.getTextView(mPhotoEditor.getRootView());
        }
        seekbar_blur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPhotoEditor != null && mPhotoEditor.getRootView() != null) {
                    if(customTextView != null){
                        radius = customTextView.getShadowRadius();
                        xValue = customTextView.getShadowDx();
                        yValue = customTextView.getShadowDy();
                        color  = customTextView.getShadowColor();
                        // A shadow color of 0 is swapped for the primary color, so the blur has a
                        // color to show.
                        if(color == 0){
                            color = getResources().getColor(R.color.colorPrimary);
                        }
                        // Progress 0 is skipped, so dragging to the left end leaves the last
                        // nonzero radius in place.
                        if(progress>0) {
                            customTextView.setShadowLayer(progress, xValue, yValue, color);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbar_x.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPhotoEditor != null && mPhotoEditor.getRootView() != null) {
                    if(customTextView != null){
                        radius = customTextView.getShadowRadius();
                        xValue = customTextView.getShadowDx();
                        yValue = customTextView.getShadowDy();
                        color  = customTextView.getShadowColor();
                        // Keeps the radius, vertical offset and color as read, including a color
                        // of 0, and replaces only the horizontal offset. For example, progress 60
                        // gives dx 10.
                        customTextView.setShadowLayer(radius,progress - 50, yValue, color);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbar_y.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPhotoEditor != null && mPhotoEditor.getRootView() != null) {
                    if(customTextView != null){
                        radius = customTextView.getShadowRadius();
                        xValue = customTextView.getShadowDx();
                        yValue = customTextView.getShadowDy();
                        color  = customTextView.getShadowColor();
                        // Replaces only the vertical offset. The horizontal offset comes back from
                        // the view, not from the other bar's position.
                        customTextView.setShadowLayer(radius, xValue, progress - 50, color);
                    }
                }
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
