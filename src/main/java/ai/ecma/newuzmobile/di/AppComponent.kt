/*
 * Builds every repository, use case, view model and injector the app uses, and fills the fields of
 * the activity and screens when the dispatching injector hands them over. Most objects sit behind
 * single(), so the first get() creates them and later calls return that same instance. The
 * database and the Retrofit client are built only when a repository first needs them. Each
 * repository pairs a Room source from the database with an API source from Retrofit. View models
 * are found by class in a map that is passed to ViewModelProvideFactory, and inject picks the
 * fields to set from the runtime type of the instance it is given.
 */
package ai.ecma.newuzmobile.di

import ai.ecma.newuzmobile.R
import ai.ecma.newuzmobile.di.main.core.*
import ai.ecma.newuzmobile.ui.base.CategoryTabsScreen
import ai.ecma.newuzmobile.ui.main.MainActivity
import ai.ecma.newuzmobile.ui.main.MainActivityViewModel
import ai.ecma.newuzmobile.ui.main.PackagePage
import ai.ecma.newuzmobile.ui.main.contact.ContactScreen
import ai.ecma.newuzmobile.ui.main.daqiqa.DaqiqaCategoryScreen
import ai.ecma.newuzmobile.ui.main.daqiqa.list.DaqiqaScreen
import ai.ecma.newuzmobile.ui.main.daqiqa.list.DaqiqaScreen_MembersInjector
import ai.ecma.newuzmobile.ui.main.daqiqa.list.DaqiqaViewModel
import ai.ecma.newuzmobile.ui.main.daqiqa.list.DaqiqaViewModel_Factory
import ai.ecma.newuzmobile.ui.main.filter_tariff.FilterTariffScreen
import ai.ecma.newuzmobile.ui.main.filter_tariff.TariffResultScreen
import ai.ecma.newuzmobile.ui.main.filter_tariff.TariffResultScreen_MembersInjector
import ai.ecma.newuzmobile.ui.main.filter_tariff.TariffResultViewModel
import ai.ecma.newuzmobile.ui.main.filter_tariff.TariffResultViewModel_Factory
import ai.ecma.newuzmobile.ui.main.home.HomeScreen
import ai.ecma.newuzmobile.ui.main.home.HomeScreen_MembersInjector
import ai.ecma.newuzmobile.ui.main.home.HomeViewModel
import ai.ecma.newuzmobile.ui.main.home.HomeViewModel_Factory
import ai.ecma.newuzmobile.ui.main.internet.InternetCategoryScreen
import ai.ecma.newuzmobile.ui.main.internet.InternetCategoryViewModel
import ai.ecma.newuzmobile.ui.main.language.LanguageScreen
import ai.ecma.newuzmobile.ui.main.news.NewsAndStockScreen
import ai.ecma.newuzmobile.ui.main.news.NewsPage
import ai.ecma.newuzmobile.ui.main.news.OperatorListPage
import ai.ecma.newuzmobile.ui.main.news.StockPage
import ai.ecma.newuzmobile.ui.main.news.list.NewsViewModel
import ai.ecma.newuzmobile.ui.main.service.ServiceCategoryScreen
import ai.ecma.newuzmobile.ui.main.service.ServiceCategoryViewModel
import ai.ecma.newuzmobile.ui.main.sms.SmsCategoryScreen
import ai.ecma.newuzmobile.ui.main.sms.SmsCategoryViewModel
import ai.ecma.newuzmobile.ui.main.tariff.TariffCategoryScreen
import ai.ecma.newuzmobile.ui.main.tariff.list.TariffPlansScreen
import ai.ecma.newuzmobile.ui.main.tariff_item.TariffItemScreen
import ai.ecma.newuzmobile.ui.main.ussd.UssdCodesScreen
import ai.ecma.newuzmobile.viewmodles.ViewModelProvideFactory
import android.app.Application
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.room.Room
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.android.support.DaggerFragment
import dagger.android.support.DaggerFragment_MembersInjector
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uz.ecma.data.local.AppDatabase
import uz.ecma.data.local.SimCards
import uz.ecma.data.local.preference.LocalStorage
import uz.ecma.data.remote.ContactApiService
import uz.ecma.data.reopsitory.api.*
import uz.ecma.data.reopsitory.db.*
import uz.ecma.domain.repository.CurrentOperator
import uz.ecma.domain.repository.SimCardRepository
import uz.ecma.domain.usecase.Interactor
import uz.ecma.domain.usecase.OperatorUseCase

