/*
 * Shows images found for searchQuery. onCreateView reads the "isEdit" intent extra, puts the query
 * in the title, adds a cancelable progress dialog under the tag "ProgressDialog", and queues a
 * string request whose response listener fills a list and calls back into this fragment. onResume
 * calls dismissProgress, which removes a fragment with that tag if the activity's fragment manager
 * holds one. onBackPressed removes this fragment through the fragment manager saved in
 * onCreateView and reports the press as handled.
 */
package app.gallery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.RequestQueues;
import app.callback.ImageSearchCallback;
import app.dialog.ProgressDialogFragment;
import app.error.ImageSearchErrorListener;
import app.response.ImageResponseListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public class StoreImagesFragment extends Fragment implements BackPressHandler {

    public static final int START_INDEX = 0;
    /**
     * Read from the activity intent in onCreateView; false when the "isEdit" extra is absent.
     */
    public boolean isEdit;
    public RecyclerView recyclerView;
    public String searchQuery;

    /**
     * The activity's support fragment manager, assigned in onCreateView; onBackPressed depends on
     * it.
     */
    public FragmentManager fragmentManager;

    /**
     * Queue from RequestQueues for the view's context; the search request is added to it.
     */
    public RequestQueue requestQueue;

    public StoreImagesFragment() {}

    public StoreImagesFragment(int i) {}

    @Override
    public final void onResume() {
        super.onResume();

        dismissProgress();
    }

    // Removes the fragment tagged "ProgressDialog" once this fragment is resumed.
    public final void dismissProgress() {
        // The transaction runs only while this fragment is resumed and attached, since
        // getActivity() is null once it is detached.
        if (isResumed()) {
            if (getActivity() != null) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // This tag must match the one used when the dialog is added in onCreateView.
                ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag("ProgressDialog");
                if (progressDialogFragment != null) {
                    FragmentTransaction transactionBuilder = fragmentManager.beginTransaction();
                    transactionBuilder.remove(progressDialogFragment);
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, where commit() would throw IllegalStateException.
                    transactionBuilder.commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public final boolean onBackPressed() {
        // getClass() throws NullPointerException here if onCreateView never assigned
        // fragmentManager.
        FragmentManager parentFragmentManager = fragmentManager;
        parentFragmentManager.getClass();
        // Unlike the dialog transactions, this uses commit(), so pressing back after the activity
        // has saved its state throws IllegalStateException.
        FragmentTransaction transactionBuilder = parentFragmentManager.beginTransaction();
        transactionBuilder.remove(this);
        transactionBuilder.commit();
        // Returning true tells the caller the back press was handled here.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.texonphoto.text.art.photomaker.R.layout.fragment_store_imgs, container, false);
        if (getActivity() != null) {
            isEdit = getActivity().getIntent().getBooleanExtra("isEdit", false);
            System.out.println("iiiiiiiiiiiiiiiiisEdit02-=" + isEdit);
            fragmentManager = getActivity().getSupportFragmentManager();
            recyclerView = view.findViewById(com.texonphoto.text.art.photomaker.R.id.recyclerview);

            ImageView backButton = view.findViewById(com.texonphoto.text.art.photomaker.R.id.btn_back);
            TextView titleView = view.findViewById(com.texonphoto.text.art.photomaker.R.id.tv_title);
            // searchQuery must be set before onCreateView runs, since it is both the title and the
            // search term.
            titleView.setText(this.searchQuery);

            backButton.setOnClickListener(new com.applovin.mediation.nativeAds.FragmentButtonClickListener(this, 4));

            // Show a cancelable progress dialog tagged "ProgressDialog".
            ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
            progressDialogFragment.setArguments(new Bundle());
            if (getActivity() != null) {
                // getDialog() is normally still null before the dialog fragment is shown, so
                // setting cancelable on the fragment is what carries into the dialog it creates
                // later.
                progressDialogFragment.setCancelable(true);
                Dialog dialog = progressDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.setCancelable(true);
                }
                FragmentManager dialogFragmentManager = getActivity().getSupportFragmentManager();
                dialogFragmentManager.getClass();
                FragmentTransaction dialogTransaction = dialogFragmentManager.beginTransaction();
                // Container id 0 adds the dialog fragment without placing it in any view; the tag
                // is how dismissProgress finds it again.
                dialogTransaction.add(0, progressDialogFragment, "ProgressDialog");
                dialogTransaction.commitAllowingStateLoss();
            }

            // The request completes later on the queue, so this list is filled by the response
            // listener rather than in this method.
            ArrayList itemModels = new ArrayList<>();
            // The query is appended without encoding, so it must hold only characters valid in a
            // URL query. The address before "?key=" can be pointed elsewhere with the system
            // property "store.search.url".
            String url = System.getProperty("store.search.url", "https://pixabay.com/api/") + "?key=YOUR_PIXABAY_API_KEY&q=" + this.searchQuery + "&image_type=photo&safesearch=true";

            requestQueue = RequestQueues.getRequestQueue(view.getContext());

            // The listener gets the query, the list to fill and a callback that holds this
            // fragment.
            ImageResponseListener responseListener = new ImageResponseListener(this.searchQuery, itemModels, new ImageSearchCallback(this, 4), 1);

            // A StringRequest built from only a URL uses GET; on failure the error listener is
            // called instead of the response listener.
            StringRequest imageRequest = new StringRequest(url, responseListener, new ImageSearchErrorListener(23));
            if (this.requestQueue == null) {
                this.requestQueue = RequestQueues.getRequestQueue(view.getContext());
            }

            // Adding the request starts it; the response arrives after onCreateView has returned
            // the view.
            this.requestQueue.add(imageRequest);
            System.out.println("arrrrrrrrr782==" + itemModels.toString());
        }

        // When getActivity() was null, the inflated view is returned with no title, dialog or
        // request.
        return view;
    }
}
