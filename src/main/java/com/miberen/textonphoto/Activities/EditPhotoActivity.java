/*
 * Hosts the editor screen: it builds a CanvasEditor over the PhotoEditorView, sets the picture
 * from the launch intent's "clr" colour or "uri" image, and shows category panels as MainFragment
 * instances in a bottom sheet. onCreate reads the extras, wires the buttons, builds the editor and
 * calls loadImageSource before it creates the first "main" panel, because that panel copies
 * colorApplied. The bottom back button moves up one level in a fixed category tree, which it reads
 * from and writes to the "cat" SharedPreferences. Undo and redo move layer views, or single brush
 * paths, between the editor's view list and its redo stack. Done opens a size and format dialog,
 * and saving goes through FileSaveHelper's executor.
 */
package com.miberen.textonphoto.Activities;

import app.canvas.BrushDrawingView;
import app.canvas.CanvasEditor;
import editor.EditorCallback;
import ja.burhanrashid52.photoeditor.FileSaveHelper;
import editor.LayerListener;
import editor.LayerTag;

import drawing.DrawPath;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.MainActivity;
import com.miberen.textonphoto.Utils.ZoomableFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.texonphoto.text.art.photomaker.R;

import app.editor.handlers.BitmapLoadTarget;
import app.editor.handlers.ButtonClickHandler;
import app.editor.handlers.ClickDismissListener;
import app.editor.handlers.DialogActionListener;
import app.editor.handlers.DialogCloseListener;
import app.editor.handlers.ImageFormatListener;
import handlers.SaveResultListener;
import app.editor.handlers.ViewSlideCallback;

import compat.AlertParams;
import compat.ClickListener;
import app.compat.PreferenceStore;

import permissions.PermissionHelper;

import app.dialog.MaterialAlertDialog;

import app.editor.AdjustImageFragment;
import app.editor.CropImageFragment;
import app.editor.AddTextDialog;
import app.editor.MainFragment;
import app.ui.ViewCallback;

import builders.PhotoEditorBuilder;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Stack;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import layers.LayerGroup;

import app.tasks.DispatchTask;

public class EditPhotoActivity extends MainActivity implements View.OnClickListener, EditorCallback {
    public static final int NO_CODE;
    /**
     * Built once in onCreate and handed to every panel, crop fragment and undo/redo step, so they
     * all act on the same layers.
     */
    public CanvasEditor photoEditor;
    /**
     * Created in onCreate; saveImage replaces its listener on every save before it queues the
     * write task.
     */
    public FileSaveHelper imageSaver;
    public PhotoEditorView photoEditorView;
    public FrameLayout frameLayout;
    public FragmentManager fragmentManager;
    /**
     * Assigned in onCreate and assigned again on each toggleBottomSheet call, which looks the
     * behavior up from whatever activity it is passed.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public ZoomableFrameLayout mainLayout;
    public TextView titleText;
    public ImageView backButtonBottom;
    public int blackColor;
    public int whiteColor;
    public int transparentColor;
    /**
     * Created only when an image uri is loaded, so for a colour background it stays null and Done
     * skips the stored size.
     */
    public PreferenceStore originalSizeStore;
    /**
     * Read from the "width" and "height" keys of originalSizeStore when Done is pressed; a missing
     * key gives 0.
     */
    public int savedWidth;
    public int savedHeight;
    public int compressQuality = 100;
    public Dialog progressDialog;
    /**
     * Bound to the views of the save dialog each time Done builds a new dialog, so they always
     * point at the most recent one.
     */
    public TextView autoSizeButton, fullHdButton, hdButton, hqButton, sdButton, customLabel, xLabel;
    public LinearLayout customButton;
    /**
     * A single listener shared by all six size options in the save dialog.
     */
    public final ClickListener clickListener = new ClickListener(this, 3);
    /**
     * categoryChanged is set here and in the main layout click but never cleared in this class, so
     * once it is true the refresh block of the bottom back button runs on every later press.
     */
    public boolean categoryChanged = false;
    public String currentCategory = "";
    /**
     * A value of 0 means there is no background colour, and loadImageSource then falls through to
     * imageUri.
     */
    public int colorValue;
    public String imageUri;
    public Uri pendingUri;
    /**
     * Defaults to PNG. saveImage takes its own format argument and sets fileExtension from that
     * argument, not from this field.
     */
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public String fileExtension = ".png";
    /**
     * True when the source is a tinted colour rather than a picture; it becomes the main panel's
     * compactMode and is passed to populateGrid.
     */
    public boolean colorApplied;

