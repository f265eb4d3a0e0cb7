/*
 * Lists image sections, each row showing a title and a nested grid run by its own
 * AssetImageAdapter. setSelectedSection tracks which section holds the active choice. When the
 * section changes, it clears the isExpanded flags of every image in the previous section and asks
 * that section's grid, if its row is on screen, to redraw its currentIndex cell.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.texonphoto.text.art.photomaker.R;

import app.model.CategoryItem;
import app.util.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class SectionAdapter extends RecyclerView.Adapter {
    public final List sections;
    public int selectedSection;
    public final Activity activity;
    public AssetImageAdapter imageAdapter;
    public final RecyclerView recyclerView;
    public final SwatchAdapter swatchAdapter;
    public final ExtendedFloatingActionButton fab;

    public SectionAdapter(Activity activity, ArrayList arraylist, SwatchAdapter swatchAdapter, RecyclerView recyclerView, ExtendedFloatingActionButton fab) {
        // -1 means no section is selected, so the first setSelectedSection call clears nothing.
        this.selectedSection = -1;
        this.activity = activity;
        this.sections = arraylist;
        this.swatchAdapter = swatchAdapter;
        this.recyclerView = recyclerView;
        this.fab=fab;
    }


    public void setSelectedSection(int i) {
        // Choosing the section that is already selected skips all clearing and only stores the
        // same index again.
        if (selectedSection != i) {
            if (this.selectedSection != -1) {
                for (int j = 0; j < ((CategoryItem) this.sections.get(this.selectedSection)).images.size(); j++) {
                    ((CategoryItem) this.sections.get(this.selectedSection)).images.get(j).isExpanded = false;
                }
                //  update the selected item in the previous section
                if (this.recyclerView.getLayoutManager() != null) {
                    try {
                        // The row must be a LinearLayout whose second child is the grid.
                        // findViewByPosition returns null for a row that is not laid out; then
                        // only the flags are cleared, and they show the next time that row binds.
                        LinearLayout linearLayout = (LinearLayout) this.recyclerView.getLayoutManager().findViewByPosition(this.selectedSection);
                        AssetImageAdapter previousGrid = linearLayout != null ? (AssetImageAdapter) ((RecyclerView) linearLayout.getChildAt(1)).getAdapter() : null;
                        if (previousGrid != null) {
                            previousGrid.notifyItemChanged(previousGrid.currentIndex);
                        }
                    } catch (Exception e) {
                        // Any exception, such as a ClassCastException from a row with another
                        // structure, is printed and ignored, so the new index is still stored.
                        e.printStackTrace();
                    }
                }
            }
        }
        this.selectedSection = i;
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NestedRowViewHolder nestedRowViewHolder = (NestedRowViewHolder) viewHolder;
        CategoryItem imageSection = (CategoryItem) this.sections.get(i);

        if (imageSection != null) {
            nestedRowViewHolder.titleText.setText(imageSection.title);
            // A new grid adapter is made on every bind, so imageAdapter refers to the most
            // recently bound row's grid, not necessarily the selected one.
            this.imageAdapter = new AssetImageAdapter(this.activity, this.fab,imageSection.images);
            // The inner grid takes no part in nested scrolling, which leaves scroll gestures to
            // the outer list.
            nestedRowViewHolder.nestedList.setNestedScrollingEnabled(false);
            nestedRowViewHolder.nestedList.setAdapter(this.imageAdapter);
            AssetImageAdapter assetImageAdapter = this.imageAdapter;
            assetImageAdapter.sectionIndex = i;
            // The grid gets whichever SectionAdapter is attached to the outer RecyclerView, read
            // from the view rather than from this reference.
            assetImageAdapter.sectionAdapter = (SectionAdapter) this.recyclerView.getAdapter();
            this.imageAdapter.getClass();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, R.layout.row_item_recyclerview2_dsh, viewGroup, false);
        NestedRowViewHolder nestedRowViewHolder = new NestedRowViewHolder(view);
        nestedRowViewHolder.nestedList = view.findViewById(R.id.gridview_row_rv2_dsh);
        nestedRowViewHolder.titleText =  view.findViewById(R.id.tv_row_rv2_dsh);
        return nestedRowViewHolder;
    }
}
