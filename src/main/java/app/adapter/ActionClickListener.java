/*
 * Runs one of eleven click actions chosen by index (0 to 10) in onClick, casting extra and
 * callback to the types that case expects, so each place that builds this listener must pair the
 * index with matching objects or the click throws ClassCastException. The actions toggle slider
 * overlays, return or open a picked image, share an image, page through images in a full-screen
 * dialog, open a store category, restore and restyle the selected editor text, add text or emoji
 * layers, route share targets and undo an image adjustment. Any other index makes the click do
 * nothing.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.miberen.textonphoto.Ads.App;
import com.texonphoto.text.art.photomaker.R;

import app.canvas.BrushDrawingView;
import app.canvas.CanvasEditor;
import app.editor.AdjustImageFragment;
import app.editor.MainFragment;
import app.editor.TextStylesFragment;
import app.editor.handlers.ClickDismissListener;
import app.editor.handlers.TextItemListType;
import app.gallery.StoreImagesFragment;
import app.model.FontItem;
import app.model.ImageItem;
import app.model.SavedImage;
import app.model.StoreCategory;
import app.model.TextItem;

import ja.burhanrashid52.photoeditor.MagicTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The three fields are final and set once in the constructor, so a listener always repeats the
 * same action on the same objects; the adapters create a new one for each row they bind.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object extra;
    public final int index;
    public final Object callback;

    /**
     * Constructor used to initialise the Listener
     *
     * @param extra    the adapter, fragment or bar the click acts on
     * @param index    selects which action the click performs
     * @param callback the item, holder or listener the action works with
     */

    public ActionClickListener(Object extra, int index, Object callback) {
        this.index = index;
        this.extra = extra;
        this.callback = callback;

    }

    @Override
    public final void onClick(View v) {
        // There is no default branch, so an index with no case leaves the click without effect.
        switch(index) {
            case 0: {
            MediaAdapter adapter = (MediaAdapter) extra;
            ImageSliderHolder in = (ImageSliderHolder) callback;
            // overlayVisible belongs to the adapter, not to this holder, so the branch depends on
            // whether any page's overlay was shown; with one already open, a click on another page
            // runs the else branch on that page's layout and clears the flag.
            if (!adapter.overlayVisible) {
                adapter.overlayVisible = true;
                // Records which page opened the overlay; getAdapterPosition gives -1 when the
                // holder is no longer bound.
                adapter.selectedPosition = in.getAdapterPosition();
                in.layout.setVisibility(View.VISIBLE);
                in.layout.startAnimation(AnimationUtils.loadAnimation
                        (adapter.activity, R.anim.fade_in));
            } else {
                in.layout.startAnimation(AnimationUtils.loadAnimation
                        (adapter.activity, R.anim.fade_out));
                in.layout.setVisibility(View.INVISIBLE);
                adapter.overlayVisible = false;
            }
            break;
        }
            case 1: {
                MediaAdapter adapter = (MediaAdapter) extra;
                ImageItem item = (ImageItem) callback;
                Activity activity = adapter.activity;

                // With isEdit the screen was opened for a result, so the picked uri goes back
                // under the "uri" key with RESULT_OK and the screen closes; otherwise the editor
                // activity is started with the same extra and this screen stays open.
                if (adapter.isEdit) {
                    Intent intent = new Intent();
                    intent.putExtra("uri", item.uri);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, EditPhotoActivity.class);
                    intent.putExtra("uri", item.uri);
                    activity.startActivity(intent);
                }
                System.out.println("iiiiiiiiiiiiiiiiisEdit06-=" + adapter.isEdit);
                break;
            }
            case 2: {
            MediaAdapter adapter = (MediaAdapter) extra;
            SavedItemHolder holder = (SavedItemHolder) callback;
            // Same adapter-wide toggle as case 0, applied to the saved-image holder's overlay
            // instead of the slider layout.
            if (!adapter.overlayVisible) {
                adapter.overlayVisible = true;
                adapter.selectedPosition = holder.getAdapterPosition();
                holder.overlay.setVisibility(View.VISIBLE);
                holder.overlay.startAnimation(AnimationUtils.loadAnimation
                        (adapter.activity, R.anim.fade_in));
            } else {
                holder.overlay.startAnimation(AnimationUtils.loadAnimation
                        (adapter.activity, R.anim.fade_out));
                holder.overlay.setVisibility(View.INVISIBLE);
                adapter.overlayVisible = false;
            }
            break;
        }
            case 3: {
            MediaAdapter adapter = (MediaAdapter) extra;
            SavedImage item = (SavedImage) callback;
            // The stored path is parsed as a uri string and attached as EXTRA_STREAM, so the
            // receiving app reads the image from that uri, announced as image/png.
            Uri uri = Uri.parse(item.path);
            Intent intent = new Intent(Intent.ACTION_SEND);
            // App.hideShareLink decides whether a text link to the store page goes along with the
            // image.
            if (!App.hideShareLink) {
                intent.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=com.truelove.romanticquotes.statusfree");
            }
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // createChooser makes the system show the app picker on every share instead of using a
            // remembered default.
            Intent chooser = Intent.createChooser(intent, "TrueLove");
            adapter.activity.startActivity(chooser);
            break;
        }
            // Opens a full-screen dialog paging the same items in "download"
            // mode, moved to the clicked row. getAdapterPosition returns -1 if the holder is no
            // longer bound.
            case 4: {
            ImageListAdapter adapter = (ImageListAdapter) extra;
            RecyclerView.ViewHolder holder = (ImageViewHolder) callback;
            Activity activity;

            activity = adapter.activity;

            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_layout_sq_iv);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//Set the width/height of the dialog
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.black);
            ImageView imageView = dialog.findViewById(R.id.close_btn_sq_iv);

            int realPos = holder.getAdapterPosition();
            ViewPager2 pager = dialog.findViewById(R.id.viewpager_dialog_saved);
            // The pager gets a new MediaAdapter over the same items list, so page i is row i and
            // realPos can be used directly as the start page; "download" is the mode string passed
            // for local images.
            MediaAdapter mediaAdapter = new MediaAdapter(activity, adapter.items, "download", adapter.isEdit);
            pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            pager.setAdapter(mediaAdapter);
            pager.setOffscreenPageLimit(1);
            pager.clearAnimation();
            // smoothScroll false jumps straight to the clicked row's page instead of animating
            // past the earlier pages.
            pager.setCurrentItem(realPos, false);
            imageView.setOnClickListener(new ClickDismissListener(dialog, 1));

            // The dialog is shown only when it has a window and is not already visible, so a
            // repeated call does not show it twice.
            if (dialog.getWindow() != null && !dialog.isShowing()) {
                dialog.show();
            }
            break;
        }
            case 5: {
            StoreListAdapter storeAdapter = (StoreListAdapter) extra;
            StoreCategory item = (StoreCategory) callback;
            // The global click counter grows by one for each category opened; what reads it is
            // outside this class.
            App.clickCount = App.clickCount + 1;
            // The category title becomes the search query before the fragment is added, so the
            // fragment has it when it starts loading.
            StoreImagesFragment imagesFragment = new StoreImagesFragment(0);
            imagesFragment.searchQuery = item.title;

            FragmentTransaction build = storeAdapter.fragmentManager.beginTransaction();
            // add (not replace) stacks the results fragment over frameLayout_store with tag
            // "online", leaving the category list underneath; the transaction is not put on the
            // back stack.
            build.add(R.id.frameLayout_store, imagesFragment, "online");
            build.commit();
            break;
        }
            case 6: {
            ImageListAdapter adapter = (ImageListAdapter) extra;
            // Same dialog as case 4, but the holder is an online row and the pager adapter gets
            // "online" mode; here the dialog is shown without the window or showing check.
            RecyclerView.ViewHolder holder = (OnlineImageViewHolder) callback;
            Activity activity;
             activity = adapter.activity;
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_layout_sq_iv);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//Set the width/height of the dialog
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.black);
            ImageView imageView = dialog.findViewById(R.id.close_btn_sq_iv);

            int realPos = holder.getAdapterPosition();
            ViewPager2 pager = dialog.findViewById(R.id.viewpager_dialog_saved);
            System.out.println("iiiiiiiiiiiiiiiiisEdit04-=" + adapter.isEdit);
            MediaAdapter mediaAdapter = new MediaAdapter(activity, adapter.items, "online", adapter.isEdit);
            pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            pager.setAdapter(mediaAdapter);
            pager.setOffscreenPageLimit(1);
            pager.clearAnimation();
            pager.setCurrentItem(realPos, false);
            imageView.setOnClickListener(new ClickDismissListener(dialog, 2));

            dialog.show();
            break;
        }
            // Does nothing unless the editor's selected view holds a text. The text whose id
            // equals the view's Integer tag is first restored from the "text" preference.
            case 7: {
            CategoryAdapter adapter = (CategoryAdapter) extra;
            FontItem item = (FontItem) callback;
            CanvasEditor editor = adapter.editor;
            // getTextView returns null when the selected view is not a text layer, which ends the
            // click here.
            if (editor.getTextView(editor.getSelectedView()) != null) {
                MagicTextView txtView = editor.getTextView(editor.getSelectedView());
                Context context = adapter.context;
                final SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(context);
                // The "text" preference holds a JSON list of text items; when it was never saved
                // the string is null, Gson returns null, and the restore loop is skipped.
                String resultGet = preferenceManager.getString("text", null);

                Gson gson = new Gson();
                // TextItemListType supplies the generic list Type that Gson needs to build
                // TextItem elements.
                Type type = new TextItemListType(adapter).getType();
                ArrayList layerArrayList = gson.fromJson(resultGet, type);
                if (layerArrayList != null) {
                    System.out.println("iiiiiiiiiisNull3-=" + layerArrayList.size());
                    for (int counter = 0; counter < layerArrayList.size(); counter++) {
                        TextItem item1 = (TextItem) layerArrayList.get(counter);
                        if (item1 != null && txtView.getTag() != null) {
                            // The tag is unboxed to int, so it must be an Integer; any other tag
                            // type throws ClassCastException.
                            int tag = (int) txtView.getTag();
                            // Every matching id overwrites the text, so with duplicate ids the
                            // last match in the list wins.
                            if (item1.id == (tag)) {
                                txtView.setText(item1.text);
                                System.out.println("iiiiiiiiiisNull4-=" + item1.id + "==" + item1.text);
                            }
                        }
                    }
                }
                String name = adapter.category;
                // adapter.category picks the restyle step; a category other than "Fonts" or "Text
                // Styles" leaves only the restore above.
                switch (name) {
                    case "Fonts": {
                        // The font file is loaded from assets under the fonts folder, so an item
                        // named "x.ttf" reads "fonts/x.ttf".
                        txtView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + item.name));
                    }
                    break;
                    case "Text Styles": {
                        TextStylesFragment stylesFragment = new TextStylesFragment();
                        {
                            // Because the restore runs first, the style is applied to the text
                            // stored under this view's id when one matched, not to what the view
                            // showed before the click; surrounding spaces are trimmed away.
                            String trim = txtView.getText().toString().trim();
                            System.out.println("oooooooooooooooold001-=" + trim + "==" + editor.text);
                            String styled = stylesFragment.convertText(context, item.name, trim);

                            txtView.setText(styled);
                        }
                    }
                    break;
                }
            }
            break;
        }
            case 8: {
            NavbarAdapter adapter = (NavbarAdapter) extra;
            String text = (String) callback;
            String category = adapter.category;
            // Only "Lines" and "Emojis" do anything; other navbar categories ignore the click.
            switch(category) {
                case "Lines": {
                     int colorCode = adapter.activity.getResources().getColor(R.color.Black);
                    CanvasEditor editor = adapter.editor;
                    // The line of text is added as a black text layer, then the tool panel in
                    // frameLayout is swapped for the main fragment in "Add Text" mode.
                    editor.addText(colorCode, text);

                    FragmentTransaction builder = adapter.fragmentManager.beginTransaction();

                    MainFragment imageFragment = new MainFragment(editor, "Add Text");
                    builder.replace(R.id.frameLayout, imageFragment, "CropImageFragment");
                    builder.commit();
                    break;
                }
                case "Emojis": {
                    CanvasEditor editor = adapter.editor;
                    BrushDrawingView drawingView = editor.drawingView;
                    // These flags on the editor's drawing view are set before the emoji layer is
                    // added.
                    drawingView.brushDrawingMode = false;
                    drawingView.eraserEnabled = true;
                    int colorCode = adapter.activity.getResources().getColor(R.color.Black);
                    // addText selects the new layer, so the selected view is the emoji's.
                    editor.addText(colorCode, text);
                    // setTextSize with one argument takes scaled pixels, so the emoji layer is
                    // drawn at 56sp, larger than the default text size.
                    editor.getTextView(editor.getSelectedView()).setTextSize(56);

                    break;
                }


            }

            break;
        }
            case 9: {
            ShareAdapter shareAdapter = (ShareAdapter) extra;
            ShareOptionHolder holder = (ShareOptionHolder) callback;
            // The row position picks the target: 0 is a plain share without a package, 1 to 5 each
            // check that their app package is installed before sharing to it, 6 is email, and any
            // other position does nothing.
            switch (holder.getAdapterPosition()) {
                case 0: {
                    // A null package makes shareTo share without naming a target app.
                    shareAdapter.shareTo(null);
                    break;
                }
                case 1: {
                    if (shareAdapter.isPackageInstalled("com.instagram.android")) {
                        shareAdapter.shareTo("com.instagram.android");
                    } else {
                        shareAdapter.showMessage("Failed! Instagram app not installed");
                    }
                    break;
                }
                case 2: {
                    if (shareAdapter.isPackageInstalled("com.whatsapp")) {
                        shareAdapter.shareTo("com.whatsapp");
                    } else {
                        shareAdapter.showMessage("Failed! Whatsapp app not installed");
                    }
                    break;
                }
                case 3: {
                    if (shareAdapter.isPackageInstalled("com.facebook.android")) {
                        shareAdapter.shareTo("com.facebook.android");
                    } else {
                        shareAdapter.showMessage("Failed! Facebook app not installed");
                    }
                    break;
                }
                case 4: {
                    if (shareAdapter.isPackageInstalled("com.facebook.orca")) {
                        shareAdapter.shareTo("com.facebook.orca");
                    } else {
                        shareAdapter.showMessage("Failed! Messenger app not installed");
                    }
                    break;
                }
                case 5: {
                    if (shareAdapter.isPackageInstalled("com.twitter.android")) {
                        shareAdapter.shareTo("com.twitter.android");
                    } else {
                        shareAdapter.showMessage("Failed! Twitter app not installed");
                    }
                    break;
                }
                case 6: {
                    if (shareAdapter.isPackageInstalled("com.google.android.gm")) {
                        // The email row builds its own send intent instead of using shareTo: JPEG
                        // type, an empty recipient, a fixed subject and body, and shareUri as the
                        // attachment.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Invitation for TextOnPhoto App");
                        intent.putExtra(Intent.EXTRA_TEXT, "Hey i have installed this app for adding styled text on photos. It contains alot of other editing features too. You must try this app");
                        intent.putExtra(Intent.EXTRA_STREAM, shareAdapter.shareUri);
                        // No package is set on this intent, so the chooser lists every app that
                        // accepts it, not only the one whose installation was checked.
                        Intent chooser = Intent.createChooser(intent, "Sharing Options");
                        shareAdapter.activity.startActivity(chooser);
                    } else {
                        shareAdapter.showMessage("Failed! Gmail app not installed");
                    }
                    break;
                }
            }
            break;
        }
            case 10: {
            AdjustImageFragment frag = (AdjustImageFragment) extra;
            String category = (String) callback;
            // The category selects which live value goes back to its saved copy, undoing the
            // change made in the adjust dialog; "Hue" and "Blur" both restore hue.
            switch (category) {
                case "Brightness": {
                    frag.brightness = frag.savedBrightness;
                    break;
                }
                case "Contrast": {
                    frag.contrast = frag.savedContrast;
                    break;
                }
                case "Hue":
                case "Blur": {
                    frag.hue = frag.savedHue;
                    break;
                }
                case "Saturation": {
                    frag.saturation = frag.savedSaturation;
                    break;
                }
            }

            // The dialog closes in every case, including an unknown category where no value is
            // restored.
            frag.dialog.dismiss();
            break;
        }
        }

    }
}
