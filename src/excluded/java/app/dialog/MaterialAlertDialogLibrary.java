/*
 * Builds a Material-styled alert dialog on top of an AppCompat-style builder. The constructor
 * resolves a themed context, reads the background insets and fill colour from the theme, and
 * prepares a shape drawable with the platform dialog corner radius on API 28 and later. j() then
 * creates the dialog, matches the drawable's elevation to the window's decor view, and installs
 * the inset-wrapped background and a touch listener that share the same insets rectangle.
 */
package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.google.android.gms.internal.ads.to0;
import com.texonphoto.text.art.photomaker.R;

import app.carousel.Attributes;

import app.compat.CompatAlertDialog;
import app.compat.DialogParams;

import java.util.WeakHashMap;

import app.content.Colors;
import app.context.ThemedContext;
import app.internal.ThemeChecks;
import app.shape.ShapeBackgroundDrawable;
import app.styleable.Styleables;
import app.tasks.ShapeBuilder;
import app.theme.ThemeOverlay;
import app.view.ElevationApi;
import app.view.ViewUtils;

/**
 * The old body of {@link MaterialAlertDialog}: a copy of material's MaterialAlertDialogBuilder over
 * AppCompat's AlertDialog.Builder (to0), moved here unchanged so it stays out of the build. This
 * folder is never compiled; MaterialAlertDialog now extends the real MaterialAlertDialogBuilder.
 * The constructor keeps its original name; background is a field of MaterialAlertDialog.
 */
public final class MaterialAlertDialogLibrary extends to0 {

    /**
     * Pixel insets around the dialog background, already swapped for right-to-left layouts, shared
     * by the InsetDrawable and the touch listener.
     */
    public final Rect insets;

    public final void markAsAlert() {
        ((DialogParams) this.d).title = "Alert";
    }

    @Override
    public final CompatAlertDialog j() {
        // The window exists only after super.j() builds the dialog, so background and listener
        // setup must follow it.
        CompatAlertDialog dialog = super.j();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        Drawable drawable = this.background;
        // Elevation is copied only when the background is a ShapeBackgroundDrawable, which the
        // constructor sets.
        if (drawable instanceof ShapeBackgroundDrawable) {
            ShapeBackgroundDrawable shapeDrawable = (ShapeBackgroundDrawable) drawable;
            WeakHashMap viewMap = ViewUtils.viewMap;
            shapeDrawable.setElevation(ElevationApi.getElevation(decorView));
        }
        Drawable drawable2 = this.background;
        Rect rect = this.insets;
        window.setBackgroundDrawable(new InsetDrawable(drawable2, rect.left, rect.top, rect.right, rect.bottom));
        decorView.setOnTouchListener(new InsetTouchListener(dialog, rect));
        return dialog;
    }

    public MaterialAlertDialog(Context context) {
        super(R.style.AlertDialogMaterialTheme, createThemedContext(context));
        Context themedContext = ((DialogParams) this.d).context;
        Resources.Theme theme = themedContext.getTheme();
        int[] attrs = Styleables.MATERIAL_ALERT_DIALOG;
        int[] textAppearanceIndices = new int[0];
        ThemeChecks.checkTheme(themedContext, null, com.karumi.dexter.R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        ThemeChecks.checkAppearance(themedContext, null, attrs, com.karumi.dexter.R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents, textAppearanceIndices);
        TypedArray typedArray = themedContext.obtainStyledAttributes(null, attrs, com.karumi.dexter.R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        // Attribute indices 2, 3, 1 and 0 give start, top, end and bottom. Each one falls back to
        // its mtrl dimension resource when the theme leaves it unset.
        int insetStart = typedArray.getDimensionPixelSize(2,
                themedContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int insetTop = typedArray.getDimensionPixelSize(3,
                themedContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int insetEnd = typedArray.getDimensionPixelSize(1,
                themedContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int insetBottom = typedArray.getDimensionPixelSize(0,
                themedContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // The first TypedArray is recycled once the four insets are read, which is why the fill
        // colour needs a second obtainStyledAttributes call.
        typedArray.recycle();
        // right-to-left layouts swap the start and end insets
        if (themedContext.getResources().getConfiguration().getLayoutDirection() == 1) {
            int swap = insetEnd;
            insetEnd = insetStart;
            insetStart = swap;
        }
        this.insets = new Rect(insetStart, insetTop, insetEnd, insetBottom);
        TypedValue typedValue2 = Attributes.resolveOrThrow(themedContext, MaterialAlertDialog.class.getCanonicalName(), R.attr.colorSurface);
        int resourceId = typedValue2.resourceId;
        // A colorSurface that points at a resource is loaded from it; otherwise the inline colour
        // value in data is used.
        int surfaceColor = resourceId != 0 ? Colors.getColor(themedContext, resourceId) : typedValue2.data;
        TypedArray typedArray2 = themedContext.obtainStyledAttributes(null, attrs, com.karumi.dexter.R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        // Attribute index 4 gives the background colour, with colorSurface as the default when it
        // is unset.
        int backgroundColor = typedArray2.getColor(4, surfaceColor);
        typedArray2.recycle();
        ShapeBackgroundDrawable shapeDrawable = new ShapeBackgroundDrawable(themedContext, null, com.karumi.dexter.R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        shapeDrawable.initElevationOverlay(themedContext);
        shapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue3 = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue3, true);
            float cornerRadius = typedValue3.getDimension(((DialogParams) this.d).context.getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION. The radius is applied to all four corners only
            // when the attribute is a dimension and the value is not negative; otherwise the
            // default shape is kept.
            if (typedValue3.type == 5 && cornerRadius >= 0.0f) {
                ShapeBuilder shapeBuilder = shapeDrawable.drawableState.shapeModel.toBuilder();
                shapeBuilder.setAllCorners(cornerRadius);
                shapeDrawable.setShapeAppearanceModel(shapeBuilder.build());
            }
        }
        this.background = shapeDrawable;
    }

    /**
     * Applies the alert dialog overlay to the context. A nonzero materialAlertDialogTheme, when
     * the attribute resolves, adds a further ThemedContext layer. A missing attribute gives
     * themeId 0 and only the overlay-wrapped context.
     */
    private static Context createThemedContext(Context context) {
        TypedValue typedValue = Attributes.resolve(R.attr.materialAlertDialogTheme, context);
        int themeId;
        if (typedValue == null) {
            themeId = 0;
        } else {
            themeId = typedValue.data;
        }
        Context wrapped = ThemeOverlay.wrap(context, null, com.karumi.dexter.R.attr.alertDialogStyle,
                R.style.MaterialAlertDialog_MaterialComponents);
        return themeId != 0 ? new ThemedContext(themeId, wrapped) : wrapped;
    }
}
