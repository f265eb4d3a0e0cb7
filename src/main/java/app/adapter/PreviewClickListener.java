/*
 * Turns a row tap into one editor action picked by mode 0 to 8: forwarding a toolbar item, setting
 * a crop ratio, copying a quote into a text box, applying a photo filter, setting a brush or text
 * color, coloring a text stroke, neon or shadow, or counting checked layers. Each branch casts
 * owner to its adapter, and most write the tapped row back as that adapter's selection and end
 * with notifyDataSetChanged so every row rebinds. Modes 2 and 4 first smooth-scroll through an
 * ItemScroller, and modes 5 to 7 open a ColorPickerPopup for row 0 whose result goes to a separate
 * listener.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import app.brush.BrushSettings;
import app.canvas.BrushDrawingView;
import app.canvas.CanvasEditor;
import app.canvas.FilterEffect;
import app.dialog.DeleteTarget;
import app.editor.CropImageFragment;
import app.editor.FiltersFragment;
import app.editor.ItemScroller;
import app.model.ColorItem;
import app.model.CropOption;
import app.model.FilterItem;
import app.model.SavedImage;
import app.model.Quote;
import app.model.ToolbarItem;
import app.ui.ViewCallback;
import com.isseiaoki.simplecropview.CropImageView.CropMode;
import ja.burhanrashid52.photoeditor.MagicTextView;
import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Dispatches row clicks for several adapters, and mode picks the behavior. The roles of owner,
 * holder and payload change with mode. In modes 0 to 2, holder is the data item and payload the
 * view holder. In modes 3 to 8 the two are swapped. Passing them in the wrong order fails with
 * ClassCastException on click. (Its library-only default case, the colour picker's OK button, is
 * in src/excluded/java/app/adapter/PreviewClickListenerLibrary.java.)
 */
