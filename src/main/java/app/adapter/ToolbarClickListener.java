/*
 * Handles a click on one editor toolbar entry by reading and writing shared state on the host
 * EditorListAdapter, whose container serves as the CanvasEditor that every panel and text action
 * works on. Format names toggle styles on the selected MagicTextView and mirror them in
 * styleStates and styleState; panel names show the bottom sheet, update the host title and install
 * an editor fragment wired to that CanvasEditor; Rotate and the flips replace the source bitmap in
 * place. "Add Text" creates a text layer and appends a record of it to a JSON list in the default
 * shared preferences. Several branches overwrite host.selectAllBox before the final save, so the
 * stored category is not always the clicked name.
 */
package app.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;

import app.canvas.CanvasEditor;
import app.canvas.TextAttribute;
import app.compat.PreferenceStore;
import app.editor.BlackWhiteFragment;
import app.editor.CropImageFragment;
import app.editor.AdjustImageFragment;
import app.editor.FiltersFragment;
import app.editor.HandDrawFragment;
import app.editor.NavbarFragment;
import app.editor.NeonTextFragment;
import app.editor.SeekBarFragment;
import app.editor.TextColorFragment;
import app.editor.TextResizeFragment;
import app.editor.TextShadowFragment;
import app.editor.TextStrokeFragment;
import app.editor.TextStylesFragment;
import app.editor.handlers.TextItemListType;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.gson.Gson;
import app.model.TextItem;
import app.model.ToolbarItem;
import app.style.StyleState;

import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.miberen.textonphoto.Activities.SelectBgActivity;
import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.MainActivity;
import com.texonphoto.text.art.photomaker.R;

import ja.burhanrashid52.photoeditor.FilterImageView;
import ja.burhanrashid52.photoeditor.MagicTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the toolbar action matching item.name. Names must equal the case labels exactly, and any
 * other name falls to the default branch. Afterwards the category left in host.selectAllBox and
 * the current host.selectAllMode are saved to categoryPrefs.
 */
public final class ToolbarClickListener implements View.OnClickListener {
        /**
         * Shared with other listeners; container is cast to CanvasEditor, fragmentManager to
         * FragmentManager and selectAllBox to String throughout, so those fields must hold those
         * types.
         */
        public final EditorListAdapter host;
        public final ToolbarItem item;
        /**
         * Receives the gravity for Left, Right and Centre and is applied to the text view after
         * every format click.
         */
        public final StyleState styleState;
        /**
         * Stored as passed in, so additions and removals here are seen by whoever else holds the
         * same list.
         */
        public final List<Integer> styleStates;
        /**
         * Keeps the "tvId" counter used to tag new text views.
         */
        public final PreferenceStore layerPrefs;
        /**
         * Receives the "category" string and the "row" int at the end of every click with a
         * non-empty category.
         */
        public final PreferenceStore categoryPrefs;

    public ToolbarClickListener(EditorListAdapter host, ToolbarItem toolbarItem, StyleState state, ArrayList<Integer> styleStates, PreferenceStore layerPrefs, PreferenceStore categoryPrefs) {
            this.host = host;
            this.item = toolbarItem;
            this.styleState = state;
            this.styleStates = styleStates;
            this.layerPrefs = layerPrefs;
            this.categoryPrefs = categoryPrefs;
        }

