/*
 * Supplies a DaqiqaRepository built by the module's providerDaqiqaRepo from a RoomDaqiqa and an
 * ApiDaqiqa, each taken from its provider at the moment get() is called. A null result is rejected
 * with an exception.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiDaqiqa;
import uz.ecma.data.reopsitory.db.RoomDaqiqa;
import uz.ecma.domain.repository.DaqiqaRepository;

public final class RepositoryModule_ProviderDaqiqaRepoFactory implements Factory<DaqiqaRepository> {
  private final RepositoryModule module;

  private final Provider<RoomDaqiqa> roomProvider;

  private final Provider<ApiDaqiqa> apiProvider;

  public RepositoryModule_ProviderDaqiqaRepoFactory(
      RepositoryModule module, Provider<RoomDaqiqa> roomProvider, Provider<ApiDaqiqa> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DaqiqaRepository get() {
    // Nothing is cached, so every call resolves both providers again and calls the module once
    // more.
    return providerDaqiqaRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderDaqiqaRepoFactory create(RepositoryModule module,
      Provider<RoomDaqiqa> roomProvider, Provider<ApiDaqiqa> apiProvider) {
    return new RepositoryModule_ProviderDaqiqaRepoFactory(module, roomProvider, apiProvider);
  }

  /**
   * Takes the room source first and the api source second, in the order the module method expects.
   */
  public static DaqiqaRepository providerDaqiqaRepo(RepositoryModule instance, RoomDaqiqa roomDaqiqa,
      ApiDaqiqa apiDaqiqa) {
    return Preconditions.checkNotNullFromProvides(instance.providerDaqiqaRepo(roomDaqiqa, apiDaqiqa));
  }
}