public final class PreviewClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch and never changes, so one listener always performs the same action.
     */
    public final int mode;
    /**
     * Always the adapter that built this listener; each mode casts it to a different adapter
     * class, so a wrong mode fails on the first tap.
     */
    public final Object owner;
    public final Object holder;
    public final Object payload;

    /**
     * Stores its arguments without checks; a wrong type or a null only surfaces when onClick casts
     * or dereferences it.
     */
    public PreviewClickListener(Object owner, Object holder, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Shared by modes 2 and 4; it is assigned only when a smooth scroll can be started.
        LinearSmoothScroller scroller = null;
        // Starts at -1, meaning no name matched; modes 4 and 7 overwrite it with a table index,
        // and since one click runs one branch the starting value is -1 each time.
        int index = -1;
        Object payload = this.payload;
        Object holder = this.holder;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                {
                    // Hands the tapped ToolbarItem to the FilterAdapter's ViewCallback; no
                    // selection is stored and the list is not rebound, so any visible change comes
                    // from the callback.
                    FilterAdapter adapter = (FilterAdapter) owner;
                    ToolbarItem item = (ToolbarItem) holder;
                    RecyclerView.ViewHolder viewHolder = (AdjustHolder) payload;
                    ((ViewCallback) adapter.listener).applyAction(item);
                    viewHolder.getAdapterPosition();
                    return;
                }
            case 1:
                {
                    // Same path as mode 0, except the payload must be a BlackWhiteHolder rather
                    // than an AdjustHolder.
                    FilterAdapter adapter = (FilterAdapter) owner;
                    ToolbarItem item = (ToolbarItem) holder;
                    RecyclerView.ViewHolder viewHolder = (BlackWhiteHolder) payload;
                    ((ViewCallback) adapter.listener).applyAction(item);
                    viewHolder.getAdapterPosition();
                    return;
                }
            case 2:
                {
                    // Crop-ratio tap. Three objects are chained: adapter.owner is a DeleteTarget,
                    // whose owner is the CropImageFragment holding cropView and recyclerView and
                    // whose value is the list's LinearLayoutManager.
                    MultiTypeListAdapter adapter = (MultiTypeListAdapter) owner;
                    CropOption option = (CropOption) holder;
                    RecyclerView.ViewHolder viewHolder = (CropViewHolder) payload;
                    // The adapter's owner must be a DeleteTarget whose owner is a
                    // CropImageFragment.
                    DeleteTarget target = (DeleteTarget) adapter.owner;
                    int cropIndex = option.id;
                    // Captured before the crop mode changes and used as the scroll target; it is
                    // RecyclerView.NO_POSITION, -1, when the row has no current adapter position.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    CropImageFragment fragment = (CropImageFragment) target.owner;
                    int defaultIndex = CropImageFragment.defaultIndex;
                    fragment.getClass();
                    System.out.println("bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbrv0-=" + cropIndex);
                    // Keys on option.id, not the row position, so the two may differ. Indexes 0
                    // to 20 map to crop modes in this fixed order, and any other index leaves the
                    // current mode unchanged.
                    switch (cropIndex) {
                        // E.g. an option with id 3 shown in row 0 sets INSTA_4_5; an id of 21
                        // changes no mode but the list still scrolls to and rebinds around the
                        // row.
                        case 0:
                            fragment.cropView.setCropMode(CropMode.FREE);
                            break;
                        case 1:
                            fragment.cropView.setCropMode(CropMode.FIT_IMAGE);
                            break;
                        case 2:
                            fragment.cropView.setCropMode(CropMode.INSTA_1_1);
                            break;
                        case 3:
                            fragment.cropView.setCropMode(CropMode.INSTA_4_5);
                            break;
                        case 4:
                            fragment.cropView.setCropMode(CropMode.INSTA_9_16);
                            break;
                        case 5:
                            fragment.cropView.setCropMode(CropMode.RATIO_5_4);
                            break;
                        case 6:
                            fragment.cropView.setCropMode(CropMode.RATIO_3_4);
                            break;
                        case 7:
                            fragment.cropView.setCropMode(CropMode.RATIO_4_3);
                            break;
                        case 8:
                            fragment.cropView.setCropMode(CropMode.FB_1_91);
                            break;
                        case 9:
                            fragment.cropView.setCropMode(CropMode.FB_16_9);
                            break;
                        case 10:
                            fragment.cropView.setCropMode(CropMode.PIN_2_3);
                            break;
                        case 11:
                            fragment.cropView.setCropMode(CropMode.RATIO_3_2);
                            break;
                        case 12:
                            fragment.cropView.setCropMode(CropMode.RATIO_9_16);
                            break;
                        case 13:
                            fragment.cropView.setCropMode(CropMode.RATIO_16_9);
                            break;
                        case 14:
                            fragment.cropView.setCropMode(CropMode.RATIO_1_2);
                            break;
                        case 15:
                            fragment.cropView.setCropMode(CropMode.YTB_16_9);
                            break;
                        case 16:
                            fragment.cropView.setCropMode(CropMode.TWT_3_1);
                            break;
                        case 17:
                            fragment.cropView.setCropMode(CropMode.TWT_16_8);
                            break;
                        case 18:
                            fragment.cropView.setCropMode(CropMode.SQUARE);
                            break;
                        case 19:
                            fragment.cropView.setCropMode(CropMode.CIRCLE);
                            break;
                        case 20:
                            fragment.cropView.setCropMode(CropMode.CIRCLE_SQUARE);
                            break;
                        default:
                            break;
                    }
                    ((CropImageFragment) target.owner).getClass();
                    // ItemScroller is given the fragment, the recycler view's context, the layout
                    // manager and the int 0; mode 4 builds the same class with 1.
                    CropImageFragment imageFragment = (CropImageFragment) target.owner;
                    // A non-null value of another class throws ClassCastException here, before any
                    // scrolling.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) target.value;
                    View recyclerView = imageFragment.recyclerView;
                    // LinearLayoutManager implements ScrollVectorProvider, so after the cast this
                    // check fails only when the stored manager is null, and then nothing scrolls.
                    if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
                        scroller = new ItemScroller(imageFragment, recyclerView.getContext(), layoutManager, 0);
                    }
                    if (scroller != null) {
                        scroller.setTargetPosition(adapterPosition);
                        layoutManager.startSmoothScroll(scroller);
                    }
                    // Reads the position again after the scroll starts; notifyDataSetChanged then
                    // rebinds every row against the new selectedCrop.
                    adapter.selectedCrop = viewHolder.getAdapterPosition();
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 3:
                {
                    // Quote tap. Here the MultiTypeListAdapter's owner must be an EditText,
                    // whereas mode 2 needs a DeleteTarget, so one adapter instance suits only one
                    // of the two modes; selectedCrop serves as the plain selected row.
                    MultiTypeListAdapter adapter = (MultiTypeListAdapter) owner;
                    RecyclerView.ViewHolder viewHolder = (ButtonTextViewHolder) holder;
                    Quote quote = (Quote) payload;
                    adapter.getClass();
                    adapter.selectedCrop = viewHolder.getAdapterPosition();
                    EditText editText = (EditText) adapter.owner;
                    editText.setText(quote.text);
                    // Moves the cursor to the end of the new text; e.g. a quote of 12 characters
                    // leaves the cursor at 12, so further typing appends.
                    editText.setSelection(editText.getText().length());
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 4:
                {
                    // Filter tap: scrolls the strip to the row, records it as selectedPosition,
                    // turns the item name into a FilterEffect in two table steps and hands that to
                    // the editor's photoEditorView.
                    FilterEffectAdapter adapter = (FilterEffectAdapter) owner;
                    RecyclerView.ViewHolder viewHolder = (FilterHolder) holder;
                    FilterItem item = (FilterItem) payload;
                    adapter.getClass();
                    int adapterPosition = viewHolder.getAdapterPosition();
                    DeleteTarget target = adapter.callback;
                    FiltersFragment fragment = (FiltersFragment) target.owner;
                    // Same chain as mode 2: callback is a DeleteTarget whose owner is a
                    // FiltersFragment and whose value is a LinearLayoutManager; the scroller's
                    // context comes from the fragment's navBar.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) target.value;
                    View navBar = fragment.navBar;
                    if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
                        scroller = new ItemScroller(fragment, navBar.getContext(), layoutManager, 1);
                    }
                    if (scroller != null) {
                        scroller.setTargetPosition(adapterPosition);
                        layoutManager.startSmoothScroll(scroller);
                    }
                    adapter.selectedPosition = viewHolder.getAdapterPosition();
                    // A null name throws NullPointerException here rather than reaching the
                    // default case.
                    String name = item.name;
                    name.getClass();
                    switch (name) {
                        // E.g. SEPIA gives index 13, which the second switch turns into
                        // FilterEffect.SEPIA; matching is case-sensitive, so a lowercase sepia
                        // matches neither table.
                        case "AUTO_FIX":
                            index = 0;
                            break;
                        case "LOMISH":
                            index = 1;
                            break;
                        case "TEMPERATURE":
                            index = 2;
                            break;
                        case "DOCUMENTARY":
                            index = 3;
                            break;
                        case "DUE_TONE":
                            index = 4;
                            break;
                        case "SHARPEN":
                            index = 5;
                            break;
                        case "GRAY_SCALE":
                            index = 6;
                            break;
                        case "SATURATE":
                            index = 7;
                            break;
                        case "CROSS_PROCESS":
                            index = 8;
                            break;
                        case "BLACK_WHITE":
                            index = 9;
                            break;
                        case "NONE":
                            index = 10;
                            break;
                        case "TINT":
                            index = 11;
                            break;
                        case "GRAIN":
                            index = 12;
                            break;
                        case "SEPIA":
                            index = 13;
                            break;
                        case "CONTRAST":
                            index = 14;
                            break;
                        case "FISH_EYE":
                            index = 15;
                            break;
                        case "POSTERIZE":
                            index = 16;
                            break;
                        case "BRIGHTNESS":
                            index = 17;
                            break;
                        case "NEGATIVE":
                            index = 18;
                            break;
                        case "VIGNETTE":
                            index = 19;
                            break;
                        default:
                            break;
                    }
                    // Each index picks the effect of the same name. An unmatched name keeps
                    // adapter.selectedEffect from the last tap, so that effect is applied again.
                    switch (index) {
                        case 0:
                            adapter.selectedEffect = FilterEffect.AUTO_FIX;
                            break;
                        case 1:
                            adapter.selectedEffect = FilterEffect.LOMISH;
                            break;
                        case 2:
                            adapter.selectedEffect = FilterEffect.TEMPERATURE;
                            break;
                        case 3:
                            adapter.selectedEffect = FilterEffect.DOCUMENTARY;
                            break;
                        case 4:
                            adapter.selectedEffect = FilterEffect.DUE_TONE;
                            break;
                        case 5:
                            adapter.selectedEffect = FilterEffect.SHARPEN;
                            break;
                        case 6:
                            adapter.selectedEffect = FilterEffect.GRAY_SCALE;
                            break;
                        case 7:
                            adapter.selectedEffect = FilterEffect.SATURATE;
                            break;
                        case 8:
                            adapter.selectedEffect = FilterEffect.CROSS_PROCESS;
                            break;
                        case 9:
                            adapter.selectedEffect = FilterEffect.BLACK_WHITE;
                            break;
                        case 10:
                            adapter.selectedEffect = FilterEffect.NONE;
                            break;
                        case 11:
                            adapter.selectedEffect = FilterEffect.TINT;
                            break;
                        case 12:
                            adapter.selectedEffect = FilterEffect.GRAIN;
                            break;
                        case 13:
                            adapter.selectedEffect = FilterEffect.SEPIA;
                            break;
                        case 14:
                            adapter.selectedEffect = FilterEffect.CONTRAST;
                            break;
                        case 15:
                            adapter.selectedEffect = FilterEffect.FISH_EYE;
                            break;
                        case 16:
                            adapter.selectedEffect = FilterEffect.POSTERIZE;
                            break;
                        case 17:
                            adapter.selectedEffect = FilterEffect.BRIGHTNESS;
                            break;
                        case 18:
                            adapter.selectedEffect = FilterEffect.NEGATIVE;
                            break;
                        case 19:
                            adapter.selectedEffect = FilterEffect.VIGNETTE;
                            break;
                        default:
                            break;
                    }
                    FilterEffect effect = adapter.selectedEffect;
                    // selectedEffect stays null only until some name has matched. A null value applies
                    // nothing, but the list still rebinds.
                    if (effect != null) {
                        adapter.editor.photoEditorView.setFilterEffect(effect);
                    }
                    new FiltersFragment();
                    // Rebinds every row whether or not an effect was applied, so rows see the new
                    // selectedPosition even for an unmatched name.
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 5:
                {
                    // SwatchAdapter's loosely typed fields are cast here: context to the Activity
                    // hosting the picker, extra to the CanvasEditor and callback to the
                    // BrushSettings that receive the color.
                    SwatchAdapter adapter = (SwatchAdapter) owner;
                    CardViewHolder cardHolder = (CardViewHolder) holder;
                    ColorItem colorItem = (ColorItem) payload;
                    adapter.getClass();
                    // Row 0 is the custom-color entry. It hides its card and opens a picker that
                    // starts at white, with brightness and indicator enabled, instead of choosing
                    // a swatch.
                    if (cardHolder.getAdapterPosition() == 0) {
                        cardHolder.card.setVisibility(View.GONE);
                        Activity activity;
                        // The adapter's context must be an Activity, or this cast throws before
                        // the picker opens.
                        ColorPickerPopup.Builder builder = new ColorPickerPopup.Builder(activity = (Activity) adapter.context);
                        builder.initialColor(activity.getResources().getColor(R.color.white));
                        builder.enableBrightness(true);
                        builder.enableAlpha(false);
                        builder.okTitle("Choose");
                        builder.cancelTitle("Cancel");
                        builder.showIndicator(true);
                        builder.showValue(false);
                        // The picked color reaches BrushColorListener. This branch stores no
                        // color itself.
                        builder.build().show(view, new BrushColorListener(adapter));
                    } else {
                        // Only swatch rows become selectedPosition; tapping row 0 leaves the
                        // previous selection in place.
                        adapter.selectedPosition = cardHolder.getAdapterPosition();
                        // The color is kept in selectedColor even when no brush is active.
                        int color = adapter.selectedColor = colorItem.color;
                        // Cast on every tap of a row other than 0, while callback is cast to
                        // BrushSettings only when a brush is active.
                        CanvasEditor editor = (CanvasEditor) adapter.extra;
                        BrushDrawingView brush = editor.drawingView;
                        // The color reaches the brush only while a drawing view exists and is in
                        // drawing mode; the same BrushSettings object is changed in place and
                        // passed back to applyBrushSettings.
                        if (brush != null && brush.brushDrawingMode) {
                            BrushSettings settings = (BrushSettings) adapter.callback;
                            settings.color = color;
                            editor.applyBrushSettings(settings);
                        }
                    }
                    // Runs for row 0 as well, so the list rebinds while the picker is still open.
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 6:
                {
                    // Text-color tap on a ColorSwatchAdapter. With no selected layer on the canvas
                    // the whole branch is skipped, including the rebind.
                    ColorSwatchAdapter adapter = (ColorSwatchAdapter) owner;
                    ColorPickerViewHolder pickerHolder = (ColorPickerViewHolder) holder;
                    ColorItem colorItem = (ColorItem) payload;
                    CanvasEditor editor = adapter.controller;
                    if (editor.getSelectedView() != null) {
                        View canvasView = editor.getSelectedView();
                        if (pickerHolder.getAdapterPosition() == 0) {
                            pickerHolder.pickerCard.setVisibility(View.GONE);
                            MagicTextView textView = editor.getTextView(canvasView);
                            Activity activity = adapter.activity;
                            if (textView != null) {
                                // The picker starts from the text's current color, e.g. red text
                                // opens the picker at red, or at white when the selected layer has
                                // no text view.
                                adapter.pickerColor = ((MagicTextView) canvasView.findViewById(R.id.tvPhotoEditorText))
                                        .getCurrentTextColor();
                            } else {
                                adapter.pickerColor = activity.getResources().getColor(R.color.white);
                            }
                            ColorPickerPopup.Builder builder = new ColorPickerPopup.Builder(activity);
                            builder.initialColor(adapter.pickerColor);
                            builder.enableBrightness(true);
                            builder.enableAlpha(false);
                            builder.okTitle("Choose");
                            builder.cancelTitle("Cancel");
                            builder.showIndicator(true);
                            builder.showValue(false);
                            // TextEffectColorListener receives the selected view and the int 0,
                            // whereas mode 7 passes the color item and 1.
                            builder.build().show(view, new TextEffectColorListener(adapter, canvasView, 0));
                        } else {
                            // Stored before the text check, so selecting a non-text layer still
                            // moves the highlighted swatch.
                            adapter.selectedSwatch = pickerHolder.getAdapterPosition();
                            // colorItem must be non-null here even though its color is used only
                            // for text layers.
                            colorItem.getClass();
                            // A selected layer with no text, such as a sticker, keeps its look.
                            if (editor.getTextView(canvasView) != null) {
                                editor.getTextView(canvasView).setTextColor(colorItem.color);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 7:
                {
                    // Effect-color tap on a TextEffectAdapter: effectName decides whether the
                    // color goes to the stroke, the neon glow or the shadow of adapter.magicText.
                    // A null controller or no selected layer skips everything.
                    TextEffectAdapter adapter = (TextEffectAdapter) owner;
                    SmallColorViewHolder swatchHolder = (SmallColorViewHolder) holder;
                    ColorItem colorItem = (ColorItem) payload;
                    CanvasEditor controller = adapter.controller;
                    if (controller != null) {
                        CanvasEditor editor = controller;
                        if (editor.getSelectedView() != null) {
                            View canvasView = editor.getSelectedView();
                            if (swatchHolder.getAdapterPosition() == 0) {
                                // swatchCard may be null here, unlike mode 6's pickerCard, so it
                                // is hidden only when present.
                                View card = swatchHolder.swatchCard;
                                if (card != null) {
                                    card.setVisibility(View.GONE);
                                }
                                MagicTextView textView = editor.getTextView(canvasView);
                                Activity activity = adapter.activity;
                                if (textView != null) {
                                    adapter.pickerColor = ((MagicTextView) canvasView.findViewById(R.id.tvPhotoEditorText))
                                            .getCurrentTextColor();
                                } else {
                                    adapter.pickerColor = activity.getResources().getColor(R.color.white);
                                }
                                ColorPickerPopup.Builder builder = new ColorPickerPopup.Builder(activity);
                                builder.initialColor(adapter.pickerColor);
                                builder.enableBrightness(true);
                                builder.enableAlpha(false);
                                builder.okTitle("Choose");
                                builder.cancelTitle("Cancel");
                                builder.showIndicator(true);
                                builder.showValue(false);
                                builder.build().show(view, new TextEffectColorListener(adapter, colorItem, 1));
                            } else {
                                String effectName = adapter.effectName;
                                effectName.getClass();
                                // Maps effectName to 0 for StrokeFragment, 1 for TextNeon and 2
                                // for TextShadow by hash and then equals; any other name keeps -1,
                                // which applies nothing but still selects the row and rebinds. A
                                // null effectName throws just above.
                                int hashCode = effectName.hashCode();
                                if (hashCode != -2051288888) {
                                    if (hashCode != -939177789) {
                                        if (hashCode == -461229875 && effectName.equals("TextShadow")) {
                                            index = 2;
                                        }
                                    } else if (effectName.equals("TextNeon")) {
                                        index = 1;
                                    }
                                } else if (effectName.equals("StrokeFragment")) {
                                    index = 0;
                                }
                                if (index != 0) {
                                    if (index != 1) {
                                        // Only TextShadow reaches this branch; magicText is read
                                        // from the adapter, not from the selected view.
                                        if (index == 2 && editor.getSelectedView() != null) {
                                            TextView shadowView = adapter.magicText;
                                            if (shadowView != null) {
                                                // Keeps the current shadow geometry but forces each
                                                // zero value to 1; e.g. radius 0, dx 3, dy 0 becomes
                                                // radius 1, dx 3, dy 1, and the shadow is redrawn in
                                                // the tapped color.
                                                adapter.shadowRadius = shadowView.getShadowRadius();
                                                adapter.shadowDx = adapter.magicText.getShadowDx();
                                                float shadowDy = adapter.shadowDy = adapter.magicText.getShadowDy();
                                                if (adapter.shadowDx == 0.0F) {
                                                    adapter.shadowDx = 1.0F;
                                                }
                                                if (shadowDy == 0.0F) {
                                                    adapter.shadowDy = 1.0F;
                                                }
                                                if (adapter.shadowRadius == 0.0F) {
                                                    adapter.shadowRadius = 1.0F;
                                                }
                                                adapter.magicText.setShadowLayer(adapter.shadowRadius, adapter.shadowDx, adapter.shadowDy, colorItem.color);
                                            }
                                        }
                                    } else if (editor.getSelectedView() != null) {
                                        TextView shadowView = adapter.magicText;
                                        if (shadowView != null) {
                                            // Neon keeps the current shadow radius, or 1 if it is
                                            // zero, and centres it with offsets 0 and 0; e.g. a
                                            // radius of 4 stays 4.
                                            if ((adapter.shadowRadius = shadowView.getShadowRadius()) == 0.0F) {
                                                adapter.shadowRadius = 1.0F;
                                            }
                                            System.out.println("rrrrrrrrrrrrrrrrrrrrrrds02-=" + adapter.shadowRadius);
                                            adapter.magicText.setShadowLayer(adapter.shadowRadius, 0.0F, 0.0F, colorItem.color);
                                            // A stroke of width 1 in the same color is added on
                                            // top of the centred glow.
                                            adapter.magicText.setStroke(1.0F, colorItem.color);
                                        }
                                    }
                                } else if (editor.getSelectedView() != null) {
                                    MagicTextView shadowView = adapter.magicText;
                                    if (shadowView != null) {
                                        // Stroke changes only the color; the current stroke width
                                        // is reused unchanged.
                                        shadowView.setStroke(shadowView.getStrokeWidth(), colorItem.color);
                                    }
                                }
                                // Recorded after the effect for every effectName, including
                                // unmatched ones.
                                adapter.selectedPosition = swatchHolder.getAdapterPosition();
                                colorItem.getClass();
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Layer checkbox tap. selectAllMode acts as the running count of checked
                    // layers and drives both the select-all box and its label text.
                    EditorListAdapter adapter = (EditorListAdapter) owner;
                    CheckableImageViewHolder checkHolder = (CheckableImageViewHolder) holder;
                    SavedImage layer = (SavedImage) payload;
                    adapter.getClass();
                    // layer.selected follows the checkbox state read here, and the label is
                    // rewritten with the count in both branches.
                    if (checkHolder.checkBox.isChecked()) {
                        // E.g. with 3 layers and 2 already checked, checking the third raises the
                        // count to 3, which equals items.size(), so the select-all box is ticked
                        // and its label reads Selected 3.
                        if (++adapter.selectAllMode == adapter.items.size()) {
                            ((CheckBox) adapter.selectAllBox).setChecked(true);
                        }
                        layer.selected = true;
                    } else {
                        // Unchecking lowers the count and always unticks the select-all box; the
                        // count is not bounded here, so it stays correct only if every toggle
                        // passes through this listener.
                        adapter.selectAllMode--;
                        layer.selected = false;
                        ((CheckBox) adapter.selectAllBox).setChecked(false);
                    }
                    ((CheckBox) adapter.selectAllBox).setText("Selected " + adapter.selectAllMode);
                    return;
                }
        }
    }
}