        @Override
        public final void onClick(View view) {
            // Fetched before the switch on every click, so photoEditorView and its FilterImageView
            // source must exist even for tools that never touch the image.
            FilterImageView sourceImage = (FilterImageView) ((CanvasEditor) host.container).photoEditorView.getSource();
            // A newly built EditPhotoActivity is stored on the host each click; the branches call
            // toggleBottomSheet and handleSelectionLocked on it and pass host.activity as the
            // context to use.
            host.editorActivity = new EditPhotoActivity();
            String toolName = item.name;
            // The tool name is the default category; Format toggles, Templates, Crop, Gallery and
            // Adjust overwrite it below.
            host.selectAllBox = toolName;
            switch (toolName) {
                case "Italic":
                case "Strike":
                case "Bold":
                case "Left":
                case "Right":
                case "Underline":
                case "Centre":
                    // All seven format names share the "Format" category.
                    host.selectAllBox = "Format";
                    // With no text view selected nothing is styled, but the "Format" category is
                    // still saved at the end.
                    if (((CanvasEditor) host.container).getTextView(((CanvasEditor) host.container).getSelectedView()) != null) {
                        String formatName = item.name;
                        MagicTextView textView = ((CanvasEditor) host.container).getTextView(((CanvasEditor) host.container).getSelectedView());
                        StyleState styleState = this.styleState;
                        Typeface typeface = textView.getTypeface();
                        // A null typeface counts as NORMAL (0). Example: a bold italic view has
                        // style 3; Italic off gives 3 & ~2 = 1, so bold stays, and Bold off
                        // instead gives 3 & ~1 = 2.
                        int textStyle = typeface == null ? Typeface.NORMAL : typeface.getStyle();

                        System.out.println("editor_oooooooooooooooooo-=" + styleState.styleId + "=" + textView.getPaintFlags());
                        // Key under which Left, Right and Centre record their gravity in
                        // styleState.attributes.
                        TextAttribute textGravity = TextAttribute.GRAVITY;
                        switch (formatName) {
                            case "Italic":
                                // styleStates holds Typeface styles and Paint flags as plain
                                // Integers. Their values do not overlap (BOLD 1, ITALIC 2,
                                // UNDERLINE 8, STRIKE_THRU 16), so one list can track all four
                                // toggles. Whether a toggle is on is read from the text itself.
                                if ((textStyle & Typeface.ITALIC) != 0) {
                                    // Switching off keeps the font and any bold.
                                    textView.setTypeface(Typeface.create(typeface, textStyle & ~Typeface.ITALIC), textStyle & ~Typeface.ITALIC);
                                    // Integer.valueOf makes this List.remove(Object), deleting the
                                    // value 2; remove(int) would treat 2 as an index and drop the
                                    // third element instead.
                                    this.styleStates.remove(Integer.valueOf(Typeface.ITALIC));
                                } else {
                                    // Turning on keeps the current style bits: a bold view (1)
                                    // becomes 1 | 2 = 3, bold italic.
                                    textView.setTypeface(typeface, textStyle | Typeface.ITALIC);

                                    // On or off is decided from the text view, not the list, so
                                    // add can append a value already present and remove drops only
                                    // its first occurrence.
                                    this.styleStates.add(Typeface.ITALIC);
                                }

                                break;
                            case "Strike":
                                // Example: flags with STRIKE_THRU (16) set are cleared with & ~16;
                                // otherwise | 16 sets them, leaving UNDERLINE (8) and other flags
                                // untouched.
                                if ((textView.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0) {
                                    textView.setPaintFlags(textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                                    this.styleStates.remove(Integer.valueOf(Paint.STRIKE_THRU_TEXT_FLAG));
                                } else {
                                    this.styleStates.add(Paint.STRIKE_THRU_TEXT_FLAG);
                                    textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                }

                                break;
                            case "Bold":
                                // Same pattern as Italic, using the BOLD bit (1).
                                if ((textStyle & Typeface.BOLD) != 0) {
                                    textView.setTypeface(Typeface.create(typeface, textStyle & ~Typeface.BOLD), textStyle & ~Typeface.BOLD);
                                    this.styleStates.remove(Integer.valueOf(Typeface.BOLD));
                                } else {
                                    textView.setTypeface(typeface, textStyle | Typeface.BOLD);

                                    this.styleStates.add(Typeface.BOLD);
                                }

                                break;
                            case "Left":
                                // The gravity goes into styleState, and the alignment goes directly
                                // onto the view.
                                styleState.attributes.put(textGravity, Gravity.LEFT);
                                // TEXT_START follows the text direction, so for right-to-left text
                                // the view aligns right while the stored gravity stays LEFT; Right
                                // behaves the same in mirror.
                                textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                                break;
                            case "Right":
                                styleState.attributes.put(textGravity, Gravity.RIGHT);
                                textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                                break;
                            case "Underline":
                                if ((textView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0) {
                                    textView.setPaintFlags(textView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                                    this.styleStates.remove(Integer.valueOf(Paint.UNDERLINE_TEXT_FLAG));
                                } else {
                                    this.styleStates.add(Paint.UNDERLINE_TEXT_FLAG);
                                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                                }

                                break;
                            case "Centre":
                                styleState.attributes.put(textGravity, Gravity.CENTER);
                                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                                break;
                            default:
                                break;
                        }
                        // Runs once per format click after the toggle or alignment above, so
                        // whatever apply sets on the view is written last.
                        styleState.apply(textView);
                    }

                    break;
                case "Resize":
                    // Counted for most tools; format toggles, Templates, Crop, Color, Opacity,
                    // Gallery and the default branch leave App.clickCount unchanged.
                    App.clickCount++;
                    // Panel tools do nothing without a fragment manager, yet the category and row
                    // are still saved afterwards.
                    if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(true, host.activity);
                        host.updateTitle(false, host.selectAllMode, item.name);
                        CanvasEditor callback = (CanvasEditor) host.container;
                        TextResizeFragment fragment = new TextResizeFragment(0);
                        fragment.editor = callback;
                        // Every panel branch goes through host.replaceFragment with its own tag;
                        // Crop and Adjust instead run their own transactions on R.id.container.
                        host.replaceFragment(fragment, "TextResizeFrag");
                    }
                    break;
                case "Rotate":
                    App.clickCount++;
                    // Rotates 90 degrees with filtering; width and height swap, so a 400x300
                    // bitmap becomes 300x400.
                    if (sourceImage.getBitmap() != null) {
                        Bitmap bitmap = sourceImage.getBitmap();
                        Matrix matrix = new Matrix();
                        matrix.postRotate(90.0F);
                        // Each click rotates the current bitmap again, so four clicks bring back
                        // the first orientation.
                        sourceImage.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                    }

                    break;
                case "Shadow":
                    App.clickCount++;
                    if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(true, host.activity);
                        host.updateTitle(false, host.selectAllMode, item.name);
                        CanvasEditor callback = (CanvasEditor) host.container;
                        TextShadowFragment fragment = new TextShadowFragment(0);
                        // The shadow panel starts from zero radius, zero offsets and a fully
                        // transparent color.
                        fragment.shadowRadius = 0.0F;
                        fragment.shadowDx = 0.0F;
                        fragment.shadowDy = 0.0F;
                        fragment.shadowColor = Color.TRANSPARENT;
                        fragment.editor = callback;
                        host.replaceFragment(fragment, "TextShadowFragment");
                    }
                    break;
                case "Stroke":
                    App.clickCount++;
                    if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(true, host.activity);
                        host.updateTitle(false, host.selectAllMode, item.name);
                        CanvasEditor callback = (CanvasEditor) host.container;
                        TextStrokeFragment fragment = new TextStrokeFragment(0);
                        fragment.editor = callback;
                        // The stroke panel receives the tool name, as the Stroke, Opacity and
                        // navbar panels do.
                        fragment.toolName = item.name;
                        host.replaceFragment(fragment, "TextStrokeFragment");
                    }
                    break;
                case "Replace":
                    App.clickCount++;
                    // Replace only sets mode 2 and updates the title with true; no panel is
                    // opened.
                    host.selectAllMode = 2;
                    ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(true, host.activity);
                    host.updateTitle(true, host.selectAllMode, item.name);
                    break;
                case "Templates":
                    // Templates is filed under the "Replace" category rather than its own name.
                    host.selectAllBox = "Replace";
                    Intent intent = new Intent(host.activity, SelectBgActivity.class).putExtra("isEdit", true);
                    // The chosen background comes back through host.activity's onActivityResult
                    // under request code 119.
                    host.activity.startActivityForResult(intent, 119);
                    break;
                case "Crop":
                    // Crop and Adjust both save "Background" as their category.
                    host.selectAllBox = "Background";
                    if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(true, host.activity);
                        host.updateTitle(false, host.selectAllMode, item.name);
                        String imagePath = ((CanvasEditor) host.container).imagePath;
                        System.out.println("iiiiiiiiiiiiiiiiiimg01-=" + ((CanvasEditor) host.container).imagePath);
                        // With a null or empty path no crop panel opens, though the bottom sheet
                        // and title have already changed.
                        if (imagePath != null && !imagePath.equals("")) {
                            CropImageFragment fragment = new CropImageFragment((CanvasEditor) host.container, imagePath);
                            FragmentTransaction transactionBuilder = ((FragmentManager) host.fragmentManager).beginTransaction();
                            // Added on top of the container's current fragment, with no back stack
                            // entry, unlike Adjust which replaces and can be popped.
                            transactionBuilder.add(R.id.container, fragment, "CropImageFragment");
                            transactionBuilder.commit();
                        }
                    }
                    break;
                case "Neon":
                    App.clickCount++;
                    if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(true, host.activity);
                        host.updateTitle(false, host.selectAllMode, item.name);
                        CanvasEditor callback = (CanvasEditor) host.container;
                        NeonTextFragment fragment = new NeonTextFragment(0);
                        fragment.neonRadius = 0.0F;
                        fragment.neonColor = Color.TRANSPARENT;
                        fragment.editor = callback;
                        host.replaceFragment(fragment, "TextNeonFragment");
                    }
                    break;
                case "Color":
                    if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(true, host.activity);
                        host.updateTitle(false, host.selectAllMode, item.name);
                        CanvasEditor callback = (CanvasEditor) host.container;
                        TextColorFragment fragment = new TextColorFragment(0);
                        fragment.editor = callback;
                        host.replaceFragment(fragment, "TextColorFragment");
                    }
                    break;
                // The five names share NavbarFragment; toolName tells it which set to show, and
                // the bottom sheet is toggled with false.
                case "Lines":
                case "Typography":
                case "Stickers":
                case "Borders":
                case "Emojis":
                    App.clickCount++;
                    if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(false, host.activity);
                        host.updateTitle(false, host.selectAllMode, item.name);
                        CanvasEditor callback = (CanvasEditor) host.container;
                        NavbarFragment fragment = new NavbarFragment(0);
                        fragment.editor = callback;
                        fragment.toolName = item.name;
                        host.replaceFragment(fragment, "NavbarFragment");
                    }
                    break;
                case "Style":
                    App.clickCount++;
                    if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(false, host.activity);
                        host.updateTitle(false, host.selectAllMode, item.name);
                        CanvasEditor callback = (CanvasEditor) host.container;
                        TextStylesFragment fragment = new TextStylesFragment(0);
                        fragment.editor = callback;
                        host.replaceFragment(fragment, "TextStylesFragment");
                    }
                    break;
                case "Opacity":
                    if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(true, host.activity);
                        host.updateTitle(false, host.selectAllMode, item.name);
                        CanvasEditor callback = (CanvasEditor) host.container;
                        SeekBarFragment fragment = new SeekBarFragment(0);
                        fragment.editor = callback;
                        fragment.toolName = item.name;
                        host.replaceFragment(fragment, "SeekBarFragment");
                    }
                    break;
                case "Filters":
                    App.clickCount++;
                    // While row selection is on, Filters, Black/White and Adjust hand off to
                    // handleSelectionLocked instead of opening a panel.
                    if (host.selectionEnabled) {
                        ((EditPhotoActivity) host.editorActivity).handleSelectionLocked(host.activity);
                    } else if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(false, host.activity);
                        host.updateTitle(false, host.selectAllMode, item.name);
                        FiltersFragment fragment = new FiltersFragment(0);
                        fragment.editor = (CanvasEditor) host.container;
                        host.replaceFragment(fragment, "FiltersFragment");
                    }

                    break;
                case "Black/White":
                    App.clickCount++;
                    if (host.selectionEnabled) {
                        ((EditPhotoActivity) host.editorActivity).handleSelectionLocked(host.activity);
                    } else if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(true, host.activity);
                        host.updateTitle(false, host.selectAllMode, item.name);
                        BlackWhiteFragment fragment = new BlackWhiteFragment(0);
                        fragment.editor = (CanvasEditor) host.container;
                        host.replaceFragment(fragment, "BlacknWhiteFragment");
                    }

                    break;
                // Gallery opens the picker straight away, with no fragment manager check, and is
                // filed under "Replace".
                case "Gallery":
                    host.selectAllBox = "Replace";
                    MainActivity.openGallery(host.activity);
                    break;
                case "Adjust":
                    App.clickCount++;
                    // Set before the selection check, so "Background" is saved even when the panel
                    // is blocked.
                    host.selectAllBox = "Background";
                    if (host.selectionEnabled) {
                        ((EditPhotoActivity) host.editorActivity).handleSelectionLocked(host.activity);
                    } else if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(true, host.activity);
                        String imagePath = ((CanvasEditor) host.container).imagePath;
                        System.out.println("iiiiiiiiiiiiiiiiiimg01-=" + ((CanvasEditor) host.container).imagePath);
                        FilterImageView mainImage = (FilterImageView) ((CanvasEditor) host.container).photoEditorView.getSource();
                        if (imagePath != null && !imagePath.equals("")) {
                            CanvasEditor callback = (CanvasEditor) host.container;
                            // Taken from the source image at click time and handed to the
                            // fragment; it may be null if no bitmap is loaded.
                            Bitmap bitmap = mainImage.getBitmap();
                            AdjustImageFragment filterFragment = new AdjustImageFragment(0);
                            filterFragment.selectedOption = 0;
                            // 3x3 box blur and sharpen convolution kernels
                            filterFragment.blurKernel = new float[]{0.11111111F, 0.11111111F, 0.11111111F, 0.11111111F, 0.11111111F,
                                    0.11111111F, 0.11111111F, 0.11111111F, 0.11111111F};
                            // Both kernels sum to 1, keeping overall brightness: the blur averages
                            // nine pixels at 1/9 each, and on a flat area of value 100 the sharpen
                            // gives 5*100 - 4*100 = 100, changing only edges.
                            filterFragment.sharpenKernel = new float[]{0.0F, -1.0F, 0.0F, -1.0F, 5.0F, -1.0F, 0.0F, -1.0F, 0.0F};
                            filterFragment.editor = callback;
                            filterFragment.bitmap = bitmap;
                            FragmentTransaction transactionBuilder = ((FragmentManager) host.fragmentManager).beginTransaction();
                            // Replace plus addToBackStack lets Back restore the fragment that was
                            // in the container.
                            transactionBuilder.replace(R.id.container, filterFragment, "AdjustImageFragment");
                            transactionBuilder.addToBackStack(null);
                            transactionBuilder.commit();
                        }
                    }
                    break;
                case "Hand draw":
                    App.clickCount++;
                    if (host.fragmentManager != null) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(false, host.activity);
                        host.updateTitle(false, host.selectAllMode, item.name);
                        HandDrawFragment fragment = new HandDrawFragment(0);
                        fragment.editor = (CanvasEditor) host.container;
                        host.replaceFragment(fragment, "HandDrawFragment");
                    }
                    break;
                case "Flip H":
                    App.clickCount++;
                    // Both flips return early when no bitmap is loaded; the two boolean pairs
                    // passed to flipBitmap are the only difference between them.
                    if (sourceImage.getBitmap() != null) {
                        sourceImage.setImageBitmap(EditPhotoActivity.flipBitmap(sourceImage.getBitmap(), true, false));
                    }

                    break;
                case "Flip V":
                    App.clickCount++;
                    if (sourceImage.getBitmap() != null) {
                        sourceImage.setImageBitmap(EditPhotoActivity.flipBitmap(sourceImage.getBitmap(), false, true));
                    }

                    break;
                case "Format":
                    App.clickCount++;
                    // Format sets mode 4 and keeps "Format" as its category, since the tool name
                    // is used unchanged.
                    host.selectAllMode = 4;
                    host.updateTitle(true, host.selectAllMode, item.name);
                    break;
                default:
                    // Every other name, including "Add Text" and unknown names, sets mode 3.
                    host.selectAllMode = 3;
                    // An empty name sets mode 3 but skips the title, and its empty category also
                    // skips the save at the end.
                    if (!item.name.equals("") && item.name.length() > 0) {
                        host.updateTitle(true, host.selectAllMode, item.name);
                    }
                    if (item.name.equals("Add Text")) {
                        ((EditPhotoActivity) host.editorActivity).toggleBottomSheet(true, host.activity);
                        CanvasEditor canvas = (CanvasEditor) host.container;
                        int color = host.activity.getResources().getColor(R.color.Black);
                        // The text view read next is whatever is selected after addText, so the
                        // tag and TextItem come from that view.
                        canvas.addText(color, "click & hold to edit text");
                        MagicTextView textView = canvas.getTextView(canvas.getSelectedView());
                        // Each new text view gets a unique tag id kept in preferences
                        int id;
                        id = layerPrefs.prefs.getInt("tvId", 0);

                        // Example: a stored counter of 5 tags the new view 6 and stores 6; with no
                        // counter yet, the view's own id becomes both tag and counter.
                        if (id == 0) {
                            layerPrefs.putInt(textView.getId(), "tvId");
                            textView.setTag(textView.getId());
                        } else {
                            id++;
                            layerPrefs.putInt(id, "tvId");
                            textView.setTag(id);

                        }
                        TextItem textItem = new TextItem();
                        textItem.text = textView.getText().toString();
                        // Both branches above set an int tag, so this cast always finds an
                        // Integer.
                        textItem.id = (Integer) textView.getTag();
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(host.activity);
                        // The generic list type lets Gson build TextItem elements; a raw class
                        // would give untyped map entries instead.
                        Type type = new TextItemListType(host).getType();
                        // getString returns null when "text" is absent, and Gson returns null for
                        // null input, which routes the first text to the new-list branch.
                        ArrayList<TextItem> itemList = new Gson().fromJson(preferences.getString("text", null), type);
                        ArrayList<TextItem> newList = new ArrayList<>();
                        // An existing list gets the item appended; otherwise a one-item list is
                        // written, and both saves use apply, which writes to disk in the
                        // background.
                        if (itemList != null) {
                            itemList.add(textItem);
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(host.activity).edit();
                            String json = new Gson().toJson(itemList);
                            editor.putString("text", json);
                            editor.apply();
                        } else {
                            newList.add(textItem);
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(host.activity).edit();
                            String json = new Gson().toJson(newList);
                            editor.putString("text", json);
                            editor.apply();
                        }
                    }
                    break;
            }
            // selectAllBox holds the tool name or a category set above, so this only skips the
            // save when that string is empty.
            if (!((String) host.selectAllBox).equals("") && ((String) host.selectAllBox).length() > 0) {
                // commit writes the category synchronously before the row value is stored.
                categoryPrefs.editor.putString("category", (String) host.selectAllBox);
                categoryPrefs.editor.commit();
                // putInt takes the value first and the key second, the same order used for "tvId"
                // above; the row saved is the current selectAllMode.
                categoryPrefs.putInt(host.selectAllMode, "row");
            }
        }
    }
