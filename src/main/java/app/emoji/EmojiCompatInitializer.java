/*
 * Keeps a Context and uses it to build a RuntimeGraph of wired providers, hand out a ContextLoader
 * and start background loading. The constructors decide which Context is kept, and createConfig
 * requires it to be non-null. createConfig fills the graph in dependency order, reading
 * contextHolder and processorFactory back from the graph after storing them, and wraps shared
 * pieces with SingletonWrapper. initialize runs one TaskRunnable on its own single-thread executor
 * and passes that executor along with the callback.
 */
package app.emoji;

import android.content.Context;

import appcontext.ContextHolder;
import app.compat.AppDelegate;
import defaults.DefaultFactories;
import loader.ContextLoader;
import loader.GeneratorFactory;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ManagerFactory;
import monitoring.Database;
import monitoring.MonitorRuntime;
import providers.ValueProvider;
import registry.RegistryFactory;
import scheduling.SchedulingFactories;
import scoping.SingletonWrapper;
import service.StateHolder;
import store.StoreFactory;
import transport.CompositeFactory;
import transport.RuntimeGraph;
import transport.SourceFactory;
import work.WorkFactory;
import wrappers.IndexedFactory;

import com.google.android.gms.internal.ads.ft;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiCompatInitializer
implements MetadataLoader, LoaderFactory {
	/**
	 * Left null by the no-argument constructor, in which case createConfig throws
	 * IllegalStateException.
	 */
	public Context context;

	public EmojiCompatInitializer() {}

	/**
	 * Gets the MonitorRuntime for this context, passing null for both other arguments, and runs
	 * verify on its database before returning it.
	 */
	public Database createDatabase() {
		Database database = MonitorRuntime.get(context, null, null).database;
		MonitorRuntime.verify(database);
		return database;
	}

	public EmojiCompatInitializer(Context context) {
		com.bumptech.glide.c_2.m(context);
		// The application context is kept instead of the given one, so an Activity passed in is
		// not retained here.
		Context appContext = context.getApplicationContext();
		com.bumptech.glide.c_2.m(appContext);
		this.context = appContext;
	}

	public RuntimeGraph createConfig() {
		Context finalContext = context;
		if (finalContext == null) {
			throw new IllegalStateException(Context.class.getCanonicalName() +
					" must be set");
		}
		RuntimeGraph provider = new RuntimeGraph();
		provider.baseProvider = SingletonWrapper.wrap(SourceFactory.instance);
		ContextHolder holder = new ContextHolder(finalContext);
		provider.contextHolder = holder;
		ManagerFactory cryptManager = DefaultFactories.manager;
		GeneratorFactory generator = DefaultFactories.generator;

		StoreFactory observer = new StoreFactory(holder, cryptManager, generator, 0);

		ValueProvider cryptoProvider =
		SingletonWrapper.wrap(new RegistryFactory(holder, observer, 9));
		provider.dataProvider = cryptoProvider;

		GeneratorFactory initGenerator = SchedulingFactories.generator;
		ManagerFactory initCryptManager = SchedulingFactories.manager;
		// Built from the holder already stored in the graph. The scheduling pair is passed
		// generator first, the reverse of the order used for the StoreFactory above, and the last
		// argument is 1 instead of 0.
		StoreFactory processor = new StoreFactory(provider.contextHolder, initGenerator, initCryptManager, 1);

		provider.processorFactory = processor;

		ValueProvider chainProvider =
		SingletonWrapper.wrap(new IndexedFactory(provider.contextHolder, 26));

		GeneratorFactory listenerProvider = SchedulingFactories.configGenerator;

		// This is the instance stored as processorFactory just above, so the graph and the
		// controller share one StoreFactory.
		StoreFactory vaultProvider = provider.processorFactory;


		ValueProvider controllerProvider = SingletonWrapper.wrap(new CompositeFactory(
					cryptManager,
					generator,
					listenerProvider,
					vaultProvider,
					chainProvider,
					2));

		provider.controllerProvider = controllerProvider;
		AppDelegate verifier = new AppDelegate(cryptManager, 22);

		ContextHolder requester = provider.contextHolder;
		// Only the wrapped controllerProvider is reused as the delegate, so every consumer below
		// receives that same wrapped controller.
		ValueProvider delegate = controllerProvider;

		WorkFactory manager =
		new WorkFactory(requester,
				delegate,
				verifier,
				generator);
		ValueProvider viewController = provider.baseProvider;

		ValueProvider data = provider.dataProvider;
		CompositeFactory activity = new CompositeFactory(
				viewController,
				data,
				manager,
				delegate,
				delegate,
				1);

		ft baseRequest = new ft(provider.contextHolder,
				data,
				delegate,
				manager,
				viewController,
				delegate,
				cryptManager,
				generator,
				delegate);
		StateHolder callback = new StateHolder(
				viewController,
				delegate,
				manager,
				delegate);
		// Only this final composite is wrapped and stored as displayProvider. The activity,
		// baseRequest, callback and WorkFactory objects exist only inside it.
		CompositeFactory processorProvider =
		new CompositeFactory(
				cryptManager,
				generator,
				activity,
				baseRequest,
				callback,
				0);
		ValueProvider displayProvider = SingletonWrapper.wrap(processorProvider);
		provider.displayProvider = displayProvider;

		return provider;
	}

	@Override
	public Loader createProvider(LoaderRegistry client) {
		// The registry argument is not used; each call returns a new ContextLoader over the stored
		// context.
		return new ContextLoader(0, context);
	}

	@Override
	public void initialize(com.bumptech.glide.c_2 loaderCallback) {
		NamedThreadFactory factory = new NamedThreadFactory("EmojiCompatInitializer");
		// The core size is 0, the maximum is 1 and the deque is unbounded, so tasks queue behind a
		// single worker thread, and that thread ends after 15 idle seconds.
		ThreadPoolExecutor executor =
			new ThreadPoolExecutor(0,
				1,
				15,
				TimeUnit.SECONDS,
				new LinkedBlockingDeque(),
				factory);
		executor.allowCoreThreadTimeOut(true);
		executor.execute(new TaskRunnable(this, loaderCallback, executor, 0));
	}

	/**
	 * A type of 1 keeps the given context unchanged. A type of 3 first runs c_2.m on it and then
	 * also keeps it unchanged. Any other value, for example 2, keeps its application context.
	 */
	public EmojiCompatInitializer(int type, Context context) {
		if (type != 1) {
			if (type != 3) {
				this.context = context.getApplicationContext();
				return;
			}
			com.bumptech.glide.c_2.m(context);
			this.context = context;
			return;
		}
		this.context = context;
	}
}
