/*
 * Fills the notificationManager and session fields of an existing NotificationReceiver from two
 * Providers. injectMembers resolves each provider and hands the value to a static setter. The
 * setters write the fields directly, so those fields must be visible from this package, and each
 * setter can also be called on its own to set one field.
 */
package com.midatix.findmycar.notification;

import android.app.NotificationManager;

import com.midatix.findmycar.core.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationReceiver_MembersInjector implements MembersInjector<NotificationReceiver> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Session> sessionProvider;

  public NotificationReceiver_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Session> sessionProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<NotificationReceiver> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Session> sessionProvider) {
    return new NotificationReceiver_MembersInjector(notificationManagerProvider, sessionProvider);
  }

  @Override
  public void injectMembers(NotificationReceiver instance) {
    // Both providers are queried on every injection, the notification manager first and then the
    // session.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectNotificationManager(NotificationReceiver instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectSession(NotificationReceiver instance, Session session) {
    instance.session = session;
  }
}
