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
import app.error.ConsentFailureHandler;
import app.response.ImageResponseListener;

import f3.m_2;

import g3.i_2;

import java.util.ArrayList;

import k1.a_2;
import k1.m0_2;
import k1.u_2;

public class StoreImagesFragment extends u_2 implements BackPressHandler {

    public static final int START_INDEX = 0;
    public boolean isEdit;
    public RecyclerView recyclerView;
    public String searchQuery;

    public m0_2 fragmentManager;

    public m_2 requestQueue;

    public StoreImagesFragment() {}

    /**
     * The int argument is ignored.
     */
    public StoreImagesFragment(int i) {}

    @Override
    public final void E() {
        this.E = true;

        dismissProgress();
    }

    // Removes the fragment tagged "ProgressDialog" once the state has reached 7.
    public final void dismissProgress() {
        if (b >= 7) {
            if (k() != null) {
                m0_2 fragmentManager = k().u.f();
                // This tag must match the one used when the dialog is added in z.
                ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) fragmentManager.C("ProgressDialog");
                if (progressDialogFragment != null) {
                    a_2 transactionBuilder = new a_2(fragmentManager);
                    transactionBuilder.h(progressDialogFragment);
                    transactionBuilder.e((boolean) true);
                }
            }
        }
    }

    @Override
    public final boolean onBackPressed() {
        // getClass() throws NullPointerException here if z never assigned fragmentManager.
        m0_2 parentFragmentManager = fragmentManager;
        parentFragmentManager.getClass();
        a_2 transactionBuilder = new a_2(parentFragmentManager);
        transactionBuilder.h(this);
        transactionBuilder.e((boolean) false);
        return true;
    }

    @Override
    public final void y(Bundle savedInstanceState) {
        super.y(savedInstanceState);
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(com.texonphoto.text.art.photomaker.R.layout.fragment_store_imgs, container, false);
        if (k() != null) {
            // Without the extra, isEdit is false.
            isEdit = k().getIntent().getBooleanExtra("isEdit", false);
            System.out.println("iiiiiiiiiiiiiiiiisEdit02-=" + isEdit);
            fragmentManager = k().u.f();
            recyclerView = (RecyclerView) view.findViewById(com.texonphoto.text.art.photomaker.R.id.recyclerview);

            ImageView imageView1 = (ImageView) view.findViewById(com.texonphoto.text.art.photomaker.R.id.btn_back);
            TextView textView = (TextView) view.findViewById(com.texonphoto.text.art.photomaker.R.id.tv_title);
            // searchQuery must be set before z runs, since it is both the title and the search
            // term.
            textView.setText(this.searchQuery);

            imageView1.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 4));

            // Show a cancelable progress dialog tagged "ProgressDialog".
            ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
            progressDialogFragment.Q(new Bundle());
            if (k() != null) {
                progressDialogFragment.b0 = true;
                // The dialog may not exist yet, so cancelable is set on it only when it does.
                Dialog dialog = progressDialogFragment.g0_3;
                if (dialog != null) {
                    dialog.setCancelable(true);
                }
                m0_2 dialogFragmentManager = k().u.f();
                dialogFragmentManager.getClass();
                a_2 dialogTransaction = new a_2(dialogFragmentManager);
                // This is the "ProgressDialog" tag that dismissProgress looks up.
                dialogTransaction.f(0, progressDialogFragment, "ProgressDialog", 1);
                dialogTransaction.e(true);
            }

            ArrayList itemModels = new ArrayList<>();
            // The query is appended without encoding, so it must hold only characters valid in a
            // URL query.
            String url = "https://pixabay.com/api/?key=YOUR_PIXABAY_API_KEY&q=" + this.searchQuery + "&image_type=photo&safesearch=true";

            requestQueue = RequestQueues.getRequestQueue(view.getContext());

            // The listener gets the same itemModels list that is printed below.
            ImageResponseListener responseListener = new ImageResponseListener(this.searchQuery, itemModels, new ImageSearchCallback(this, 4), 1);

            i_2 imageRequest = new i_2(url, responseListener, new ConsentFailureHandler(23));
            m_2 requestQueue = this.requestQueue;
            if (requestQueue == null) {
                this.requestQueue = RequestQueues.getRequestQueue(view.getContext());
            }

            m_2 requestQueue2;

            requestQueue2 = this.requestQueue;

            requestQueue2.getClass();

            // Enqueue the request: the network queue if it skips the cache, else the cache queue.
            imageRequest.j = requestQueue2;
            synchronized (requestQueue2.b) {
                requestQueue2.b.add(imageRequest);
            }
            imageRequest.i = requestQueue2.a.incrementAndGet();
            imageRequest.a((String) "add-to-queue");
            requestQueue2.a();
            if (!imageRequest.k) {
                requestQueue2.d.add(imageRequest);
            } else {
                requestQueue2.c.add(imageRequest);
            }
            System.out.println("arrrrrrrrr782==" + itemModels.toString());
        }

        return view;
    }
}