    static {
        NO_CODE = 0;
    }

    // Renders the editor view and crops away the fully transparent border around its content
    public static Bitmap trimBitmap(PhotoEditorView view) {
        // Renders at the view's current size. A view that has not been laid out has a width or
        // height of 0, and createBitmap throws IllegalArgumentException for that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int right = bitmap.getWidth() - 1;
        int bottom = bitmap.getHeight() - 1;
        // Row-major copy: the pixel at column x and row y is at index width * y + x. A value of 0
        // is fully transparent black, so a transparent pixel with nonzero colour bits still counts
        // as content.
        int[] pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int top = 0;
        int left = 0;
        // Scans column by column from the left and stops at the first column that holds any
        // nonzero pixel.
        findLeft:
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (pixels[bitmap.getWidth() * y + x] != 0) {
                    left = x;
                    break findLeft;
                }
            }
        }
        findTop:
        for (int y = 0; y < bitmap.getHeight(); y++) {
            // Starts at left, because columns before it are already known to be empty.
            for (int x = left; x < bitmap.getWidth(); x++) {
                if (pixels[bitmap.getWidth() * y + x] != 0) {
                    top = y;
                    break findTop;
                }
            }
        }
        // When no pixel is nonzero, left and top stay 0 and right and bottom stay at the last
        // column and row, so the whole render comes back uncropped.
        findRight:
        for (int x = bitmap.getWidth() - 1; x >= left; x--) {
            // Only rows from top downward are checked, since rows above top hold nothing. Scanning
            // from the last row and column finds the rightmost used column.
            for (int y = bitmap.getHeight() - 1; y >= top; y--) {
                if (pixels[bitmap.getWidth() * y + x] != 0) {
                    right = x;
                    break findRight;
                }
            }
        }
        findBottom:
        for (int y = bitmap.getHeight() - 1; y >= top; y--) {
            // Checks only columns from left onward and stops at the lowest row that has content,
            // which completes the bounding box.
            for (int x = bitmap.getWidth() - 1; x >= left; x--) {
                if (pixels[bitmap.getWidth() * y + x] != 0) {
                    bottom = y;
                    break findBottom;
                }
            }
        }
        // For a 100x80 render whose content spans columns 10 to 89 and rows 5 to 74, the crop
        // starts at (10, 5) and is 80 wide and 70 high.
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    public static Bitmap flipBitmap(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        // A scale of -1 about the centre mirrors the image in place. Flipping a 200x100 bitmap
        // horizontally maps x=0 to x=200 around the pivot at 100, so the result keeps the same
        // 200x100 bounds. Passing true to createBitmap turns on filtering.
        matrix.postScale(horizontal ? -1.0F : 1.0F, vertical ? -1.0F : 1.0F, bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Collapsing only changes an expanded sheet, so a collapsed or hidden sheet stays as it is;
     * the expand branch sets EXPANDED whatever the current state.
     */
    public final void toggleBottomSheet(boolean collapse, Activity activity) {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet));
        bottomSheetBehavior = behavior;
        if (collapse) {
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public final void saveImage(Bitmap.CompressFormat format, int quality) {
        // The editor's selection is cleared before the export is queued, so the export starts with
        // no layer selected.
        photoEditor.clearSelection();
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        // Only JPEG gets ".jpg"; PNG and every other format fall through to ".png".
        if (format.equals(Bitmap.CompressFormat.JPEG)) {
            fileExtension = ".jpg";
        } else {
            fileExtension = ".png";
        }
        // The name is "top_" followed by the 15-character stamp (eight date digits, an underscore,
        // six time digits) and the extension, so two saves in the same second get the same name.
        String fileName = "top_" + timeStamp + fileExtension;
        PermissionHelper.checkPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        FileSaveHelper saver = imageSaver;
        // Quality and format go only to the result listener; the queued task receives just the
        // saver and the file name.
        saver.listener = new SaveResultListener(this, quality, format);
        saver.executor.submit(new DispatchTask(saver, fileName, 19));
    }

    /**
     * Filters, Black/White and Adjust need a picture: on a colour background they only say so.
     */
    public final void handleSelectionLocked(Activity activity) {
        Toast.makeText(activity, "Filters can't be applied on Color Backgrounds. Please select an Image", Toast.LENGTH_SHORT).show();
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A long press on a text layer opens the text dialog on its text and colour; saving there
     * writes the new text back to this layer.
     */
    @Override
    public final void onEditTextChangeListener(View layer, String text, int colorCode) {
        AddTextDialog addTextDialog = new AddTextDialog();
        Bundle args = new Bundle();
        // The dialog gets the current text and colour only through its arguments bundle, under
        // these two keys.
        args.putString("extra_input_text", text);
        args.putInt("extra_color_code", colorCode);
        addTextDialog.setArguments(args);
        // The callback keeps a reference to the long-pressed layer, so the dialog's result can be
        // applied to that view.
        addTextDialog.dialogCallback = new ViewCallback(this, 0, layer);
        addTextDialog.show(getSupportFragmentManager(), "AddTextDialog");
    }

    @Override
    public final void onBackPressed() {
        getSupportFragmentManager().findFragmentByTag("main");
        // Found by tag, so this branch only applies while a fragment was added under the tag
        // "AdjustImageFragment".
        AdjustImageFragment filterFragment = (AdjustImageFragment) getSupportFragmentManager().findFragmentByTag("AdjustImageFragment");
        // Back closes the adjust panel instead of leaving the editor only when that fragment is
        // added and not hidden, and its root view is attached to a window and visible.
        if (filterFragment != null && filterFragment.isAdded() && !filterFragment.isHidden()) {
            View rootView = filterFragment.getView();
            if (rootView != null && rootView.getWindowToken() != null && rootView.getVisibility() == View.VISIBLE) {
                System.out.println("gggggggggggggggggggggggglo07-=");
                filterFragment.close(this);
                return;
            }
        }
        // Any other back press asks before leaving. "yes" goes to a DialogActionListener that
        // receives this activity, and "Cancel" to a DialogCloseListener.
        MaterialAlertDialog materialAlertDialog = new MaterialAlertDialog(this);
        materialAlertDialog.markAsAlert();
        AlertParams alertParams = materialAlertDialog.params;
        alertParams.message = "Are you sure you want to exit and leave the editing";
        DialogActionListener dialogActionListener = new DialogActionListener(this, 0);
        alertParams.positiveText = "yes";
        alertParams.positiveListener = dialogActionListener;
        DialogCloseListener dialogCloseListener = new DialogCloseListener(0);
        alertParams.negativeText = "Cancel";
        alertParams.negativeListener = dialogCloseListener;
        materialAlertDialog.background = getResources().getDrawable(R.drawable.bg_view);
        materialAlertDialog.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The editor and its panels are built anew from the intent, so no panel is restored
        // without the editor it works on.
        super.onCreate(null);
        setContentView(R.layout.activity_edit_photo);
        // An ad is shown only when the launch count is a positive multiple of 4: counts 4, 8 and
        // 12 show one, and counts 0 through 3 do not.
        int launchCount = App.launchCount;
        if (launchCount > 0 && launchCount % 4 == 0) {
            App.showAd(this);
        }

        // Defaults of 0 and null mean no colour and no picture; loadImageSource then changes
        // nothing.
        colorValue = getIntent().getIntExtra("clr", 0);
        imageUri = getIntent().getStringExtra("uri");
        fragmentManager = getSupportFragmentManager();
        ImageView backButton = findViewById(R.id.btn_back);
        ImageView redoButton = findViewById(R.id.btn1_redo);
        ImageView undoButton = findViewById(R.id.btn2_undo);
        ImageView doneButton = findViewById(R.id.btn3_done);
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        RecyclerView rvStyles = findViewById(R.id.rv_sub_categories);
        frameLayout = findViewById(R.id.frameLayout);
        titleText = findViewById(R.id.tv_title_btm);
        backButtonBottom = findViewById(R.id.back_btn_btm);
        mainLayout = findViewById(R.id.rl_main_ep);
        photoEditorView = findViewById(R.id.photoEditorView);
        imageSaver = new FileSaveHelper(this);
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.layout_progress_dialog);
        // Each button is checked for null, so a layout variant without one of them does not crash
        // here.
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (redoButton != null) {
            redoButton.setOnClickListener(this);
        }
        if (undoButton != null) {
            undoButton.setOnClickListener(this);
        }
        if (doneButton != null) {
            doneButton.setOnClickListener(this);
        }

        if (backButtonBottom != null) {
            backButtonBottom.setOnClickListener(this);
        }
        // Resolved once from resources; the values do not change while the activity runs.
        blackColor = getResources().getColor(R.color.black_pr);
        whiteColor = getResources().getColor(R.color.white);
        transparentColor = getResources().getColor(android.R.color.transparent);

        // The builder gets the view, its source image view and its drawing view, with zoom on and
        // clipping off, before CanvasEditor is built from it.
        PhotoEditorBuilder photoEditorBuilder = new PhotoEditorBuilder();
        photoEditorBuilder.zoomEnabled = true;
        photoEditorBuilder.clipping = false;
        photoEditorBuilder.context = this;
        photoEditorBuilder.photoEditorView = photoEditorView;
        photoEditorBuilder.source = photoEditorView.getSource();
        photoEditorBuilder.drawingView = photoEditorView.getDrawingView();
        photoEditorBuilder.zoomEnabled = true;
        photoEditorBuilder.clipping = false;
        photoEditor = new CanvasEditor(photoEditorBuilder);
        // Editor events such as the long-press text edit come back to this activity through
        // EditorCallback.
        photoEditor.callback = this;
        LayerGroup layerGroup = photoEditor.layers;
        // Both the layers group and the shapes group report to this activity whatever their type
        // value is.
        switch (layerGroup.type) {
            case 22:
                layerGroup.listener = this;
                break;
            default:
                layerGroup.listener = this;
                break;
        }
        LayerGroup shapeGroup = photoEditor.shapes;
        switch (shapeGroup.type) {
            case 22:
                shapeGroup.listener = this;
                break;
            default:
                shapeGroup.listener = this;
                break;
        }
        // The bottom margin equals the sheet's peek height, so the collapsed sheet does not cover
        // the editing area.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.bottomMargin = bottomSheetBehavior.getPeekHeight();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rel_top_etp);
        mainLayout.setLayoutParams(layoutParams);
        // This must run before the panel below is built, because it sets colorApplied, which the
        // panel copies into compactMode.
        loadImageSource(false);
        System.out.println("ffffffffffffffffclr02-=" + colorApplied);
        MainFragment fragment = new MainFragment(0);
        fragment.editor = photoEditor;
        fragment.category = "main";
        fragment.compactMode = colorApplied;
        showFragment(this, fragment);
        // Registered last, once the first panel transaction has been committed.
        bottomSheetBehavior.setBottomSheetCallback(new ViewSlideCallback(this, 0));
    }

    public final void loadImageSource(boolean imageNull) {
        // A nonzero colour wins over any uri. In that case the source drawable is tinted, and
        // nothing touches the crop fragment, the size store or Glide.
        if (this.colorValue != 0) {
            photoEditorView.getSource().getDrawable().setTint(colorValue);
            this.colorApplied = true;
        } else if (this.imageUri != null && !this.imageUri.equals("")) {
            this.originalSizeStore = new PreferenceStore(this, "originalSize");
            photoEditor.imagePath = this.imageUri;

            CropImageFragment cropFragment = new CropImageFragment(photoEditor, imageUri);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The crop fragment is added, not replaced, into R.id.container with no tag, and it
            // gets the editor and the uri through its constructor.
            transaction.add(R.id.container, cropFragment, null);
            transaction.commit();
            // Glide loads asynchronously, so the bitmap reaches BitmapLoadTarget after this method
            // has returned. The imageNull flag is passed on to that target unchanged.
            Glide.with(this).asBitmap().load(this.imageUri).into(new BitmapLoadTarget(this, imageNull));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 119 takes both a colour and a uri from the result, and loadImageSource gives
        // the colour priority (and sets colorApplied again for a colour).
        if (requestCode == 119 && resultCode == RESULT_OK) {
            this.colorValue = intent.getIntExtra("clr", 0);
            this.imageUri = intent.getStringExtra("uri");
            this.colorApplied = false;
            loadImageSource(true);
        }
        // Request 53 reads the uri from the result's data and clears the colour, so
        // loadImageSource takes the image path. For example, a picked picture with any earlier
        // colour still leads to loading that picture.
        if (requestCode == 53 && resultCode == RESULT_OK) {
            this.imageUri = intent.getData().toString();
            this.colorValue = 0;
            this.colorApplied = false;
            loadImageSource(false);
        }
    }

    public final void showFragment(Activity activity, MainFragment mainFragment) {
        // Every call replaces the content of frameLayout and adds the step to the back stack, and
        // each new panel takes over the tag "main".
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        this.frameLayout = activity.findViewById(R.id.frameLayout);
        transaction.replace(frameLayout.getId(), mainFragment, "main");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_btm: {
                // It stays -1 for any saved category not listed below, including the default "".
                // The second switch then changes nothing, and only an earlier categoryChanged
                // value decides whether the refresh runs.
                int categoryIndex = -1;
                // The "cat" preferences hold the category last shown. This handler reads it and
                // writes the parent category back, so repeated presses climb the tree.
                SharedPreferences sharedPreferences = getSharedPreferences("cat", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // This instance is never shown; it is only used to call populateGrid.
                MainFragment mainFragment = new MainFragment();
                int savedRow = sharedPreferences.getInt("row", 0);
                String savedCategory = sharedPreferences.getString("category", "");
                // The comparison is exact and case-sensitive, so "blur" does not match "Blur".
                switch (savedCategory) {
                    case "Decorations":
                        categoryIndex = 0;
                        break;
                    case "Resize":
                        categoryIndex = 1;
                        break;
                    case "Shadow":
                        categoryIndex = 2;
                        break;
                    case "Stroke":
                        categoryIndex = 3;
                        break;
                    case "Brightness":
                        categoryIndex = 4;
                        break;
                    case "Replace":
                        categoryIndex = 5;
                        break;
                    case "Add Text":
                        categoryIndex = 6;
                        break;
                    case "Sharpen":
                        categoryIndex = 7;
                        break;
                    case "Contrast":
                        categoryIndex = 8;
                        break;
                    case "Hue":
                        categoryIndex = 9;
                        break;
                    case "Blur":
                        categoryIndex = 10;
                        break;
                    case "Crop":
                        categoryIndex = 11;
                        break;
                    case "Neon":
                        categoryIndex = 12;
                        break;
                    case "Color":
                        categoryIndex = 13;
                        break;
                    case "Lines":
                        categoryIndex = 14;
                        break;
                    case "Style":
                        categoryIndex = 15;
                        break;
                    case "Opacity":
                        categoryIndex = 16;
                        break;
                    case "Background":
                        categoryIndex = 17;
                        break;
                    case "Filters":
                        categoryIndex = 18;
                        break;
                    case "Black/White":
                        categoryIndex = 19;
                        break;
                    case "Typography":
                        categoryIndex = 20;
                        break;
                    case "Stickers":
                        categoryIndex = 21;
                        break;
                    case "Borders":
                        categoryIndex = 22;
                        break;
                    case "Saturation":
                        categoryIndex = 23;
                        break;
                    case "Adjust":
                        categoryIndex = 24;
                        break;
                    case "Hand draw":
                        categoryIndex = 25;
                        break;
                    case "Emojis":
                        categoryIndex = 26;
                        break;
                    case "Format":
                        categoryIndex = 27;
                        break;
                    default:
                        break;
                }
                // Go back to the parent category of the one last shown
                switch (categoryIndex) {
                    // Worked example: a saved "Blur" maps to 10, so the parent is "Adjust" and
                    // that is stored. The next press reads "Adjust", which maps to 24, so the
                    // parent becomes "Background". The press after that maps 17 to "main", where
                    // the back button is hidden.
                    case 0:
                    case 6:
                    case 17:
                        currentCategory = "main";
                        categoryChanged = true;
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 12:
                    case 13:
                    case 15:
                    case 16:
                        // Resize, Shadow, Stroke, Neon, Color, Style and Opacity all return to
                        // "Add Text". The sheet is collapsed first, and then a new panel replaces
                        // the current one.
                        toggleBottomSheet(true, this);
                        currentCategory = "Add Text";
                        categoryChanged = true;
                        showFragment(this, new MainFragment(photoEditor, currentCategory));
                        break;
                    case 4:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 23:
                        currentCategory = "Adjust";
                        categoryChanged = true;
                        showFragment(this, new MainFragment(photoEditor, currentCategory));
                        break;
                    // Replace, Crop and Adjust go up to "Background", but no fragment is shown
                    // here; only the title and the grid are refreshed below.
                    case 5:
                    case 11:
                    case 24:
                        currentCategory = "Background";
                        categoryChanged = true;
                        break;
                    case 14:
                    case 20:
                    case 25:
                        toggleBottomSheet(true, this);
                        currentCategory = "Decorations";
                        categoryChanged = true;
                        showFragment(this, new MainFragment(photoEditor, currentCategory));
                        break;
                    // Filters and Black/White also go up to "Background", but unlike Replace, Crop
                    // and Adjust, they also replace the panel.
                    case 18:
                    case 19:
                        currentCategory = "Background";
                        categoryChanged = true;
                        showFragment(this, new MainFragment(photoEditor, currentCategory));
                        break;
                    case 21:
                    case 22:
                    case 26:
                        currentCategory = "main";
                        categoryChanged = true;
                        showFragment(this, new MainFragment(photoEditor, currentCategory));
                        break;
                    // Format goes back to "Add Text" without a new fragment and without collapsing
                    // the sheet.
                    case 27:
                        currentCategory = "Add Text";
                        categoryChanged = true;
                        break;
                    default:
                        break;
                }
                if (categoryChanged) {
                    if (currentCategory.equals("main")) {
                        // Only "main" hides the bottom back button; nothing in this class makes it
                        // visible again.
                        backButtonBottom.setVisibility(View.GONE);
                        titleText.setText("Editor");
                    } else {
                        titleText.setText(currentCategory);
                    }

                    mainFragment.populateGrid(this, currentCategory, 3, photoEditor, fragmentManager, colorApplied);

                    // An empty category is never written, so the stored value keeps its last
                    // non-empty name.
                    if (!currentCategory.equals("") && currentCategory.length() > 0) {
                        // commit writes synchronously, so the next press reads the new parent.
                        editor.putString("category", currentCategory);
                        editor.commit();
                    }
                }

                break;
            }

            case R.id.btn1_redo: {
                BrushDrawingView drawingView;
                // The history group's list in state holds the views currently added, and the Stack
                // in its listener holds the views removed by undo, with the newest on top.
                LayerGroup layers = this.photoEditor.layers;
                if (((Stack) ((LayerGroup) layers.state).listener).size() > 0) {
                    LayerGroup history = (LayerGroup) layers.state;
                    int lastIndex = ((Stack) history.listener).size() - 1;

                    View lastView = (View) ((Stack) history.listener).get(lastIndex);

                    // For a brush view, one path moves from its redo stack back to its undo stack
                    // and is redrawn. The brush view itself stays on the view redo stack, so each
                    // press redoes one stroke.
                    if (lastView instanceof BrushDrawingView) {
                        drawingView = (BrushDrawingView) lastView;
                        Stack<DrawPath> redoStack = drawingView.redoStack;
                        if (!redoStack.empty()) {
                            drawingView.undoStack.push(redoStack.pop());
                            drawingView.invalidate();
                        }

                        // The drawing view's own listener is told it changed after a path moves
                        // back, and is skipped when null.
                        LayerListener layerListener = drawingView.listener;
                        if (layerListener != null) {
                            layerListener.onItemUpdated(drawingView);
                        }
                        redoStack.empty();
                        break;
                    } else {
                        ((Stack) ((LayerGroup) layers.state).listener).pop();
                        ((ViewGroup) layers.container).addView(lastView);
                        ((List) ((LayerGroup) layers.state).state).add(lastView);

                        // Non-brush branch: the top view has been taken off the redo stack and
                        // added back to both the container and the list. For example, a redo stack
                        // of [sticker2] becomes a list ending in sticker2.
                        Object tag = lastView.getTag();
                        if (layers.listener != null && tag instanceof LayerTag) {
                            ((LayerGroup) layers.state).size();
                        }
                    }
                }
                ((Stack) ((LayerGroup) layers.state).listener).size();

                break;
            }

            case R.id.btn2_undo: {
                LayerGroup layers = this.photoEditor.layers;
                // With an empty list nothing is undone, and the press falls through to the break.
                if (((LayerGroup) layers.state).size() > 0) {
                    LayerGroup history = (LayerGroup) layers.state;
                    int lastIndex = history.size() - 1;

                    View lastView = (View) ((List) history.state).get(lastIndex);

                    // A brush view undoes one stroke: its newest path moves to its redo stack, and
                    // the view is redrawn.
                    if (lastView instanceof BrushDrawingView) {
                        BrushDrawingView drawingView = (BrushDrawingView) lastView;
                        Stack<DrawPath> undoStack = drawingView.undoStack;
                        if (!undoStack.empty()) {
                            drawingView.redoStack.push(undoStack.pop());
                            drawingView.invalidate();
                        }
                        LayerListener layerListener = drawingView.listener;
                        if (layerListener != null) {
                            // When the drawing view's listener is this same group, the entry it
                            // removes is the brush view itself. That view stays in the container
                            // but now sits on the redo stack, where redo looks for it.
                            LayerGroup brushLayers = (LayerGroup) layerListener;
                            if (((LayerGroup) brushLayers.state).size() > 0) {
                                LayerGroup brushHistory = (LayerGroup) brushLayers.state;
                                int brushLastIndex = brushHistory.size() - 1;

                                View removedView = (View) ((List) brushHistory.state).remove(brushLastIndex);

                                // Brush views are kept on screen and only their paths change; any
                                // other removed entry is also taken out of the container.
                                if (!(removedView instanceof BrushDrawingView)) {
                                    ((PhotoEditorView) brushLayers.container).removeView(removedView);
                                }
                                ((Stack) ((LayerGroup) brushLayers.state).listener).push(removedView);
                            }

                            if (brushLayers.listener != null) {
                                ((LayerGroup) brushLayers.state).size();
                            }
                        }
                        undoStack.empty();
                        break;
                    } else {
                        ((List) history.state).remove(lastIndex);

                        ((ViewGroup) layers.container).removeView(lastView);
                        ((Stack) ((LayerGroup) layers.state).listener).push(lastView);

                        // Non-brush branch: for example, a list [text1, sticker2] becomes [text1]
                        // with sticker2 on the redo stack and removed from the container. Redo can
                        // put it back in the same position.
                        EditorCallback editorCallback = (EditorCallback) layers.listener;
                        if (editorCallback != null) {
                            Object tag = lastView.getTag();
                            if (tag instanceof LayerTag) {
                                ((LayerGroup) layers.state).size();
                            }
                        }
                    }
                }
                ((LayerGroup) layers.state).size();

                break;
            }
            case R.id.btn3_done: {
                // Only an image load creates the size store, so a colour background skips the
                // stored width and height.
                if (originalSizeStore != null) {
                    this.savedWidth = originalSizeStore.prefs.getInt("width", 0);
                    this.savedHeight = originalSizeStore.prefs.getInt("height", 0);

                    if (savedWidth < photoEditorView.getWidth() && savedHeight < photoEditorView.getHeight()) {
                        // Image is smaller than the view
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(photoEditorView.getWidth(), photoEditorView.getHeight());
                        layoutParams.width = savedWidth;
                        layoutParams.height = savedHeight;
                    }
                }
                // The sheet is collapsed before the save dialog opens over the editor.
                toggleBottomSheet(true, this);
                // A new dialog is built on each press, and the size option fields are bound to its
                // views below.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_layout_save_img);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                // Full width with wrapping height, and a transparent window background, so only
                // the layout's own background shows.
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                autoSizeButton = dialog.findViewById(R.id.btn1_auto);
                fullHdButton = dialog.findViewById(R.id.btn2_full_hd);
                hdButton = dialog.findViewById(R.id.btn3_hd);
                hqButton = dialog.findViewById(R.id.btn4_hq);
                sdButton = dialog.findViewById(R.id.btn5_sd);
                customButton = dialog.findViewById(R.id.btn6_custom);
                customLabel = dialog.findViewById(R.id.tv_custom);
                xLabel = dialog.findViewById(R.id.tv_x);
                final EditText widthField = dialog.findViewById(R.id.et1_custom);
                final EditText heightField = dialog.findViewById(R.id.et2_custom);
                RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
                Button cancelButton = dialog.findViewById(R.id.cancel_btn);
                Button saveButton = dialog.findViewById(R.id.save_btn);
                // All six size options share one listener and tell each other apart by the clicked
                // view.
                autoSizeButton.setOnClickListener(clickListener);
                fullHdButton.setOnClickListener(clickListener);
                hdButton.setOnClickListener(clickListener);
                hqButton.setOnClickListener(clickListener);
                sdButton.setOnClickListener(clickListener);
                customButton.setOnClickListener(clickListener);
                // Cancel gets the dialog it belongs to.
                cancelButton.setOnClickListener(new ClickDismissListener(dialog, 0));
                // Format radio changes go to an ImageFormatListener that receives this activity.
                radioGroup.setOnCheckedChangeListener(new ImageFormatListener(this));
                int originalWidth = photoEditorView.getSource().getWidth();
                int originalHeight = photoEditorView.getSource().getHeight();
                // Save gets both custom size fields and the dialog, so it can read the typed width
                // and height and close the dialog.
                saveButton.setOnClickListener(new ButtonClickHandler(this, widthField, heightField, dialog, 0));
                // The check is on a dialog that was just created, so in practice it is always
                // shown here.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            }

            // A tap on the main layout only sets the state fields and changes no views. The next
            // bottom back press uses "main" if the saved category matches no listed name.
            case R.id.rl_main_ep:
                categoryChanged = true;
                currentCategory = "main";
                break;

            // The top back button takes the same path as the system back key, including closing an
            // open adjust panel first.
            case R.id.btn_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }
}
