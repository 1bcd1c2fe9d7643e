/*
 * Wires the objects for one activity. The builder takes an ApplicationComponent and the
 * BaseActivity, and initialize() builds a chain of providers from the activity down to the
 * navigation and activity-starting helpers. Every provider made in initialize() except the
 * activity's own is wrapped in DoubleCheck, so each of those objects is created at most once per
 * component and then shared. The inject methods fill activities and fragments with these objects
 * plus services fetched from the application component on each call. plus() opens a fragment
 * component that reuses this component's providers.
 */
package com.midatix.findmycar.di.activity;

import androidx.fragment.app.FragmentManager;

import com.midatix.findmycar.MainActivity;
import com.midatix.findmycar.di.application.ApplicationComponent;
import com.midatix.findmycar.di.fragment.FragmentComponent;
import com.midatix.findmycar.di.fragment.FragmentModule;
import com.midatix.findmycar.di.fragment.FragmentModule_ProvideBaseFragment$app_releaseFactory;
import com.midatix.findmycar.ui.base.BaseActivity;
import com.midatix.findmycar.ui.base.BaseActivity_MembersInjector;
import com.midatix.findmycar.ui.base.BaseFragment;
import com.midatix.findmycar.ui.base.BaseFragment_MembersInjector;
import com.midatix.findmycar.ui.base.IsolatedActivity;
import com.midatix.findmycar.ui.home.HomeFragment;
import com.midatix.findmycar.ui.home.HomeFragment_MembersInjector;
import com.midatix.findmycar.ui.manager.ActivityStarter;
import com.midatix.findmycar.ui.manager.ActivityStarter_Factory;
import com.midatix.findmycar.ui.manager.FragmentHandler;
import com.midatix.findmycar.ui.manager.FragmentManager_Factory;
import com.midatix.findmycar.ui.manager.FragmentNavigationFactory;
import com.midatix.findmycar.ui.manager.FragmentNavigationFactory_Factory;
import com.midatix.findmycar.ui.manager.Navigator;
import com.midatix.findmycar.ui.savedcard.MySavedCardFragment;
import com.midatix.findmycar.ui.savedcard.MySavedCardFragment_MembersInjector;
import com.midatix.findmycar.ui.splash.SplashActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wraps the bound activity as a provider so the module factories can take it as a dependency; it
   * always returns the same instance.
   */
  private Provider<BaseActivity> bindActivityProvider;

  private Provider<Navigator> navigator$app_releaseProvider;

  private Provider<FragmentManager> fragmentManager$app_releaseProvider;

  private Provider<Integer> placeHolder$app_releaseProvider;

  private Provider<FragmentHandler> fragmentHandler$app_releaseProvider;

  /**
   * The app's own FragmentManager type, written fully qualified because it shares a simple name
   * with the imported androidx FragmentManager used above.
   */
  private Provider<com.midatix.findmycar.ui.manager.FragmentManager> fragmentManagerProvider;

  private Provider<FragmentNavigationFactory> fragmentNavigationFactoryProvider;

  private Provider<ActivityStarter> activityStarterProvider;

  /**
   * Kept directly so activity() can return it without going through a provider.
   */
  private final BaseActivity bindActivity;

  /**
   * Source of application-wide services. Its methods are called on every injection, and their
   * results are not cached here.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that the
   * application component and the activity are present.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam, BaseActivity bindActivityParam) {
    this.bindActivity = bindActivityParam;
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam, bindActivityParam);

  }

  public static ActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created only after the providers it depends on, since reading
   * a field that is still null would pass null into a factory. The chain runs from the activity to
   * the androidx FragmentManager and the placeholder Integer, then to the app FragmentManager,
   * then FragmentHandler, then FragmentNavigationFactory.
   */
  private void initialize(final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam,
      final BaseActivity bindActivityParam) {
    this.bindActivityProvider = InstanceFactory.create(bindActivityParam);
    // DoubleCheck keeps the result of the first get(). For example, navigator() and every fragment
    // injection receive the same Navigator for this activity.
    this.navigator$app_releaseProvider = DoubleCheck.provider(ActivityModule_Navigator$app_releaseFactory.create(activityModuleParam, bindActivityProvider));
    this.fragmentManager$app_releaseProvider = DoubleCheck.provider(ActivityModule_FragmentManager$app_releaseFactory.create(activityModuleParam, bindActivityProvider));
    this.placeHolder$app_releaseProvider = DoubleCheck.provider(ActivityModule_PlaceHolder$app_releaseFactory.create(activityModuleParam, bindActivityProvider));
    this.fragmentManagerProvider = DoubleCheck.provider(FragmentManager_Factory.create(fragmentManager$app_releaseProvider, placeHolder$app_releaseProvider));
    this.fragmentHandler$app_releaseProvider = DoubleCheck.provider(ActivityModule_FragmentHandler$app_releaseFactory.create(activityModuleParam, fragmentManagerProvider));
    this.fragmentNavigationFactoryProvider = DoubleCheck.provider(FragmentNavigationFactory_Factory.create(fragmentHandler$app_releaseProvider));
    // ActivityStarter depends only on the activity, so its position only has to follow
    // bindActivityProvider.
    this.activityStarterProvider = DoubleCheck.provider(ActivityStarter_Factory.create(bindActivityProvider));
  }

  @Override
  public BaseActivity activity() {
    return bindActivity;
  }

  @Override
  public Navigator navigator() {
    // The first call creates the Navigator through the module; later calls return the cached one.
    return navigator$app_releaseProvider.get();
  }

  @Override
  public void inject(IsolatedActivity isolatedActivity) {
    injectIsolatedActivity(isolatedActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public FragmentComponent plus(FragmentModule fragmentModule) {
    // Each call builds a new fragment component with its own cache for the base fragment. All of
    // them share this activity's cached providers.
    Preconditions.checkNotNull(fragmentModule);
    return new FragmentComponentImpl(fragmentModule);
  }

  private IsolatedActivity injectIsolatedActivity(IsolatedActivity instance) {
    // All three activity injectors perform the same four BaseActivity member injections. The
    // navigation factory and activity starter come from cached providers, so every activity
    // injected by this component gets the same instances. The session and location manager come
    // from the application component, and a null from it throws NullPointerException with the
    // given message.
    BaseActivity_MembersInjector.injectNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
    BaseActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.provideLocationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same steps as injectIsolatedActivity; only the parameter type differs.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
    BaseActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.provideLocationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same four injections again; MainActivity gets no members here beyond the BaseActivity ones.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectNavigationFactory(instance, fragmentNavigationFactoryProvider.get());
    BaseActivity_MembersInjector.injectActivityStarter(instance, activityStarterProvider.get());
    BaseActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.provideLocationManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A non-static inner class, so it reads the enclosing component's applicationComponent and
   * Navigator provider; every fragment therefore shares the activity's Navigator.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    private Provider<BaseFragment> provideBaseFragment$app_releaseProvider;

    private FragmentComponentImpl(FragmentModule fragmentModuleParam) {

      initialize(fragmentModuleParam);

    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      // The base fragment is cached per fragment component, so repeated baseFragment() calls
      // return one object.
      this.provideBaseFragment$app_releaseProvider = DoubleCheck.provider(FragmentModule_ProvideBaseFragment$app_releaseFactory.create(fragmentModuleParam));
    }

    @Override
    public BaseFragment baseFragment() {
      return provideBaseFragment$app_releaseProvider.get();
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(MySavedCardFragment mySavedCardFragment) {
      injectMySavedCardFragment(mySavedCardFragment);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Injects the BaseFragment members, then HomeFragment's own event bus subscriber, location
      // manager and ad manager; each value from the application component is null-checked.
      BaseFragment_MembersInjector.injectSession(instance, Preconditions.checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigator$app_releaseProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.provideViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
      HomeFragment_MembersInjector.injectEventBusSubscriber(instance, Preconditions.checkNotNull(applicationComponent.provideEventBusSubscriber(), "Cannot return null from a non-@Nullable component method"));
      HomeFragment_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNull(applicationComponent.provideLocationManager(), "Cannot return null from a non-@Nullable component method"));
      HomeFragment_MembersInjector.injectAdManager(instance, Preconditions.checkNotNull(applicationComponent.provideAdManager(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    private MySavedCardFragment injectMySavedCardFragment(MySavedCardFragment instance) {
      // Same base members as HomeFragment, then an ad manager, an image loader and an event bus
      // poster. The Navigator here is the same cached activity instance.
      BaseFragment_MembersInjector.injectSession(instance, Preconditions.checkNotNull(applicationComponent.provideSession(), "Cannot return null from a non-@Nullable component method"));
      BaseFragment_MembersInjector.injectNavigator(instance, navigator$app_releaseProvider.get());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.provideViewModelFactory(), "Cannot return null from a non-@Nullable component method"));
      MySavedCardFragment_MembersInjector.injectAdManager(instance, Preconditions.checkNotNull(applicationComponent.provideAdManager(), "Cannot return null from a non-@Nullable component method"));
      MySavedCardFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNull(applicationComponent.provideImageLoader(), "Cannot return null from a non-@Nullable component method"));
      MySavedCardFragment_MembersInjector.injectEventBusPoster(instance, Preconditions.checkNotNull(applicationComponent.provideEventBusPoster(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Collects the two required inputs. It offers no way to supply an ActivityModule, so build()
   * always creates a default one.
   */
  private static final class Builder implements ActivityComponent.Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private BaseActivity bindActivity;

    @Override
    public Builder bindApplicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected at this call rather than later at build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Override
    public Builder bindActivity(BaseActivity baseActivity) {
      this.bindActivity = Preconditions.checkNotNull(baseActivity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      if (this.activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the missing type if
      // bindApplicationComponent or bindActivity was never called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(bindActivity, BaseActivity.class);
      return new DaggerActivityComponent(activityModule, applicationComponent, bindActivity);
    }
  }
}
