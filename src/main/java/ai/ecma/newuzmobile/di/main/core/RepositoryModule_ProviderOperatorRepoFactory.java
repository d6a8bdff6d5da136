/*
 * Builds an OperatorRepository on demand from a RoomOperator and an ApiOperator, each resolved
 * through its own provider when get runs, then passed to RepositoryModule.providerOperatorRepo.
 * The module and providers are fixed at construction. Every get repeats both provider lookups and
 * the module call.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiOperator;
import uz.ecma.data.reopsitory.db.RoomOperator;
import uz.ecma.domain.repository.OperatorRepository;

public final class RepositoryModule_ProviderOperatorRepoFactory implements Factory<OperatorRepository> {
  private final RepositoryModule module;

  private final Provider<RoomOperator> roomOperatorProvider;

  private final Provider<ApiOperator> apiOperatorProvider;

  public RepositoryModule_ProviderOperatorRepoFactory(
      RepositoryModule module,
      Provider<RoomOperator> roomOperatorProvider,
      Provider<ApiOperator> apiOperatorProvider) {
    this.module = module;
    this.roomOperatorProvider = roomOperatorProvider;
    this.apiOperatorProvider = apiOperatorProvider;
  }

  @Override
  public OperatorRepository get() {
    // The RoomOperator provider is always asked first, matching the order of the module method's
    // parameters.
    return providerOperatorRepo(module, roomOperatorProvider.get(), apiOperatorProvider.get());
  }

  public static RepositoryModule_ProviderOperatorRepoFactory create(RepositoryModule module,
      Provider<RoomOperator> roomOperatorProvider, Provider<ApiOperator> apiOperatorProvider) {
    return new RepositoryModule_ProviderOperatorRepoFactory(module, roomOperatorProvider, apiOperatorProvider);
  }

  /**
   * Static so a caller holding both objects can build the repository without providers. The
   * non-null check throws if the module returns null.
   */
  public static OperatorRepository providerOperatorRepo(RepositoryModule instance,
      RoomOperator roomOperator, ApiOperator apiOperator) {
    return Preconditions.checkNotNullFromProvides(instance.providerOperatorRepo(roomOperator, apiOperator));
  }
}
