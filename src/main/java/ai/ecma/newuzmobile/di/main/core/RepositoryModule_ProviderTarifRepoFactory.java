/*
 * Produces a TariffRepository by fetching a RoomTarif and an ApiTarif from the stored providers
 * and handing them to RepositoryModule.providerTarifRepo. The factory's own type is
 * TariffRepository even though its dependency types use the Tarif spelling. Each get repeats the
 * lookup.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiTarif;
import uz.ecma.data.reopsitory.db.RoomTarif;
import uz.ecma.domain.repository.TariffRepository;

public final class RepositoryModule_ProviderTarifRepoFactory implements Factory<TariffRepository> {
  private final RepositoryModule module;

  private final Provider<RoomTarif> roomProvider;

  private final Provider<ApiTarif> apiProvider;

  public RepositoryModule_ProviderTarifRepoFactory(
      RepositoryModule module,
      Provider<RoomTarif> roomProvider,
      Provider<ApiTarif> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TariffRepository get() {
    return providerTarifRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderTarifRepoFactory create(RepositoryModule module,
      Provider<RoomTarif> roomProvider, Provider<ApiTarif> apiProvider) {
    return new RepositoryModule_ProviderTarifRepoFactory(module, roomProvider, apiProvider);
  }

  public static TariffRepository providerTarifRepo(RepositoryModule instance, RoomTarif roomTarif,
      ApiTarif apiTarif) {
    // checkNotNullFromProvides throws NullPointerException if providerTarifRepo returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerTarifRepo(roomTarif, apiTarif));
  }
}
