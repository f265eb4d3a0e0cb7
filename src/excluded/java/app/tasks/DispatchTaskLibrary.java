/*
 * Runs one of many unrelated jobs from a single Runnable: run() switches on the integer type fixed
 * at construction and casts target and arg to whatever that branch expects, so a mismatched type
 * and object pair only fails, with ClassCastException, when run() reaches the cast. The branches
 * cover measurement startup (building components, default consent, app id changes, trigger
 * registration), uploader setup and queueing, consent, session, screen and trigger updates sent
 * through a ConsentDispatcher or ServiceBridge, WebView script evaluation, and event forwarding.
 * The default branch makes this same object a worker that drains a LimitedQueue, overwriting
 * target with each task it fetches. toString() gives a custom description only for type 15.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.ft;
import com.google.android.gms.internal.measurement.ja_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import adtasks.AdTaskRunner;
import app.compat.ReceiverCallback;
import app.editor.handlers.Editor;
import clock.DefaultClock;
import contexts.EmptyContext;
import coroutines.ExceptionHandling;
import dispatch.LimitedQueue;
import events.Event;
import events.EventSource;
import futures.FutureUtils;
import hooks.DeleteTarget;
import layers.LayerGroup;
import measurement.AppRuntime;
import measurement.ChangeListener;
import measurement.Config;
import measurement.ConnectCallback;
import measurement.ConnectTask;
import measurement.ConsentDispatcher;
import measurement.ConsentPayload;
import measurement.ConsentState;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.Counter;
import measurement.Debouncer;
import measurement.Flag;
import measurement.Flags;
import measurement.Guard;
import measurement.ItemParcel;
import measurement.JobTask;
import measurement.LabelParcel;
import measurement.LaunchParams;
import measurement.Logger;
import measurement.MeasurementStore;
import measurement.PackageUtils;
import measurement.Pipeline;
import measurement.Prefs;
import measurement.QueueTask;
import measurement.Router;
import measurement.Scheduler;
import measurement.ScreenInfo;
import measurement.ScreenService;
import measurement.ServiceBridge;
import measurement.ServiceHolder;
import measurement.ServiceOwner;
import measurement.ServiceTask;
import measurement.Session;
import measurement.Settings;
import measurement.SettingsParcel;
import measurement.Subsystem;
import measurement.SyncTask;
import measurement.ThreadTask;
import measurement.TimedParcel;
import measurement.TokenHolder;
import measurement.UploadHolder;
import measurement.Uploader;
import receivers.Api26Registrar;
import receivers.Api33Registrar;
import receivers.RegistrationLock;
import results.FailureCallback;
import session.SessionManager;
import stubs.StubHandler;
import stubs.StubRequest;
import support.LogSink;
import text.ToStringBuilder;
import wrappers.PackageWrapper;

/**
 * Library-only members of {@link DispatchTask} (gms measurement and consent, ads WebView script,
 * datatransport uploader, kotlinx limited dispatcher worker, receivers), moved here unchanged so
 * they stay out of the build. This folder is never compiled; type, target and arg are the fields
 * of DispatchTask.
 */
