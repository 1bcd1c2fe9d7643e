/*
 * Wires the app's application-wide object graph. The Builder collects an Application and an API
 * key, fills in default modules and constructs the component. Its initialize step then builds a
 * chain of providers in which each factory receives the providers of its inputs. Most providers
 * are wrapped in DoubleCheck, so their first result is kept and returned on every later call. The
 * accessors read from these providers, and the two inject methods copy provider results into
 * fields of a bottom sheet and a notification receiver.
 */
package com.midatix.findmycar.di.application;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.midatix.findmycar.MainViewModel;
import com.midatix.findmycar.MainViewModel_Factory;
import com.midatix.findmycar.core.AppExecutors;
import com.midatix.findmycar.core.AppExecutors_Factory;
import com.midatix.findmycar.core.AppPreferences;
import com.midatix.findmycar.core.AppPreferences_Factory;
import com.midatix.findmycar.core.AppSession;
import com.midatix.findmycar.core.AppSession_Factory;
import com.midatix.findmycar.core.Session;
import com.midatix.findmycar.data.local.AppDatabase;
import com.midatix.findmycar.data.local.dao.ParkingLocationDAO;
import com.midatix.findmycar.data.repository.ParkingLocationRepository;
import com.midatix.findmycar.eventbus.EventBusPoster;
import com.midatix.findmycar.eventbus.EventBusSubscriber;
import com.midatix.findmycar.notification.NotificationReceiver;
import com.midatix.findmycar.notification.NotificationReceiver_MembersInjector;
import com.midatix.findmycar.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.midatix.findmycar.ui.base.ViewModelFactory;
import com.midatix.findmycar.ui.base.ViewModelFactory_Factory;
import com.midatix.findmycar.ui.home.savebottomsheet.SaveParkingBottomSheet;
import com.midatix.findmycar.ui.home.savebottomsheet.SaveParkingBottomSheet_MembersInjector;
import com.midatix.findmycar.ui.home.savebottomsheet.SaveParkingViewModel;
import com.midatix.findmycar.ui.home.savebottomsheet.SaveParkingViewModel_Factory;
import com.midatix.findmycar.ui.savedcard.SavedCardViewModel;
import com.midatix.findmycar.ui.savedcard.SavedCardViewModel_Factory;
import com.midatix.findmycar.util.ads.AdManager;
import com.midatix.findmycar.util.imageloader.ImageLoader;
import com.midatix.findmycar.util.location.LocationManager;
import com.midatix.findmycar.util.location.LocationManager_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContext$app_releaseProvider;

  private Provider<Resources> provideResources$app_releaseProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AppSession> appSessionProvider;

  private Provider<Session> getSession$app_releaseProvider;

  private Provider<SaveParkingViewModel> saveParkingViewModelProvider;

  private Provider<SavedCardViewModel> savedCardViewModelProvider;

  /**
   * Maps each ViewModel class to the provider that builds it. This map is the sole input of the
   * ViewModelFactory provider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  /**
   * This provider has no DoubleCheck, so every get asks the module for an EventBus again. The
   * poster and subscriber providers are cached, so each of them requests a bus only once.
   */
  private Provider<EventBus> provideEventBus$app_releaseProvider;

  private Provider<EventBusPoster> provideEventBusPoster$app_releaseProvider;

  private Provider<EventBusSubscriber> provideEventBusSubscriber$app_releaseProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<NotificationManager> providerNotificationManagerProvider;

  private Provider<ParkingLocationRepository> provideParkingLocationRepositoryProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<ParkingLocationDAO> provideParkingLocationDAOProvider;

  private Provider<Application> applicationProvider;

  private Provider<AdManager> provideAdsManagerProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  /**
   * Private, so instances come only from the Builder, which has already checked that the
   * application and API key were supplied.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      DatabaseModule databaseModuleParam, String apiKey,
      Application applicationParam) {
    initialize(applicationModuleParam, databaseModuleParam, apiKey, applicationParam);
  }

  public static ApplicationComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory stores the provider objects it is given when it is created,
   * so every field must be assigned before a later line passes it along. Moving a line above its
   * inputs would leave a factory holding null instead of a provider.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final DatabaseModule databaseModuleParam, final String apiKey,
      final Application applicationParam) {
    // Wraps the given Application in a provider that returns that same object. It is the root
    // input for most of the module factories below.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck keeps the first value produced. Context, Resources and the other providers
    // wrapped this way are therefore created at most once, and only on first demand rather than
    // during initialize.
    this.provideApplicationContext$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContext$app_releaseFactory.create(applicationModuleParam, applicationProvider));
    this.provideResources$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideResources$app_releaseFactory.create(applicationModuleParam, applicationProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // Context feeds AppPreferences, which feeds AppSession, and the module turns AppSession into
    // the Session binding. All three are cached, so Session and AdManager build on the same single
    // AppSession.
    this.appPreferencesProvider = DoubleCheck.provider(AppPreferences_Factory.create(provideApplicationContext$app_releaseProvider));
    this.appSessionProvider = DoubleCheck.provider(AppSession_Factory.create(appPreferencesProvider));
    this.getSession$app_releaseProvider = DoubleCheck.provider(ApplicationModule_GetSession$app_releaseFactory.create(applicationModuleParam, appSessionProvider));
    // Database chain: AppDatabase comes from the Application, the DAO from that database and the
    // repository from the DAO. Each is cached, so all view models below share one repository.
    this.provideAppDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(databaseModuleParam, applicationProvider));
    this.provideParkingLocationDAOProvider = DoubleCheck.provider(DatabaseModule_ProvideParkingLocationDAOFactory.create(databaseModuleParam, provideAppDatabaseProvider));
    this.provideParkingLocationRepositoryProvider = DoubleCheck.provider(DatabaseModule_ProvideParkingLocationRepositoryFactory.create(databaseModuleParam, provideParkingLocationDAOProvider));
    // These view model providers are not cached, so each get builds a new view model around the
    // shared repository.
    this.saveParkingViewModelProvider = SaveParkingViewModel_Factory.create(provideParkingLocationRepositoryProvider);
    this.savedCardViewModelProvider = SavedCardViewModel_Factory.create(provideParkingLocationRepositoryProvider);
    // Registers three entries, matching the builder size of 3. The raw Provider casts are needed
    // because, under Java generics, a Provider of a subtype is not a Provider of ViewModel.
    // MainViewModel's provider takes no inputs.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(MainViewModel.class, (Provider) MainViewModel_Factory.create()).put(SaveParkingViewModel.class, (Provider) saveParkingViewModelProvider).put(SavedCardViewModel.class, (Provider) savedCardViewModelProvider).build();
    // The factory itself is cached, so provideViewModelFactory and bottom sheet injection hand out
    // the same ViewModelFactory.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.provideImageLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvideImageLoaderFactory.create(applicationModuleParam, applicationProvider));
    this.provideEventBus$app_releaseProvider = ApplicationModule_ProvideEventBus$app_releaseFactory.create(applicationModuleParam);
    this.provideEventBusPoster$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusPoster$app_releaseFactory.create(applicationModuleParam, provideEventBus$app_releaseProvider));
    this.provideEventBusSubscriber$app_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideEventBusSubscriber$app_releaseFactory.create(applicationModuleParam, provideEventBus$app_releaseProvider));
    this.locationManagerProvider = DoubleCheck.provider(LocationManager_Factory.create());
    this.providerNotificationManagerProvider = DoubleCheck.provider(ApplicationModule_ProviderNotificationManagerFactory.create(applicationModuleParam, applicationProvider));
    // AdManager uses the same cached appSessionProvider that backs Session, together with the
    // Application.
    this.provideAdsManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAdsManagerFactory.create(applicationModuleParam, applicationProvider, appSessionProvider));
    this.provideAlarmManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAlarmManagerFactory.create(applicationModuleParam, applicationProvider));
  }

  /**
   * Each accessor returns the current value of one provider. For cached providers, the first call
   * creates the object and later calls return that same object.
   */
  @Override
  public Context context() {
    return provideApplicationContext$app_releaseProvider.get();
  }

  @Override
  public Resources provideResources() {
    return provideResources$app_releaseProvider.get();
  }

  @Override
  public AppExecutors provideAppExecutors() {
    return appExecutorsProvider.get();
  }

  /**
   * Returns the Session binding produced by the module from the shared AppSession, not the
   * AppSession provider directly.
   */
  @Override
  public Session provideSession() {
    return getSession$app_releaseProvider.get();
  }

  /**
   * Exposed as the framework's ViewModelProvider.Factory type, but backed by the cached
   * ViewModelFactory and its class-to-provider map.
   */
  @Override
  public ViewModelProvider.Factory provideViewModelFactory() {
    return viewModelFactoryProvider.get();
  }

  @Override
  public ImageLoader provideImageLoader() {
    return provideImageLoaderProvider.get();
  }

  @Override
  public EventBusPoster provideEventBusPoster() {
    return provideEventBusPoster$app_releaseProvider.get();
  }

  @Override
  public EventBusSubscriber provideEventBusSubscriber() {
    return provideEventBusSubscriber$app_releaseProvider.get();
  }

  @Override
  public LocationManager provideLocationManager() {
    return locationManagerProvider.get();
  }

  @Override
  public NotificationManager provideNotificationManager() {
    return providerNotificationManagerProvider.get();
  }

  @Override
  public ParkingLocationRepository provideRepo() {
    return provideParkingLocationRepositoryProvider.get();
  }

  @Override
  public AdManager provideAdManager() {
    return provideAdsManagerProvider.get();
  }

  /**
   * Sets fields on a fragment that already exists; this component never constructs the fragment
   * itself.
   */
  @Override
  public void inject(SaveParkingBottomSheet fragment) {
    injectSaveParkingBottomSheet(fragment);
  }

  @Override
  public void inject(NotificationReceiver service) {
    injectNotificationReceiver(service);
  }

  /**
   * The base class fields, view model factory and session, are set first. The bottom sheet's own
   * fields follow: event poster, location manager and alarm manager. All five come from cached
   * providers, so every fragment injected by one component shares the same instances.
   */
  private SaveParkingBottomSheet injectSaveParkingBottomSheet(SaveParkingBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseBottomSheetDialogFragment_MembersInjector.injectSession(instance, getSession$app_releaseProvider.get());
    SaveParkingBottomSheet_MembersInjector.injectEventBusPoster(instance, provideEventBusPoster$app_releaseProvider.get());
    SaveParkingBottomSheet_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    SaveParkingBottomSheet_MembersInjector.injectAlarmManager(instance, provideAlarmManagerProvider.get());
    return instance;
  }

  /**
   * Sets the receiver's NotificationManager and Session from cached providers and returns the same
   * object that was passed in.
   */
  private NotificationReceiver injectNotificationReceiver(NotificationReceiver instance) {
    NotificationReceiver_MembersInjector.injectNotificationManager(instance, providerNotificationManagerProvider.get());
    NotificationReceiver_MembersInjector.injectSession(instance, getSession$app_releaseProvider.get());
    return instance;
  }

  /**
   * Collects the component's inputs. apiKey and application reject null as soon as they are set,
   * and build checks that both were supplied.
   */
  private static final class Builder implements ApplicationComponentBuilder {
    private ApplicationModule applicationModule;

    private DatabaseModule databaseModule;

    private String apiKey;

    private Application applicationParam;

    @Override
    public Builder apiKey(String apiKey) {
      // Passing null throws NullPointerException here, at the call site, rather than later in
      // build.
      this.apiKey = Preconditions.checkNotNull(apiKey);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.applicationParam = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // No setter for the modules exists, so on the first build both are created with their
      // no-argument constructors.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Throws IllegalStateException if apiKey or application was never set. For example,
      // builder().application(app).build() fails on the missing apiKey.
      Preconditions.checkBuilderRequirement(apiKey, String.class);
      Preconditions.checkBuilderRequirement(applicationParam, Application.class);
      // Each build call creates a new component with its own set of cached providers, so these
      // single instances exist per component, not per process.
      return new DaggerApplicationComponent(applicationModule, databaseModule, apiKey, applicationParam);
    }
  }
}
