/*
 * Assembles an AdsRepository from a RoomAds and an ApiAds: get() resolves both providers and hands
 * them, with the module, to providerAdsRepo, whose result must be non-null. Construction only
 * stores the three references.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiAds;
import uz.ecma.data.reopsitory.db.RoomAds;
import uz.ecma.domain.repository.AdsRepository;

public final class RepositoryModule_ProviderAdsRepoFactory implements Factory<AdsRepository> {
  private final RepositoryModule module;

  private final Provider<RoomAds> roomProvider;

  private final Provider<ApiAds> apiProvider;

  public RepositoryModule_ProviderAdsRepoFactory(
      RepositoryModule module, Provider<RoomAds> roomProvider, Provider<ApiAds> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AdsRepository get() {
    // Java evaluates arguments left to right, so roomProvider is resolved before apiProvider; if
    // the first throws, the second is never asked.
    return providerAdsRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderAdsRepoFactory create(RepositoryModule module,
      Provider<RoomAds> roomProvider, Provider<ApiAds> apiProvider) {
    return new RepositoryModule_ProviderAdsRepoFactory(module, roomProvider, apiProvider);
  }

  /**
   * Room argument comes first and api second, matching the order the module method expects.
   */
  public static AdsRepository providerAdsRepo(RepositoryModule instance, RoomAds roomAds,
      ApiAds apiAds) {
    return Preconditions.checkNotNullFromProvides(instance.providerAdsRepo(roomAds, apiAds));
  }
}