/**
 * The app's object graph, written by hand (no Dagger processor runs): it makes each object once, through
 * the Dagger-generated factories and injectors where the sources hold them, and injects the screens.
 */
class AppComponent(private val app: Application, baseUrl: () -> String) {
    /**
     * Built on first access to the "uzmobile.db" file, which happens the first time any Room
     * source asks for a DAO; every repository shares this one instance.
     */
    private val database by lazy { Room.databaseBuilder(app, AppDatabase::class.java, "uzmobile.db").build() }
    /**
     * baseUrl() is called only here, so the server setting is read when the first API source is
     * created, not when the component is constructed. Gson turns the responses into models.
     */
    private val retrofit by lazy {
        Retrofit.Builder().baseUrl(baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
    }
    /**
     * One instance of each module, passed to every generated factory that calls its provider
     * methods.
     */
    private val room = RepoRoomModule()
    private val repository = RepositoryModule()

    /**
     * The local property delegates to Kotlin's lazy, which is synchronized by default, so two
     * threads making the first get() still create the value once. Example: operatorRepo.get()
     * called by the activity and then by a view model yields the same repository.
     */
    private fun <T> single(create: () -> T): Provider<T> {
        val value by lazy(create)
        return Provider { value }
    }

    /**
     * Retrofit builds an implementation of interface S. S is inferred from the call site, so
     * ApiOperator(server()) asks for the type of ApiOperator's parameter. The first call also
     * triggers the lazy Retrofit build.
     */
    private inline fun <reified S> server(): S = retrofit.create(S::class.java)

    /**
     * Shared, so the activity, the screens and the view models all read and write one operator
     * state.
     */
    private val currentOperator = single { CurrentOperator() }
    private val simCards = single { SimCards(app) }
    /**
     * Exposes the same SimCards object under its SimCardRepository type for the factories that
     * need that type.
     */
    private val simCardRepository = Provider<SimCardRepository> { simCards.get() }
    /**
     * Not a single: each get() makes a LocalStorage and reads the stored language, so a screen
     * injected after a language change sees the new value.
     */
    private val language = Provider { LocalStorage(app).language }
    /**
     * The order is an index: CategoryTabsScreen reads listColor[operator id - 1], so operator id 1
     * takes the ums colour and id 5 the perfectum colour. The colours are resolved to ints once.
     */
    private val listColor = single {
        listOf(R.color.ums, R.color.uzmobile, R.color.ucell, R.color.beeline, R.color.perfectum)
            .map { ContextCompat.getColor(app, it) }
    }
    /**
     * Each logo is decoded once and the bitmaps stay in memory for as long as the component lives.
     */
    private val opImage = single { StockPage.LOGOS.map { BitmapFactory.decodeResource(app.resources, it) } }

    /**
     * The generated factory calls RepositoryModule.providerOperatorRepo with a Room source (from
     * RepoRoomModule over the DAO) and an API source, and get() runs it. single keeps the result.
     * The repositories below follow the same pattern.
     */
    private val operatorRepo = single {
        RepositoryModule_ProviderOperatorRepoFactory.create(repository,
            RepoRoomModule_ProviderRoomOperatorFactory.create(room) { database.operatorDao() }) { ApiOperator(server()) }.get()
    }
    private val tarifRepo = single {
        RepositoryModule_ProviderTarifRepoFactory.create(repository,
            RepoRoomModule_ProviderRoomTarifFactory.create(room) { database.tarifDao() }) { ApiTarif(server()) }.get()
    }
    private val tariffCategoryRepo = single {
        RepositoryModule_ProviderTariffCategoryRepoFactory.create(repository,
            RepoRoomModule_ProviderRoomTariffCategoryFactory.create(room) { database.tariffCategoryDao() }) {
            ApiTariffCategory(server())
        }.get()
    }
    /**
     * RepoRoomModule has no provider for this Room source, so the lambda constructs it directly.
     * The daqiqa, aksiya, ads, contact, menu and database-version sources below are built the same
     * way.
     */
    private val networkCategoryRepo = single {
        RepositoryModule_ProviderNetworkCategoryRepoFactory.create(repository,
            { RoomNetworkCategory(database.networkCategoryDao()) }) { ApiNetworkCategory(server()) }.get()
    }
    private val networkRepo = single {
        RepositoryModule_ProviderNetworkRepoFactory.create(repository,
            RepoRoomModule_ProviderRoomNetworkFactory.create(room) { database.networkDao() }) { ApiNetwork(server()) }.get()
    }
    private val smsCategoryRepo = single {
        RepositoryModule_ProviderSmsCategoryRepoFactory.create(repository,
            RepoRoomModule_ProviderRoomSmsCategoryFactory.create(room) { database.smsCategoryDao() }) {
            ApiSmsCategory(server())
        }.get()
    }
    private val smsRepo = single {
        RepositoryModule_ProviderSmsRepoFactory.create(repository,
            RepoRoomModule_ProviderRoomSmsFactory.create(room) { database.smsDao() }) { ApiSms(server()) }.get()
    }
    private val serviceCategoryRepo = single {
        RepositoryModule_ProviderServiceCategoryRepoFactory.create(repository,
            RepoRoomModule_ProviderRoomServiceCategoryFactory.create(room) { database.serviceCategoryDao() }) {
            ApiServiceCategory(server())
        }.get()
    }
    private val serviceRepo = single {
        RepositoryModule_ProviderServiceRepoFactory.create(repository,
            RepoRoomModule_ProviderRoomServiceFactory.create(room) { database.serviceDao() }) { ApiService(server()) }.get()
    }
    private val daqiqaCategoryRepo = single {
        RepositoryModule_ProviderDaqiqaCategoryRepoFactory.create(repository,
            { RoomDaqiqaCategory(database.daqiqaCategoryDao()) }) { ApiDaqiqaCategory(server()) }.get()
    }
    private val daqiqaRepo = single {
        RepositoryModule_ProviderDaqiqaRepoFactory.create(repository,
            { RoomDaqiqa(database.daqiqaDao()) }) { ApiDaqiqa(server()) }.get()
    }
    private val ussdRepo = single {
        RepositoryModule_ProviderUssdRepoFactory.create(repository,
            RepoRoomModule_ProviderRoomUssdFactory.create(room) { database.ussdDao() }) { ApiUssd(server()) }.get()
    }
    private val newsRepo = single {
        RepositoryModule_ProviderNewsRepoFactory.create(repository,
            RepoRoomModule_ProviderRoomNewsFactory.create(room) { database.newsDao() }) { ApiNews(server()) }.get()
    }
    private val aksiyaRepo = single {
        RepositoryModule_ProviderAksiyaRepoFactory.create(repository,
            { RoomAksiya(database.aksiyaDao()) }) { ApiAksiya(server()) }.get()
    }
    /**
     * Public, unlike the other repositories, so code that holds the component can reach it
     * directly.
     */
    val adsRepo = single {
        RepositoryModule_ProviderAdsRepoFactory.create(repository, { RoomAds(database.adsDao()) }) { ApiAds(server()) }.get()
    }
    /**
     * The contact API source goes through ContactApiService, which wraps the Retrofit interface.
     */
    private val contactRepo = single {
        RepositoryModule_ProviderContactRepoFactory.create(repository,
            { RoomContact(database.contactDao()) }) { ApiContact(ContactApiService(server())) }.get()
    }
    private val menuRepo = single {
        RepositoryModule_ProviderMenuRepoFactory.create(repository, { RoomMenu(database.menuDao()) }) { ApiMenu(server()) }.get()
    }
    private val databaseVersionRepo = single {
        RepositoryModule_ProviderDatabaseVersionRepoFactory.create(repository,
            { RoomDatabaseVersion(database.databaseVersionDao()) }) { ApiDatabaseVersion(server()) }.get()
    }
    /**
     * This repository has only an API source: RepositoryModule.providerTokenRepo takes no Room
     * source.
     */
    private val tokenRepo = single { RepositoryModule_ProviderTokenRepoFactory.create(repository) { ApiToken(server()) }.get() }
    /**
     * A fresh UseCaseModule is enough because its provider method keeps no state. The menu
     * repository arrives as a Provider and is resolved by the factory.
     */
    private val menuUseCase = single { UseCaseModule_ProviderMenuUseCaseFactory.create(UseCaseModule(), menuRepo).get() }
    private val operatorUseCase = single { OperatorUseCase(operatorRepo.get()) }
    /**
     * Getting the interactor builds all 17 listed repositories at once, and with them the database
     * and the Retrofit client. A repository left out of this list is not handed to the Interactor.
     */
    private val interactor = single {
        Interactor(databaseVersionRepo.get(), listOf(operatorRepo, tarifRepo, tariffCategoryRepo, networkCategoryRepo,
            networkRepo, smsCategoryRepo, smsRepo, serviceCategoryRepo, serviceRepo, daqiqaCategoryRepo, daqiqaRepo,
            ussdRepo, newsRepo, aksiyaRepo, adsRepo, contactRepo, menuRepo).map { it.get() })
    }

    /**
     * Each Provider builds a new view model on every call. ViewModelProvider keeps one per owner,
     * so this happens once per activity or fragment scope. ListViewModel is not in the map because
     * the list screens create it with the default factory.
     */
    private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        MainActivityViewModel::class.java to Provider {
            MainActivityViewModel(operatorUseCase.get(), currentOperator.get(), simCards.get(), menuUseCase.get(), tokenRepo.get())
        },
        HomeViewModel::class.java to Provider {
            // The generated factory takes the Providers and calls get() on each when its own get()
            // runs.
            HomeViewModel_Factory.create(operatorUseCase, currentOperator, simCardRepository).get()
        },
        TariffResultViewModel::class.java to Provider {
            TariffResultViewModel_Factory.create(tarifRepo, operatorRepo, simCardRepository).get()
        },
        DaqiqaViewModel::class.java to Provider { DaqiqaViewModel_Factory.create(daqiqaRepo, simCardRepository).get() },
        InternetCategoryViewModel::class.java to Provider {
            InternetCategoryViewModel(networkCategoryRepo.get(), currentOperator.get(), simCards.get())
        },
        NewsViewModel::class.java to Provider { NewsViewModel(newsRepo.get(), currentOperator.get()) },
        ServiceCategoryViewModel::class.java to Provider {
            ServiceCategoryViewModel(serviceCategoryRepo.get(), currentOperator.get())
        },
        SmsCategoryViewModel::class.java to Provider { SmsCategoryViewModel(smsCategoryRepo.get(), currentOperator.get()) }
    )
    /**
     * One factory is shared by every screen and by the activity.
     */
    private val factory = single { ViewModelProvideFactory(viewModels) }

