/*
 * Adapts one object to many unrelated callback and factory interfaces, and picks its behaviour
 * from two fields. kind is fixed by the constructor and chooses a branch inside methods that
 * switch on it. target is the object each method casts to the type it expects and works on. The
 * protobuf write methods forward each field to the p_2 output given to the p_2 constructor. The
 * other methods serve appcompat action bars, insets, menus, permission and billing results,
 * consent, scheduling, image loading and ads. Calling a method on a delegate built for another
 * kind fails with a ClassCastException when target is cast.
 */
package app.compat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.datastore.preferences.protobuf.b_2;
import androidx.datastore.preferences.protobuf.e0_2;
import androidx.datastore.preferences.protobuf.i1_2;
import androidx.datastore.preferences.protobuf.j_2;
import androidx.datastore.preferences.protobuf.p_2;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.nt0;
import com.google.android.gms.internal.ads.y11;
import com.google.android.gms.internal.play_billing.s_2;
import com.google.android.ump.ConsentInformation;

import app.accessibility.ViewCommand;
import app.actionbar.SupportActionBar;
import app.ads.AdRequestFactory;
import app.banner.BannerAd;
import app.binding.ComponentBinding;
import app.cache.PooledEntry;
import app.callback.CompletionCallback;
import app.codec.Encoder;
import app.config.DeleteTarget;
import app.editor.CropImageFragment;
import app.fonts.FontEntry;
import app.fonts.ValuePair;
import app.fragment.EditorActivityHost;
import app.fragment.EffectOperation;
import app.fragment.LaunchedFragment;
import app.graphics.ArrowDrawable;
import app.hash.DigestHolder;
import app.inject.ValueProvider;
import app.instance.InstanceHolder;
import app.layers.LayerGroup;
import app.layout.ChildLayoutParams;
import app.loader.ByteArrayConverter;
import app.loader.DataLoader;
import app.loader.LoaderFactory;
import app.loader.MultiLoaderFactory;
import app.loader.UriFetcherFactory;
import app.loader.UriLoader;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.os.CancelListener;
import app.pager.PagerController;
import app.pool.ObjectPool;
import app.priority.Priority;
import app.result.ActivityOutcome;
import app.result.ResultCallback;
import app.scheduling.ScheduleConfig;
import app.scheduling.ScheduleFlag;
import app.scope.SharedFactory;
import app.state.ParseState;
import app.state.ParseStates;
import app.store.FragmentStore;
import app.tasks.BackgroundExecutor;
import app.tasks.Binding;
import app.tasks.Bindings;
import app.tasks.ConsentComponent;
import app.tasks.ConsentManager;
import app.tasks.ContextBinding;
import app.tasks.DefaultBinding;
import app.tasks.ExecutorHolder;
import app.tasks.InfoLoader;
import app.tasks.InfoSource;
import app.tasks.InstanceFactory;
import app.tasks.LoaderBinding;
import app.tasks.ManagerBinding;
import app.tasks.SettingsBinding;
import app.tasks.StoreBinding;
import app.tasks.ValueBinding;
import app.text.TextHandler;
import app.time.Clock;
import app.toolbar.ToolbarMenuHandler;
import app.transport.ConfigFactory;
import app.typeface.StyleExtractor;
import app.view.InsetsListener;
import app.view.ViewSupport;
import app.view.WindowInsetsImpl;
import app.view.WindowInsetsInfo;
import app.widget.ToolbarMenuListener;
import app.work.WorkerThread;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Library-only members of {@link AppDelegate} (appcompat, protobuf writer, Glide loaders, consent,
 * transport, ads), moved here unchanged so they stay out of the build. This folder is never
 * compiled; kind and target are the fields of AppDelegate.
 */
