/*
 * Lets the user change the editor's text spacing, size and line spacing and resize the editor's
 * root view, and may first show an interstitial ad. The screen width is read before the views are
 * set up because it bounds the width and height sliders. Each slider is tied to the text view
 * found once at setup. If none is found, no slider gets a listener, so the screen does nothing.
 */
package com.miberen.textonphoto.Fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;

import ja.burhanrashid52.photoeditor.MagicTextView;
import ja.burhanrashid52.photoeditor.PhotoEditor;

public class TextResizeFrag extends ParentFragment {
    public PhotoEditor mPhotoEditor;
    SeekBar seekbar_letterSpace, seekBar_textSize, seekbar_lineSpace, seekbar_width, seekbar_height;
    int screenWidth;
    int primaryColor, blackColor;
    MagicTextView editorTextView;

    public TextResizeFrag() {

    }

    public TextResizeFrag(PhotoEditor mPhotoEditor) {
        this.mPhotoEditor = mPhotoEditor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_text_resize, container, false);
        if (getActivity()!=null){
            SharedPreferenceManager preferenceManager = new SharedPreferenceManager(getActivity(), "count2");
            int savedCount = preferenceManager.getIntValue("pr2",0);
            if (!App.isInAppPurchased && savedCount > 0 && savedCount%3==0) {
                App.showInterstitial(getActivity());
            }
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Measured here, before initViews, which uses it as the bound for both the width and
            // the height sliders.
            screenWidth = metrics.widthPixels;

            initViews(v);
        }
        return v;
    }

    private void initViews(View view) {
        seekbar_letterSpace = view.findViewById(R.id.seekbar_letterSpace);
        seekBar_textSize = view.findViewById(R.id.seekbar_text_size);
        seekbar_lineSpace = view.findViewById(R.id.seekbar_lineSpace);
        seekbar_width = view.findViewById(R.id.seekbar_width);
        seekbar_height = view.findViewById(R.id.seekbar_height);
        primaryColor = getResources().getColor(R.color.colorPrimary);
        blackColor = getResources().getColor(R.color.black_pr);

        if (mPhotoEditor != null)
            if (mPhotoEditor.getRootView() != null) {
                editorTextView = mPhotoEditor.getTextView(mPhotoEditor.getRootView());
            }
        if (editorTextView != null) {
            seekbar_letterSpace.setMax(100);
            seekbar_lineSpace.setMax(100);
            // The cast applies before the doubling, so a 48.7 px size gives a maximum of 96 and a
            // starting position of 48.
            seekBar_textSize.setMax((int) editorTextView.getTextSize() * 2);
            // The starting progress is set before the listener is attached, so it does not resize
            // the text.
            seekBar_textSize.setProgress((int) editorTextView.getTextSize());
            seekbar_width.setMax(screenWidth);
            seekbar_width.setProgress(screenWidth / 2);
            seekbar_height.setMax(screenWidth);
            seekbar_height.setProgress(screenWidth / 2);

            seekbar_letterSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress is divided by 50 to give letter spacing in ems, so 0 to 100 maps to
                    // 0 to 2 and 25 gives 0.5.
                    editorTextView.setLetterSpacing((float) progress / 50);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            seekBar_textSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only values above 8 are applied, so the text is never set below 9 px, and
                    // the unit is pixels to match getTextSize.
                    if (progress > 8)
                        editorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // The line-spacing multiplier is captured once, so the slider changes only the extra
            // spacing added between lines, in pixels.
            final float mult = editorTextView.getLineSpacingMultiplier();
            seekbar_lineSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    editorTextView.setLineSpacing(progress, mult);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            seekbar_width.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mPhotoEditor != null)
                        if (mPhotoEditor.getRootView() != null) {
                            ViewGroup.LayoutParams params = mPhotoEditor.getRootView().getLayoutParams();
                            // Width and height are raw pixel values up to the screen width. The
                            // starting value of half the screen is only the slider position, since
                            // the root view is resized only when the slider moves.
                            params.width = progress;
                            mPhotoEditor.getRootView().setLayoutParams(params);
                        }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            seekbar_height.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mPhotoEditor != null)
                        if (mPhotoEditor.getRootView() != null) {
                            ViewGroup.LayoutParams params = mPhotoEditor.getRootView().getLayoutParams();
                            params.height = progress;
                            mPhotoEditor.getRootView().setLayoutParams(params);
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


}
