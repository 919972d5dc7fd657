/*
 * Builds the object graph for one ad rendering scope: the constructor takes a parent component
 * plus a group of modules and request inputs, wires many factories into each other, and keeps the
 * ones that other code reaches as public final fields. Values from the parent (context, app and
 * SDK info, stores, queues) pass through state and task factories, then into grouped provider sets
 * and name-keyed maps. Those feed the banner source, the banner renderer selector and, built last,
 * the event logger. Nearly every task factory shares the executor ExecutorRegistry.BACKGROUND. The
 * overridden methods create renderers around this component, or return what the banner source and
 * event logger providers yield.
 */
package ads.render;

import common.LoadDataFactory;
import common.RendererSwitchFactory;
import entries.ImageEntries;
import extras.ExtrasModule;
import internal.CachingFactories;
import internal.DefaultFactories;
import java.util.List;
import media.MediaFactories;
import settings.SettingsModule;
import util.ProviderSetBuilder;

/**
 * Every field is final and assigned once in the constructor. Each factory receives references to
 * providers assigned before it, so the order of statements in the constructor is the dependency
 * order. Moving an assignment below its first use would pass null, because a reference field reads
 * as null until it is assigned.
 */
public final class AdRenderComponent extends AdRenderComponentBase {
    /**
     * Holds this component itself. It is wrapped into an InstanceProvider so that renderer
     * factories can reach the component, and it is passed to every renderer that the create
     * methods build.
     */
    public final AdRenderComponent self = this;
    /**
     * The parent component. Most shared inputs come from it, either through its fields or through
     * ParentComponent's static accessor methods, and each create method passes it on to the
     * renderer it builds.
     */
    public final ParentComponent container;
    public final AdConfigModule config;
    public final AdKitModule kit;
    public final EventModule events;
    public final Provider contextInfoProvider;
    public final SourceFactory settingsSource;
    public final Provider imageLoaderProvider;
    public final Provider requestEnvironmentProvider;
    public final Provider requestConfigProvider;
    public final Provider requestConfigTaskProvider;
    public final KitAccessor kitAccessor;
    public final Provider commonStateProvider;
    public final Provider loaderStateProvider;
    public final Provider cachedLoaderStateProvider;
    public final Provider imageStateProvider;
    public final Provider imageInfoProvider;
    public final Provider loaderTaskProvider;
    public final Provider extrasStateProvider;
    public final Provider trackingStateProvider;
    public final Provider signalsProvider;
    public final Provider rendererProvider;
    public final Provider signalsTaskProvider;
    public final Provider loaderSetProvider;
    public final Provider imageSetProvider;
    public final Provider combinedSetProvider;
    public final Provider defaultsProvider;
    public final Provider storageTaskProvider;
    public final Provider taskRunnerProvider;
    public final Provider kitContextProvider;
    public final Provider kitIndexProvider;
    public final Provider kitTaskProvider;
    public final Provider appInfoStateProvider;
    public final Provider appStateProvider;
    public final Provider backgroundStateProvider;
    public final Provider queueProvider;
    public final Provider signalCollectorProvider;
    public final Provider signalLoaderProvider;
    public final Provider signalLoaderTaskProvider;
    public final Provider bannerSourceProvider;
    public final Provider contentUrlOptOutProvider;
    public final Provider commonStateTaskProvider;
    public final Provider rendererConfigProvider;
    public final Provider secondaryStateProvider;
    public final Provider renderEnvironmentProvider;
    public final Provider signalEnvironmentProvider;
    public final InAppAccessor inAppAccessor;
    public final Provider mediaStateProvider;
    public final Provider kitSdkStateProvider;
    public final Provider inAppStateProvider;
    public final Provider bannerRendererMapProvider;
    public final Provider configTaskProvider;
    public final Provider appEventSetProvider;
    public final Provider configLoaderProvider;
    public final Provider sdkEnvironmentProvider;
    public final Provider extrasEnvironmentProvider;
    public final Provider cachedImageTaskProvider;
    public final Provider contextTaskProvider;
    public final Provider inAppEventProvider;
    public final Provider eventLoggerProvider;
    /**
     * The fields from here to the end are listeners and per-event tasks. Extras variants are built
     * from extrasModule and extrasStateProvider. Config variants are built from adConfig and an
     * integer. Core variants are built from helpers and appStateProvider.
     */
    public final KitStateFactory extrasLoadListener;
    public final ConfigListenerFactory configLoadListener;
    public final CoreListenerFactory coreLoadListener;
    public final HandlerFactory extrasClickListener;
    public final ConfigHandlerFactory configClickListener;
    public final CoreHandlerFactory coreClickListener;
    public final Provider configClickTaskProvider;
    public final LoaderSetFactory extrasImpressionListener;
    public final ConfigEventFactory configImpressionListener;
    public final CoreSourceFactory coreImpressionListener;
    public final Provider configImpressionTaskProvider;
    public final RunnerFactory extrasAdEventListener;
    public final ConfigOptionFactory configAdEventListener;
    public final ConfigStateFactory configOpenListener;
    public final ConfigReaderFactory configCloseListener;
    public final ConfigEventFactory configLeaveListener;
    public final Provider coreAdEventTaskProvider;
    public final Provider configAdEventTaskProvider;
    public final Provider imageAdEventTaskProvider;
    public final Provider signalAdEventTaskProvider;
    public final ConfigListenerFactory configRewardListener;
    public final Provider rewardSetProvider;
    public final ConfigSignalFactory configVideoListener;
    public final DefaultListenerFactory videoListener;
    public final ConfigReaderFactory configPlaybackListener;
    public final EventHandlerFactory eventPlaybackListener;
    public final RendererSwitchFactory extrasPlaybackListener;
    public final ConfigMetadataFactory configMetadataListener;
    public final ConfigStateFactory configAppEventListener;
    public final ConfigAdapterFactory configAdapterListener;
    public final ConfigValueFactory configPaidListener;
    public final TrackingListenerFactory trackingTaskListener;
    public final EventMetadataFactory eventMetadataListener;
    public final Provider metadataSetProvider;
    public final ConfigSourceFactory configVolumeListener;
    public final ConfigOutputFactory configFailureListener;

