/*
 * Creates HomeViewModel instances for Dagger from providers of OperatorUseCase, CurrentOperator
 * and SimCardRepository. The constructor or create keeps the three providers; get reads each one
 * and hands the values to newInstance, which alone calls the HomeViewModel constructor.
 */
package ai.ecma.newuzmobile.ui.main.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import uz.ecma.domain.repository.CurrentOperator;
import uz.ecma.domain.repository.SimCardRepository;
import uz.ecma.domain.usecase.OperatorUseCase;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<OperatorUseCase> operatorUseCaseProvider;

  private final Provider<CurrentOperator> currentOperatorProvider;

  private final Provider<SimCardRepository> simCardsProvider;

  public HomeViewModel_Factory(Provider<OperatorUseCase> operatorUseCaseProvider,
      Provider<CurrentOperator> currentOperatorProvider,
      Provider<SimCardRepository> simCardsProvider) {
    this.operatorUseCaseProvider = operatorUseCaseProvider;
    this.currentOperatorProvider = currentOperatorProvider;
    this.simCardsProvider = simCardsProvider;
  }

  /**
   * Fetches from all three providers on every call, so each get yields a new HomeViewModel with
   * the providers' current values.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(operatorUseCaseProvider.get(), currentOperatorProvider.get(), simCardsProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<OperatorUseCase> operatorUseCaseProvider,
      Provider<CurrentOperator> currentOperatorProvider,
      Provider<SimCardRepository> simCardsProvider) {
    return new HomeViewModel_Factory(operatorUseCaseProvider, currentOperatorProvider, simCardsProvider);
  }

  /**
   * Builds the view model from values already in hand, skipping the providers; the order operator
   * use case, current operator, SIM cards must match the HomeViewModel constructor.
   */
  public static HomeViewModel newInstance(OperatorUseCase operatorUseCase,
      CurrentOperator currentOperator, SimCardRepository simCards) {
    return new HomeViewModel(operatorUseCase, currentOperator, simCards);
  }
}
