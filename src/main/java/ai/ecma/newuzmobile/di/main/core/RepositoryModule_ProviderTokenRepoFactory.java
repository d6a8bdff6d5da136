/*
 * Builds a TokenRepository from a single ApiToken, taken from its provider on each get and passed
 * to RepositoryModule.providerTokenRepo. No room-side source is involved. No repository is stored
 * between calls.
 */
package ai.ecma.newuzmobile.di.main.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uz.ecma.data.reopsitory.api.ApiToken;
import uz.ecma.domain.repository.TokenRepository;

public final class RepositoryModule_ProviderTokenRepoFactory implements Factory<TokenRepository> {
  private final RepositoryModule module;

  private final Provider<ApiToken> tokenApiProvider;

  public RepositoryModule_ProviderTokenRepoFactory(RepositoryModule module,
      Provider<ApiToken> tokenApiProvider) {
    this.module = module;
    this.tokenApiProvider = tokenApiProvider;
  }

  @Override
  public TokenRepository get() {
    return providerTokenRepo(module, tokenApiProvider.get());
  }

  public static RepositoryModule_ProviderTokenRepoFactory create(RepositoryModule module,
      Provider<ApiToken> tokenApiProvider) {
    return new RepositoryModule_ProviderTokenRepoFactory(module, tokenApiProvider);
  }

  /**
   * Static so a caller holding an ApiToken can build the repository directly. A null return throws
   * NullPointerException.
   */
  public static TokenRepository providerTokenRepo(RepositoryModule instance, ApiToken apiToken) {
    return Preconditions.checkNotNullFromProvides(instance.providerTokenRepo(apiToken));
  }
}