    /**
     * The same factory serves every class in the map below. The injector it makes simply calls
     * inject, so all per-type logic lives in that method.
     */
    private val injectorFactory = Provider<AndroidInjector.Factory<*>> {
        AndroidInjector.Factory<Any> { AndroidInjector<Any> { inject(it) } }
    }

    /** Serves every activity and screen of the app. */
    val androidInjector: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
        listOf(MainActivity::class.java, HomeScreen::class.java, InternetCategoryScreen::class.java,
            SmsCategoryScreen::class.java, ServiceCategoryScreen::class.java, TariffCategoryScreen::class.java,
            DaqiqaCategoryScreen::class.java, NewsAndStockScreen::class.java, PackagePage::class.java,
            TariffPlansScreen::class.java, DaqiqaScreen::class.java, TariffItemScreen::class.java,
            FilterTariffScreen::class.java, TariffResultScreen::class.java, UssdCodesScreen::class.java,
            ContactScreen::class.java, NewsPage::class.java, StockPage::class.java, LanguageScreen::class.java
        ).associateWith { injectorFactory }, emptyMap()
    )
    /**
     * The generated members injectors take the dispatching injector as a Provider, so this wraps
     * the same instance.
     */
    private val androidInjectorProvider = Provider { androidInjector }

    /**
     * Called for each registered class. when takes the first branch whose type matches, so a class
     * that fits two branches gets only the earlier branch's fields. The DaggerFragment step runs
     * before when, for any fragment, in addition to its branch.
     */
    private fun inject(instance: Any) {
        // Gives each fragment this injector so the child fragments it hosts, such as pager pages,
        // can be injected too.
        if (instance is DaggerFragment) DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector)
        when (instance) {
            is MainActivity -> instance.apply {
                // Fragments attached to the activity look up the injector through it, so they
                // reach this same dispatcher.
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(this, androidInjector)
                providerFactory = factory.get()
                currentOperator = this@AppComponent.currentOperator.get()
                simCards = this@AppComponent.simCards.get()
                // Taking the interactor here builds every repository in its list during activity
                // injection, before onCreated.
                interactor = this@AppComponent.interactor.get()
                opImage = this@AppComponent.opImage.get()
                listColor = this@AppComponent.listColor.get()
                language = this@AppComponent.language.get()
            }
            is HomeScreen -> HomeScreen_MembersInjector.create(androidInjectorProvider, language, factory).injectMembers(instance)
            is DaqiqaScreen -> DaqiqaScreen_MembersInjector.create(androidInjectorProvider, factory, language,
                currentOperator, listColor).injectMembers(instance)
            is TariffResultScreen -> TariffResultScreen_MembersInjector.create(androidInjectorProvider, factory, language,
                listColor, currentOperator).injectMembers(instance)
            is InternetCategoryScreen -> instance.apply {
                currentOperator = this@AppComponent.currentOperator.get()
                language = this@AppComponent.language.get()
                provideFactory = factory.get()
                listColor = this@AppComponent.listColor.get()
            }
            is ServiceCategoryScreen -> instance.apply {
                currentOperator = this@AppComponent.currentOperator.get()
                language = this@AppComponent.language.get()
                provideFactory = factory.get()
                listColor = this@AppComponent.listColor.get()
            }
            is SmsCategoryScreen -> instance.apply {
                currentOperator = this@AppComponent.currentOperator.get()
                language = this@AppComponent.language.get()
                provideFactory = factory.get()
                listColor = this@AppComponent.listColor.get()
            }
            is CategoryTabsScreen -> instance.apply {
                currentOperator = this@AppComponent.currentOperator.get()
                language = this@AppComponent.language.get()
                provideFactory = factory.get()
                listColor = this@AppComponent.listColor.get()
                // The shared tab-screen fields come first, and only these two subclasses also
                // receive a repository.
                if (this is TariffCategoryScreen) tariffCategoryRepository = tariffCategoryRepo.get()
                if (this is DaqiqaCategoryScreen) daqiqaCategoryRepository = daqiqaCategoryRepo.get()
            }
            is TariffItemScreen -> instance.apply {
                providerFactory = factory.get()
                language = this@AppComponent.language.get()
                currentOperator = this@AppComponent.currentOperator.get()
                listColor = this@AppComponent.listColor.get()
            }
            is TariffPlansScreen -> instance.apply {
                providerFactory = factory.get()
                language = this@AppComponent.language.get()
                currentOperator = this@AppComponent.currentOperator.get()
                listColor = this@AppComponent.listColor.get()
            }
            is PackagePage -> instance.apply {
                language = this@AppComponent.language.get()
                networkRepository = networkRepo.get()
                smsRepository = smsRepo.get()
                serviceRepository = serviceRepo.get()
            }
            is UssdCodesScreen -> instance.apply {
                language = this@AppComponent.language.get()
                currentOperator = this@AppComponent.currentOperator.get()
                ussdRepository = ussdRepo.get()
            }
            is ContactScreen -> instance.contactRepository = contactRepo.get()
            is OperatorListPage -> instance.apply {
                language = this@AppComponent.language.get()
                currentOperator = this@AppComponent.currentOperator.get()
                provideFactory = factory.get()
                // Only StockPage gets the aksiya repository, on top of the fields shared with
                // other OperatorListPage types.
                if (this is StockPage) aksiyaRepository = aksiyaRepo.get()
            }
        }
    }
}