    /**
     * Two ExtrasModule arguments are taken: environmentExtras feeds only extrasEnvironmentProvider, and extrasModule feeds
     * the extras state, handlers and listeners. Swapping them compiles without error, because both
     * parameters have the same type.
     */
    public AdRenderComponent(ParentComponent container, FormatsModule formats, EventModule events, CoreModule helpers,
            SettingsModule settingsModule, ExtrasModule environmentExtras, ExtrasModule extrasModule, AdConfigModule adConfig, AdKitModule adKit,
            PlacementModule placement, InAppModule inApp, RequestConfig requestConfig, LoadData loadData) {
        // Only these four module references are kept as fields. The other constructor arguments
        // are used only while the graph is wired.
        this.container = container;
        this.config = adConfig;
        this.kit = adKit;
        this.events = events;
        ContextProvider context = container.contextProvider;
        AppInfoProvider appInfo = container.appInfoProvider;
        // The context and app info from the parent are combined into one provider. Many later
        // factories use it, including the settings source on the next line and, through the local
        // contextInfo, the app signal.
        this.contextInfoProvider = SingletonProvider.of(new StateFactory(context, appInfo, 11));
        settingsSource = new SourceFactory(settingsModule, this.contextInfoProvider, 2);
        ContextProvider context2 = container.contextProvider;
        ContextWrapperFactory contextWrapper = new ContextWrapperFactory(context2);
        // The image loader comes from a shared constant in MediaFactories rather than from any
        // constructor argument. The request environment, the image state and the signal loader all
        // reuse it.
        this.imageLoaderProvider = SingletonProvider.of(MediaFactories.LOADER_FACTORY);
        ContextProvider context3 = container.contextProvider;
        SdkInfoProvider sdkInfo = container.sdkInfoProvider;
        EnvironmentDefaults environmentDefaults = CommonEntries.ENVIRONMENT_DEFAULTS;
        // The request environment depends on the context wrapper, SDK info, the shared environment
        // defaults and the image loader. requestConfigProvider is derived from it, and the signal
        // stage map also reads it.
        this.requestEnvironmentProvider = SingletonProvider.of(new RequestEnvironmentFactory(context3, contextWrapper, sdkInfo, environmentDefaults, this.imageLoaderProvider));
        // ofNullable allows requestConfig to be null, so requestConfigProvider and the tasks built on it get
        // the value from whatever InstanceProvider holds for null.
        InstanceProvider requestConfigInstance = InstanceProvider.ofNullable(requestConfig);
        this.requestConfigProvider = SingletonProvider.of(new StateFactory(this.requestEnvironmentProvider, requestConfigInstance, 6));
        BackgroundExecutor executor = ExecutorRegistry.BACKGROUND;
        // Each request config task pairs the request config provider with the shared background
        // executor. Other tasks later in this constructor follow the same pattern.
        this.requestConfigTaskProvider = SingletonProvider.of(new StateFactory(this.requestConfigProvider, executor, 5));
        this.kitAccessor = new KitAccessor(adKit);
        this.commonStateProvider = SingletonProvider.of(SharedFactories.STATE);
        Provider stateStore = container.stateStoreProvider;
        AppInfoProvider appInfo1 = container.appInfoProvider;
        Provider requestConfigTask = this.requestConfigTaskProvider;
        RequestDefaults requestDefaults = CoreModule.REQUEST_DEFAULTS;
        KitAccessor accessor;
        // The accessor local is assigned inline here and used again later by the renderer state
        // factory. It holds the same KitAccessor object as this.kitAccessor.
        this.loaderStateProvider = SingletonProvider.of(new LoaderStateFactory(stateStore, appInfo1, accessor = this.kitAccessor, this.commonStateProvider, requestDefaults));
        // Wraps the loader state with the parent's state store and the integer 2. Both the image
        // tasks and the image ad-event task read this wrapped provider rather than
        // loaderStateProvider directly.
        this.cachedLoaderStateProvider = CachingFactories.cached(this.loaderStateProvider, container.stateStoreProvider, 2);
        imageStateProvider = SingletonProvider.of(new SettingFactory(this.imageLoaderProvider, 6));
        Provider imageCache = container.imageCacheProvider;
        Provider imageLoader = this.imageLoaderProvider;
        AppInfoProvider appInfo2 = container.appInfoProvider;
        // Captured here but first used much later by the app signal factory. That use comes after
        // this field has been assigned.
        Provider contextInfo = this.contextInfoProvider;
        this.imageInfoProvider = SingletonProvider.of(new ImageStateFactory(imageStateProvider, imageCache, appInfo2, 3));
        // Combines the cached loader state, the background executor and the image info provider.
        // The source set built below adds it as one of its single providers.
        this.loaderTaskProvider = SingletonProvider.of(new ImageStateFactory(this.cachedLoaderStateProvider, executor, this.imageInfoProvider, 2));
        Provider extrasStore = container.extrasStoreProvider;
        InstanceProvider extrasConfig = container.extrasConfigInstance;
        // Extras state is built from the parent's extras store and extras config. Every extras
        // listener and extras factory below is built from extrasModule together with this
        // provider.
        this.extrasStateProvider = SingletonProvider.of(new ExtrasStateFactory(extrasStore, extrasConfig, 2));
        ExtrasSourceFactory extrasSource = new ExtrasSourceFactory(extrasModule, this.extrasStateProvider, 1);
        ConfigSourceFactory configSource = new ConfigSourceFactory(adConfig, 0);
        Provider trackingStore = container.trackingStoreProvider;
        // Tracking state takes the tracking store, kitAccessor and common state. The tracking task
        // on the next line runs it on the background executor, and the tracking state task and
        // tracking listener built later reuse it.
        this.trackingStateProvider = SingletonProvider.of(new TrackingStateFactory(trackingStore, this.kitAccessor, this.commonStateProvider, 2));
        ExtrasStateFactory trackingTask = new ExtrasStateFactory(this.trackingStateProvider, executor, 3);
        this.signalsProvider = SingletonProvider.of(MediaFactories.SIGNALS_FACTORY);
        this.rendererProvider = SingletonProvider.of(ExtrasModule.RENDERER_FACTORY);
        // The map capacity is 2 and exactly two stages are put into it, SIGNALS and RENDERER. Each
        // stage maps to its own provider.
        ProviderMapBuilder stageMapBuilder = new ProviderMapBuilder(2);
        stageMapBuilder.put(PipelineStage.SIGNALS, this.signalsProvider);
        stageMapBuilder.put(PipelineStage.RENDERER, this.rendererProvider);
        ProviderMap stageMap = stageMapBuilder.build();
        StageMapFactory stageMapFactory = new StageMapFactory(this.requestEnvironmentProvider, stageMap);
        // The signals task runs the stage map on the background executor. It goes into the task
        // set's collection list, not into its provider list.
        signalsTaskProvider = SingletonProvider.of(new TaskFactory(executor, stageMapFactory, 2));
        // A ProviderSet takes a list of single providers and a list of collection providers. In
        // this set the first list holds two entries and the second is empty, which matches the
        // capacities 2 and 0 passed to newList.
        List loaderProviders = CoreModule.newList(2);
        List loaderCollections = CoreModule.newList(0);
        loaderProviders.add(CommonEntries.PRIMARY_ENTRY);
        loaderProviders.add(CoreModule.SECONDARY_ENTRY);
        ProviderSet loaderSet = new ProviderSet(loaderProviders, loaderCollections);
        Provider loaderQueue = container.loaderQueueProvider;
        this.loaderSetProvider = SingletonProvider.of(new LoaderSetFactory(this.loaderStateProvider, loaderSet, loaderQueue, 4));
        List imageProviders = CoreModule.newList(1);
        List imageCollections = CoreModule.newList(0);
        imageProviders.add(ImageEntries.IMAGE_ENTRY);
        ProviderSet imageSet = new ProviderSet(imageProviders, imageCollections);
        imageSetProvider = SingletonProvider.of(new SetTaskFactory(imageSet, imageStateProvider, 5));
        // The loader set and the image set are joined into one provider. It becomes the first
        // single provider of the task set.
        this.combinedSetProvider = SingletonProvider.of(new CombinedSetFactory(this.loaderSetProvider, imageSetProvider));
        ExtrasHandlerFactory extrasHandler = new ExtrasHandlerFactory(extrasModule, this.extrasStateProvider);
        defaultsProvider = SingletonProvider.of(DefaultFactories.DEFAULTS);
        ContextProvider context4 = container.contextProvider;
        // The storage chain is built in layers: storage from the context, a reader over storage
        // and the storage directory, a request over the reader and storageProvider, and a loader
        // over the defaults and that request. The storage task finally runs the loader on the
        // executor. The signal request reuses the reader later.
        StorageFactory storage = new StorageFactory(context4);
        Provider storageDirectory = container.storageDirectoryProvider;
        StorageReaderFactory storageReader = new StorageReaderFactory(storage, storageDirectory);
        StorageProvider storageProvider = container.storageProvider;
        StorageRequestFactory storageRequest = new StorageRequestFactory(storageReader, storageProvider);
        StorageLoaderFactory storageLoader = new StorageLoaderFactory(defaultsProvider, storageRequest);
        storageTaskProvider = SingletonProvider.of(new LoaderTaskFactory(storageLoader, executor, 9));
        // Calls to the two lists are interleaved below, but each list keeps only its own order.
        // Providers are combinedSetProvider then storageTaskProvider, and collections are
        // signalsTaskProvider then extrasHandler.
        List taskProviders = CoreModule.newList(2);
        List taskCollections = CoreModule.newList(2);
        taskCollections.add(signalsTaskProvider);
        taskProviders.add(this.combinedSetProvider);
        taskCollections.add(extrasHandler);
        taskProviders.add(storageTaskProvider);
        ProviderSet taskSet = new ProviderSet(taskProviders, taskCollections);
        SetWrapperFactory taskSetWrapper = new SetWrapperFactory(taskSet);
        Provider taskQueue = container.taskQueueProvider;
        // The task runner combines the executor, the parent's task queue and the wrapped task set.
        // kitTaskProvider, the signal loader, the RTB, third-party and custom renderers, the
        // renderer selector and the event logger all take it.
        taskRunnerProvider = SingletonProvider.of(new RunnerFactory(executor, taskQueue, taskSetWrapper, 6));
        ContextProvider context5 = container.contextProvider;
        // The kit context is built from adKit and the parent's context. The kit index, the kit
        // task and many signal and renderer factories depend on it.
        kitContextProvider = SingletonProvider.of(new ContextStateFactory(adKit, context5, 2));
        IndexFactory kitIndex = new IndexFactory(kitContextProvider);
        kitIndexProvider = SingletonProvider.of(new LoaderTaskFactory(kitContextProvider, kitIndex, 8));
        kitTaskProvider = SingletonProvider.of(new StateFactory(taskRunnerProvider, kitContextProvider, 8));
        FormatsAccessor formatsAccessor = new FormatsAccessor(formats);
        Provider rendererStore = container.rendererStoreProvider;
        Provider loaderTask = this.loaderTaskProvider;
        ContextProvider context6 = container.contextProvider;
        BackgroundExecutor executor1;
        // executor1 is assigned inline from executor. Later, executor2 and executor3 are assigned
        // from it in the same way, so all four names refer to ExecutorRegistry.BACKGROUND.
        RendererStateFactory rendererState = new RendererStateFactory(rendererStore, executor1 = executor, context6, accessor, formatsAccessor, 2);
        List formatProviders = CoreModule.newList(1);
        List formatCollections = CoreModule.newList(0);
        // The defaults reference is captured here for the signal request built further down. The
        // same provider is used directly by the storage loader and the render signal factory.
        Provider defaults = defaultsProvider;
        // formatSet holds the single provider requestDefaults and no collections. The format task,
        // the context runner and formatSetMapped all receive it.
        formatProviders.add(requestDefaults);
        Provider kitTask = kitTaskProvider;
        ProviderSet formatSet = new ProviderSet(formatProviders, formatCollections);
        FormatTaskFactory formatTask = new FormatTaskFactory(executor1, formatsAccessor, kitContextProvider, formatSet, 5);
        Provider loaderQueue1 = container.loaderQueueProvider;
        AppInfoProvider appInfo3 = container.appInfoProvider;
        Provider taskRunner = taskRunnerProvider;
        // App info state is built from the parent's loader queue, app info and kitAccessor.
        // appStateProvider wraps it on the next statement, and the app state reader, the app
        // signal, the core event and the core listeners all read that result.
        appInfoStateProvider = SingletonProvider.of(new ExtrasHandlerFactory(loaderQueue1, appInfo3, this.kitAccessor, 1));
        Provider loaderQueue2 = container.loaderQueueProvider;
        appStateProvider = SingletonProvider.of(new ExtrasStateFactory(loaderQueue2, appInfoStateProvider, 0));
        AppStateReaderFactory appStateReader = new AppStateReaderFactory(appStateProvider);
        Provider appStateStore = container.appStateStoreProvider;
        AppSignalFactory appSignal = new AppSignalFactory(appStateReader, appStateStore, appStateProvider, contextInfo, this.kitAccessor, this.loaderStateProvider, 0);
        Provider optionsStore = container.optionsStoreProvider;
        ContextProvider context7 = container.contextProvider;
        Provider version = container.versionProvider;
        FormatTaskFactory optionsTask = new FormatTaskFactory(optionsStore, this.kitAccessor, context7, version, 4);
        Provider loaderQueue3 = container.loaderQueueProvider;
        Provider loaderState = this.loaderStateProvider;
        ExtrasStateFactory loaderQueueState = new ExtrasStateFactory(loaderQueue3, this.kitAccessor, 5);
        BackgroundExecutor executor2;
        // The context runner reuses formatSet, the same set handed to the format task above.
        RunnerFactory contextRunner = new RunnerFactory(executor2 = executor1, context7, formatSet, 3);
        Provider requestQueue = container.requestQueueProvider;
        Provider requestSettings = container.requestSettingsProvider;
        Provider rendererOptions = container.rendererOptionsProvider;
        Provider commonState = this.commonStateProvider;
        QueueSignalFactory queueSignal = new QueueSignalFactory(executor2, requestQueue, requestSettings, rendererOptions, 0);
        ExtrasStateFactory kitContextState = new ExtrasStateFactory(kitContextProvider, executor2, 6);
        MappedFactory formatSetMapped = new MappedFactory(formatSet, 6);
        KitSignalFactory kitSignal = new KitSignalFactory(adKit);
        SetTaskFactory kitSignalTask = new SetTaskFactory(executor2, kitSignal, 7);
        TaskFactory contextTask = new TaskFactory(context7, executor2, 4);
        ExtrasStateFactory kitIndexState = new ExtrasStateFactory(kitIndex, kitIndexProvider, 7);
        Provider kitIndexRef = kitIndexProvider;
        MappedFactory requestConfigMapped = new MappedFactory(requestConfigInstance, 7);
        SdkInfoProvider sdkInfo1 = container.sdkInfoProvider;
        AppInfoProvider appInfo4 = container.appInfoProvider;
        SdkSignalFactory sdkSignal = new SdkSignalFactory(executor2, this.kitAccessor, sdkInfo1, appInfo4, 2);
        BackgroundTaskFactory contextBackgroundTask = new BackgroundTaskFactory(executor2, context7, 6);
        Provider backgroundStore = container.backgroundStoreProvider;
        backgroundStateProvider = SingletonProvider.of(new TrackingStateFactory(backgroundStore, context7, executor2, 3));
        BackgroundTaskFactory backgroundStateTask = new BackgroundTaskFactory(backgroundStateProvider, executor2, 5);
        ContextProvider context8 = container.contextProvider;
        SdkInfoProvider sdkInfo2 = container.sdkInfoProvider;
        RunnerFactory sdkRunner = new RunnerFactory(executor2, context8, sdkInfo2, 4);
        ContextSignalFactory contextSignal = new ContextSignalFactory(executor2, context8, 5);
        ExecutorSignalFactory executorSignal = new ExecutorSignalFactory(executor2, 3);
        Provider preferenceStore = container.preferenceStoreProvider;
        CompositeFactory preferenceSignal = new CompositeFactory(preferenceStore, executor2, context8, 2);
        OptionFactory executorOption = new OptionFactory(executor2, 5);
        Provider deviceState = container.deviceStateProvider;
        DeferredTaskFactory deviceTask = new DeferredTaskFactory(executor2, deviceState, 5);
        Provider version1 = container.versionProvider;
        TaskFactory versionTask = new TaskFactory(executor2, version1, 3);
        Provider requestQueue1 = container.requestQueueProvider;
        queueProvider = SingletonProvider.of(new QueueFactory(requestQueue1, 2));
        Provider taskQueue1 = container.taskQueueProvider;
        Provider sessionState = container.sessionStateProvider;
        Provider requestQueue2 = container.requestQueueProvider;
        DeviceSignalFactory deviceSignal = new DeviceSignalFactory(taskQueue1, requestDefaults, sessionState, kitContextProvider, this.kitAccessor, queueProvider, requestQueue2);
        ContextProvider context9 = container.contextProvider;
        StateFactory contextState = new StateFactory(executor2, context9, 10);
        InstanceProvider loadDataInstance = InstanceProvider.ofNullable(loadData);
        Provider queue = queueProvider;
        LoadDataFactory loadDataFactory = new LoadDataFactory(loadDataInstance, 7);
        LoaderTaskFactory imageLoaderTask = new LoaderTaskFactory(imageLoader, commonState, 10);
        Provider parameterStore = container.parameterStoreProvider;
        ParameterSignalFactory parameterSignal = new ParameterSignalFactory(executor2, parameterStore, this.kitAccessor, requestDefaults, 2);
        Provider trackingStore1 = container.trackingStoreProvider;
        TrackingTaskFactory trackingStoreTask = new TrackingTaskFactory(executor2, trackingStore1, 3);
        Provider taskQueue2 = container.taskQueueProvider;
        InstanceProvider extrasConfig1 = container.extrasConfigInstance;
        NetworkSignalFactory networkSignal = new NetworkSignalFactory(taskQueue2, requestDefaults, kitContextProvider, this.kitAccessor, extrasConfig1);
        BackgroundTaskFactory kitAccessorTask = new BackgroundTaskFactory(executor2, this.kitAccessor, 7);
        ContextProvider context10 = container.contextProvider;
        Provider kitContext = kitContextProvider;
        Provider version2 = container.versionProvider;
        EnvironmentFactory versionEnvironment = new EnvironmentFactory(context10, version2, taskQueue2, executor2, 5);
        Provider handlerStore = container.handlerStoreProvider;
        HandlerFactory handlerStoreHandler = new HandlerFactory(executor2, this.kitAccessor, handlerStore, 2);
        ContextProvider contextRef = ParentComponent.contextOf(container);
        QueueFactory contextQueue = new QueueFactory(contextRef, 3);
        // Capacities 36 and 0 match the calls below: thirty-six single providers are added, and no
        // collection providers. Adding or removing a signal should keep the first count in step.
        ProviderSetBuilder signalSetBuilder = ProviderSet.builder(36, 0);
        signalSetBuilder.addProvider(rendererState);
        signalSetBuilder.addProvider(formatTask);
        signalSetBuilder.addProvider(appSignal);
        signalSetBuilder.addProvider(optionsTask);
        signalSetBuilder.addProvider(loaderQueueState);
        signalSetBuilder.addProvider(contextRunner);
        signalSetBuilder.addProvider(queueSignal);
        signalSetBuilder.addProvider(kitContextState);
        signalSetBuilder.addProvider(formatSetMapped);
        signalSetBuilder.addProvider(kitSignalTask);
        signalSetBuilder.addProvider(contextTask);
        signalSetBuilder.addProvider(kitIndexState);
        signalSetBuilder.addProvider(requestConfigMapped);
        signalSetBuilder.addProvider(sdkSignal);
        signalSetBuilder.addProvider(contextBackgroundTask);
        signalSetBuilder.addProvider(backgroundStateTask);
        signalSetBuilder.addProvider(sdkRunner);
        // Two of the thirty-six signals come straight from the parent through static accessors.
        // All the others are built locally in this constructor.
        signalSetBuilder.addProvider(ParentComponent.adSignalOf(container));
        signalSetBuilder.addProvider(contextSignal);
        signalSetBuilder.addProvider(ParentComponent.sdkSignalOf(container));
        signalSetBuilder.addProvider(executorSignal);
        signalSetBuilder.addProvider(preferenceSignal);
        signalSetBuilder.addProvider(executorOption);
        signalSetBuilder.addProvider(deviceTask);
        signalSetBuilder.addProvider(versionTask);
        signalSetBuilder.addProvider(deviceSignal);
        signalSetBuilder.addProvider(contextState);
        signalSetBuilder.addProvider(loadDataFactory);
        signalSetBuilder.addProvider(imageLoaderTask);
        signalSetBuilder.addProvider(parameterSignal);
        signalSetBuilder.addProvider(trackingStoreTask);
        signalSetBuilder.addProvider(networkSignal);
        signalSetBuilder.addProvider(kitAccessorTask);
        signalSetBuilder.addProvider(versionEnvironment);
        signalSetBuilder.addProvider(handlerStoreHandler);
        signalSetBuilder.addProvider(contextQueue);
        ProviderSet signalSet = signalSetBuilder.build();
        Provider collectorInput = ParentComponent.collectorInputOf(container);
        // The collector takes the parent's collector input. Later, the render context, the signal
        // environment, the renderer selector and the render signal each read this provider
        // alongside the signal set.
        signalCollectorProvider = SingletonProvider.of(new CollectorFactory(collectorInput, 6));
        ContextProvider contextRef1 = ParentComponent.contextOf(container);
        Provider collectorOptions = ParentComponent.collectorOptionsOf(container);
        // Joins the thirty-six-member signal set with the collector provider and the parent's
        // collector options. The signal loader on a following line consumes the result.
        SignalCollectorFactory signalCollector = new SignalCollectorFactory(contextRef1, signalSet, signalCollectorProvider, collectorOptions);
        SdkInfoProvider sdkInfoRef = ParentComponent.sdkInfoOf(container);
        StorageProvider storageRef = ParentComponent.storageOf(container);
        // The signal loader takes the task runner, SDK info, the kit index factory and its
        // provider, the context wrapper, the kit task, storage, the image loader and the signal
        // collector. It is passed on to the signal request and, as an object, to the event logger.
        SignalLoaderFactory signalLoader = new SignalLoaderFactory(taskRunner, sdkInfoRef, kitIndex, contextWrapper, kitIndexRef, kitTask, storageRef, imageLoader, signalCollector);
        ContextProvider contextRef2 = ParentComponent.contextOf(container);
        StorageProvider storageRef1 = ParentComponent.storageOf(container);
        // The signal request reuses storageReader from the storage chain and the defaults captured
        // earlier.
        SignalRequestFactory signalRequest = new SignalRequestFactory(contextRef2, signalLoader, defaults, storageReader, storageRef1);
        StorageProvider storageRef2 = ParentComponent.storageOf(container);
        signalLoaderProvider = SingletonProvider.of(new ContextSignalFactory(signalRequest, storageRef2, 4));
        // The signal loader task is a deferred task over signalLoaderProvider on the background
        // executor. It is the fifth single provider in the source set.
        signalLoaderTaskProvider = SingletonProvider.of(new DeferredTaskFactory(signalLoaderProvider, executor2, 4));
        // Capacities 5 and 2 match the calls below. Five single providers are added: settings,
        // request config task, loader task, tracking task and signal loader task. Two collection
        // providers are added: the extras source and the config source.
        ProviderSetBuilder sourceSetBuilder = ProviderSet.builder(5, 2);
        sourceSetBuilder.addProvider(settingsSource);
        sourceSetBuilder.addProvider(requestConfigTask);
        sourceSetBuilder.addProvider(loaderTask);
        sourceSetBuilder.addCollectionProvider(extrasSource);
        sourceSetBuilder.addCollectionProvider(configSource);
        sourceSetBuilder.addProvider(trackingTask);
        sourceSetBuilder.addProvider(signalLoaderTaskProvider);
        ProviderSet sourceSet = sourceSetBuilder.build();
        // Every banner source built from adConfig draws on this source set.
        bannerSourceProvider = SingletonProvider.of(new SourceFactory(adConfig, sourceSet, 1));
        ParentComponent parent = this.container;
        InstanceProvider appInstance = ParentComponent.appInstanceOf(parent);
        ContextProvider contextRef3 = ParentComponent.contextOf(parent);
        SdkInfoProvider sdkInfoRef1 = ParentComponent.sdkInfoOf(parent);
        // The render context combines the app instance, context, SDK info, kitAccessor, the
        // request defaults, the signal collector and the loader state. It is the first argument to
        // the event logger.
        RenderContextFactory renderContext = new RenderContextFactory(appInstance, contextRef3, sdkInfoRef1, this.kitAccessor, requestDefaults, signalCollectorProvider, loaderState);
        MeasurementProvider measurement = ParentComponent.measurementOf(parent);
        MappedFactory measurementSetting = new MappedFactory(measurement, 1);
        // This map has capacity 1 and holds the single entry setAppMeasurementNPA. It is kept
        // separate from the eight-entry settings map, and both are joined into the response
        // settings factory.
        ProviderMapBuilder measurementBuilder = ProviderMap.builder(1);
        measurementBuilder.putNamed("setAppMeasurementNPA", measurementSetting);
        ProviderMap measurementSettings = measurementBuilder.build();
        Provider kitContextRef;
        // kitContextRef is assigned inline from kitContext, which itself was taken from
        // kitContextProvider. All three names refer to one provider.
        SettingFactory cookieSetting = new SettingFactory(kitContextRef = kitContext, 2);
        ParentComponent parent1 = this.container;
        Provider renderInBrowser = ParentComponent.renderInBrowserOf(parent1);
        CollectorFactory renderInBrowserSetting = new CollectorFactory(renderInBrowser, 0);
        StorageProvider storageRef3 = ParentComponent.storageOf(parent1);
        // The content URL opt-out setting is the only response setting also kept as a field. The
        // others stay local to the constructor.
        contentUrlOptOutProvider = SingletonProvider.of(new SettingFactory(storageRef3, 1));
        ParentComponent parent2 = this.container;
        StorageProvider storageRef4 = ParentComponent.storageOf(parent2);
        OptionFactory contentVerticalSetting = new OptionFactory(storageRef4, 0);
        ContextProvider contextRef4 = ParentComponent.contextOf(parent2);
        ConsentConfigFactory consentConfigSetting = new ConsentConfigFactory(contextRef4, 0);
        Provider debugSettings = ParentComponent.debugSettingsOf(parent2);
        // Three settings below read the parent's debug settings: gesture, test mode and policy
        // violations.
        GestureSettingFactory gestureSetting = new GestureSettingFactory(debugSettings, 0);
        Provider debugSettings1 = ParentComponent.debugSettingsOf(parent2);
        OptionFactory testModeSetting = new OptionFactory(debugSettings1, 1);
        Provider debugSettings2 = ParentComponent.debugSettingsOf(parent2);
        PolicySettingFactory policySetting = new PolicySettingFactory(debugSettings2, 0);
        // Response setting handlers keyed by setting name
        ProviderMapBuilder settingsBuilder = ProviderMap.builder(8);
        settingsBuilder.putNamed("setCookie", cookieSetting);
        settingsBuilder.putNamed("setRenderInBrowser", renderInBrowserSetting);
        settingsBuilder.putNamed("contentUrlOptedOutSetting", contentUrlOptOutProvider);
        settingsBuilder.putNamed("contentVerticalOptedOutSetting", contentVerticalSetting);
        settingsBuilder.putNamed("setAppMeasurementConsentConfig", consentConfigSetting);
        settingsBuilder.putNamed("setInspectorGesture", gestureSetting);
        settingsBuilder.putNamed("setTestMode", testModeSetting);
        settingsBuilder.putNamed("setPolicyViolations", policySetting);
        ProviderMap responseSettings = settingsBuilder.build();
        // Combines the one-entry measurement map and the eight-entry settings map. The event
        // logger receives the result.
        ResponseSettingsFactory responseSettingsFactory = new ResponseSettingsFactory(measurementSettings, responseSettings);
        ParentComponent parent3 = this.container;
        Provider rendererInput = ParentComponent.rendererInputOf(parent3);
        Provider rendererClock = ParentComponent.rendererClockOf(parent3);
        Provider collectorOptions1 = ParentComponent.collectorOptionsOf(parent3);
        Provider rendererSettings = ParentComponent.rendererSettingsOf(parent3);
        // Renderer dependencies come only from the parent: input, clock, collector options and
        // renderer settings. The renderer config provider built next consumes them.
        RendererDependencyFactory rendererDependencies = new RendererDependencyFactory(rendererInput, rendererClock, collectorOptions1, rendererSettings);
        // The common state task wraps commonStateProvider. It is passed to the renderer config,
        // and through the commonStateTask local to the renderer selector and the event logger.
        commonStateTaskProvider = SingletonProvider.of(new LoadDataFactory(this.commonStateProvider, 6));
        ParentComponent parent4 = this.container;
        Provider rendererConfig = ParentComponent.rendererConfigOf(parent4);
        Provider rendererExtras = ParentComponent.rendererExtrasOf(parent4);
        // The renderer config takes adConfig, the parent's renderer config and extras, the
        // renderer dependencies and the common state task. The render environment and the renderer
        // selector both read it.
        rendererConfigProvider = SingletonProvider.of(new RendererStateFactory(adConfig, rendererConfig, rendererDependencies, commonStateTaskProvider, rendererExtras));
        KitReaderFactory kitReader = new KitReaderFactory(adKit);
        secondaryStateProvider = SingletonProvider.of(SharedFactories.SECONDARY_STATE);
        ParentComponent parent5 = this.container;
        SdkInfoProvider sdkInfoRef2 = ParentComponent.sdkInfoOf(parent5);
        Provider environmentInput = ParentComponent.environmentInputOf(parent5);
        Provider rendererConfig1 = ParentComponent.rendererConfigOf(parent5);
        Provider environmentOptions = ParentComponent.environmentOptionsOf(parent5);
        // The render environment brings together the renderer config, SDK info, the app state
        // reader, the parent's environment input and options, the kit context, a kit reader over
        // adKit, the secondary state and the parent's renderer config.
        renderEnvironmentProvider = SingletonProvider.of(new RenderEnvironmentFactory(rendererConfigProvider, sdkInfoRef2, appStateReader, environmentInput, kitContextRef, kitReader, secondaryStateProvider, rendererConfig1, environmentOptions));
        // The component passes itself to factories while its constructor is still running. So at
        // this point, any field assigned further down still holds null.
        InstanceProvider selfInstance = InstanceProvider.of(self);
        ComponentStateFactory componentState = new ComponentStateFactory(kitContextRef, selfInstance);
        QueueStateFactory queueState = new QueueStateFactory(queue);
        ParentComponent parent6 = this.container;
        Provider rendererQueue = ParentComponent.rendererQueueOf(parent6);
        // The RTB renderer runs on the task runner and the parent's renderer queue. It receives a
        // component state built from the kit context and selfInstance, and a queue state built
        // from queueProvider.
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(taskRunner, rendererQueue, componentState, queueState, 0);
        ContextProvider contextRef5 = ParentComponent.contextOf(parent6);
        Provider signalQueue = ParentComponent.signalQueueOf(parent6);
        ConfigMetadataFactory metadataFactory = ParentComponent.metadataFactoryOf(parent6);
        Provider signalCollectorRef = signalCollectorProvider;
        // The signal environment takes the parent's signal queue and metadata factory together
        // with the collector. The media state provider built shortly after is its only reader.
        signalEnvironmentProvider = SingletonProvider.of(new EnvironmentFactory(contextRef5, signalQueue, metadataFactory, signalCollectorProvider, 0));
        inAppAccessor = new InAppAccessor(inApp);
        ParentComponent parent7 = this.container;
        Provider environmentOptions1 = ParentComponent.environmentOptionsOf(parent7);
        SdkInfoProvider sdkInfoRef3 = ParentComponent.sdkInfoOf(parent7);
        ConfigHandlerFactory handlerFactory = ParentComponent.handlerFactoryOf(parent7);
        // Media state combines the kit context, environment options, the signal environment, SDK
        // info, the parent's handler factory, the request environment and the in-app accessor.
        mediaStateProvider = SingletonProvider.of(new MediaStateFactory(kitContextRef, environmentOptions1, signalEnvironmentProvider, sdkInfoRef3, handlerFactory, this.requestEnvironmentProvider, inAppAccessor));
        SdkInfoProvider sdkInfoRef4 = ParentComponent.sdkInfoOf(this.container);
        Provider commonStateTask = commonStateTaskProvider;
        kitSdkStateProvider = SingletonProvider.of(new KitStateFactory(kitContextRef, sdkInfoRef4, this.kitAccessor, 1));
        ParentComponent parent8 = this.container;
        Provider componentStateRef = ParentComponent.componentStateOf(parent8);
        KitAccessor kitAccessorRef = this.kitAccessor;
        // The first-party state is shared. The delayed renderer wraps it, and the renderer switch
        // receives it again directly next to the delayed renderer.
        FirstPartyRendererStateFactory firstPartyState = new FirstPartyRendererStateFactory(selfInstance, kitContextRef, componentStateRef, mediaStateProvider, kitAccessorRef, kitSdkStateProvider);
        Provider signalQueue1 = ParentComponent.signalQueueOf(parent8);
        InstanceProvider selfInstanceRef;
        // selfInstanceRef is assigned inline from selfInstance. The kit component state and the
        // custom renderer reuse it.
        DelayedRendererFactory delayedRenderer = new DelayedRendererFactory(selfInstanceRef = selfInstance, firstPartyState, bannerSourceProvider, signalQueue1);
        RendererSwitchFactory firstPartyRenderer = new RendererSwitchFactory(kitAccessorRef, delayedRenderer, firstPartyState, 2);
        RendererAccessorFactory rendererAccessor = new RendererAccessorFactory(kitAccessorRef);
        KitRendererFactory kitRenderer = new KitRendererFactory(adKit);
        PlacementRendererFactory placementRenderer = new PlacementRendererFactory(placement);
        Provider renderEnvironment = renderEnvironmentProvider;
        ConfigRendererFactory configRenderer = new ConfigRendererFactory(adConfig);
        Provider bannerSource = bannerSourceProvider;
        EventRendererFactory eventRenderer = new EventRendererFactory(events);
        Provider rendererConfigRef = rendererConfigProvider;
        inAppStateProvider = SingletonProvider.of(new InAppStateFactory(2, inApp));
        ParentComponent parent9 = this.container;
        InstanceProvider appInstance1 = ParentComponent.appInstanceOf(parent9);
        // The recursive renderer takes the app instance, per-module renderer factories for the
        // kit, placement, config and events, the in-app accessor and state, and the formats
        // accessor.
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(appInstance1, kitRenderer, placementRenderer, configRenderer, eventRenderer, inAppAccessor, formatsAccessor, inAppStateProvider);
        Provider kitContextRef1 = kitContextProvider;
        Provider componentStateRef1 = ParentComponent.componentStateOf(parent9);
        KitStateFactory kitComponentState = new KitStateFactory(kitContextRef1, selfInstanceRef, componentStateRef1, 4);
        Provider taskRunnerRef = taskRunnerProvider;
        Provider rendererQueue1 = ParentComponent.rendererQueueOf(parent9);
        Provider thirdPartyOptions = ParentComponent.thirdPartyOptionsOf(parent9);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(taskRunnerRef, rendererQueue1, thirdPartyOptions, kitComponentState);
        // The switcher combines the renderer accessor, the recursive renderer and the third-party
        // renderer. Both of those renderers are also registered under their own names in the map
        // below.
        CompositeFactory rendererSwitcher = new CompositeFactory(rendererAccessor, recursiveRenderer, thirdPartyRenderer, 0);
        PlacementAdapterFactory placementAdapter = new PlacementAdapterFactory(placement);
        Provider rendererQueue2 = ParentComponent.rendererQueueOf(parent9);
        RendererStateFactory customRenderer = new RendererStateFactory(kitContextRef1, selfInstanceRef, taskRunnerRef, rendererQueue2, placementAdapter, 1);
        // Banner renderers keyed by renderer name
        ProviderMapBuilder rendererBuilder = ProviderMap.builder(7);
        rendererBuilder.putNamed("RtbRendererBanner", rtbRenderer);
        rendererBuilder.putNamed("FirstPartyRendererBanner", firstPartyRenderer);
        rendererBuilder.putNamed("RecursiveRendererSwitcher", rendererSwitcher);
        rendererBuilder.putNamed("ThirdPartyRendererBanner", thirdPartyRenderer);
        rendererBuilder.putNamed("FirstPartyDelayBannerRenderer", delayedRenderer);
        rendererBuilder.putNamed("CustomRenderer", customRenderer);
        rendererBuilder.putNamed("RecursiveRendererBanner", recursiveRenderer);
        ProviderMap renderers = rendererBuilder.build();
        // The renderer map is wrapped once into a provider. The banner renderer selector takes
        // that provider instead of the map itself.
        bannerRendererMapProvider = SingletonProvider.of(new MappedFactory(renderers, 2));
        ParentComponent parent10 = this.container;
        ContextProvider contextRef6 = ParentComponent.contextOf(parent10);
        Provider rendererExtras1 = ParentComponent.rendererExtrasOf(parent10);
        Provider signalQueue2 = ParentComponent.signalQueueOf(parent10);
        // The selector gathers everything a banner render needs: context, task runner, renderer
        // config, banner source, render environment, renderer extras, the named renderer map,
        // signal queue, common state task and collector. It is passed to the event logger.
        BannerRendererSelectorFactory rendererSelector = new BannerRendererSelectorFactory(contextRef6, taskRunnerProvider, rendererConfigRef, bannerSource, renderEnvironment, rendererExtras1, bannerRendererMapProvider, signalQueue2, commonStateTask, signalCollectorRef);
        CoreEventFactory coreEvent = new CoreEventFactory(helpers, appStateProvider, 2);
        BackgroundExecutor executor3;
        // executor3 is assigned inline and refers to the same background executor as before. This
        // task and the app event set built next both depend on requestConfigProvider.
        configTaskProvider = SingletonProvider.of(new DeferredTaskFactory(this.requestConfigProvider, executor3 = executor2, 3));
        // Capacities 2 and 0 match the core event and the config task added below. Neither is a
        // collection provider.
        ProviderSetBuilder appEventSetBuilder = ProviderSet.builder(2, 0);
        appEventSetBuilder.addProvider(coreEvent);
        appEventSetBuilder.addProvider(configTaskProvider);
        ProviderSet appEventSet = appEventSetBuilder.build();
        this.appEventSetProvider = SingletonProvider.of(new CollectorFactory(appEventSet, 3));
        // An instance wrapper over null is passed to the event logger in place of a value.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        ParentComponent parent11 = this.container;
        ContextProvider contextRef7 = ParentComponent.contextOf(parent11);
        ContextReaderFactory contextReader = new ContextReaderFactory(contextRef7);
        ContextProvider contextRef8 = ParentComponent.contextOf(parent11);
        Provider componentStateRef2 = ParentComponent.componentStateOf(parent11);
        DeviceInfoProvider deviceInfo = ParentComponent.deviceInfoOf(parent11);
        NetworkInfoProvider networkInfo = ParentComponent.networkInfoOf(parent11);
        Provider contextOptions = ParentComponent.contextOptionsOf(parent11);
        Provider collectorInput1 = ParentComponent.collectorInputOf(parent11);
        ContextInfoFactory contextInfoFactory = new ContextInfoFactory(contextRef8, componentStateRef2, deviceInfo, networkInfo, contextOptions, collectorInput1);
        // The context info factory is used twice: it is combined with a context reader here, and
        // with a kit index reader on the next lines.
        ContextCombinerFactory contextCombiner = new ContextCombinerFactory(contextReader, contextInfoFactory);
        KitIndexReaderFactory kitIndexReader = new KitIndexReaderFactory(kitContextProvider);
        IndexCombinerFactory indexCombiner = new IndexCombinerFactory(kitIndexReader, contextInfoFactory);
        ContextProvider contextRef9 = ParentComponent.contextOf(parent11);
        Provider signalQueue3 = ParentComponent.signalQueueOf(parent11);
        RenderSignalFactory renderSignal = new RenderSignalFactory(contextRef9, this.kitAccessor, indexCombiner, signalQueue3, defaultsProvider, signalCollectorRef);
        // The group holds one member, the render signal. It is combined with the event set when
        // the event combiner is built.
        ProviderGroupBuilder renderSignalBuilder = ProviderGroup.builder();
        renderSignalBuilder.add(renderSignal);
        ProviderGroup renderSignals = renderSignalBuilder.build();
        CoreTaskFactory coreTask = new CoreTaskFactory(helpers, appStateProvider, 0);
        this.configLoaderProvider = SingletonProvider.of(new LoaderTaskFactory(this.requestConfigProvider, executor3, 6));
        ParentComponent parent12 = this.container;
        ContextProvider contextRef10 = ParentComponent.contextOf(parent12);
        SdkInfoProvider sdkInfoRef5 = ParentComponent.sdkInfoOf(parent12);
        StorageProvider storageRef5 = ParentComponent.storageOf(parent12);
        Provider sdkEnvironmentInput = ParentComponent.sdkEnvironmentInputOf(parent12);
        Provider collectorInput2 = ParentComponent.collectorInputOf(parent12);
        sdkEnvironmentProvider = SingletonProvider.of(new SdkEnvironmentFactory(contextRef10, this.kitAccessor, sdkInfoRef5, storageRef5, sdkEnvironmentInput, collectorInput2, 0));
        // This is the only place environmentExtras is used. It is combined with the SDK
        // environment, while every other extras factory uses extrasModule.
        this.extrasEnvironmentProvider = SingletonProvider.of(new ContextStateFactory(environmentExtras, sdkEnvironmentProvider, 1));
        // This task uses the same three inputs as loaderTaskProvider: the cached loader state, the
        // executor and the image info. It is built by a different factory type.
        cachedImageTaskProvider = SingletonProvider.of(new ExtrasHandlerFactory(this.cachedLoaderStateProvider, executor3, this.imageInfoProvider, 2));
        CompositeFactory extrasComposite = new CompositeFactory(extrasModule, this.extrasStateProvider);
        ConfigSignalFactory configSignal = new ConfigSignalFactory(adConfig, 1);
        TrackingTaskFactory trackingStateTask = new TrackingTaskFactory(this.trackingStateProvider, executor3, 2);
        ParentComponent parent13 = this.container;
        ContextProvider contextRef11 = ParentComponent.contextOf(parent13);
        Provider contextTaskInput = ParentComponent.contextTaskInputOf(parent13);
        ContextTaskFactory contextTaskFactory = new ContextTaskFactory(contextRef11, contextTaskInput);
        contextTaskProvider = SingletonProvider.of(new SetTaskFactory(contextTaskFactory, executor3, 4));
        inAppEventProvider = SingletonProvider.of(new InAppEventFactory(0, inApp));
        // Capacities 7 and 2 match the calls below. Seven single providers are added: core task,
        // config loader, extras environment, cached image task, tracking state task, context task
        // and in-app event. Two collection providers are added: the extras composite and the
        // config signal.
        ProviderSetBuilder eventSetBuilder = ProviderSet.builder(7, 2);
        eventSetBuilder.addProvider(coreTask);
        eventSetBuilder.addProvider(this.configLoaderProvider);
        eventSetBuilder.addProvider(this.extrasEnvironmentProvider);
        eventSetBuilder.addProvider(cachedImageTaskProvider);
        eventSetBuilder.addCollectionProvider(extrasComposite);
        eventSetBuilder.addCollectionProvider(configSignal);
        eventSetBuilder.addProvider(trackingStateTask);
        eventSetBuilder.addProvider(contextTaskProvider);
        eventSetBuilder.addProvider(inAppEventProvider);
        ProviderSet eventSet = eventSetBuilder.build();
        EventSetFactory eventSetFactory = new EventSetFactory(eventSet);
        EventCombinerFactory eventCombiner = new EventCombinerFactory(renderSignals, eventSetFactory);
        // The event logger is the widest consumer in the graph, with eleven inputs gathered from
        // the rest of this constructor. It is wired last among the graph's providers because it
        // needs the selector, the signal loader and the combined event sources. getEventLogger
        // returns what this provider yields.
        eventLoggerProvider = SingletonProvider.of(new EventLoggerFactory(renderContext, this.kitAccessor, taskRunnerProvider, responseSettingsFactory, rendererSelector, this.appEventSetProvider, emptyInstance, contextCombiner, signalLoader, eventCombiner, commonStateTask));
        Provider extrasState = this.extrasStateProvider;
        extrasLoadListener = new KitStateFactory(extrasModule, extrasState);
        // Several config listeners below share a factory class and differ only in their integer
        // argument. For example, ConfigEventFactory is built with 0 for impressions and with 1 for
        // leave events.
        configLoadListener = new ConfigListenerFactory(0, adConfig);
        Provider appState = appStateProvider;
        coreLoadListener = new CoreListenerFactory(helpers, appState, 1);
        extrasClickListener = new HandlerFactory(extrasModule, extrasState);
        configClickListener = new ConfigHandlerFactory(1, adConfig);
        coreClickListener = new CoreHandlerFactory(helpers, appState, 2);
        // The click, impression and ad-event config tasks each run requestConfigProvider on the
        // background executor, each through a different factory type.
        configClickTaskProvider = SingletonProvider.of(new ConfigTaskFactory(this.requestConfigProvider, executor3, 5));
        extrasImpressionListener = new LoaderSetFactory(extrasModule, this.extrasStateProvider);
        configImpressionListener = new ConfigEventFactory(adConfig, 0);
        coreImpressionListener = new CoreSourceFactory(helpers, appStateProvider, 0);
        configImpressionTaskProvider = SingletonProvider.of(new SetTaskFactory(this.requestConfigProvider, executor3, 3));
        extrasAdEventListener = new RunnerFactory(extrasModule, this.extrasStateProvider);
        configAdEventListener = new ConfigOptionFactory(1, adConfig);
        configOpenListener = new ConfigStateFactory(1, adConfig);
        configCloseListener = new ConfigReaderFactory(1, adConfig);
        configLeaveListener = new ConfigEventFactory(adConfig, 1);
        coreAdEventTaskProvider = SingletonProvider.of(new CoreTaskSourceFactory(helpers, appStateProvider, 0));
        configAdEventTaskProvider = SingletonProvider.of(new BackgroundTaskFactory(this.requestConfigProvider, executor3, 3));
        // The image ad-event task uses the same cached loader state, executor and image info as
        // the other image tasks, built here through TrackingStateFactory.
        imageAdEventTaskProvider = SingletonProvider.of(new TrackingStateFactory(this.cachedLoaderStateProvider, executor3, this.imageInfoProvider, 1));
        signalAdEventTaskProvider = SingletonProvider.of(new BackgroundTaskFactory(signalLoaderProvider, executor3, 4));
        configRewardListener = new ConfigListenerFactory(1, adConfig);
        ExtrasTaskFactory extrasTask = new ExtrasTaskFactory(extrasModule, this.extrasStateProvider, executor3, 1);
        ConfigOutputFactory configOutput = new ConfigOutputFactory(1, adConfig);
        // Capacities 0 and 2 match the two collection providers added below, one for extras and
        // one for config, with no single providers.
        ProviderSetBuilder rewardSetBuilder = ProviderSet.builder(0, 2);
        rewardSetBuilder.addCollectionProvider(extrasTask);
        rewardSetBuilder.addCollectionProvider(configOutput);
        ProviderSet rewardSet = rewardSetBuilder.build();
        rewardSetProvider = SingletonProvider.of(new OptionFactory(rewardSet, 2));
        configVideoListener = new ConfigSignalFactory(adConfig, 0);
        // This is the only listener built with no arguments, so it depends on no module or
        // provider.
        videoListener = new DefaultListenerFactory();
        configPlaybackListener = new ConfigReaderFactory(0, adConfig);
        eventPlaybackListener = new EventHandlerFactory(events);
        extrasPlaybackListener = new RendererSwitchFactory(extrasModule, this.extrasStateProvider);
        configMetadataListener = new ConfigMetadataFactory(1, adConfig);
        configAppEventListener = new ConfigStateFactory(0, adConfig);
        configAdapterListener = new ConfigAdapterFactory(adConfig);
        configPaidListener = new ConfigValueFactory(2, adConfig);
        trackingTaskListener = new TrackingListenerFactory(this.trackingStateProvider, executor3, 3);
        eventMetadataListener = new EventMetadataFactory(events);
        ConfigMetadataSourceFactory metadataSource = new ConfigMetadataSourceFactory(2, adConfig);
        // Capacities 0 and 1 match the single collection provider added below. The metadata set is
        // then wrapped into a provider field.
        ProviderSetBuilder metadataSetBuilder = ProviderSet.builder(0, 1);
        metadataSetBuilder.addCollectionProvider(metadataSource);
        ProviderSet metadataSet = metadataSetBuilder.build();
        metadataSetProvider = SingletonProvider.of(new SettingFactory(metadataSet, 3));
        configVolumeListener = new ConfigSourceFactory(adConfig, 1);
        configFailureListener = new ConfigOutputFactory(0, adConfig);
    }

    @Override
    public final BannerRenderer createBannerRenderer(AdData data, BannerController controller) {
        // Each call builds a new BannerRenderer from the parent component, this component, the ad
        // data and the controller. The component's providers are shared among all renderers it
        // creates.
        return new BannerRenderer(container, self, data, controller);
    }

    @Override
    public final InterstitialRenderer createInterstitialRenderer(AdData data, InterstitialListener listener) {
        // Works the same way as the banner method, with an interstitial listener in place of a
        // banner controller. A new renderer is built on each call.
        return new InterstitialRenderer(container, self, data, listener);
    }

    @Override
    public final EventLogger getEventLogger() {
        // Provider is used without a type argument, so the result of get is cast. A value of any
        // other type would raise ClassCastException here.
        return (EventLogger) eventLoggerProvider.get();
    }

    @Override
    public final BannerSource getBannerSource() {
        // The cast works as in getEventLogger. The provider was built from adConfig and the
        // five-plus-two source set.
        return (BannerSource) bannerSourceProvider.get();
    }
}
