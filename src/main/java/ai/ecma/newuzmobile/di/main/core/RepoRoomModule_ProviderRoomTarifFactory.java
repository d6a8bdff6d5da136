/*
 * Delivers a RoomTarif built by the module's providerRoomTarif from a TarifDao that daoProvider
 * yields at each get() call, with a null result rejected.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.local.dao.TarifDao;
import uz.ecma.data.reopsitory.db.RoomTarif;

public final class RepoRoomModule_ProviderRoomTarifFactory implements Factory<RoomTarif> {
  private final RepoRoomModule module;

  private final Provider<TarifDao> daoProvider;

  public RepoRoomModule_ProviderRoomTarifFactory(
      RepoRoomModule module, Provider<TarifDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomTarif get() {
    return providerRoomTarif(module, daoProvider.get());
  }

  public static RepoRoomModule_ProviderRoomTarifFactory create(
      RepoRoomModule module, Provider<TarifDao> daoProvider) {
    return new RepoRoomModule_ProviderRoomTarifFactory(module, daoProvider);
  }

  /**
   * Static so the same creation and null check can be used directly with an already obtained
   * module and DAO, bypassing the provider.
   */
  public static RoomTarif providerRoomTarif(RepoRoomModule instance, TarifDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.providerRoomTarif(dao));
  }
}
