/*
 * Builds an SmsRepository on demand from a RoomSms and an ApiSms, each pulled from its provider
 * inside get and passed to RepositoryModule.providerSmsRepo. The factory holds no result, so every
 * get call repeats the lookups and the module call.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiSms;
import uz.ecma.data.reopsitory.db.RoomSms;
import uz.ecma.domain.repository.SmsRepository;

public final class RepositoryModule_ProviderSmsRepoFactory implements Factory<SmsRepository> {
  private final RepositoryModule module;

  private final Provider<RoomSms> roomProvider;

  private final Provider<ApiSms> apiProvider;

  public RepositoryModule_ProviderSmsRepoFactory(
      RepositoryModule module,
      Provider<RoomSms> roomProvider,
      Provider<ApiSms> apiProvider) {
    this.module = module;
    this.roomProvider = roomProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SmsRepository get() {
    return providerSmsRepo(module, roomProvider.get(), apiProvider.get());
  }

  public static RepositoryModule_ProviderSmsRepoFactory create(RepositoryModule module,
      Provider<RoomSms> roomProvider, Provider<ApiSms> apiProvider) {
    return new RepositoryModule_ProviderSmsRepoFactory(module, roomProvider, apiProvider);
  }

  /**
   * Static entry for callers already holding a RoomSms and an ApiSms. The non-null check throws
   * instead of returning null.
   */
  public static SmsRepository providerSmsRepo(RepositoryModule instance, RoomSms roomSms,
      ApiSms apiSms) {
    return Preconditions.checkNotNullFromProvides(instance.providerSmsRepo(roomSms, apiSms));
  }
}