public final class DispatchTaskLibrary implements Runnable {
    /**
     * General constructor. The type selects the branch in run() and toString(), and target and arg
     * must be the classes that branch casts to. Their roles differ by branch: for type 3 the
     * target is a LaunchParams and arg an AppRuntime, while for type 9 the target is a Boolean and
     * arg a ConsentDispatcher.
     */
    public DispatchTask(Object target, int type, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Fixes the type at 13, so run() appends the runnable to the uploader's pending task list and
     * then calls processQueue() on that uploader.
     */
    public DispatchTask(Uploader uploader, Runnable runnable) {
        this.type = 13;
        this.target = uploader;
        this.arg = runnable;
    }

    // Cases 0 to 18 and the default case of DispatchTask.run(); case 19 stays there.
    @Override // java.lang.Runnable
    public final void run() {
        // Each branch returns, or in one case throws, on its own. No branch falls through to the
        // next.
        switch (this.type) {
            // Hands the listener's resultRef to the executor through a ResultCallback and a
            // FailureCallback, both built with 0.
            case 0: {
                TabSelectListener tabSelectListener = (TabSelectListener) this.target;
                TaskExecutor taskExecutor = (TaskExecutor) this.arg;
                AtomicReference atomicReference = tabSelectListener.resultRef;
                // A null resultRef stops the branch here with NullPointerException before anything
                // is scheduled.
                Objects.requireNonNull(atomicReference);
                taskExecutor.execute(new ResultCallback(atomicReference, 0), new FailureCallback(0));
                return;
            }
            // Runs a script in the WebView. Where evaluateJavascript is unusable it falls back to
            // loading a javascript: URL.
            case 1: {
                WebView webView = (ScriptWebView) this.target;
                String script = (String) this.arg;
                boolean evaluateSupported;
                // Locking on JsSupport.class makes the one-time probe and the read of the cached
                // flag one atomic step across threads. After the static field is non-null, later
                // calls skip the probe.
                synchronized (JsSupport.class) {
                    if (JsSupport.evaluateSupported == null) {
                        try {
                            // Probe once whether evaluateJavascript can be used
                            webView.evaluateJavascript("(function(){})()", null);
                            JsSupport.evaluateSupported = Boolean.TRUE;
                        } catch (IllegalStateException unused) {
                            JsSupport.evaluateSupported = Boolean.FALSE;
                        }
                    }
                    evaluateSupported = JsSupport.evaluateSupported.booleanValue();
                }
                if (evaluateSupported) {
                    webView.evaluateJavascript(script, null);
                    return;
                } else {
                    // The script is sent as a URL instead: "f()" becomes "javascript:f()".
                    webView.loadUrl("javascript:".concat(script));
                    return;
                }
            }
            // Calls prepare() and, if Sdk.shouldDefer() says to wait, reposts this same object to
            // the owner's scheduler. Otherwise it fires the debouncer once if a pending time was
            // recorded.
            case 2: {
                ((ServiceOwner) this.target).prepare();
                if (Sdk.shouldDefer()) {
                    ((ServiceOwner) this.target).getScheduler().post(this);
                    return;
                }
                // The flag is read before the field is cleared. With pendingTime 1500, wasPending
                // is true, the field becomes 0 and fire() runs once. A second run with nothing new
                // pending finds 0 and does nothing.
                boolean wasPending = ((Debouncer) this.arg).pendingTime != 0;
                ((Debouncer) this.arg).pendingTime = 0L;
                if (wasPending) {
                    ((Debouncer) this.arg).fire();
                    return;
                }
                return;
            }
            // Measurement startup in two phases on one AppRuntime. The first builds and registers
            // the session, store, prefs and service bridge, then initializes three components once
            // each. The second sets up triggers, default consent, DMA consent, TCF, the first open
            // time, app id change handling and collection. It ends by marking settings as
            // init-complete.
            case 3: {
                AppRuntime appRuntime2 = (AppRuntime) this.arg;
                LaunchParams launchParams = (LaunchParams) this.target;
                Subsystem subsystem = appRuntime2.subsystem;
                // The checks on the subsystem run before any component is built. The same pair is
                // repeated at the start of the second phase.
                AppRuntime.checkComponent(subsystem);
                subsystem.checkThread();
                Session session = new Session(appRuntime2);
                session.register();
                appRuntime2.session = session;
                long timestamp = launchParams.timestamp;
                // The store starts with no last value and the launch timestamp as its start time.
                // Because lastValue is null, the first value later given to type 6 is stored
                // without a reset.
                MeasurementStore measurementStore = new MeasurementStore(appRuntime2);
                measurementStore.lastCount = 0L;
                measurementStore.lastValue = null;
                measurementStore.startTime = timestamp;
                measurementStore.register();
                appRuntime2.store = measurementStore;
                Prefs prefs = new Prefs(appRuntime2);
                prefs.register();
                appRuntime2.prefs = prefs;
                ServiceBridge serviceBridge = new ServiceBridge(appRuntime2);
                serviceBridge.register();
                appRuntime2.serviceBridge = serviceBridge;
                PackageUtils packageUtils = appRuntime2.packageUtils;
                // Each of the three components is guarded the same way: a second initialization
                // throws IllegalStateException. The flag is set only after initialize() returns,
                // so if initialize() throws, the flag stays false.
                if (packageUtils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                packageUtils.initialize();
                AppRuntime appRuntime3 = (AppRuntime) packageUtils.runtime;
                // Each successful initialization bumps the runtime's shared counter, which is
                // compared against expectedComponents below.
                appRuntime3.initializedCount.incrementAndGet();
                packageUtils.initialized = true;
                Settings settings = appRuntime2.settings;
                if (settings.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                settings.initialize();
                ((AppRuntime) settings.runtime).initializedCount.incrementAndGet();
                settings.initialized = true;
                MeasurementStore measurementStore2 = appRuntime2.store;
                if (measurementStore2.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                measurementStore2.initialize();
                ((AppRuntime) measurementStore2.runtime).initializedCount.incrementAndGet();
                measurementStore2.initialized = true;
                Logger logger = appRuntime2.logger;
                AppRuntime.checkComponent(logger);
                // The number is logged as-is under the version label.
                Long version = 102001L;
                LogSink logSink = logger.info;
                logSink.logValue(version, "App measurement initialized, version");
                AppRuntime.checkComponent(logger);
                logSink.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appPackage = measurementStore2.getAppPackage();
                // Debug-mode hints appear only when no app id override is set. Which hint appears
                // depends on whether isDebugApp accepts the package against the configured debug
                // package.
                if (TextUtils.isEmpty(appRuntime2.appIdOverride)) {
                    if (packageUtils.isDebugApp(appPackage, appRuntime2.config.debugPackage)) {
                        AppRuntime.checkComponent(logger);
                        logSink.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AppRuntime.checkComponent(logger);
                        // String.valueOf writes a null package as the text "null" rather than
                        // throwing.
                        logSink.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(appPackage)));
                    }
                }
                AppRuntime.checkComponent(logger);
                logger.debug.log("Debug-level message logging enabled");
                int expected = appRuntime2.expectedComponents;
                AtomicInteger atomicInteger = appRuntime2.initializedCount;
                // A mismatch is only logged, and started is still set. For example, expected 5
                // with 4 initialized logs both numbers and startup carries on.
                if (expected != atomicInteger.get()) {
                    AppRuntime.checkComponent(logger);
                    Integer expectedCount = Integer.valueOf(appRuntime2.expectedComponents);
                    Integer initializedCount = Integer.valueOf(atomicInteger.get());
                    LogSink logSink2 = logger.error;
                    logSink2.logValues(expectedCount, "Not all components initialized", initializedCount);
                }
                appRuntime2.started = true;
                // The second phase reads arg and the launch parameters again. initParams may be
                // null, and each branch below that uses its i field checks for null first.
                AppRuntime appRuntime4 = (AppRuntime) this.arg;
                com.google.android.gms.internal.measurement.f1_2 initParams = ((LaunchParams) this.target).initParams;
                Subsystem subsystem2 = appRuntime4.subsystem;
                AppRuntime.checkComponent(subsystem2);
                subsystem2.checkThread();
                ja_2.a();
                Config config = appRuntime4.config;
                PackageUtils packageUtils2 = appRuntime4.packageUtils;
                // The triggers receiver is registered only when the TRIGGERS flag is on and
                // getTriggerSupport() returns 1. API level picks the call: 33 and up, and 26 and
                // up, go through the registrar helpers with 2 as the last argument, while older
                // levels use plain registerReceiver.
                if (config.isEnabled(null, Flags.TRIGGERS)) {
                    AppRuntime.checkInitialized(packageUtils2);
                    packageUtils2.checkThread();
                    if (packageUtils2.getTriggerSupport() == 1L) {
                        packageUtils2.checkThread();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        AppRuntime appRuntime5 = (AppRuntime) packageUtils2.runtime;
                        ReceiverCallback receiverCallback = new ReceiverCallback(appRuntime5, 10, null);
                        Context context = packageUtils2.getContext();
                        Object lock = RegistrationLock.lock;
                        if (Build.VERSION.SDK_INT >= 33) {
                            Api33Registrar.registerReceiver(context, receiverCallback, intentFilter, null, null, 2);
                        } else if (Build.VERSION.SDK_INT >= 26) {
                            Api26Registrar.registerReceiver(context, receiverCallback, intentFilter, null, null, 2);
                        } else {
                            context.registerReceiver(receiverCallback, intentFilter, null, null);
                        }
                        packageUtils2.getLogger().debug.log("Registered app receiver");
                    }
                }
                Settings settings2 = appRuntime4.settings;
                AppRuntime.checkInitialized(settings2);
                // storedConsent starts as the persisted state. It is replaced only if a default is
                // chosen below, and is then passed to setConsent either way.
                ConsentState storedConsent = settings2.getConsentState();
                v7_2.a();
                // Default storage consent from the manifest or the launch bundle
                ConsentState consentState = null;
                // The default storage consent is chosen in the same three steps under both flag
                // settings; only the way the values are read differs. The first step builds a
                // state at source -10 from manifest values. The second applies an all-null state
                // at -10 directly. The third takes the state from the launch bundle at source 30.
                int storedSource = storedConsent.source;
                if (config.isEnabled(null, Flags.MANIFEST_CONSENT)) {
                    ConsentStatus adStorage = config.getConsentStatus("google_analytics_default_allow_ad_storage", false);
                    ConsentStatus analyticsStorage = config.getConsentStatus("google_analytics_default_allow_analytics_storage", false);
                    // The || means one configured key is enough. For example, ad storage set and
                    // analytics UNINITIALIZED, with the override allowed, puts both entries in the
                    // map, the unset one as UNINITIALIZED.
                    if ((adStorage != ConsentStatus.UNINITIALIZED || analyticsStorage != ConsentStatus.UNINITIALIZED) && settings2.canOverrideConsent(-10)) {
                        EnumMap enumMap = new EnumMap(ConsentType.class);
                        enumMap.put(ConsentType.AD_STORAGE, adStorage);
                        enumMap.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
                        consentState = new ConsentState(enumMap, -10);
                    } else if (!TextUtils.isEmpty(appRuntime4.getStore().getGmpAppId()) && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                        AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                        appRuntime4.consentDispatcher.applyConsent(new ConsentState(null, null, -10), appRuntime4.creationTime, false);
                    } else if (TextUtils.isEmpty(appRuntime4.getStore().getGmpAppId()) && initParams != null && initParams.i != null && settings2.canOverrideConsent(30)) {
                        ConsentState bundleConsent = ConsentState.fromBundle(30, initParams.i);
                        // A bundle that carries no setting leaves consentState null, so nothing is
                        // applied from it.
                        if (bundleConsent.hasAnySetting()) {
                            consentState = bundleConsent;
                        }
                    }
                } else {
                    Boolean adStorageAllowed = config.getBoolean("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStorageAllowed = config.getBoolean("google_analytics_default_allow_analytics_storage");
                    // Here a null Boolean means the manifest key is absent. A state is built when
                    // either key is present and the override is allowed.
                    if ((adStorageAllowed != null || analyticsStorageAllowed != null) && settings2.canOverrideConsent(-10)) {
                        consentState = new ConsentState(adStorageAllowed, analyticsStorageAllowed, -10);
                    } else if (!TextUtils.isEmpty(appRuntime4.getStore().getGmpAppId()) && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30 || storedSource == 30 || storedSource == 40)) {
                        AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                        appRuntime4.consentDispatcher.applyConsent(new ConsentState(null, null, -10), appRuntime4.creationTime, false);
                    } else if (TextUtils.isEmpty(appRuntime4.getStore().getGmpAppId()) && initParams != null && initParams.i != null && settings2.canOverrideConsent(30)) {
                        ConsentState bundleConsent = ConsentState.fromBundle(30, initParams.i);
                        if (bundleConsent.hasAnySetting()) {
                            consentState = bundleConsent;
                        }
                    }
                }
                // Only a default chosen by one of the steps above reaches this apply. It passes
                // the CONSENT_NOTIFY flag, whereas the direct apply in the second step passes
                // false.
                if (consentState != null) {
                    AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                    appRuntime4.consentDispatcher.applyConsent(consentState, appRuntime4.creationTime, config.isEnabled(null, Flags.CONSENT_NOTIFY));
                    storedConsent = consentState;
                }
                AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                appRuntime4.consentDispatcher.setConsent(storedConsent);
                settings2.checkThread();
                // The stored DMA source comes from parsing the saved "dma_consent_settings"
                // string, or null when the key is absent. Every later precedence check compares
                // against this value.
                int dmaSource = ConsentPayload.parse(settings2.getPrefs().getString("dma_consent_settings", null)).source;
                v7_2.a();
                boolean manifestConsent = config.isEnabled(null, Flags.MANIFEST_CONSENT);
                Logger logger2 = appRuntime4.logger;
                boolean applied = false;
                // With manifest consent on, the ad personalization value is only logged at verbose
                // level. Ad user data is applied when it is set and -10 has precedence over the
                // stored source, and applied records that.
                if (manifestConsent) {
                    ConsentStatus adPersonalization = config.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true);
                    if (adPersonalization != ConsentStatus.UNINITIALIZED) {
                        AppRuntime.checkComponent(logger2);
                        logger2.verbose.logValue(adPersonalization, "Default ad personalization consent from Manifest");
                    }
                    ConsentStatus adUserData = config.getConsentStatus("google_analytics_default_allow_ad_user_data", true);
                    if (adUserData != ConsentStatus.UNINITIALIZED && ConsentState.hasPrecedence(-10, dmaSource)) {
                        AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                        EnumMap enumMap2 = new EnumMap(ConsentType.class);
                        enumMap2.put(ConsentType.AD_USER_DATA, adUserData);
                        appRuntime4.consentDispatcher.applyDmaConsent(new ConsentPayload(enumMap2, -10, null, null), config.isEnabled(null, Flags.CONSENT_NOTIFY));
                        applied = true;
                    }
                } else {
                    Boolean adUserDataAllowed = config.getBoolean("google_analytics_default_allow_ad_user_data");
                    if (adUserDataAllowed != null && ConsentState.hasPrecedence(-10, dmaSource)) {
                        AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                        appRuntime4.consentDispatcher.applyDmaConsent(new ConsentPayload(-10, adUserDataAllowed, null, null), config.isEnabled(null, Flags.CONSENT_NOTIFY));
                        applied = true;
                    }
                }
                // These fallbacks run only when the manifest supplied no ad user data value. With
                // a GMP app id and a stored source of 0 or 30, an empty payload at -10 is applied.
                // Otherwise, with no GMP app id, values may come from the launch bundle.
                if (!applied) {
                    if (!TextUtils.isEmpty(appRuntime4.getStore().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                        AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                        appRuntime4.consentDispatcher.applyDmaConsent(new ConsentPayload(-10, null, null, null), config.isEnabled(null, Flags.CONSENT_NOTIFY));
                    } else {
                        if (TextUtils.isEmpty(appRuntime4.getStore().getGmpAppId()) && initParams != null && initParams.i != null && ConsentState.hasPrecedence(30, dmaSource)) {
                            ConsentPayload bundlePayload = ConsentPayload.fromBundle(30, initParams.i);
                            // The loop stops at the first status that is not UNINITIALIZED. An
                            // empty map, or one where every status is unset, applies nothing.
                            Iterator it = bundlePayload.statuses.values().iterator();
                            boolean anySet = false;
                            while (it.hasNext()) {
                                if (it.next() != ConsentStatus.UNINITIALIZED) {
                                    anySet = true;
                                    break;
                                }
                            }
                            if (anySet) {
                                AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                                appRuntime4.consentDispatcher.applyDmaConsent(bundlePayload, config.isEnabled(null, Flags.CONSENT_NOTIFY));
                            }
                        }
                        // This check is independent of the bundle payload one, so both may act. It
                        // sets the allow_personalized_ads user property from the bundle only while
                        // the personalizedAds setting is still unset.
                        if (TextUtils.isEmpty(appRuntime4.getStore().getGmpAppId()) && initParams != null && initParams.i != null && settings2.personalizedAds.get() == null) {
                            Boolean allowAds = ConsentPayload.getAdPersonalization(initParams.i);
                            if (allowAds != null) {
                                AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                                appRuntime4.consentDispatcher.setUserProperty(initParams.g, "allow_personalized_ads", allowAds.toString(), false);
                            }
                        }
                    }
                }
                Boolean tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
                // An absent key counts as enabled, so only an explicit false skips the TCF client.
                if (tcfEnabled == null || tcfEnabled.booleanValue()) {
                    AppRuntime.checkComponent(logger2);
                    logger2.debug.log("TCF client enabled.");
                    AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                    appRuntime4.consentDispatcher.checkThread();
                    ConsentDispatcher consentDispatcher = appRuntime4.consentDispatcher;
                    consentDispatcher.getLogger().debug.log("Register tcfPrefChangeListener.");
                    // The listener pair is created only once and kept in dispatcher fields. It is
                    // registered on the default preferences on each run of this step, and
                    // refreshTcf() then runs. Keeping the reference in a field matters because
                    // SharedPreferences does not hold its listeners strongly.
                    if (consentDispatcher.tcfListener == null) {
                        consentDispatcher.changeListener = new ChangeListener(consentDispatcher, (AppRuntime) consentDispatcher.runtime, 1);
                        consentDispatcher.tcfListener = new k5_2(consentDispatcher, 1);
                    }
                    consentDispatcher.getSettings().getDefaultPrefs().registerOnSharedPreferenceChangeListener(consentDispatcher.tcfListener);
                    AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                    appRuntime4.consentDispatcher.refreshTcf();
                }
                Counter counter = settings2.firstOpenTime;
                // The first open time is written only while it is still 0, using the runtime's
                // creation time. The app id change below resets it to that same time.
                if (counter.get() == 0L) {
                    AppRuntime.checkComponent(logger2);
                    Long creationTime = Long.valueOf(appRuntime4.creationTime);
                    logger2.verbose.logValue(creationTime, "Persisting first open");
                    counter.set(appRuntime4.creationTime);
                }
                AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                ServiceHolder serviceHolder = appRuntime4.consentDispatcher.serviceHolder;
                // When the service holder is available and has something pending, the cached
                // trigger value in settings is cleared.
                if (serviceHolder.isAvailable() && serviceHolder.hasPending()) {
                    Settings settings3 = serviceHolder.runtime.settings;
                    AppRuntime.checkInitialized(settings3);
                    settings3.triggerCache.set(null);
                }
                // When uploading is impossible, this branch only logs. Missing permissions and
                // components are reported only if measurement is enabled. The triggers thread and
                // the init-complete flag below still run.
                if (!appRuntime4.isUploadPossible()) {
                    if (appRuntime4.isMeasurementEnabled()) {
                        AppRuntime.checkInitialized(packageUtils2);
                        if (!packageUtils2.hasPermission("android.permission.INTERNET")) {
                            AppRuntime.checkComponent(logger2);
                            logger2.error.log("App is missing INTERNET permission");
                        }
                        if (!packageUtils2.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            AppRuntime.checkComponent(logger2);
                            logger2.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appContext = appRuntime4.context;
                        // The receiver and service checks are skipped when the package wrapper
                        // says so or when the config reports a debug build.
                        if (!PackageWrapper.of(appContext).skipsComponentChecks() && !config.isDebugBuild()) {
                            if (!PackageUtils.isReceiverEnabled(appContext)) {
                                AppRuntime.checkComponent(logger2);
                                logger2.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!PackageUtils.isServiceEnabled(appContext)) {
                                AppRuntime.checkComponent(logger2);
                                logger2.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        AppRuntime.checkComponent(logger2);
                        logger2.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noGmpAppId = TextUtils.isEmpty(appRuntime4.getStore().getGmpAppId());
                    Editor cachedId = settings2.cachedId;
                    boolean hasAppId = true;
                    // hasAppId becomes false only when both the GMP app id and the AdMob app id
                    // are empty.
                    if (noGmpAppId) {
                        MeasurementStore store = appRuntime4.getStore();
                        store.checkInitialized();
                        if (TextUtils.isEmpty(store.adMobAppId)) {
                            hasAppId = false;
                        }
                    }
                    if (hasAppId) {
                        appRuntime4.checkWorkerThread();
                        String gmpAppId = appRuntime4.getStore().getGmpAppId();
                        settings2.checkThread();
                        String storedGmpAppId = settings2.getPrefs().getString("gmp_app_id", null);
                        MeasurementStore store2 = appRuntime4.getStore();
                        store2.checkInitialized();
                        String adMobAppId = store2.adMobAppId;
                        settings2.checkThread();
                        // Compares the current and stored GMP and AdMob ids. On a change, the
                        // preferences are wiped except for measurement_enabled, stored data is
                        // cleared, the bridge reconnects, the first open time resets to the
                        // creation time, and the cached id is cleared.
                        if (PackageUtils.hasAppIdChanged(gmpAppId, storedGmpAppId, adMobAppId, settings2.getPrefs().getString("admob_app_id", null))) {
                            AppRuntime.checkComponent(logger2);
                            logger2.info.log("Rechecking which service to use due to a GMP App Id change");
                            settings2.checkThread();
                            settings2.checkThread();
                            // contains() tells an absent key apart from a stored true. Reading
                            // with a default of true alone would write a value back that was never
                            // there.
                            Boolean measurementEnabled = settings2.getPrefs().contains("measurement_enabled") ? Boolean.valueOf(settings2.getPrefs().getBoolean("measurement_enabled", true)) : null;
                            SharedPreferences.Editor clearEditor = settings2.getPrefs().edit();
                            clearEditor.clear();
                            clearEditor.apply();
                            if (measurementEnabled != null) {
                                settings2.checkThread();
                                SharedPreferences.Editor enabledEditor = settings2.getPrefs().edit();
                                enabledEditor.putBoolean("measurement_enabled", measurementEnabled.booleanValue());
                                enabledEditor.apply();
                            }
                            AppRuntime.checkRegistered(appRuntime4.prefs);
                            appRuntime4.prefs.clearData();
                            appRuntime4.serviceBridge.disconnect();
                            appRuntime4.serviceBridge.connectIfNeeded();
                            counter.set(appRuntime4.creationTime);
                            cachedId.set(null);
                        }
                        // Both ids are saved after the comparison, even when unchanged, so the
                        // next launch compares against this launch's ids.
                        String newGmpAppId = appRuntime4.getStore().getGmpAppId();
                        settings2.checkThread();
                        SharedPreferences.Editor gmpEditor = settings2.getPrefs().edit();
                        gmpEditor.putString("gmp_app_id", newGmpAppId);
                        gmpEditor.apply();
                        MeasurementStore store3 = appRuntime4.getStore();
                        store3.checkInitialized();
                        String newAdMobAppId = store3.adMobAppId;
                        settings2.checkThread();
                        SharedPreferences.Editor adMobEditor = settings2.getPrefs().edit();
                        adMobEditor.putString("admob_app_id", newAdMobAppId);
                        adMobEditor.apply();
                    }
                    // Without analytics storage consent the cached id is cleared first, so
                    // setCachedId receives null.
                    if (!settings2.getConsentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        cachedId.set(null);
                    }
                    AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                    appRuntime4.consentDispatcher.setCachedId(cachedId.get());
                    AppRuntime.checkInitialized(packageUtils2);
                    // The class lookup only tests whether the remote config class is present. If
                    // it is absent and rollouts are stored, a warning is logged and the rollouts
                    // are cleared.
                    try {
                        packageUtils2.getContext().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException unused) {
                        Editor rollouts = settings2.rollouts;
                        if (!TextUtils.isEmpty(rollouts.get())) {
                            AppRuntime.checkComponent(logger2);
                            logger2.warning.log("Remote config removed with active feature rollouts");
                            rollouts.set(null);
                        }
                    }
                    // canCollect repeats the hasAppId test: it is false only when both the GMP and
                    // AdMob ids are empty.
                    boolean canCollect = true;
                    if (TextUtils.isEmpty(appRuntime4.getStore().getGmpAppId())) {
                        MeasurementStore store4 = appRuntime4.getStore();
                        store4.checkInitialized();
                        if (TextUtils.isEmpty(store4.adMobAppId)) {
                            canCollect = false;
                        }
                    }
                    if (canCollect) {
                        boolean measurementOn = appRuntime4.isMeasurementEnabled();
                        SharedPreferences sharedPreferences = settings2.sharedPreferences;
                        // The deferred flag is written only if it was never stored, or if the
                        // preferences object is null, and the collection-deactivated flag is not
                        // true. The value is the inverse of measurementOn: measurement disabled
                        // stores deferred true.
                        if (sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.getBoolean("firebase_analytics_collection_deactivated");
                            if (deactivated == null || !deactivated.booleanValue()) {
                                settings2.setDeferredAnalytics(!measurementOn);
                            }
                        }
                        if (measurementOn) {
                            AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                            appRuntime4.consentDispatcher.startCollection();
                        }
                        // Resets the timer, then requests the app instance id with a fresh
                        // AtomicReference that is not read here. Finally it enqueues a SyncTask
                        // carrying settings built with false and the stored event parameters.
                        TimedParcel timedParcel = appRuntime4.timedParcel;
                        AppRuntime.checkRegistered(timedParcel);
                        timedParcel.timer.reset();
                        appRuntime4.getServiceBridge().requestAppInstanceId(new AtomicReference());
                        ServiceBridge bridge = appRuntime4.getServiceBridge();
                        Bundle eventParams = settings2.eventParams.toBundle();
                        bridge.checkThread();
                        bridge.checkInitialized();
                        SettingsParcel settingsParcel = bridge.buildSettings(false);
                        bridge.enqueue(new SyncTask(bridge, settingsParcel, eventParams, 0));
                    }
                }
                ja_2.a();
                // The same two conditions as the receiver registration start a new thread running
                // a Scheduler over the consent dispatcher.
                if (config.isEnabled(null, Flags.TRIGGERS)) {
                    AppRuntime.checkInitialized(packageUtils2);
                    packageUtils2.checkThread();
                    if (packageUtils2.getTriggerSupport() == 1L) {
                        AppRuntime.checkRegistered(appRuntime4.consentDispatcher);
                        new Thread(new Scheduler(appRuntime4.consentDispatcher, 0)).start();
                    }
                }
                // Set last, so if any earlier step throws, initComplete stays false.
                settings2.initComplete.set(true);
                return;
            }
            // Removes or saves an item for its app: a null property value removes it, anything
            // else saves it. Both paths need settings for the app id, and a null settings result
            // makes the branch do nothing.
            case 4: {
                UploadHolder uploadHolder = (UploadHolder) this.arg;
                uploadHolder.uploader.checkReady();
                if (((ItemParcel) this.target).property.getValue() == null) {
                    Uploader uploader = uploadHolder.uploader;
                    ItemParcel itemParcel = (ItemParcel) this.target;
                    // The getClass() result is discarded; the call only throws
                    // NullPointerException if the uploader is null.
                    uploader.getClass();
                    String appId = itemParcel.appId;
                    com.bumptech.glide.c_2.m(appId);
                    SettingsParcel settingsParcel = uploader.getSettings(appId);
                    if (settingsParcel != null) {
                        uploader.removeItem(itemParcel, settingsParcel);
                        return;
                    }
                    return;
                }
                Uploader uploader2 = uploadHolder.uploader;
                ItemParcel itemParcel2 = (ItemParcel) this.target;
                uploader2.getClass();
                String appId2 = itemParcel2.appId;
                com.bumptech.glide.c_2.m(appId2);
                SettingsParcel settingsParcel2 = uploader2.getSettings(appId2);
                if (settingsParcel2 != null) {
                    uploader2.saveItem(itemParcel2, settingsParcel2);
                    return;
                }
                return;
            }
            // On API levels below 30 the list is ignored. Otherwise a label is queued if its
            // source has no stored timestamp or an older one, and processTriggers() runs even when
            // nothing was added.
            case 5: {
                ConsentDispatcher consentDispatcher = (ConsentDispatcher) this.target;
                List<LabelParcel> list = (List) this.arg;
                consentDispatcher.checkThread();
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray triggerTimestamps = consentDispatcher.getSettings().getTriggerTimestamps();
                    for (LabelParcel labelParcel : list) {
                        // The comparison is strict. With 100 stored for a source, a label at 150
                        // is queued, while a label at 100 is skipped as already handled.
                        if (!triggerTimestamps.contains(labelParcel.source) || ((Long) triggerTimestamps.get(labelParcel.source)).longValue() < labelParcel.timestamp) {
                            consentDispatcher.getPendingTriggers().add(labelParcel);
                        }
                    }
                    consentDispatcher.processTriggers();
                    return;
                }
                return;
            }
            // Stores the new value and resets the store only when an earlier value exists and
            // differs. null then "a" gives no reset, "a" then "b" resets, and "b" then "b" does
            // not.
            case 6: {
                ConsentDispatcher consentDispatcher = (ConsentDispatcher) this.target;
                String value = (String) this.arg;
                MeasurementStore store = consentDispatcher.getStore();
                String previous = store.lastValue;
                boolean changed = previous != null && !previous.equals(value);
                store.lastValue = value;
                if (changed) {
                    consentDispatcher.getStore().reset();
                    return;
                }
                return;
            }
            // Sets the dispatcher's event interceptor to the target. A null target or the current
            // interceptor skips the c_2.p call. The field is assigned in every case, so a null
            // target clears it.
            case 7: {
                ConsentDispatcher consentDispatcher = ((AppMeasurementDynamiteService) this.arg).b.consentDispatcher;
                AppRuntime.checkRegistered(consentDispatcher);
                DeleteTarget deleteTarget = (DeleteTarget) this.target;
                consentDispatcher.checkThread();
                consentDispatcher.checkInitialized();
                if (deleteTarget != null && deleteTarget != consentDispatcher.eventInterceptor) {
                    com.bumptech.glide.c_2.p(consentDispatcher.eventInterceptor == null, "EventInterceptor already set.");
                }
                consentDispatcher.eventInterceptor = deleteTarget;
                return;
            }
            // Answers a session id request. An id is sent only when analytics storage is granted,
            // the session has not expired at the current time, and the stored id is non-zero.
            // Otherwise O(null) is called on the target.
            case 8: {
                Long sessionId = null;
                SessionManager sessionManager = ((ConsentDispatcher) this.arg).getSessionManager();
                if (!sessionManager.getSettings().getConsentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    sessionManager.getLogger().notice.log("Analytics storage consent denied; will not get session id");
                } else {
                    Settings settings = sessionManager.getSettings();
                    ((DefaultClock) sessionManager.getClock()).getClass();
                    if (!settings.isSessionExpired(System.currentTimeMillis()) && sessionManager.getSettings().sessionId.get() != 0) {
                        sessionId = Long.valueOf(sessionManager.getSettings().sessionId.get());
                    }
                }
                if (sessionId != null) {
                    PackageUtils packageUtils = ((AppRuntime) ((ConsentDispatcher) this.arg).runtime).packageUtils;
                    AppRuntime.checkInitialized(packageUtils);
                    packageUtils.sendLong((com.google.android.gms.internal.measurement.z0_2) this.target, sessionId);
                    return;
                }
                try {
                    ((com.google.android.gms.internal.measurement.z0_2) this.target).O(null);
                    return;
                } catch (RemoteException e) {
                    Logger logger = ((AppRuntime) ((ConsentDispatcher) this.arg).runtime).logger;
                    AppRuntime.checkComponent(logger);
                    logger.error.logValue(e, "getSessionId failed with exception");
                    return;
                }
            }
            // Passes the target Boolean to setMeasurementEnabled along with true.
            case 9:
                ((ConsentDispatcher) this.arg).setMeasurementEnabled((Boolean) this.target, true);
                return;
            // Stores a DMA consent payload only if its source has precedence over the stored one;
            // otherwise it logs the proposed source and keeps the old payload. After storing, the
            // bridge either reconnects or enqueues a ConnectCallback.
            case 10: {
                Settings settings = ((ConsentDispatcher) this.arg).getSettings();
                ConsentPayload consentPayload = (ConsentPayload) this.target;
                settings.checkThread();
                settings.checkThread();
                ConsentPayload stored = ConsentPayload.parse(settings.getPrefs().getString("dma_consent_settings", null));
                int proposedSource = consentPayload.source;
                if (!ConsentState.hasPrecedence(proposedSource, stored.source)) {
                    Logger logger = ((ConsentDispatcher) this.arg).getLogger();
                    Integer source = Integer.valueOf(((ConsentPayload) this.target).source);
                    logger.info.logValue(source, "Lower precedence consent source ignored, proposed source");
                    return;
                }
                // apply() writes the serialized payload asynchronously, but the new value is
                // visible to reads through this preferences object right away.
                SharedPreferences.Editor edit = settings.getPrefs().edit();
                edit.putString("dma_consent_settings", consentPayload.serialized);
                edit.apply();
                Logger logger2 = ((ConsentDispatcher) this.arg).getLogger();
                ConsentPayload consentPayload2 = (ConsentPayload) this.target;
                logger2.verbose.logValue(consentPayload2, "Setting DMA consent(FE)");
                ServiceBridge bridge = ((ConsentDispatcher) this.arg).getServiceBridge();
                bridge.checkThread();
                bridge.checkInitialized();
                // Older remote services cannot take the consent update directly
                if (bridge.isRemote() && bridge.getPackageUtils().getServiceVersion() < 241200) {
                    ((ConsentDispatcher) this.arg).getServiceBridge().reconnect(false);
                    return;
                }
                // Remote services at or above the version threshold, and non-remote bridges, take
                // the update through a queued ConnectCallback built with 1.
                ServiceBridge bridge2 = ((ConsentDispatcher) this.arg).getServiceBridge();
                bridge2.checkThread();
                bridge2.checkInitialized();
                bridge2.enqueue(new ConnectCallback(bridge2, 1));
                return;
            }
            // Sends the current screen to the bound service. A missing service is logged as an
            // error. A null target sends 0 and nulls with the package name, and recordActivity()
            // runs only after a successful send.
            case 11: {
                Object owner = this.arg;
                ServiceBridge serviceBridge = (ServiceBridge) owner;
                ScreenService screenService = serviceBridge.service;
                if (screenService == null) {
                    serviceBridge.getLogger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    if (this.target == null) {
                        screenService.sendCurrentScreen(0L, null, null, ((ServiceBridge) owner).getContext().getPackageName());
                    } else {
                        screenService.sendCurrentScreen(((ScreenInfo) this.target).screenId, ((ScreenInfo) this.target).screenName, ((ScreenInfo) this.target).screenClass, ((ServiceBridge) owner).getContext().getPackageName());
                    }
                    ((ServiceBridge) this.arg).recordActivity();
                    return;
                } catch (RemoteException e) {
                    ((ServiceBridge) this.arg).getLogger().error.logValue(e, "Failed to send current screen to the service");
                    return;
                }
            }
            // Handles the service disconnecting. Only when a service was still set is it cleared
            // and a reconnect requested. A repeated notice finds null and does nothing, so it
            // causes no second reconnect.
            case 12: {
                ServiceBridge serviceBridge = ((TokenHolder) this.arg).bridge;
                ComponentName componentName = (ComponentName) this.target;
                serviceBridge.checkThread();
                if (serviceBridge.service != null) {
                    serviceBridge.service = null;
                    serviceBridge.getLogger().verbose.logValue(componentName, "Disconnected from device MeasurementService");
                    serviceBridge.checkThread();
                    serviceBridge.connectIfNeeded();
                    return;
                }
                return;
            }
            // The pending list is created on first use. The runnable is appended, and then
            // processQueue() runs on the same uploader.
            case 13: {
                ((Uploader) this.target).checkReady();
                Uploader uploader = (Uploader) this.target;
                Runnable runnable = (Runnable) this.arg;
                uploader.getScheduler().checkThread();
                if (uploader.pendingTasks == null) {
                    uploader.pendingTasks = new ArrayList<>();
                }
                uploader.pendingTasks.add(runnable);
                ((Uploader) this.target).processQueue();
                return;
            }
            // Builds the uploader's components in a fixed order: router, queue, service task,
            // thread task, connect task, job task and pipeline. It gives the config the uploader's
            // guard and logs any component count mismatch without stopping. After marking the
            // uploader initialized, it prepares the queue, purges stale trigger URIs, records the
            // install time and calls onStarted().
            case 14: {
                Uploader uploader = (Uploader) this.arg;
                uploader.getScheduler().checkThread();
                uploader.router = new Router(uploader);
                QueueTask queueTask = new QueueTask(uploader);
                queueTask.register();
                uploader.queue = queueTask;
                Config config = uploader.getConfig();
                Guard guard = uploader.guard;
                com.bumptech.glide.c_2.m(guard);
                config.guard = guard;
                ServiceTask serviceTask = new ServiceTask(uploader);
                serviceTask.register();
                uploader.serviceTask = serviceTask;
                ThreadTask threadTask = new ThreadTask(uploader);
                threadTask.register();
                uploader.threadTask = threadTask;
                ConnectTask connectTask = new ConnectTask(uploader);
                connectTask.register();
                uploader.connectTask = connectTask;
                JobTask jobTask = new JobTask(uploader);
                jobTask.register();
                uploader.jobTask = jobTask;
                uploader.pipeline = new Pipeline(uploader);
                if (uploader.expectedComponents != uploader.initializedComponents) {
                    Logger logger = uploader.getLogger();
                    Integer expectedCount = Integer.valueOf(uploader.expectedComponents);
                    Integer initializedCount = Integer.valueOf(uploader.initializedComponents);
                    LogSink logSink = logger.error;
                    logSink.logValues(expectedCount, "Not all upload components initialized", initializedCount);
                }
                uploader.initialized = true;
                Uploader uploader2 = (Uploader) this.arg;
                uploader2.getScheduler().checkThread();
                Uploader.requireInitialized(uploader2.queue);
                uploader2.queue.prepare();
                Uploader.requireInitialized(uploader2.queue);
                QueueTask queueTask2 = uploader2.queue;
                queueTask2.checkThread();
                queueTask2.checkInitialized();
                Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                // A max age of 0, or a database that is not ready, skips the purge. Otherwise rows
                // whose timestamp is further than the max age from now in either direction are
                // deleted. With now 10000 and max 3000, a row at 6000 is deleted, 8000 is kept,
                // and 14000 is also deleted.
                if (queueTask2.isDatabaseReady() && ((Long) maxAge.get(null)).longValue() != 0) {
                    SQLiteDatabase database = queueTask2.getDatabase();
                    ((DefaultClock) queueTask2.getClock()).getClass();
                    String[] selectionArgs = {String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))};
                    int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", selectionArgs);
                    if (deleted > 0) {
                        Logger logger2 = queueTask2.getLogger();
                        Integer deletedCount = Integer.valueOf(deleted);
                        logger2.verbose.logValue(deletedCount, "Deleted stale trigger uris. rowsDeleted");
                    }
                }
                // The install time is written only while it is still 0, so later starts keep the
                // first value.
                if (uploader2.serviceTask.installTime.get() == 0) {
                    Counter installTime = uploader2.serviceTask.installTime;
                    ((DefaultClock) uploader2.getClock()).getClass();
                    installTime.set(System.currentTimeMillis());
                }
                uploader2.onStarted();
                return;
            }
            // Gets the trigger registration future's result. An ExecutionException is reported
            // through its cause, while RuntimeException and Error are reported as they are. Any
            // failure returns without touching the dispatcher's trigger state.
            case 15: {
                DeleteTarget deleteTarget2 = (DeleteTarget) this.arg;
                try {
                    FutureUtils.getResult((Future) this.target);
                } catch (ExecutionException e) {
                    deleteTarget2.onFailure(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    deleteTarget2.onFailure(e);
                    return;
                } catch (Error e) {
                    deleteTarget2.onFailure(e);
                    return;
                }
                DeleteTarget deleteTarget3 = (DeleteTarget) this.arg;
                ((ConsentDispatcher) deleteTarget3.owner).checkThread();
                // Both paths clear registeringTrigger before processTriggers() runs, so the next
                // trigger can start. Only with success logging on are onSuccess() called and
                // triggerState set to 1, and the log then comes before processing rather than
                // after.
                if (((ConsentDispatcher) deleteTarget3.owner).getConfig().isEnabled(null, Flags.TRIGGER_SUCCESS_LOGGING)) {
                    deleteTarget3.onSuccess();
                    ConsentDispatcher consentDispatcher = (ConsentDispatcher) deleteTarget3.owner;
                    consentDispatcher.registeringTrigger = false;
                    consentDispatcher.triggerState = 1;
                    Logger logger = ((ConsentDispatcher) deleteTarget3.owner).getLogger();
                    String uri = ((LabelParcel) deleteTarget3.trigger).uri;
                    logger.debug.logValue(uri, "Successfully registered trigger URI");
                    ((ConsentDispatcher) deleteTarget3.owner).processTriggers();
                    return;
                }
                ConsentDispatcher consentDispatcher2 = (ConsentDispatcher) deleteTarget3.owner;
                consentDispatcher2.registeringTrigger = false;
                consentDispatcher2.processTriggers();
                Logger logger2 = ((ConsentDispatcher) deleteTarget3.owner).getLogger();
                String uri2 = ((LabelParcel) deleteTarget3.trigger).uri;
                logger2.debug.logValue(uri2, "registerTriggerAsync ran. uri");
                return;
            }
            // Hands the target to the runner's static handler.
            case 16:
                AdTaskRunner.handle((AdTaskRunner) this.arg, (ft) this.target);
                return;
            // Forwards the event to the source's listener as is.
            case 17:
                ((EventSource) this.arg).listener.onEvent((Event) this.target);
                return;
            case 18:
                ((StubRequest) this.target).getClass();
                ((StubHandler) this.arg).getClass();
                throw null;
            // This object becomes a queue worker. It runs its current task, sends any Throwable to
            // the coroutine exception handler with an empty context and carries on, then fetches
            // the next task into target. It returns once the queue yields null.
            default: {
                LimitedQueue limitedQueue = (LimitedQueue) this.arg;
                int count = 0;
                while (true) {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable throwable) {
                        ExceptionHandling.handle(EmptyContext.INSTANCE, throwable);
                    }
                    AtomicIntegerFieldUpdater runningUpdater = LimitedQueue.runningUpdater;
                    Runnable next = limitedQueue.nextTask();
                    if (next == null) {
                        return;
                    }
                    // Overwriting target makes this same instance carry the next task, which is
                    // why it can be handed back to the dispatcher below and resume there.
                    this.target = next;
                    // count is never reset. Once it reaches 16, every later task checks again
                    // whether a dispatch is needed until the worker is handed back.
                    count++;
                    // After a batch of 16 tasks, hand the worker back if the dispatcher asks for it
                    if (count >= 16 && limitedQueue.dispatcher.isDispatchNeeded()) {
                        LimitedQueue limitedQueue2 = (LimitedQueue) this.arg;
                        limitedQueue2.dispatcher.dispatch(limitedQueue2, this);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Only type 15 has a custom description.
     */
    @Override // java.lang.Object
    public final String toString() {
        switch (this.type) {
            case 15: {
                // Builds the text from the class's simple name and one linked node holding the
                // DeleteTarget.
                ToStringBuilder builder = new ToStringBuilder(DispatchTask.class.getSimpleName(), 0);
                DeleteTarget deleteTarget = (DeleteTarget) this.arg;
                LayerGroup layerGroup = new LayerGroup();
                ((LayerGroup) builder.tail).next = layerGroup;
                builder.tail = layerGroup;
                layerGroup.value = deleteTarget;
                return builder.toString();
            }
            // Every other type uses Object's default description.
            default:
                return super.toString();
        }
    }
}
