/*
 * One adapter class implements many unrelated callback interfaces, and each callback casts the
 * target to the type it expects. The target must match whichever interface the caller invokes. The
 * int type set at construction is read only in onApplyInsets, where 6 handles a sheet dialog and
 * any other value handles a navigation scrim layout. The App Set path uses type 0: i writes an
 * IAppSetService request parcel with a callback stub and transacts it to the remote binder.
 */
package app.appset;

import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.appset.zza;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import ja.burhanrashid52.photoeditor.FilterImageView;

import java.util.ArrayList;
import java.util.Map;

import app.bottomsheet.InsetsCallback;
import app.bottomsheet.SheetDialog;
import app.client.RemoteClient;
import app.client.ServiceClient;
import app.fab.ButtonSize;
import app.functions.ValueConsumer;
import app.graphics.EdgeInsets;
import app.hosts.DelegateHost;
import app.internal.MenuPresenter;
import app.internal.ScrimLayout;
import app.measurement.EventListener;
import app.measurement.EventRecorder;
import app.measurement.MeasurementContext;
import app.measurement.MeasurementService;
import app.measurement.NetworkHandler;
import app.measurement.ResponseListener;
import app.tasks.ConsentState;
import app.view.InsetsImpl;
import app.view.InsetsListener;
import app.view.ViewInsets;
import app.view.ViewUtils;
import app.widget.BottomBar;

public final class TaggedDelegate implements com.google.android.gms.common.api.internal.j_2, ConsentInformation.OnConsentInfoUpdateFailureListener, ResponseListener, EventListener, InsetsListener, ButtonSize, Continuation, ValueConsumer {
    public final int type;
    public final Object target;

