/*
 * Offers split black-and-white effects for the photo held by a PhotoEditor. onCreateView may show
 * an interstitial based on a stored count, then initViews loads the "Black/White" options into a
 * RecyclerView and takes the source view's bitmap. Picking an option maps its title to a case
 * number, and applyBlackNWhite draws a new bitmap in which one half passes through a
 * zero-saturation colour filter; that result is set on the source view. Every pick starts from the
 * same copy taken in initViews, so effects replace one another rather than stacking.
 */
package com.miberen.textonphoto.Fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miberen.textonphoto.Adapters.Adapter_BlacknWhite;
import com.miberen.textonphoto.Ads.App;
import com.miberen.textonphoto.Models.MainCatModel;
import com.miberen.textonphoto.R;
import com.miberen.textonphoto.Utils.SharedPreferenceManager;

import ja.burhanrashid52.photoeditor.FilterImageView;
import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.util.List;

public class BlacknWhiteFragment extends ParentFragment {




    RecyclerView recyclerView;
    List<MainCatModel> mainCatModelList;
    PhotoEditor mPhotoEditor;
    public BlacknWhiteFragment() {
        // Required empty public constructor
    }
    /**
     * Only this constructor sets mPhotoEditor. With the no-arg one the options are listed but do
     * nothing.
     */
    public BlacknWhiteFragment(PhotoEditor mPhotoEditor,String typeFrag) {
        this.mPhotoEditor=mPhotoEditor;
        this.typeFrag=typeFrag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_blackn_white, container,false);
        if(getActivity()!=null)
        {
            // The interstitial shows only for non-purchasers when the stored count is a positive
            // multiple of 3 (for example 3 or 6, but not 0 or 4); this method only reads the count
            // and never changes it.
            SharedPreferenceManager preferenceManager=new SharedPreferenceManager(getActivity(),"count2");
            int count=preferenceManager.getIntValue("pr2",0);
            if(!App.isInAppPurchased)
                if(count>0) {
                    if (count % 3 == 0)
                        App.showInterstitial(getActivity());
                }
            initViews(view);
        }
        return view;
    }

    Adapter_BlacknWhite adapter_blacknWhite;
    Bitmap originalBitmap;
    Bitmap bitmapUsed,blackBitmap;
    String typeFrag;
    private void initViews(View view) {
        recyclerView=view.findViewById(R.id.recyclerview);
        mainCatModelList=getCategoryData(view.getContext(),"Black/White");
        // source stays null without a PhotoEditor, and the click handler returns early in that
        // case, so the later source use is reached only when source is set.
        FilterImageView source = mPhotoEditor != null ? (FilterImageView) mPhotoEditor.getPhotoEditorView().getSource() : null;
        if (mPhotoEditor != null) {
            // The drawable's bitmap is read once, when the view is built, and cloned into
            // bitmapUsed, which every option then uses as its input.
            originalBitmap = ((BitmapDrawable) (source).getDrawable()).getBitmap();
            bitmapUsed=bitmapClone(originalBitmap);
        }
        adapter_blacknWhite =new Adapter_BlacknWhite(view.getContext(), mainCatModelList, catModel -> {
                    if (mPhotoEditor == null) return;


                    System.out.println("kkkkkkkkkkkkkkkkklop-=" + catModel.getTitle());
                    // Titles map to cases: Left 2, Right 6, Top 4, Bottom 8, None 1. None yields a
                    // full-colour copy, which undoes an earlier gray half.
                    switch (catModel.getTitle()) {


                        case "Left":

                            blackBitmap = applyBlackNWhite(bitmapUsed, 2);

                            break;
                        case "Right":

                            blackBitmap = applyBlackNWhite(bitmapUsed, 6);

                            break;
                        case "Top":

                            blackBitmap = applyBlackNWhite(bitmapUsed, 4);

                            break;
                        case "Bottom":

                            blackBitmap = applyBlackNWhite(bitmapUsed, 8);

                            break;
                        case "None":

                            blackBitmap = applyBlackNWhite(bitmapUsed, 1);


                            break;

                    }


                // If a title matches no case, blackBitmap keeps its last value, so the previous
                // result is set again, or null if nothing has matched yet.
                source.setImageBitmap(blackBitmap);


        });
        recyclerView.setAdapter(adapter_blacknWhite);



    }
    /**
     * Both are overwritten by each applyBlackNWhite call and hold the two halves of the last
     * processed image.
     */
    Rect rect1Half;
    Rect rect2Half;
    // Grays out the left (2), top (4), right (6) or bottom (8) half; 1 keeps the image in colour
    private Bitmap applyBlackNWhite(Bitmap bitmap,int cases) {
        // bitmapNew covers the full bitmap, so it and bitmap supply identical pixels; each half is
        // drawn from one of them.
        Bitmap bitmapNew=Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(), bitmap.getHeight());
        Bitmap.Config config =
                bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
// divide the bitmap into two equal halfs
        Bitmap dstBmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        // dstBmp starts blank; a case value outside 1, 2, 4, 6 and 8 draws nothing, so the blank
        // bitmap is returned.
        Canvas canvas = new Canvas(dstBmp);
        Paint paint = new Paint();
        ColorMatrix colorScale = new ColorMatrix();
        // Saturation 0 turns each pixel gray, but only draws made with this paint are affected.
        colorScale.setSaturation(0);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorScale);
        paint.setColorFilter(colorFilter);
        switch (cases)
        {
            case 1:
               // Integer division gives the odd column to the right half: width 101 splits into
               // 0–50 and 50–101, that is 50 and 51 columns.
               rect1Half = new Rect(0, 0, bitmap.getWidth() / 2, bitmap.getHeight());
               rect2Half = new Rect(bitmap.getWidth() / 2, 0, bitmap.getWidth(), bitmap.getHeight());

                // Both halves are drawn without the paint, which gives an unchanged full-colour
                // copy.
                canvas.drawBitmap(bitmapNew, rect1Half, rect1Half, null);
                canvas.drawBitmap(bitmap, rect2Half, rect2Half, null);

                break;


            case 2:
                 rect1Half = new Rect(0, 0, bitmap.getWidth() / 2, bitmap.getHeight());
                 rect2Half = new Rect(bitmap.getWidth() / 2, 0, bitmap.getWidth(), bitmap.getHeight());

                canvas.drawBitmap(bitmapNew, rect1Half, rect1Half, paint);
                canvas.drawBitmap(bitmap, rect2Half, rect2Half, null);

                break;

            case 4:
                // The split here is on height/2: a height of 9 gives 4 gray rows on top and 5
                // colour rows below.
                rect1Half = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
                 rect2Half = new Rect(0, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(bitmapNew, rect1Half, rect1Half, paint);
                canvas.drawBitmap(bitmap, rect2Half, rect2Half,null);

                break;

            case 6:
                rect1Half = new Rect(0, 0, bitmap.getWidth() / 2, bitmap.getHeight());
                 rect2Half = new Rect(bitmap.getWidth() / 2, 0, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(bitmapNew, rect1Half, rect1Half, null);
                // The paint is on the second draw here, so the right half turns gray; case 8 does
                // the same for the bottom half.
                canvas.drawBitmap(bitmap, rect2Half, rect2Half, paint);

                break;


            case 8:
                 rect1Half = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight() / 2);
                 rect2Half = new Rect(0, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight());

                canvas.drawBitmap(bitmapNew, rect1Half, rect1Half, null);
                canvas.drawBitmap(bitmap, rect2Half, rect2Half, paint);
                break;
        }

        return dstBmp;
    }

}
