/*
 * Supplies an AksiyaRepository by giving the module's providerAksiyaRepo one RoomAksiya and one
 * ApiAksiya, each fetched from its own provider when get() is called. The module's result is
 * null-checked before it is returned.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiAksiya;
import uz.ecma.data.reopsitory.db.RoomAksiya;
import uz.ecma.domain.repository.AksiyaRepository;

public final class RepositoryModule_ProviderAksiyaRepoFactory implements Factory<AksiyaRepository> {
  private final RepositoryModule module;

  private final Provider<RoomAksiya> roomProvider;

  private final Provider<ApiAksiya> apiProvider;

  public RepositoryModule_ProviderAksiyaRepoFactory(
      RepositoryModule module, Provider<RoomAksiya> roomProvider, Provider<ApiAksiya> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AksiyaRepository get() {
    // Both dependencies are fetched afresh on each call, room before api, and no repository is
    // kept between calls.
    return providerAksiyaRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderAksiyaRepoFactory create(RepositoryModule module,
      Provider<RoomAksiya> roomProvider, Provider<ApiAksiya> apiProvider) {
    return new RepositoryModule_ProviderAksiyaRepoFactory(module, roomProvider, apiProvider);
  }

  /**
   * Usable with already resolved dependencies; a null from the module becomes an exception here.
   */
  public static AksiyaRepository providerAksiyaRepo(RepositoryModule instance, RoomAksiya roomAksiya,
      ApiAksiya apiAksiya) {
    return Preconditions.checkNotNullFromProvides(instance.providerAksiyaRepo(roomAksiya, apiAksiya));
  }
}