public final class AppDelegateLibrary implements DrawerToggleDelegate, ToolbarMenuListener, MenuCallback, InsetsListener, StyleExtractor,
        ResultCallback, CancelListener, ViewCommand, CompletionCallback, ByteArrayConverter, LoaderFactory, UriFetcherFactory,
        SharedFactory, ConfigFactory, TextHandler, y11, InstanceFactory, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Sets kind to 26 and leaves target unset, so only methods that never read target work on this
     * instance.
     */
    public AppDelegate() {
        this.kind = 26;
    }

    /**
     * Maps text to a parse state and builds a kind-29 delegate from it. Only strings of exactly
     * one character reach ParseStates.fromChar. Null, "" and longer text all give UNINITIALIZED:
     * "ab" has length 2 > 1, so it falls to UNINITIALIZED.
     */
    public static AppDelegate fromText(String str) {
        ParseState state;
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            state = ParseState.UNINITIALIZED;
        } else {
            state = ParseStates.fromChar(str.charAt(0));
        }
        return new AppDelegate(state, 29);
    }

    /**
     * Shares p_2.O with writeFixed64 and writeDouble, so signed and unsigned 64-bit fixed values
     * take the same path.
     */
    public final void writeSFixed64(int i, long value) throws IOException {
        ((p_2) target).O(i, value);
    }

    /**
     * floatToRawIntBits passes the exact IEEE 754 bit pattern, including any NaN payload, through
     * the same int path as writeInt32.
     */
    public final void writeFloat(float f, int i) throws IOException {
        p_2 output = (p_2) target;
        output.M(i, Float.floatToRawIntBits(f));
    }

    /**
     * Passes the field number with 3 before and 4 after the nested message, bracketing it. The
     * message itself is written by the schema through output.c, which the p_2 constructor set to
     * this delegate, so nested fields come back through these same methods.
     */
    public final void writeGroup(int i, i1_2 schema, Object obj) throws IOException {
        p_2 output = (p_2) target;
        b_2 message = (b_2) obj;
        output.W(i, 3);
        schema.f(message, output.c);
        output.W(i, 4);
    }

    public final void writeFixed32(int i, int value) throws IOException {
        ((p_2) target).Q(i, value);
    }

    public final void writeInt64(int i, long value) throws IOException {
        ((p_2) target).Z(i, value);
    }

    /**
     * The message and its schema go to p_2.S in one call, unlike writeGroup, which brackets the
     * body itself.
     */
    public final void writeMessage(int i, i1_2 schema, Object obj) throws IOException {
        ((p_2) target).S(i, (b_2) obj, schema);
    }

    public final void writeInt32(int i, int value) throws IOException {
        ((p_2) target).M(i, value);
    }

    public final void writeFixed64(int i, long value) throws IOException {
        ((p_2) target).O(i, value);
    }

    /**
     * ZigZag-encodes the signed value so small magnitudes of either sign stay small. value >> 31
     * is 0 for non-negative values and -1 for negative ones. So 2 becomes 4, -1 becomes (-1) ^
     * (-2) = 1, and -2 becomes 3.
     */
    public final void writeSInt32(int i, int value) throws IOException {
        ((p_2) target).X(i, (value >> 31) ^ (value << 1));
    }

    /**
     * The 64-bit form of the same ZigZag mapping, shifting by 63. For example, -2 becomes (-1) ^
     * (-4) = 3 and 2 becomes 4.
     */
    public final void writeSInt64(int i, long value) throws IOException {
        ((p_2) target).Z(i, (value >> 63) ^ (value << 1));
    }

    /**
     * The raw int goes to the same p_2.X call as writeSInt32, but without ZigZag encoding.
     */
    public final void writeUInt32(int i, int value) throws IOException {
        ((p_2) target).X(i, value);
    }

    public final void writeUInt64(int i, long value) throws IOException {
        ((p_2) target).Z(i, value);
    }

    /**
     * Builds the consent component graph from the Application in target, which must be set first.
     * Each binding is made from bindings created before it, so the statement order matters.
     * contextProvider feeds the store, settings, loader, manager and group bindings.
     * delegateProvider wraps a kind-27 AppDelegate around a ComponentBinding of the component
     * itself. managerBinding gathers seven earlier bindings and is then handed to the LayerGroup
     * behind groupProvider.
     */
    public final ConsentComponent createAppComponent() {
        Object obj = this.target;
        if (((Application) obj) == null) {
            throw new IllegalStateException(String.valueOf(Application.class.getCanonicalName()).concat(" must be set"));
        }
        Application application = (Application) obj;
        ConsentComponent component = new ConsentComponent();
        // The component holds a reference to itself before any binding is created.
        component.self = component;
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        // One InstanceHolder wraps the application and is shared by the context, store, settings
        // and manager bindings.
        InstanceHolder applicationHolder = new InstanceHolder(application);
        component.application = applicationHolder;
        Binding contextProvider = Bindings.scoped(new ContextBinding(applicationHolder, 0));
        component.contextProvider = contextProvider;
        component.defaultsProvider = Bindings.scoped(DefaultBinding.INSTANCE);
        ComponentBinding componentBinding = new ComponentBinding(component, 2);
        component.componentBinding = componentBinding;
        component.delegateProvider = Bindings.scoped(new AppDelegate(componentBinding));
        component.storeBinding = new StoreBinding(applicationHolder, contextProvider);
        Binding valueProvider = Bindings.scoped(new ValueBinding(0, 0));
        component.valueProvider = valueProvider;
        SettingsBinding settingsBinding = new SettingsBinding(applicationHolder, contextProvider);
        component.settingsBinding = settingsBinding;
        LoaderBinding loaderBinding = new LoaderBinding(valueProvider, settingsBinding, contextProvider);
        component.loaderBinding = loaderBinding;
        Binding delegateProvider = (Binding) component.delegateProvider;
        ManagerBinding managerBinding = new ManagerBinding(applicationHolder, (Binding) component.defaultsProvider, contextProvider,
                delegateProvider, (Binding) component.storeBinding, loaderBinding, valueProvider);
        component.managerBinding = managerBinding;
        component.groupProvider = Bindings.scoped(new LayerGroup(contextProvider, managerBinding, delegateProvider, 4, 0));
        return component;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void setNavigationIcon(ArrowDrawable drawable, int i) {
        // Kind 0 drives the platform ActionBar of the Activity in target. Every other kind drives
        // the appcompat SupportActionBar of an ActivityDelegate, calling initActionBar before the
        // actionBar field is read. A null bar in either case makes the call a no-op.
        switch (this.kind) {
            case 0:
                ActionBar actionBar = ((Activity) this.target).getActionBar();
                if (actionBar != null) {
                    actionBar.setHomeAsUpIndicator(drawable);
                    actionBar.setHomeActionContentDescription(i);
                    return;
                }
                return;
            default:
                ActivityDelegate delegate = (ActivityDelegate) this.target;
                delegate.initActionBar();
                SupportActionBar supportActionBar = delegate.actionBar;
                if (supportActionBar != null) {
                    supportActionBar.setHomeAsUpIndicator(drawable);
                    supportActionBar.setHomeActionContentDescription(i);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean startThread(String str) {
        new WorkerThread(str).start();
        return true;
    }

    @Override
    public final WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.p, insets)) {
            coordinatorLayout.p = insets;
            boolean willNotDraw = true;
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.q = hasTopInset;
            if (hasTopInset || coordinatorLayout.getBackground() != null) {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            WindowInsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap animators = ViewSupport.propertyAnimators;
                    if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final boolean advancePage(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerController controller = (PagerController) this.target;
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 pager = controller.pager;
        if (pager.t) {
            pager.c(currentItem, true);
        }
        return true;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        app.widget.ActionMenuClickListener clickListener = ((ActionMenuView) this.target).C;
        if (clickListener != null) {
            ToolbarMenuHandler handler = (ToolbarMenuHandler) clickListener;
            if (!((Toolbar) handler.toolbar).I.K()) {
                ToolbarMenuListener listener = ((Toolbar) handler.toolbar).K;
                if (listener == null || !((ToolbarActionHost) ((AppDelegate) listener).target).windowCallback.onMenuItemSelected(0, menuItem)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final Object get() {
        Clock clock = (Clock) ((ValueProvider) this.target).get();
        DeleteTarget deleteTarget = new DeleteTarget(10);
        Priority priority = Priority.DEFAULT;
        PreferenceStore preferenceStore = new PreferenceStore(26);
        Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            preferenceStore.flags = emptySet;
            preferenceStore.delta = 30000L;
            preferenceStore.maxDelay = 86400000L;
            ((Map) deleteTarget.values).put(priority, preferenceStore.build());
            PreferenceStore preferenceStore2 = new PreferenceStore(26);
            Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                preferenceStore2.flags = emptySet2;
                preferenceStore2.delta = 1000L;
                preferenceStore2.maxDelay = 86400000L;
                ((Map) deleteTarget.values).put(Priority.HIGHEST, preferenceStore2.build());
                PreferenceStore preferenceStore3 = new PreferenceStore(26);
                Set emptySet3 = Collections.emptySet();
                if (emptySet3 != null) {
                    preferenceStore3.flags = emptySet3;
                    preferenceStore3.delta = 86400000L;
                    preferenceStore3.maxDelay = 86400000L;
                    // VERY_LOW first gets an empty flag set like the others, then has it replaced
                    // by this single-element unmodifiable set.
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(ScheduleFlag.DEVICE_IDLE)));
                    if (unmodifiableSet != null) {
                        preferenceStore3.flags = unmodifiableSet;
                        ((Map) deleteTarget.values).put(Priority.VERY_LOW, preferenceStore3.build());
                        deleteTarget.clock = clock;
                        if (clock != null) {
                            if (((Map) deleteTarget.values).keySet().size() >= Priority.values().length) {
                                Map values = (Map) deleteTarget.values;
                                // The builder gets a fresh map after handing the filled one to
                                // ScheduleConfig, so later use of deleteTarget cannot change the
                                // returned config.
                                deleteTarget.values = new HashMap();
                                return new ScheduleConfig((Clock) deleteTarget.clock, values);
                            }
                            throw new IllegalStateException("Not all priorities have been configured");
                        }
                        throw new NullPointerException("missing required property: clock");
                    }
                    throw new NullPointerException("Null flags");
                }
                throw new NullPointerException("Null flags");
            }
            throw new NullPointerException("Null flags");
        }
        throw new NullPointerException("Null flags");
    }

    @Override
    public final DataLoader createRequestHandler(MultiLoaderFactory factory) {
        return new UriLoader(this);
    }

    @Override
    public final BannerAd getBannerAd() {
        AdRequestFactory factory = (AdRequestFactory) this.target;
        // Asks the target factory for a "BANNER" request with an empty Bundle and nulls for the
        // other arguments, then builds the ad from the request's builder.
        return (BannerAd) factory.createRequest(factory.context, null, "BANNER", null, null, new Bundle()).builder.build();
    }

    @Override
    public final void flushBuffer() {
        ((CropImageFragment) this.target).dismissProgressDialog();
    }

    @Override
    public final void onResult(Object obj) {
        // Kind 10 handles a permission result map of permission to granted flag. It turns the map
        // into parallel arrays, where granted becomes 0 and denied becomes -1. Those are
        // PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED. For example, {CAMERA=true,
        // STORAGE=false} gives [0, -1]. The oldest pending launch is taken from the front of
        // launchedFragments. An empty queue or an unknown fragment who only logs a warning.
        switch (this.kind) {
            case 10:
                Map map = (Map) obj;
                String[] permissions = (String[]) map.keySet().toArray(new String[0]);
                ArrayList arrayList = new ArrayList(map.values());
                int[] grantResults = new int[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    grantResults[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
                }
                EditorActivityHost editorActivityHost = (EditorActivityHost) this.target;
                LaunchedFragment launched = (LaunchedFragment) editorActivityHost.launchedFragments.pollFirst();
                if (launched == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                    return;
                }
                FragmentStore store = editorActivityHost.fragmentStore;
                String who = launched.who;
                if (store.findByWho(who) == null) {
                    Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
                }
                return;
            default:
                // Any other kind finishes the billing proxy activity. The billing response code is
                // read from the result intent and sent to the stored ResultReceiver, if any, along
                // with the intent's extras, or null when there is no intent. Anything other than
                // resultCode -1 (RESULT_OK) with responseCode 0 is logged before finish, which
                // runs in every case.
                ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
                ActivityOutcome outcome = (ActivityOutcome) obj;
                Intent intent = outcome.data;
                int responseCode = s_2.b(intent, "ProxyBillingActivityV2").responseCode;
                ResultReceiver resultReceiver = proxyBillingActivityV2.w;
                if (resultReceiver != null) {
                    resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
                }
                int resultCode = outcome.resultCode;
                if (resultCode != -1 || responseCode != 0) {
                    s_2.e("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
                }
                proxyBillingActivityV2.finish();
                return;
        }
    }

    @Override
    public final boolean isHomeAsUpEnabled() {
        // Bit 4 of the display options is ActionBar.DISPLAY_HOME_AS_UP. For example, options 14
        // (binary 1110) give 14 & 4 = 4, so the result is true. A missing bar gives false. The
        // branching matches setNavigationIcon.
        switch (this.kind) {
            case 0:
                ActionBar actionBar = ((Activity) this.target).getActionBar();
                return (actionBar == null || (actionBar.getDisplayOptions() & 4) == 0) ? false : true;
            default:
                ActivityDelegate delegate = (ActivityDelegate) this.target;
                delegate.initActionBar();
                SupportActionBar supportActionBar = delegate.actionBar;
                return (supportActionBar == null || (supportActionBar.getDisplayOptions() & 4) == 0) ? false : true;
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createStreamFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public final void release() {
        ((EffectOperation) this.target).cancel();
    }

    @Override
    public final Object createDigest() {
        ValuePair pair;
        switch (this.kind) {
            case 15:
                pair = (ValuePair) this.target;
                return new PooledEntry((Encoder) pair.first, (ObjectPool) pair.second);
            default:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager manager = (ConsentManager) this.target;
        // The flag is cleared under the manager's own lock, so code that reads updating while
        // holding the same lock sees the change.
        synchronized (manager.lock) {
            manager.updating = false;
        }
    }

    @Override
    public final void onMenuChanged(MenuModel menu) {
        MenuCallback callback = ((ActionMenuView) this.target).x;
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
    }

    @Override
    public final int getIntValue(Object obj) {
        return ((FontEntry) obj).weight;
    }

    @Override
    public final boolean isEnabled(Object obj) {
        return ((FontEntry) obj).italic;
    }

    @Override
    public final void setNavigationDescription(int i) {
        // Branches like setNavigationIcon but sets only the content description, leaving the
        // indicator drawable alone.
        switch (this.kind) {
            case 0:
                ActionBar actionBar = ((Activity) this.target).getActionBar();
                if (actionBar != null) {
                    actionBar.setHomeActionContentDescription(i);
                    return;
                }
                return;
            default:
                ActivityDelegate delegate = (ActivityDelegate) this.target;
                delegate.initActionBar();
                SupportActionBar supportActionBar = delegate.actionBar;
                if (supportActionBar != null) {
                    supportActionBar.setHomeActionContentDescription(i);
                    return;
                }
                return;
        }
    }

    @Override
    public final Context getContext() {
        // Kind 0 prefers the action bar's themed context and falls back to the Activity itself
        // when there is no bar. Other kinds ask the ActivityDelegate directly.
        switch (this.kind) {
            case 0:
                ActionBar actionBar = ((Activity) this.target).getActionBar();
                return actionBar != null ? actionBar.getThemedContext() : (Activity) this.target;
            default:
                return ((ActivityDelegate) this.target).getThemedContext();
        }
    }

    @Override
    public final Object openStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    public final void writeBool(int i, boolean value) throws IOException {
        ((p_2) this.target).I(i, value);
    }

    public final void writeBytes(int i, j_2 bytes) throws IOException {
        ((p_2) this.target).K(i, bytes);
    }

    /**
     * Uses the raw 64-bit pattern, so the double goes down the same O path as writeFixed64.
     */
    public final void writeDouble(int i, double d) throws IOException {
        p_2 output = (p_2) this.target;
        output.O(i, Double.doubleToRawLongBits(d));
    }

    public final void writeUInt32Alt(int i, int value) throws IOException {
        ((p_2) this.target).Q(i, value);
    }

    public final void writeEnumValue(int i, int value) throws IOException {
        ((p_2) this.target).M(i, value);
    }

    /**
     * Kind 27, the form createAppComponent wraps in delegateProvider, keeps the binding as its
     * target.
     */
    public AppDelegate(Binding binding) {
        this.kind = 27;
        this.target = binding;
    }

    /**
     * Kind 8 is the protobuf writer form. It stores the output and sets output.c back to this
     * delegate, which writeGroup relies on. A null output throws NullPointerException("output")
     * before anything is assigned.
     */
    public AppDelegate(p_2 output) {
        this.kind = 8;
        Charset charset = e0_2.a;
        if (output != null) {
            this.target = output;
            output.c = this;
            return;
        }
        throw new NullPointerException("output");
    }

    @Override
    public final Object createSharedInstance() {
        BackgroundExecutor executor = ExecutorHolder.BACKGROUND;
        nt0.N(executor);
        return new InfoLoader((InfoSource) this.target, executor);
    }
}