    /**
     * client must be an AppSetClient, and object is the TaskCompletionSource handed to the
     * callback stub. The parcel holds the interface token, then an int 1 marking a present
     * request, the request, and the stub binder. Transaction code 1 runs with flag 0, so it waits
     * for the reply, and readException rethrows any exception the remote side wrote.
     */
    @Override
    public final void i(RemoteClient client, Object object) {
        try {
            ServiceClient serviceClient = (AppSetClient) client;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) object;
            AppSetServiceProxy service = (AppSetServiceProxy) serviceClient.getService();
            zza request = new zza(null, null);
            AppSetIdCallbackStub appSetIdCallbackStub = new AppSetIdCallbackStub(taskCompletionSource);
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int token = AppSetParcels.token;
            parcel.writeInt(1);
            ((Parcelable) request).writeToParcel(parcel, 0);
            parcel.writeStrongBinder((IBinder) appSetIdCallbackStub);
            Parcel reply = Parcel.obtain();
            try {
                IBinder iBinder = service.remote;
                iBinder.transact(1, parcel, reply, 0);
                reply.readException();
            }
            finally {
                // Both parcels are recycled even when transact or readException throws.
                parcel.recycle();
                reply.recycle();
            }
        }
        catch (Throwable thrown) {
            // transact throws a checked RemoteException that this method does not declare
            throw rethrow(thrown);
        }
    }

    /**
     * A failed consent update only clears the pending flag on the target ConsentState, under its
     * lock; the FormError itself is never read.
     */
    @Override // com.google.android.ump.ConsentInformation$OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentState state = (ConsentState)this.target;
        synchronized (state.lock) {
            state.pending = false;
        }
    }

    /**
     * type selects the onApplyInsets branch; target must be the type the invoked callback casts it
     * to.
     */
    public TaggedDelegate(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * All response arguments are passed unchanged to the target NetworkHandler.
     */
    @Override
    public final void onResponse(String key, int status, Throwable error, byte[] response, Map headers) {
        ((NetworkHandler)this.target).handleResponse(key, status, error, response, headers);
    }


    /**
     * Start and end padding both report the button's collapsed padding, and width and height both
     * its collapsed size, so the collapsed shape is square with equal side padding.
     */
    @Override
    public final int getEndPadding() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    /**
     * Type 6 re-registers the dialog's edge callback for the new insets; any other type updates
     * the scrim and menu padding of a navigation view.
     */
    @Override
    public final ViewInsets onApplyInsets(View view, ViewInsets insets) {
        int currentType = this.type;
        Object obj = this.target;
        switch (currentType) {
            case 6:
                SheetDialog sheetDialog = (SheetDialog)obj;
                // Removing the old callback before adding the new one, and the contains check
                // below, keep at most one edge callback per dialog in the behavior's list.
                InsetsCallback oldCallback = sheetDialog.edgeCallback;
                if (oldCallback != null) {
                    sheetDialog.behavior.Y.remove(oldCallback);
                }
                InsetsCallback newCallback = new InsetsCallback(sheetDialog.sheet, insets);
                sheetDialog.edgeCallback = newCallback;
                newCallback.attachWindow(sheetDialog.getWindow());
                BottomSheetBehavior bottomSheetBehavior = sheetDialog.behavior;
                InsetsCallback currentCallback = sheetDialog.edgeCallback;
                ArrayList arrayList = bottomSheetBehavior.Y;
                if (!arrayList.contains(currentCallback)) {
                    arrayList.add(currentCallback);
                }
                // Insets pass through unchanged here, unlike the default branch, which returns
                // them with system insets consumed.
                return insets;
            default:
                ScrimLayout scrimLayout = (ScrimLayout)obj;
                // The Rect is created on the first insets pass and reused afterwards.
                if (scrimLayout.insets == null) {
                    scrimLayout.insets = new Rect();
                }
                scrimLayout.insets.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                MenuPresenter presenter = ((NavigationView)scrimLayout).k;
                presenter.getClass();
                int topInset = insets.getTop();
                // Top padding is recomputed only when the top inset changes. It equals the inset
                // only if the header has no children and the menu sits behind the status bar,
                // otherwise 0. For example, a top inset of 63 with an empty header behind the
                // status bar gives padding 63.
                if (presenter.topInset != topInset) {
                    presenter.topInset = topInset;
                    int paddingTop = 0;
                    if (presenter.headerLayout.getChildCount() <= 0 && presenter.behindStatusBar) {
                        paddingTop = presenter.topInset;
                    }
                    View menuView = presenter.menuView;
                    menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
                }
                View menuView2 = presenter.menuView;
                // The bottom inset becomes the menu's bottom padding on every pass, changed or
                // not.
                menuView2.setPadding(0, menuView2.getPaddingTop(), 0, insets.getBottom());
                ViewUtils.dispatchApplyInsets(presenter.headerLayout, insets);
                InsetsImpl insetsImpl = insets.impl;
                boolean drawsForeground = true;
                // The scrim draws only with nonzero system insets and a foreground drawable;
                // otherwise setWillNotDraw lets the view skip drawing.
                if (insetsImpl.getSystemInsets().equals(EdgeInsets.NONE) || scrimLayout.foreground == null) {
                    drawsForeground = false;
                }
                scrimLayout.setWillNotDraw(!drawsForeground);
                scrimLayout.postInvalidateOnAnimation();
                return insetsImpl.consumeSystemInsets();
        }
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    /**
     * The accepted object must be a ColorFilter; it is applied to the target FilterImageView.
     */
    @Override
    public final void accept(Object object) {
        ColorFilter colorFilter = (ColorFilter) object;
        ((FilterImageView) this.target).setColorFilter(colorFilter);
    }

    /**
     * Both dimensions come from getWidth and getHeight, so they equal the collapsed size.
     */
    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(this.getWidth(), this.getHeight());
    }

    /**
     * The view is set to GONE only if it still has a parent, but the BottomBar target is told to
     * dispatch dismiss with 0 either way.
     */
    public final void hide(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((BottomBar)this.target).dispatchDismiss(0);
    }

    @Override
    public final int getStartPadding() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public final int getWidth() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    /**
     * The finished task, including whether it succeeded, is ignored, and the result is always
     * null.
     */
    @Override
    public final Object then(Task task) {
        return null;
    }

    /**
     * Type 10 is never matched in onApplyInsets, so there it would fall to the default branch.
     */
    public TaggedDelegate(DelegateHost host) {
        this.type = 10;
        this.target = host;
    }

    /**
     * A nonempty first argument throws IllegalStateException. A null or empty one records the
     * event with origin "auto" and the current wall-clock time.
     */
    @Override
    public final void onEvent(String str, String name, Bundle bundle) {
        if (!TextUtils.isEmpty((CharSequence)str)) {
            ((MeasurementService)((EventRecorder)this.target).service).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventRecorder recorder = (EventRecorder)this.target;
        // getClass here only throws NullPointerException if the clock is null; the timestamp comes
        // from System.currentTimeMillis, not from the clock.
        recorder.getClock().getClass();
        recorder.logEvent("auto", name, bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Type 3 wraps a MeasurementContext, which is passed to c_2.m before being stored.
     */
    public TaggedDelegate(MeasurementContext context) {
        this.type = 3;
        com.bumptech.glide.c_2.m(context);
        this.target = context;
    }

    /**
     * Casting to the inferred unchecked type T lets a checked exception escape without a throws
     * clause. The RuntimeException return type only allows callers to write throw rethrow(...),
     * and the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
