/*
 * Resolves a RoomTariffCategory by obtaining a TariffCategoryDao from daoProvider and passing it
 * to providerRoomTariffCategory on the held module; a null answer raises an exception instead of
 * being returned.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.local.dao.TariffCategoryDao;
import uz.ecma.data.reopsitory.db.RoomTariffCategory;

public final class RepoRoomModule_ProviderRoomTariffCategoryFactory implements Factory<RoomTariffCategory> {
  private final RepoRoomModule module;

  /**
   * Held as a provider rather than a DAO so the DAO is requested only when get() runs, once per
   * call.
   */
  private final Provider<TariffCategoryDao> daoProvider;

  public RepoRoomModule_ProviderRoomTariffCategoryFactory(
      RepoRoomModule module, Provider<TariffCategoryDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomTariffCategory get() {
    return providerRoomTariffCategory(module, daoProvider.get());
  }

  public static RepoRoomModule_ProviderRoomTariffCategoryFactory create(RepoRoomModule module,
      Provider<TariffCategoryDao> daoProvider) {
    return new RepoRoomModule_ProviderRoomTariffCategoryFactory(module, daoProvider);
  }

  public static RoomTariffCategory providerRoomTariffCategory(RepoRoomModule instance,
      TariffCategoryDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.providerRoomTariffCategory(dao));
  }
}
