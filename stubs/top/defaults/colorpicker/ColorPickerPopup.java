/*
 * Stand-in for the top.defaults colorpicker library's ColorPickerPopup, which the registry does not
 * serve: a dialog holding a ColorPickerView, a swatch of the colour picked (with its hex value if
 * asked), an alpha slider if asked, and Cancel / OK buttons. OK hands the colour to the observer.
 * Written from the app's calls only.
 */
package top.defaults.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class ColorPickerPopup {

    /**
     * Receives the colour when the user presses OK. Cancel calls nothing.
     */
    public abstract static class ColorPickerObserver {
        public abstract void onColorPicked(int color);
    }

    public static class Builder {
        private final Context context;
        private int initialColor = Color.WHITE;
        private boolean enableBrightness = true;
        private boolean enableAlpha = false;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";
        private boolean showIndicator = true;
        private boolean showValue = true;

        /**
         * The dialog is opened on this context, so it should be an Activity.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            this.initialColor = color;
            return this;
        }

        /**
         * Adds the darker shades of each hue to the grid.
         */
        public Builder enableBrightness(boolean enable) {
            this.enableBrightness = enable;
            return this;
        }

        /**
         * Adds an alpha slider; without it picked colours are opaque.
         */
        public Builder enableAlpha(boolean enable) {
            this.enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            this.okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            this.cancelTitle = title;
            return this;
        }

        /**
         * Rings the selected cell.
         */
        public Builder showIndicator(boolean show) {
            this.showIndicator = show;
            return this;
        }

        /**
         * Shows the colour as #AARRGGBB next to the swatch.
         */
        public Builder showValue(boolean show) {
            this.showValue = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }

    private final Builder builder;
    /**
     * The dialog that show() opened; OK and Cancel dismiss it.
     */
    public Dialog dialog;

    private ColorPickerPopup(Builder builder) {
        this.builder = builder;
    }

    /**
     * Opens the picker, centred on the screen (parent only has to be a view of the same window).
     */
    public void show(View parent, final ColorPickerObserver observer) {
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        final ColorPickerView picker = new ColorPickerView(context, builder.initialColor,
                builder.enableBrightness, builder.showIndicator);

        LinearLayout valueRow = new LinearLayout(context);
        valueRow.setGravity(Gravity.CENTER_VERTICAL);
        final View swatch = new View(context);
        int swatchSize = Math.round(32 * density);
        valueRow.addView(swatch, new LinearLayout.LayoutParams(swatchSize, swatchSize));
        final TextView value = new TextView(context);
        value.setPadding(padding, 0, 0, 0);
        value.setTextColor(Color.BLACK);
        if (builder.showValue) {
            valueRow.addView(value);
        }
        root.addView(valueRow);
        root.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        picker.onColorChanged = new Runnable() {
            @Override
            public void run() {
                swatch.setBackgroundColor(picker.getColor());
                value.setText(String.format(Locale.US, "#%08X", picker.getColor()));
            }
        };
        picker.onColorChanged.run();

        if (builder.enableAlpha) {
            SeekBar alphaBar = new SeekBar(context);
            alphaBar.setMax(255);
            alphaBar.setProgress(Color.alpha(builder.initialColor));
            picker.setAlphaValue(Color.alpha(builder.initialColor));
            alphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    picker.setAlphaValue(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            root.addView(alphaBar);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(builder.cancelTitle);
        Button ok = new Button(context);
        ok.setText(builder.okTitle);
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The colour is read when OK is pressed, after the dialog is closed.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (observer != null) {
                    observer.onColorPicked(picker.getColor());
                }
            }
        });
        this.dialog = dialog;
        dialog.show();
    }
}
