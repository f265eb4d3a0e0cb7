/*
 * One RecyclerView adapter serves two lists, chosen by which constructor runs and recorded in
 * mode. Mode 0 binds ToolbarItem rows, loading each icon from the editor assets and attaching a
 * ToolbarClickListener. Mode 1 binds SavedImage rows with a checkbox, a tap and a long-press
 * listener, and wires the external select-all, cancel and delete controls. Several fields hold
 * different types in each mode, so the casts in onBindViewHolder, replaceFragment and updateTitle
 * only succeed for the matching mode. replaceFragment and updateTitle act on the host activity's
 * views and fragments rather than on a row.
 */
package app.adapter;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.canvas.CanvasEditor;
import app.compat.PreferenceStore;
import app.editor.MainFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.model.SavedImage;
import app.model.ToolbarItem;
import app.style.StyleState;
import app.util.ViewInflater;
import com.bumptech.glide.Glide;
import com.miberen.textonphoto.Activities.EditPhotoActivity;
import com.texonphoto.text.art.photomaker.R;

import java.util.ArrayList;
import java.util.List;

public final class EditorListAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide requests, for the PreferenceStores built on each bind, and for the
     * findViewById lookups in updateTitle.
     */
    public final Activity activity;
    public final List items;
    /**
     * In mode 1 this decides whether row checkboxes are shown; in mode 0 it is only passed on to
     * populateGrid in updateTitle.
     */
    public boolean selectionEnabled;
    /**
     * Only the mode-1 constructor sets this, as a CheckBox; mode-1 binding casts it to CheckBox.
     */
    public Object selectAllBox;
    /**
     * Typed KeyEvent.Callback, which both View and Activity implement: mode 1 stores the delete
     * Button here, while updateTitle casts it to EditPhotoActivity.
     */
    public KeyEvent.Callback editorActivity;
    /**
     * While this is 0, every mode-1 bind resets the select-all label to "Select All".
     */
    public int selectAllMode;
    /**
     * Typed Object because contents depend on mode: mode 0 holds a FragmentManager and a
     * CanvasEditor, mode 1 a Button and a RelativeLayout. Every cast below relies on this.
     */
    public final Object fragmentManager;
    public final Object container;

    // 0: editor tool list, 1: saved images list
    public final int mode;

    // Adapter for the editor tool list
    public EditorListAdapter(Activity mActivity,
                             List itemList,
                             CanvasEditor mContainer,
                             FragmentManager mFragmentManager,
                             boolean mSelectionEnabled) {
        // selectAllBox and editorActivity are not set here and stay null unless they are assigned
        // from outside.
        mode = 0;
        activity = mActivity;
        items = itemList;
        container = mContainer;
        fragmentManager = mFragmentManager;
        selectionEnabled = mSelectionEnabled;
    }

    // Adapter for the saved images list
    public EditorListAdapter(Activity mActivity,
                             List itemList,
                             RelativeLayout deleteLayout,
                             Button cancelButton,
                             Button deleteButton,
                             CheckBox selectAllBox) {
        mode = 1;
        selectionEnabled = false;
        selectAllMode = 0;
        activity = mActivity;
        items = itemList;
        container = deleteLayout;
        // The cancel button is kept in fragmentManager and the delete button in editorActivity,
        // the same fields that mode 0 uses for other types.
        fragmentManager = cancelButton;
        editorActivity = deleteButton;
        this.selectAllBox = selectAllBox;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView's pool only
        // reuses a holder at the same position; onCreateViewHolder ignores viewType.
        return position;
    }

    @Override
    public long getItemId(int i) {
        // Both modes fall into the default case, so the id is the position itself and shifts when
        // rows are inserted or removed before it.
        switch (mode) {
            case 0:
            default:
                return i;
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
            default: {
                View v = ViewInflater.inflate(parent, R.layout.row_item_recyclerview_edit,
                        parent, false);


                // The holder's views are assigned here because its constructor leaves them null;
                // mode-0 binding casts back to this type.
                TextImageViewHolder viewHolder =
                        new TextImageViewHolder(v);
                viewHolder.image=
                        v.findViewById(R.id.iv_icon_row_editor);
                viewHolder.label=
                        v.findViewById(R.id.tv_title_row_editor);
                RelativeLayout rlRoot= v.findViewById(R.id.rl_parent);
                return viewHolder;
            }

            case 1: {
                View v = ViewInflater.inflate(parent, R.layout.row_saved_images,
                        parent, false);


                CheckableImageViewHolder viewHolder =
                        new CheckableImageViewHolder(v);
                viewHolder.image=
                        v.findViewById(R.id.iv_row_saved);
                viewHolder.checkBox=
                        v.findViewById(R.id.checkbox_row_saved);
                return viewHolder;
            }

        }
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
            default:
                return items.size();
            case 1:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
            default: {
                TextImageViewHolder tHolder =
                        (TextImageViewHolder) holder;

                // In mode 0, items must hold ToolbarItem objects; a null entry leaves the row
                // without text, icon or click listener.
                ToolbarItem toolbarItem =
                        (ToolbarItem) items.get(position);

                if (toolbarItem != null) {
                    tHolder.label.setText(toolbarItem.name);

                    // The icon loads only when its name is longer than three characters:
                    // "tool.png" is appended to the editor assets path and loaded, while "ab"
                    // leaves the image view as it was.
                    if (!toolbarItem.icon.equals("") &&
                            toolbarItem.icon.length() > 3) {
                        Glide.with(activity)
                                .load("file:///android_asset/editor/" + toolbarItem.icon)
                                .into(tHolder.image);
                    }
                    // Each bind creates new PreferenceStores named "cat" and "style1", a new
                    // StyleState and an empty list, so each row's listener gets its own instances.
                    PreferenceStore categoryPrefs = new PreferenceStore(activity, "cat");
                    final PreferenceStore stylePrefs = new PreferenceStore(activity, "style1");
                    StyleState styleState = new StyleState();
                    ArrayList stylePositions = new ArrayList<>();
                    tHolder.itemView.setOnClickListener(new ToolbarClickListener(this, toolbarItem, styleState, stylePositions, stylePrefs, categoryPrefs));
                }
                break;
            }

            case 1: {
                CheckableImageViewHolder itemHolder =
                        (CheckableImageViewHolder) holder;
                SavedImage layerItem =
                        (SavedImage) items.get(position);

                if (layerItem != null) {
                    // Checkbox visibility follows selectionEnabled, and the checked state comes
                    // from the item, so a rebound row shows that image's own selection.
                    if (selectionEnabled) {
                        itemHolder.checkBox.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.checkBox.setVisibility(View.GONE);
                    }
                    itemHolder.checkBox.setChecked(layerItem.selected);
                    ((CheckBox) selectAllBox).setOnClickListener(new SelectionClickListener(this, 0));

                    if (selectAllMode == 0) {
                        ((CheckBox) selectAllBox).setText("Select All");
                    }

                    // The checkbox listener receives this holder and this SavedImage, together
                    // with the constant 8.
                    PreviewClickListener previewClickListener = new PreviewClickListener(this,
                            itemHolder, layerItem, 8);
                    itemHolder.checkBox.setOnClickListener(previewClickListener);

                    Glide.with(activity)
                            .load(layerItem.path)
                            .into(itemHolder.image);
                    ImageView clickImage = itemHolder.image;
                    // The tap and long-press listeners capture the position at bind time and keep
                    // referring to that index until the row is rebound.
                    clickImage.setOnClickListener(new PreviewDialogClickListener(this, position));

                    ImageView longClickImage = itemHolder.image;
                    longClickImage.setOnLongClickListener(new ItemLongClickListener(this, position));
                    ((Button) fragmentManager).setOnClickListener(new SelectionClickListener(this, 1));
                    ((Button) editorActivity).setOnClickListener(new SelectionClickListener(this, 2));
                }
                break;
            }

        }
    }

    /**
     * Runs as two transactions, each on a fresh builder: the remove is committed first, then
     * frameLayout's content is replaced and added to the back stack. Needs the mode-0 constructor,
     * since fragmentManager is cast to FragmentManager.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        MainFragment mainFragment = new MainFragment();
        FragmentTransaction transaction = ((FragmentManager) fragmentManager).beginTransaction();
        transaction.remove(mainFragment);
        transaction.commit();
        transaction = ((FragmentManager) fragmentManager).beginTransaction();
        transaction.replace(R.id.frameLayout, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Looks up the bottom title TextView and back button in the activity, stores both in the
     * EditPhotoActivity held by editorActivity, shows the title and makes the back button visible.
     * When show is true, it then passes title, rowMode, the mode-0 container and manager, and
     * selectionEnabled to a new MainFragment's populateGrid.
     */
    public void updateTitle(boolean show, int rowMode, String title) {
        EditPhotoActivity editPhotoActivity = (EditPhotoActivity) editorActivity;
        TextView titleView = activity.findViewById(R.id.tv_title_btm);
        editPhotoActivity.titleText = titleView;
        editPhotoActivity = (EditPhotoActivity) editorActivity;
        ImageView backButton = activity.findViewById(R.id.back_btn_btm);
        editPhotoActivity.backButtonBottom = backButton;
        TextView shownTitle = editPhotoActivity.titleText;
        shownTitle.setText(title);
        backButton = editPhotoActivity.backButtonBottom;
        backButton.setVisibility(View.VISIBLE);

        if (show) {
            MainFragment mainFragment = new MainFragment();
            // container must be a CanvasEditor, so this also needs mode 0.
            mainFragment.populateGrid(activity, title, rowMode, (CanvasEditor) container, (FragmentManager) fragmentManager, selectionEnabled);
        }
    }
}
