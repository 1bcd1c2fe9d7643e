/*
 * Dagger factory that builds a new LocationManager on each get(); a single shared instance relies
 * on the component's singleton scoping.
 */
package com.midatix.findmycar.util.location;

import dagger.internal.Factory;

public final class LocationManager_Factory implements Factory<LocationManager> {
  private static final LocationManager_Factory INSTANCE = new LocationManager_Factory();

  @Override
  public LocationManager get() {
    return new LocationManager();
  }

  public static LocationManager_Factory create() {
    return INSTANCE;
  }
}
