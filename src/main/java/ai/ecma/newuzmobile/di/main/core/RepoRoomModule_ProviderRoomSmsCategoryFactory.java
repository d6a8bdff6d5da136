/*
 * Creates a RoomSmsCategory by feeding an SmsCategoryDao, drawn from its provider, into the
 * module's providerRoomSmsCategory and null-checking what comes back.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.local.dao.SmsCategoryDao;
import uz.ecma.data.reopsitory.db.RoomSmsCategory;

public final class RepoRoomModule_ProviderRoomSmsCategoryFactory implements Factory<RoomSmsCategory> {
  private final RepoRoomModule module;

  private final Provider<SmsCategoryDao> daoProvider;

  public RepoRoomModule_ProviderRoomSmsCategoryFactory(
      RepoRoomModule module, Provider<SmsCategoryDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomSmsCategory get() {
    // The DAO provider is resolved before the module is called, so a failure while obtaining the
    // DAO stops here before providerRoomSmsCategory runs.
    return providerRoomSmsCategory(module, daoProvider.get());
  }

  public static RepoRoomModule_ProviderRoomSmsCategoryFactory create(RepoRoomModule module,
      Provider<SmsCategoryDao> daoProvider) {
    return new RepoRoomModule_ProviderRoomSmsCategoryFactory(module, daoProvider);
  }

  public static RoomSmsCategory providerRoomSmsCategory(RepoRoomModule instance,
      SmsCategoryDao dao) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null.
    return Preconditions.checkNotNullFromProvides(instance.providerRoomSmsCategory(dao));
  }
}
