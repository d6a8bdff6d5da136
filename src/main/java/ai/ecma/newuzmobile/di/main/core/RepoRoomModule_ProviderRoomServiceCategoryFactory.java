/*
 * Turns a ServiceCategoryDao into a RoomServiceCategory through the module's
 * providerRoomServiceCategory method, with the DAO looked up lazily through its provider each time
 * get() is called.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.local.dao.ServiceCategoryDao;
import uz.ecma.data.reopsitory.db.RoomServiceCategory;

public final class RepoRoomModule_ProviderRoomServiceCategoryFactory implements Factory<RoomServiceCategory> {
  private final RepoRoomModule module;

  private final Provider<ServiceCategoryDao> daoProvider;

  public RepoRoomModule_ProviderRoomServiceCategoryFactory(
      RepoRoomModule module, Provider<ServiceCategoryDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public RoomServiceCategory get() {
    return providerRoomServiceCategory(module, daoProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments and giving the same result.
   */
  public static RepoRoomModule_ProviderRoomServiceCategoryFactory create(
      RepoRoomModule module, Provider<ServiceCategoryDao> daoProvider) {
    return new RepoRoomModule_ProviderRoomServiceCategoryFactory(module, daoProvider);
  }

  /**
   * Callable without a factory instance; the module's return value passes a non-null check, so a
   * null return surfaces as an exception here.
   */
  public static RoomServiceCategory providerRoomServiceCategory(RepoRoomModule instance,
      ServiceCategoryDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.providerRoomServiceCategory(dao));
  }
}
