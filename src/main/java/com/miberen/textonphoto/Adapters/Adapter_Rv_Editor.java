/*
 * Shows the editor's tool menu as a list of rows (a title plus an optional icon from the app's
 * assets) and, when a row is tapped, acts on the tapped row's title. Depending on the title, a tap
 * reloads the menu with a sub-list through MainFragment.reloadRecyclerviewData, opens a tool
 * fragment in R.id.frameLayout or R.id.container, changes the background bitmap directly, or
 * toggles a style on the editor's current text view. The fields rows, selectedCategory and
 * countClick are shared by the click handlers of every row, so one tap can leave values that a
 * later tap reads. After each tap, the chosen category and row count are written to the "cat"
 * preferences. "Add Text" also adds a text to the PhotoEditor and appends a record of it to a JSON
 * list kept in the default shared preferences.
 */
package com.miberen.textonphoto.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.miberen.textonphoto.Activities.SelectBgActivity;
import com.miberen.textonphoto.Fragments.AdjustImageFragment;
import com.miberen.textonphoto.Fragments.BlacknWhiteFragment;
import com.miberen.textonphoto.Fragments.CropImageFragment;
import com.miberen.textonphoto.Fragments.FiltersFragment;
import com.miberen.textonphoto.Fragments.HandDrawFragment;
import com.miberen.textonphoto.Fragments.MainFragment;
import com.miberen.textonphoto.Fragments.NavbarFragment;
import com.miberen.textonphoto.Fragments.SeekBarFragment;
import com.miberen.textonphoto.Fragments.TextColorFragment;
import com.miberen.textonphoto.Fragments.TextNeonFragment;
import com.miberen.textonphoto.Fragments.TextResizeFrag;
import com.miberen.textonphoto.Fragments.TextShadowFragment;
import com.miberen.textonphoto.Fragments.TextStrokeFragment;
import com.miberen.textonphoto.Fragments.TextStylesFragment;
import com.miberen.textonphoto.Models.MainCatModel;
import com.miberen.textonphoto.Models.TextModelForSpm;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ja.burhanrashid52.photoeditor.FilterImageView;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Rv_Editor extends RecyclerView.Adapter<Adapter_Rv_Editor.ViewHolder> {
    /**
     * Kept as an Activity rather than a plain Context because the "Templates" case calls
     * startActivityForResult on it.
     */
    private final Activity context;
    private final List<MainCatModel> listImages;
    public final PhotoEditor mPhotoEditor;
    public boolean isColoredBgSel;
    private final FragmentManager fragmentManager;
    /**
     * Row count sent to funReloadData and saved as "row". Only some cases set it, so any other
     * case reuses the value left by an earlier tap, which is 0 before any tap sets it.
     */
    int rows;
    String selectedCategory;
    /**
     * Starts at 0 for each adapter instance and is never read back from preferences, so "pr2"
     * holds the number of counted taps since this adapter was created.
     */
    int countClick;

    /**
     * Replaced on every tap. funReloadData reads this field, so it stays null, and funReloadData
     * cannot run, until a tap has set it.
     */
    EditPhotoActivity editPhotoActivity;

    public Adapter_Rv_Editor(Activity context, List<MainCatModel> listImages, PhotoEditor mPhotoEditor, FragmentManager fragmentManager, boolean isColoredBgSel) {
        this.context = context;
        this.listImages = listImages;
        this.mPhotoEditor = mPhotoEditor;
        this.fragmentManager = fragmentManager;
        this.isColoredBgSel = isColoredBgSel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each position has its own view type (see getItemViewType), so a holder created here is
        // never reused for a different position.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_recyclerview_edit, parent, false);
        return new ViewHolder(item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MainCatModel model = listImages.get(position);

        if (model != null) {

            holder.tv_title_row_editor.setText(model.getTitle());
            // The icon is loaded only when the name is non-empty and longer than 3 characters.
            // Otherwise the ImageView keeps whatever it already shows.
            if (!model.getIcon().equals("") && model.getIcon().length() > 3) {
                Glide.with(context)
                        .load("file:///android_asset/editor/" + model.getIcon()).into(holder.iv_icon_row_editor);

            }

            // Three separate preference files: "cat" for the last category and row count, "style1"
            // for the last text tag, and "count2" for the tap counter.
            SharedPreferenceManager categoryPrefs, textTagPrefs, counterPrefs;


            categoryPrefs = new SharedPreferenceManager(context, "cat");
            textTagPrefs = new SharedPreferenceManager(context, "style1");
            counterPrefs = new SharedPreferenceManager(context, "count2");

            // The builder and the flag list are created once per bind and shared by every Format
            // click on this row. Whether a toggle is on is read from the text view itself, so the
            // list only records the toggles made from this row.
            TextStyleBuilder styleBuilder = new TextStyleBuilder();
            List<Integer> list = new ArrayList<>();
            // Every tap records the title as the category first. Some cases then overwrite it, for
            // example "Gallery" and "Templates" record "Replace" and "Adjust" and "Crop" record
            // "Background".
            holder.itemView.setOnClickListener(v -> {
                // Read before the switch on every tap; only "Rotate", "Flip H" and "Flip V" use
                // it.
                FilterImageView imageView = (FilterImageView) mPhotoEditor.getPhotoEditorView().getSource();
                // The instance is used only to call helper methods, and each of those helpers
                // takes the Activity context explicitly.
                editPhotoActivity = new EditPhotoActivity();
                selectedCategory = model.getTitle();

                switch (model.getTitle()) {

                    case "Add Text":
                        rows = 3;
                        if (!model.getTitle().equals("") && model.getTitle().length() > 0) {
                            funReloadData(model.getTitle(), rows, true);
                        }

                        if (model.getTitle().equals("Add Text")) {
                            editPhotoActivity.funCollapseBottomSheet(context, true);

                            mPhotoEditor.addText("click & hold to edit text", context.getResources().getColor(R.color.Black));
                            View rootView = mPhotoEditor.getRootView();
                            TextView outputTextView = mPhotoEditor.getTextView(rootView);
                            // Tags count up from the first tag stored. For example, if the first
                            // text view has id 5, it is tagged 5 and 5 is stored, and the next two
                            // texts are tagged 6 and 7. A stored value of 0 means no tag has been
                            // stored yet.
                            int storedTag = textTagPrefs.getIntValue("tvId", 0);
                            if (storedTag == 0) {
                                textTagPrefs.setValue("tvId", outputTextView.getId());
                                outputTextView.setTag(outputTextView.getId());
                            } else {
                                int newTag = storedTag + 1;
                                textTagPrefs.setValue("tvId", newTag);
                                outputTextView.setTag(newTag);
                            }

                            TextModelForSpm textModelForSpm = new TextModelForSpm();
                            textModelForSpm.setText(outputTextView.getText().toString());
                            // The unboxing cast holds because both branches above store an Integer
                            // as the tag.
                            textModelForSpm.setId((int) outputTextView.getTag());
                            // getArrayList returns null when nothing has been saved under "text".
                            // In that case a one-element list is saved; otherwise the whole list,
                            // with the new entry appended, is written back.
                            ArrayList<TextModelForSpm> textModelForSpms = getArrayList("text");
                            ArrayList<TextModelForSpm> newTextList = new ArrayList<>();
                            if (textModelForSpms != null) {

                                textModelForSpms.add(textModelForSpm);
                                saveArrayList(textModelForSpms, "text");
                            } else {

                                newTextList.add(textModelForSpm);
                                saveArrayList(newTextList, "text");
                            }
                        }

                        break;

                    case "Gallery":
                        selectedCategory = "Replace";
                        // Only starts the picker; the picked image is handled outside this
                        // adapter.
                        editPhotoActivity.openGallery(context);
                        break;

                    case "Templates":
                        selectedCategory = "Replace";
                        // The result comes back to the hosting Activity with request code 119 and
                        // the "isEdit" extra set to true.
                        context.startActivityForResult(new Intent(context, SelectBgActivity.class).putExtra("isEdit", true), 119);

                        break;

                    case "Replace":
                        // Pre-increment, so the first counted tap stores 1, the second stores 2,
                        // and so on.
                        counterPrefs.setValue("pr2", ++countClick);
                        // Sets rows to 2 and, with the true flag, reloads the menu with the
                        // "Replace" sub-list.
                        rows = 2;
                        editPhotoActivity.funCollapseBottomSheet(context, true);
                        funReloadData(model.getTitle(), rows, true);
                        break;

                    // All formatting titles persist "Format" as the category. They only act when
                    // the editor's root view holds a text.
                    case "Bold":
                    case "Italic":
                    case "Underline":
                    case "Strike":
                    case "Left":
                    case "Centre":
                    case "Right":
                        selectedCategory = "Format";
                        if (mPhotoEditor.getRootView() != null && mPhotoEditor.getTextView(mPhotoEditor.getRootView()) != null) {
                            // Uses the builder and flag list of this row's own bind.
                            funFormatText(model.getTitle(), styleBuilder, list);
                        }
                        break;
                    case "Filters":
                        counterPrefs.setValue("pr2", ++countClick);
                        // When a colored background is selected, the tap only shows a toast and no
                        // fragment opens. "Adjust" and "Black/White" use the same check.
                        if (isColoredBgSel) {
                            editPhotoActivity.showToast("Filters can't be applied on Color Backgrounds. Please select an Image", context);
                        } else {
                            if (fragmentManager != null) {
                                editPhotoActivity.funCollapseBottomSheet(context, false);

                                // With false, funReloadData only sets the title, so the stale rows
                                // value passed here has no effect.
                                funReloadData(model.getTitle(), rows, false);
                                funLoadFragment(new FiltersFragment(mPhotoEditor, model.getTitle()), "FiltersFragment");
                            }
                        }


                        break;

                    case "Adjust":
                        counterPrefs.setValue("pr2",++countClick);
                        selectedCategory = "Background";
                        if (isColoredBgSel) {
                            editPhotoActivity.showToast("Filters can't be applied on Color Backgrounds. Please select an Image", context);
                        } else {
                            if (fragmentManager != null) {
                                editPhotoActivity.funCollapseBottomSheet(context, true);
                                // If the background URI is null or empty, nothing opens, although
                                // the bottom sheet has already been collapsed.
                                String bgImageUriStr = mPhotoEditor.getBgImageUriStr();
                                System.out.println("iiiiiiiiiiiiiiiiiimg01-=" + mPhotoEditor.getBgImageUriStr());
                                FilterImageView imageview = (FilterImageView) mPhotoEditor.getPhotoEditorView().getSource();
                                if (bgImageUriStr != null) {
                                    if (!bgImageUriStr.equals("")) {
                                        AdjustImageFragment adjustImageFragment = new AdjustImageFragment(mPhotoEditor, bgImageUriStr, imageview.getBitmap());
                                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                                        // Replaces the content of R.id.container and goes on the
                                        // back stack, so Back returns to what was there before.
                                        transaction.replace(R.id.container, adjustImageFragment, "AdjustImageFragment");
                                        transaction.addToBackStack(null);
                                        transaction.commit();
                                    }
                                }

                            }
                        }

                        break;

                    case "Opacity":
                        if (fragmentManager != null) {
                            editPhotoActivity.funCollapseBottomSheet(context, true);

                            funReloadData(model.getTitle(), rows, false);
                            funLoadFragment(new SeekBarFragment(mPhotoEditor, model.getTitle()), "SeekBarFragment");
                        }
                        break;

                    case "Crop":

                        selectedCategory = "Background";
                        if (fragmentManager != null) {
                            editPhotoActivity.funCollapseBottomSheet(context, true);

                            funReloadData(model.getTitle(), rows, false);

                            String bgImageUriStr = mPhotoEditor.getBgImageUriStr();
                            System.out.println("iiiiiiiiiiiiiiiiiimg01-=" + mPhotoEditor.getBgImageUriStr());

                            if (bgImageUriStr != null) {
                                if (!bgImageUriStr.equals("")) {
                                    // Unlike "Adjust", this adds the fragment on top of
                                    // R.id.container and does not add it to the back stack.
                                    CropImageFragment cropImageFragment = new CropImageFragment(bgImageUriStr, mPhotoEditor);
                                    fragmentManager.beginTransaction()
                                            .add(R.id.container, cropImageFragment, "CropImageFragment")
                                            .commit();
                                }
                            }

                        }

                        break;

                    case "Rotate":
                        counterPrefs.setValue("pr2",++countClick);
                        // Each tap passes 90 degrees and replaces the source bitmap with the
                        // result, so turns add up from tap to tap. When there is no bitmap,
                        // nothing happens.
                        if (imageView.getBitmap() != null) {
                            imageView.setImageBitmap(editPhotoActivity.rotateBitmap(imageView.getBitmap(), 90.f));
                        }


                        break;

                    case "Flip H":
                        counterPrefs.setValue("pr2",++countClick);
                        if (imageView.getBitmap() != null) {
                            // The two booleans select horizontal and vertical flipping by
                            // position; "Flip V" passes them the other way round.
                            Bitmap flippedImage = editPhotoActivity.createFlippedBitmap(imageView.getBitmap(), true, false);
                            imageView.setImageBitmap(flippedImage);
                        }
                        break;

                    case "Flip V":
                        counterPrefs.setValue("pr2",++countClick);
                        if (imageView.getBitmap() != null) {
                            Bitmap flippedImage = editPhotoActivity.createFlippedBitmap(imageView.getBitmap(), false, true);
                            imageView.setImageBitmap(flippedImage);
                        }

                        break;

                    case "Resize":
                        counterPrefs.setValue("pr2",++countClick);

                        if (fragmentManager != null) {
                            editPhotoActivity.funCollapseBottomSheet(context, true);

                            funReloadData(model.getTitle(), rows, false);
                            // The text tool fragments below all follow the same steps: collapse
                            // the sheet, update the title, then swap the fragment in through
                            // funLoadFragment, which needs fragmentManager to be non-null.
                            funLoadFragment(new TextResizeFrag(mPhotoEditor), "TextResizeFrag");

                        }

                        break;

                    case "Shadow":
                        counterPrefs.setValue("pr2",++countClick);

                        if (fragmentManager != null) {
                            editPhotoActivity.funCollapseBottomSheet(context, true);

                            funReloadData(model.getTitle(), rows, false);
                            funLoadFragment(new TextShadowFragment(mPhotoEditor), "TextShadowFragment");
                        }
                        break;

                    case "Neon":
                        counterPrefs.setValue("pr2",++countClick);

                        if (fragmentManager != null) {
                            editPhotoActivity.funCollapseBottomSheet(context, true);

                            funReloadData(model.getTitle(), rows, false);
                            funLoadFragment(new TextNeonFragment(mPhotoEditor), "TextNeonFragment");
                        }

                        break;

                    case "Stroke":
                        counterPrefs.setValue("pr2",++countClick);

                        if (fragmentManager != null) {
                            editPhotoActivity.funCollapseBottomSheet(context, true);

                            funReloadData(model.getTitle(), rows, false);
                            funLoadFragment(new TextStrokeFragment(mPhotoEditor, model.getTitle()), "TextStrokeFragment");
                        }


                        break;

                    case "Color":
                        if (fragmentManager != null) {
                            editPhotoActivity.funCollapseBottomSheet(context, true);

                            funReloadData(model.getTitle(), rows, false);
                            funLoadFragment(new TextColorFragment(mPhotoEditor), "TextColorFragment");
                        }
                        break;



                    case "Hand draw":
                        counterPrefs.setValue("pr2",++countClick);

                        if (fragmentManager != null) {
                            editPhotoActivity.funCollapseBottomSheet(context, false);

                            funReloadData(model.getTitle(), rows, false);
                            funLoadFragment(new HandDrawFragment(mPhotoEditor,model.getTitle()), "HandDrawFragment");
                        }

                        break;

                    case "Black/White":
                        counterPrefs.setValue("pr2",++countClick);

                        if (isColoredBgSel) {
                            editPhotoActivity.showToast("Filters can't be applied on Color Backgrounds. Please select an Image", context);
                        } else {
                            if (fragmentManager != null) {
                                editPhotoActivity.funCollapseBottomSheet(context, true);

                                funReloadData(model.getTitle(), rows, false);
                                funLoadFragment(new BlacknWhiteFragment(mPhotoEditor,model.getTitle()), "BlacknWhiteFragment");
                            }
                        }

                        break;


                    case "Style":
                        counterPrefs.setValue("pr2",++countClick);

                        if (fragmentManager != null) {
                            editPhotoActivity.funCollapseBottomSheet(context, false);

                            funReloadData(model.getTitle(), rows, false);
                            funLoadFragment(new TextStylesFragment(mPhotoEditor), "TextStylesFragment");
                        }

                        break;




                    case "Stickers":
                    case "Borders":
                    case "Emojis":
                    case "Lines":
                    // All five titles open the same NavbarFragment, which is told which one
                    // through the title it receives.
                    case "Typography":
                        counterPrefs.setValue("pr2",++countClick);

                        if (fragmentManager != null) {
                            editPhotoActivity.funCollapseBottomSheet(context, false);

                            funReloadData(model.getTitle(), rows, false);
                            funLoadFragment(new NavbarFragment(mPhotoEditor, model.getTitle()), "NavbarFragment");
                        }

                        break;


                    case "Format":
                        // Reloads the menu with the four-row "Format" sub-list. The formatting
                        // rows in that sub-list then record "Format" as their category, and rows
                        // stays 4 until another case changes it.
                        rows = 4;
                        counterPrefs.setValue("pr2",++countClick);

                        funReloadData(model.getTitle(), rows, true);
                        break;
                    default:
                        // Any title not listed above is treated as a sub-menu with 3 rows.
                        rows = 3;
                        if (!model.getTitle().equals("") && model.getTitle().length() > 0) {
                            funReloadData(model.getTitle(), rows, true);
                        }

                        break;
                }


                // Skipped only when the category is empty. Example: after "Format" sets rows to 4,
                // tapping "Bold" writes category "Format" and row 4.
                if (!selectedCategory.equals("") && selectedCategory.length() > 0) {
                    categoryPrefs.setValue("category", selectedCategory);

                    categoryPrefs.setValue("row", rows);
                }
            });

        }

    }

    /**
     * Serializes the whole list to JSON and overwrites the key in the default shared preferences,
     * which are not the files handled by SharedPreferenceManager. apply() writes to disk
     * asynchronously.
     */
    public void saveArrayList(ArrayList<TextModelForSpm> list, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Returns null when the key is absent, because Gson maps a null string to null. The TypeToken
     * keeps the element type, which erasure would otherwise lose, so the elements come back as
     * TextModelForSpm.
     */
    public ArrayList<TextModelForSpm> getArrayList(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<ArrayList<TextModelForSpm>>() {
        }.getType();
        return gson.fromJson(json, type);
    }


    /**
     * Always sets the title. Only when setToolbarText is true does it ask a newly created
     * MainFragment to reload the menu list with this title and row count. That MainFragment is
     * used only for this call.
     */
    public void funReloadData(String title, int rows, boolean setToolbarText) {

        editPhotoActivity.setTitleText(context, title);
        if (setToolbarText) {
            MainFragment mainFragment = new MainFragment();
            mainFragment.reloadRecyclerviewData(context, title, rows, mPhotoEditor, fragmentManager,isColoredBgSel);
        }

    }

    /**
     * Needs a non-null fragmentManager, which callers check first. It commits a separate remove of
     * a new MainFragment, then replaces the content of R.id.frameLayout with the given fragment on
     * the back stack, so Back restores the previous content.
     */
    public void funLoadFragment(Fragment fragment, String tag) {
        closeCurrentFragment(new MainFragment());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameLayout, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void closeCurrentFragment(Fragment fragment) {
        fragmentManager.beginTransaction().remove(fragment).commit();

    }

    /**
     * Bold and Italic work on the typeface style bits, Underline and Strike work on the paint
     * flags, and the alignment titles set both the builder's gravity and the view's alignment.
     * Each toggle mirrors its change in list.
     */
    private void funFormatText(String title, TextStyleBuilder styleBuilder, List<Integer> list) {

        TextView outputTextView = mPhotoEditor.getTextView(mPhotoEditor.getRootView());

        int builderStyle = styleBuilder.getStyle();
        // A null typeface counts as NORMAL, so the first Bold tap on plain text gives style 0 | 1
        // = BOLD.
        int textStyle = outputTextView.getTypeface() == null ? Typeface.NORMAL : outputTextView.getTypeface().getStyle();
        System.out.println("editor_oooooooooooooooooo-=" + builderStyle + "=" + outputTextView.getPaintFlags());
        switch (title) {
            case "Bold":
                int boldFlag = Typeface.BOLD;

                if ((textStyle & boldFlag) != 0) {
                    // Switching off keeps the font and any italic.
                    outputTextView.setTypeface(Typeface.create(outputTextView.getTypeface(), textStyle & ~boldFlag), textStyle & ~boldFlag);

                    // The cast to Integer makes this remove(Object), which removes the first equal
                    // value, instead of remove(int), which would remove by index. If the value is
                    // missing, nothing changes.
                    list.remove((Integer) boldFlag);
                } else {
                    // Adds the bit to the current style. Example: italic 2 | 1 gives 3.
                    outputTextView.setTypeface(outputTextView.getTypeface(), textStyle | boldFlag);
                    list.add(boldFlag);
                }

                break;
            case "Italic":
                int italicFlag = Typeface.ITALIC;

                if ((textStyle & italicFlag) != 0) {

                    outputTextView.setTypeface(Typeface.create(outputTextView.getTypeface(), textStyle & ~italicFlag), textStyle & ~italicFlag);

                    list.remove((Integer) italicFlag);
                } else {

                    outputTextView.setTypeface(outputTextView.getTypeface(), textStyle | italicFlag);
                    list.add(italicFlag);

                }

                break;
            case "Underline":

                int paintFlags = outputTextView.getPaintFlags();
                // Works on the paint flags, so the typeface and its bold or italic style stay as
                // they are.
                if ((paintFlags & Paint.UNDERLINE_TEXT_FLAG) != 0) {
                    outputTextView.setPaintFlags(outputTextView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                    list.remove((Integer) Paint.UNDERLINE_TEXT_FLAG);
                } else {

                    list.add(Paint.UNDERLINE_TEXT_FLAG);

                    outputTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG| paintFlags);

                }

                break;
            case "Strike":

                int strikeFlag = Paint.STRIKE_THRU_TEXT_FLAG;

                // Same on/off toggle as Underline, using the strike-through flag.
                if ((outputTextView.getPaintFlags() & strikeFlag) != 0) {
                    outputTextView.setPaintFlags(outputTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    list.remove((Integer) strikeFlag);
                } else {
                    list.add(strikeFlag);

                    outputTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | outputTextView.getPaintFlags());

                }

                break;

            case "Left":

                // The builder's gravity is applied at the end through applyStyle, while the text
                // alignment takes effect right away.
                styleBuilder.withGravity(Gravity.LEFT);
                outputTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                break;


            case "Right":
                styleBuilder.withGravity(Gravity.RIGHT);
                outputTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);

                break;
            case "Centre":
                styleBuilder.withGravity(Gravity.CENTER);
                outputTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                break;
            default:
                break;
        }
        // Runs for every title. It applies whatever this row's builder has collected, which for
        // the alignment rows is the last gravity set.
        styleBuilder.applyStyle(outputTextView);
    }

    @Override
    public int getItemCount() {
        return listImages.size();
    }

    /**
     * Uses the position itself as the item id.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never rebinds
        // a holder created for another position.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon_row_editor;
        TextView tv_title_row_editor;
        RelativeLayout rl_parent;

        public ViewHolder(final View itemView) {
            super(itemView);
            iv_icon_row_editor = itemView.findViewById(R.id.iv_icon_row_editor);
            tv_title_row_editor = itemView.findViewById(R.id.tv_title_row_editor);
            rl_parent = itemView.findViewById(R.id.rl_parent);


        }
    }
}
