/*
 * Supplies a NotificationRepository built from one ApiNotification, fetched from its provider at
 * each get and passed to RepositoryModule.providerNotificationRepo. Unlike the two-source
 * factories beside it, no room-side provider is involved. The result is not cached here.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiNotification;
import uz.ecma.domain.repository.NotificationRepository;

public final class RepositoryModule_ProviderNotificationRepoFactory implements Factory<NotificationRepository> {
  private final RepositoryModule module;

  private final Provider<ApiNotification> apiProvider;

  public RepositoryModule_ProviderNotificationRepoFactory(RepositoryModule module,
      Provider<ApiNotification> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationRepository get() {
    return providerNotificationRepo(module, apiProvider.get());
  }

  public static RepositoryModule_ProviderNotificationRepoFactory create(RepositoryModule module,
      Provider<ApiNotification> apiProvider) {
    return new RepositoryModule_ProviderNotificationRepoFactory(module, apiProvider);
  }

  public static NotificationRepository providerNotificationRepo(RepositoryModule instance,
      ApiNotification apiNotification) {
    // A null return from providerNotificationRepo becomes a NullPointerException at this point
    // instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.providerNotificationRepo(apiNotification));
  }
}
