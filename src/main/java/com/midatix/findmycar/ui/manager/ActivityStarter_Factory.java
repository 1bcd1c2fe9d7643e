/*
 * Creates ActivityStarter objects, each bound to a BaseActivity. get() obtains the activity from
 * the stored provider on every call, while newActivityStarter takes one directly.
 */
package com.midatix.findmycar.ui.manager;

import com.midatix.findmycar.ui.base.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityStarter_Factory implements Factory<ActivityStarter> {
  private final Provider<BaseActivity> contextProvider;

  public ActivityStarter_Factory(Provider<BaseActivity> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached, so two get() calls yield two separate ActivityStarter objects.
   */
  @Override
  public ActivityStarter get() {
    return new ActivityStarter(contextProvider.get());
  }

  public static ActivityStarter_Factory create(Provider<BaseActivity> contextProvider) {
    return new ActivityStarter_Factory(contextProvider);
  }

  public static ActivityStarter newActivityStarter(BaseActivity context) {
    return new ActivityStarter(context);
  }
}
