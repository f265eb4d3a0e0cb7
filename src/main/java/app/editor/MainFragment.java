/*
 * Lists editor options for one category. BaseFragment.loadOptions fetches the items, and an
 * EditorListAdapter renders them with the editor, a fragment manager and the compact flag.
 * onCreateView fills the list inside the inflated view. populateGrid instead rebuilds a grid from
 * a list found in the given activity's view tree. onBackPressed only prints one of two fixed
 * markers, chosen by category, and returns false.
 */
package app.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.texonphoto.text.art.photomaker.R;

import java.util.ArrayList;

import app.canvas.CanvasEditor;
import app.adapter.EditorListAdapter;
import app.gallery.BackPressHandler;
import androidx.fragment.app.FragmentManager;

public class MainFragment extends BaseFragment implements BackPressHandler
{

    public RecyclerView recyclerView;


    public ArrayList items;
    /**
     * Defaults to false. Nothing in this class sets it, and it is passed to the adapter in
     * onCreateView.
     */
    public boolean compactMode;

    public CanvasEditor editor;
    /**
     * Stays null with the no-argument and int constructors. loadOptions then receives null and
     * loads no options.
     */
    public String category;

    public MainFragment() {}

    public MainFragment(int i) {}

    public MainFragment(CanvasEditor editor, String category) {
        this.editor = editor;
        this.category = category;
    }

    /**
     * The list is looked up in the activity's whole view tree, so it is found only once a view
     * with that id is attached there. If none is found, items is still loaded but no layout
     * manager or adapter is set. spanCount must be at least 1, or the GridLayoutManager throws.
     */
    public final void populateGrid(Activity activity,String category, int spanCount, CanvasEditor editorRef, FragmentManager host, boolean compact)
    {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, spanCount);

        this.recyclerView = activity.findViewById(R.id.rv_fragment_main);
        this.items = BaseFragment.loadOptions(activity, category);

        RecyclerView rv = this.recyclerView;

        if(rv != null)
        {
            rv.setLayoutManager(gridLayoutManager);

            EditorListAdapter adapter = new EditorListAdapter(activity, this.items, editorRef, host, compact);

            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Calling equals on the literal keeps this from throwing when category is null. That case
        // takes the second branch.
        if ("main".equals(category)){
            System.out.println("gggggggggggggggggggggggglo01-=");


        }
        else{
            System.out.println("gggggggggggggggggggggggglo02-=");

        }
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        View inflate = layoutInflater
                .inflate(R.layout.fragment_main, viewGroup, false);
        if(getActivity() != null)
        {
            // The activity's support manager goes to the adapter as its host.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

            this.recyclerView = inflate.findViewById(R.id.rv_fragment_main);

            this.items = BaseFragment.loadOptions(inflate.getContext(), category);
            // compactMode is always false at this point unless it was assigned from outside.
            EditorListAdapter adapter = new EditorListAdapter(this.getActivity(), this.items, editor, fragmentManager, compactMode);
            this.recyclerView.setAdapter(adapter);
        }
        // The inflated view is returned even when getActivity() is null and nothing was filled in.
        return inflate;
    }
}
