/*
 * Provides a ContactRepository by combining a RoomContact and an ApiContact through the module's
 * providerContactRepo, with both dependencies resolved anew whenever get() runs.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiContact;
import uz.ecma.data.reopsitory.db.RoomContact;
import uz.ecma.domain.repository.ContactRepository;

public final class RepositoryModule_ProviderContactRepoFactory implements Factory<ContactRepository> {
  private final RepositoryModule module;

  private final Provider<RoomContact> roomProvider;

  private final Provider<ApiContact> apiProvider;

  public RepositoryModule_ProviderContactRepoFactory(
      RepositoryModule module, Provider<RoomContact> roomProvider, Provider<ApiContact> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ContactRepository get() {
    // No instance is retained here, so each call yields whatever the module method returns for
    // freshly fetched dependencies; roomProvider is asked first.
    return providerContactRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderContactRepoFactory create(RepositoryModule module,
      Provider<RoomContact> roomProvider, Provider<ApiContact> apiProvider) {
    return new RepositoryModule_ProviderContactRepoFactory(module, roomProvider, apiProvider);
  }

  public static ContactRepository providerContactRepo(RepositoryModule instance,
      RoomContact roomContact, ApiContact apiContact) {
    // A null from providerContactRepo becomes an exception, so code receiving a ContactRepository
    // from this path never gets null.
    return Preconditions.checkNotNullFromProvides(instance.providerContactRepo(roomContact, apiContact));
  }
}
