package ads.render;

import java.util.ArrayList;
import java.util.List;

/*
 * Ads SDK stand-in: the types of the ad-rendering graph (AdRenderComponent) as empty shells, so the
 * graph builds. Every factory takes its dependencies and provides nothing (see Factory);
 * the parent component's providers are empty.
 */
abstract class AdRenderComponentBase {
    abstract BannerRenderer createBannerRenderer(AdData data, BannerController controller);

    abstract InterstitialRenderer createInterstitialRenderer(AdData data, InterstitialListener listener);

    abstract EventLogger getEventLogger();

    abstract BannerSource getBannerSource();
}

class AdConfigModule {}
class AdKitModule {}
class EventModule {}
class FormatsModule {}
class PlacementModule {}
class InAppModule {}
class RequestConfig {}
class LoadData {}
class AdData {}
class BannerController {}
class InterstitialListener {}
class EventLogger {}
class BannerSource {}

class BannerRenderer {
    BannerRenderer(ParentComponent container, AdRenderComponent component, AdData data, BannerController controller) {}
}

class InterstitialRenderer {
    InterstitialRenderer(ParentComponent container, AdRenderComponent component, AdData data, InterstitialListener listener) {}
}

class ParentComponent {
    ContextProvider contextProvider;
    AppInfoProvider appInfoProvider;
    SdkInfoProvider sdkInfoProvider;
    StorageProvider storageProvider;
    InstanceProvider extrasConfigInstance;
    Provider stateStoreProvider, imageCacheProvider, extrasStoreProvider, trackingStoreProvider, loaderQueueProvider,
            storageDirectoryProvider, taskQueueProvider, rendererStoreProvider, appStateStoreProvider, optionsStoreProvider,
            versionProvider, requestQueueProvider, requestSettingsProvider, rendererOptionsProvider, backgroundStoreProvider,
            preferenceStoreProvider, deviceStateProvider, sessionStateProvider, parameterStoreProvider, handlerStoreProvider;

    static ContextProvider contextOf(ParentComponent c) { return c.contextProvider; }
    static SdkInfoProvider sdkInfoOf(ParentComponent c) { return c.sdkInfoProvider; }
    static StorageProvider storageOf(ParentComponent c) { return c.storageProvider; }
    static InstanceProvider appInstanceOf(ParentComponent c) { return null; }
    static MeasurementProvider measurementOf(ParentComponent c) { return null; }
    static DeviceInfoProvider deviceInfoOf(ParentComponent c) { return null; }
    static NetworkInfoProvider networkInfoOf(ParentComponent c) { return null; }
    static ConfigMetadataFactory metadataFactoryOf(ParentComponent c) { return null; }
    static ConfigHandlerFactory handlerFactoryOf(ParentComponent c) { return null; }
    static Provider adSignalOf(ParentComponent c) { return null; }
    static Provider collectorInputOf(ParentComponent c) { return null; }
    static Provider collectorOptionsOf(ParentComponent c) { return null; }
    static Provider componentStateOf(ParentComponent c) { return null; }
    static Provider contextOptionsOf(ParentComponent c) { return null; }
    static Provider contextTaskInputOf(ParentComponent c) { return null; }
    static Provider debugSettingsOf(ParentComponent c) { return null; }
    static Provider environmentInputOf(ParentComponent c) { return null; }
    static Provider environmentOptionsOf(ParentComponent c) { return null; }
    static Provider renderInBrowserOf(ParentComponent c) { return null; }
    static Provider rendererClockOf(ParentComponent c) { return null; }
    static Provider rendererConfigOf(ParentComponent c) { return null; }
    static Provider rendererExtrasOf(ParentComponent c) { return null; }
    static Provider rendererInputOf(ParentComponent c) { return null; }
    static Provider rendererQueueOf(ParentComponent c) { return null; }
    static Provider rendererSettingsOf(ParentComponent c) { return null; }
    static Provider sdkEnvironmentInputOf(ParentComponent c) { return null; }
    static Provider sdkSignalOf(ParentComponent c) { return null; }
    static Provider signalQueueOf(ParentComponent c) { return null; }
    static Provider thirdPartyOptionsOf(ParentComponent c) { return null; }
}

