/*
 * Creates a UssdRepository on demand by taking a RoomUssd and an ApiUssd from their providers and
 * passing them to RepositoryModule.providerUssdRepo. Resolution is delayed until get and repeated
 * on every call. The fields are final after construction.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiUssd;
import uz.ecma.data.reopsitory.db.RoomUssd;
import uz.ecma.domain.repository.UssdRepository;

public final class RepositoryModule_ProviderUssdRepoFactory implements Factory<UssdRepository> {
  private final RepositoryModule module;

  private final Provider<RoomUssd> roomProvider;

  private final Provider<ApiUssd> apiProvider;

  public RepositoryModule_ProviderUssdRepoFactory(
      RepositoryModule module,
      Provider<RoomUssd> roomProvider,
      Provider<ApiUssd> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public UssdRepository get() {
    // The RoomUssd provider runs before the ApiUssd provider, because of left-to-right evaluation.
    return providerUssdRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderUssdRepoFactory create(RepositoryModule module,
      Provider<RoomUssd> roomProvider, Provider<ApiUssd> apiProvider) {
    return new RepositoryModule_ProviderUssdRepoFactory(module, roomProvider, apiProvider);
  }

  public static UssdRepository providerUssdRepo(RepositoryModule instance, RoomUssd roomUssd,
      ApiUssd apiUssd) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerUssdRepo(roomUssd, apiUssd));
  }
}