class CoreModule {
    static final RequestDefaults REQUEST_DEFAULTS = new RequestDefaults();
    static final Provider SECONDARY_ENTRY = new Factory();

    static List newList(int size) { return new ArrayList(size); }
}

class CommonEntries {
    static final EnvironmentDefaults ENVIRONMENT_DEFAULTS = new EnvironmentDefaults();
    static final Provider PRIMARY_ENTRY = new Factory();
}

class SharedFactories {
    static final Provider STATE = new Factory();
    static final Provider SECONDARY_STATE = new Factory();
}

class ExecutorRegistry {
    static final BackgroundExecutor BACKGROUND = new BackgroundExecutor();
}

enum PipelineStage { SIGNALS, RENDERER }

class SingletonProvider {
    static Provider of(Provider provider) { return provider; }
}

class InstanceProvider extends Factory {
    static InstanceProvider of(Object instance) { return new InstanceProvider(); }
    static InstanceProvider ofNullable(Object instance) { return new InstanceProvider(); }
}

class ProviderMap {
    static ProviderMapBuilder builder(int size) { return new ProviderMapBuilder(size); }
}

class ProviderMapBuilder {
    ProviderMapBuilder(int size) {}
    void put(PipelineStage key, Provider provider) {}
    void putNamed(String name, Provider provider) {}
    ProviderMap build() { return new ProviderMap(); }
}

class ProviderGroup {
    static ProviderGroupBuilder builder() { return new ProviderGroupBuilder(); }
}

class ProviderGroupBuilder {
    void add(Provider provider) {}
    ProviderGroup build() { return new ProviderGroup(); }
}

class AppInfoProvider extends Factory {}
class BackgroundExecutor extends Factory {}
class ContextProvider extends Factory {}
class DeviceInfoProvider extends Factory {}
class EnvironmentDefaults extends Factory {}
class MeasurementProvider extends Factory {}
class NetworkInfoProvider extends Factory {}
class RequestDefaults extends Factory {}
class SdkInfoProvider extends Factory {}
class StorageProvider extends Factory {}

class AppSignalFactory extends Factory { AppSignalFactory(Object... dependencies) { super(dependencies); } }
class AppStateReaderFactory extends Factory { AppStateReaderFactory(Object... dependencies) { super(dependencies); } }
class BackgroundTaskFactory extends Factory { BackgroundTaskFactory(Object... dependencies) { super(dependencies); } }
class BannerRendererSelectorFactory extends Factory { BannerRendererSelectorFactory(Object... dependencies) { super(dependencies); } }
class CollectorFactory extends Factory { CollectorFactory(Object... dependencies) { super(dependencies); } }
class CombinedSetFactory extends Factory { CombinedSetFactory(Object... dependencies) { super(dependencies); } }
class ComponentStateFactory extends Factory { ComponentStateFactory(Object... dependencies) { super(dependencies); } }
class CompositeFactory extends Factory { CompositeFactory(Object... dependencies) { super(dependencies); } }
class ConfigAdapterFactory extends Factory { ConfigAdapterFactory(Object... dependencies) { super(dependencies); } }
class ConfigEventFactory extends Factory { ConfigEventFactory(Object... dependencies) { super(dependencies); } }
class ConfigHandlerFactory extends Factory { ConfigHandlerFactory(Object... dependencies) { super(dependencies); } }
class ConfigListenerFactory extends Factory { ConfigListenerFactory(Object... dependencies) { super(dependencies); } }
class ConfigMetadataFactory extends Factory { ConfigMetadataFactory(Object... dependencies) { super(dependencies); } }
class ConfigMetadataSourceFactory extends Factory { ConfigMetadataSourceFactory(Object... dependencies) { super(dependencies); } }
class ConfigOptionFactory extends Factory { ConfigOptionFactory(Object... dependencies) { super(dependencies); } }
class ConfigOutputFactory extends Factory { ConfigOutputFactory(Object... dependencies) { super(dependencies); } }
class ConfigReaderFactory extends Factory { ConfigReaderFactory(Object... dependencies) { super(dependencies); } }
class ConfigRendererFactory extends Factory { ConfigRendererFactory(Object... dependencies) { super(dependencies); } }
class ConfigSignalFactory extends Factory { ConfigSignalFactory(Object... dependencies) { super(dependencies); } }
class ConfigSourceFactory extends Factory { ConfigSourceFactory(Object... dependencies) { super(dependencies); } }
class ConfigStateFactory extends Factory { ConfigStateFactory(Object... dependencies) { super(dependencies); } }
class ConfigTaskFactory extends Factory { ConfigTaskFactory(Object... dependencies) { super(dependencies); } }
class ConfigValueFactory extends Factory { ConfigValueFactory(Object... dependencies) { super(dependencies); } }
class ConsentConfigFactory extends Factory { ConsentConfigFactory(Object... dependencies) { super(dependencies); } }
class ContextCombinerFactory extends Factory { ContextCombinerFactory(Object... dependencies) { super(dependencies); } }
class ContextInfoFactory extends Factory { ContextInfoFactory(Object... dependencies) { super(dependencies); } }
class ContextReaderFactory extends Factory { ContextReaderFactory(Object... dependencies) { super(dependencies); } }
class ContextSignalFactory extends Factory { ContextSignalFactory(Object... dependencies) { super(dependencies); } }
class ContextStateFactory extends Factory { ContextStateFactory(Object... dependencies) { super(dependencies); } }
class ContextTaskFactory extends Factory { ContextTaskFactory(Object... dependencies) { super(dependencies); } }
class ContextWrapperFactory extends Factory { ContextWrapperFactory(Object... dependencies) { super(dependencies); } }
class CoreEventFactory extends Factory { CoreEventFactory(Object... dependencies) { super(dependencies); } }
class CoreHandlerFactory extends Factory { CoreHandlerFactory(Object... dependencies) { super(dependencies); } }
class CoreListenerFactory extends Factory { CoreListenerFactory(Object... dependencies) { super(dependencies); } }
class CoreSourceFactory extends Factory { CoreSourceFactory(Object... dependencies) { super(dependencies); } }
class CoreTaskFactory extends Factory { CoreTaskFactory(Object... dependencies) { super(dependencies); } }
class CoreTaskSourceFactory extends Factory { CoreTaskSourceFactory(Object... dependencies) { super(dependencies); } }
class DefaultListenerFactory extends Factory { DefaultListenerFactory(Object... dependencies) { super(dependencies); } }
class DeferredTaskFactory extends Factory { DeferredTaskFactory(Object... dependencies) { super(dependencies); } }
class DelayedRendererFactory extends Factory { DelayedRendererFactory(Object... dependencies) { super(dependencies); } }
class DeviceSignalFactory extends Factory { DeviceSignalFactory(Object... dependencies) { super(dependencies); } }
class EnvironmentFactory extends Factory { EnvironmentFactory(Object... dependencies) { super(dependencies); } }
class EventCombinerFactory extends Factory { EventCombinerFactory(Object... dependencies) { super(dependencies); } }
class EventHandlerFactory extends Factory { EventHandlerFactory(Object... dependencies) { super(dependencies); } }
class EventLoggerFactory extends Factory { EventLoggerFactory(Object... dependencies) { super(dependencies); } }
class EventMetadataFactory extends Factory { EventMetadataFactory(Object... dependencies) { super(dependencies); } }
class EventRendererFactory extends Factory { EventRendererFactory(Object... dependencies) { super(dependencies); } }
class EventSetFactory extends Factory { EventSetFactory(Object... dependencies) { super(dependencies); } }
class ExecutorSignalFactory extends Factory { ExecutorSignalFactory(Object... dependencies) { super(dependencies); } }
class ExtrasHandlerFactory extends Factory { ExtrasHandlerFactory(Object... dependencies) { super(dependencies); } }
class ExtrasSourceFactory extends Factory { ExtrasSourceFactory(Object... dependencies) { super(dependencies); } }
class ExtrasStateFactory extends Factory { ExtrasStateFactory(Object... dependencies) { super(dependencies); } }
class ExtrasTaskFactory extends Factory { ExtrasTaskFactory(Object... dependencies) { super(dependencies); } }
class FirstPartyRendererStateFactory extends Factory { FirstPartyRendererStateFactory(Object... dependencies) { super(dependencies); } }
class FormatTaskFactory extends Factory { FormatTaskFactory(Object... dependencies) { super(dependencies); } }
class FormatsAccessor extends Factory { FormatsAccessor(Object... dependencies) { super(dependencies); } }
class GestureSettingFactory extends Factory { GestureSettingFactory(Object... dependencies) { super(dependencies); } }
class HandlerFactory extends Factory { HandlerFactory(Object... dependencies) { super(dependencies); } }
class ImageStateFactory extends Factory { ImageStateFactory(Object... dependencies) { super(dependencies); } }
class InAppAccessor extends Factory { InAppAccessor(Object... dependencies) { super(dependencies); } }
class InAppEventFactory extends Factory { InAppEventFactory(Object... dependencies) { super(dependencies); } }
class InAppStateFactory extends Factory { InAppStateFactory(Object... dependencies) { super(dependencies); } }
class IndexCombinerFactory extends Factory { IndexCombinerFactory(Object... dependencies) { super(dependencies); } }
class IndexFactory extends Factory { IndexFactory(Object... dependencies) { super(dependencies); } }
class KitAccessor extends Factory { KitAccessor(Object... dependencies) { super(dependencies); } }
class KitIndexReaderFactory extends Factory { KitIndexReaderFactory(Object... dependencies) { super(dependencies); } }
class KitReaderFactory extends Factory { KitReaderFactory(Object... dependencies) { super(dependencies); } }
class KitRendererFactory extends Factory { KitRendererFactory(Object... dependencies) { super(dependencies); } }
class KitSignalFactory extends Factory { KitSignalFactory(Object... dependencies) { super(dependencies); } }
class KitStateFactory extends Factory { KitStateFactory(Object... dependencies) { super(dependencies); } }
class LoaderSetFactory extends Factory { LoaderSetFactory(Object... dependencies) { super(dependencies); } }
class LoaderStateFactory extends Factory { LoaderStateFactory(Object... dependencies) { super(dependencies); } }
class LoaderTaskFactory extends Factory { LoaderTaskFactory(Object... dependencies) { super(dependencies); } }
class MappedFactory extends Factory { MappedFactory(Object... dependencies) { super(dependencies); } }
class MediaStateFactory extends Factory { MediaStateFactory(Object... dependencies) { super(dependencies); } }
class NetworkSignalFactory extends Factory { NetworkSignalFactory(Object... dependencies) { super(dependencies); } }
class OptionFactory extends Factory { OptionFactory(Object... dependencies) { super(dependencies); } }
class ParameterSignalFactory extends Factory { ParameterSignalFactory(Object... dependencies) { super(dependencies); } }
class PlacementAdapterFactory extends Factory { PlacementAdapterFactory(Object... dependencies) { super(dependencies); } }
class PlacementRendererFactory extends Factory { PlacementRendererFactory(Object... dependencies) { super(dependencies); } }
class PolicySettingFactory extends Factory { PolicySettingFactory(Object... dependencies) { super(dependencies); } }
class QueueFactory extends Factory { QueueFactory(Object... dependencies) { super(dependencies); } }
class QueueSignalFactory extends Factory { QueueSignalFactory(Object... dependencies) { super(dependencies); } }
class QueueStateFactory extends Factory { QueueStateFactory(Object... dependencies) { super(dependencies); } }
class RecursiveRendererFactory extends Factory { RecursiveRendererFactory(Object... dependencies) { super(dependencies); } }
class RenderContextFactory extends Factory { RenderContextFactory(Object... dependencies) { super(dependencies); } }
class RenderEnvironmentFactory extends Factory { RenderEnvironmentFactory(Object... dependencies) { super(dependencies); } }
class RenderSignalFactory extends Factory { RenderSignalFactory(Object... dependencies) { super(dependencies); } }
class RendererAccessorFactory extends Factory { RendererAccessorFactory(Object... dependencies) { super(dependencies); } }
class RendererDependencyFactory extends Factory { RendererDependencyFactory(Object... dependencies) { super(dependencies); } }
class RendererStateFactory extends Factory { RendererStateFactory(Object... dependencies) { super(dependencies); } }
class RequestEnvironmentFactory extends Factory { RequestEnvironmentFactory(Object... dependencies) { super(dependencies); } }
class ResponseSettingsFactory extends Factory { ResponseSettingsFactory(Object... dependencies) { super(dependencies); } }
class RtbRendererFactory extends Factory { RtbRendererFactory(Object... dependencies) { super(dependencies); } }
class RunnerFactory extends Factory { RunnerFactory(Object... dependencies) { super(dependencies); } }
class SdkEnvironmentFactory extends Factory { SdkEnvironmentFactory(Object... dependencies) { super(dependencies); } }
class SdkSignalFactory extends Factory { SdkSignalFactory(Object... dependencies) { super(dependencies); } }
class SetTaskFactory extends Factory { SetTaskFactory(Object... dependencies) { super(dependencies); } }
class SetWrapperFactory extends Factory { SetWrapperFactory(Object... dependencies) { super(dependencies); } }
class SettingFactory extends Factory { SettingFactory(Object... dependencies) { super(dependencies); } }
class SignalCollectorFactory extends Factory { SignalCollectorFactory(Object... dependencies) { super(dependencies); } }
class SignalLoaderFactory extends Factory { SignalLoaderFactory(Object... dependencies) { super(dependencies); } }
class SignalRequestFactory extends Factory { SignalRequestFactory(Object... dependencies) { super(dependencies); } }
class SourceFactory extends Factory { SourceFactory(Object... dependencies) { super(dependencies); } }
class StageMapFactory extends Factory { StageMapFactory(Object... dependencies) { super(dependencies); } }
class StateFactory extends Factory { StateFactory(Object... dependencies) { super(dependencies); } }
class StorageFactory extends Factory { StorageFactory(Object... dependencies) { super(dependencies); } }
class StorageLoaderFactory extends Factory { StorageLoaderFactory(Object... dependencies) { super(dependencies); } }
class StorageReaderFactory extends Factory { StorageReaderFactory(Object... dependencies) { super(dependencies); } }
class StorageRequestFactory extends Factory { StorageRequestFactory(Object... dependencies) { super(dependencies); } }
class TaskFactory extends Factory { TaskFactory(Object... dependencies) { super(dependencies); } }
class ThirdPartyRendererFactory extends Factory { ThirdPartyRendererFactory(Object... dependencies) { super(dependencies); } }
class TrackingListenerFactory extends Factory { TrackingListenerFactory(Object... dependencies) { super(dependencies); } }
class TrackingStateFactory extends Factory { TrackingStateFactory(Object... dependencies) { super(dependencies); } }
class TrackingTaskFactory extends Factory { TrackingTaskFactory(Object... dependencies) { super(dependencies); } }
