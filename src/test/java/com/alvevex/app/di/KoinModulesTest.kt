/*
 * Checks the dependency graph that the application itself starts, with no test rule, so these
 * tests see the real Koin modules. The first test resolves each screen view model by class and
 * looks each shared store up twice to prove it is a single instance. The second builds a
 * DashboardScope inside a ViewModelStore to check which view models that scope keeps and that
 * clearing the store ends them.
 */
package com.alvevex.app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.alvevex.app.authFLow.login.otpFlow.OtpVM
import com.alvevex.app.authFlow.screen.login.LoginVm
import com.alvevex.app.authFlow.screen.login.RegisterVm
import com.alvevex.app.mainScreen.DashboardViewModel
import com.alvevex.app.mainScreen.UserModel
import com.alvevex.app.mainScreen.subScreens.account.AccountVM
import com.alvevex.app.mainScreen.subScreens.cargo.chooseTransport.ChooseTransportVM
import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoAssignmentStore
import com.alvevex.app.mainScreen.subScreens.cargo.home.CargoHomeVM
import com.alvevex.app.mainScreen.subScreens.cargo.marketplace.CargoMarketplaceVM
import com.alvevex.app.mainScreen.subScreens.cargo.scanItems.ScanItemsVM
import com.alvevex.app.mainScreen.subScreens.cargo.shipmentDetails.CargoShipmentDetailsVM
import com.alvevex.app.mainScreen.subScreens.cargo.shipments.CargoShipmentsVM
import com.alvevex.app.mainScreen.subScreens.cargo.viewAllRecentRequests.ViewAllRecentRequestsVM
import com.alvevex.app.mainScreen.subScreens.customer.home.CustomerHomeVM
import com.alvevex.app.mainScreen.subScreens.customer.marketplace.CustomerMarketplaceVM
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookAShipmentVM
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookShipmentDraftStore
import com.alvevex.app.mainScreen.subScreens.merchant.chooseCargoCompany.ChooseCargoCompanyVM
import com.alvevex.app.mainScreen.subScreens.merchant.home.HomeVM
import com.alvevex.app.mainScreen.subScreens.merchant.itemDetails.ItemDetailsVM
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.MarketPlaceFavoriteStore
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.MarketPlaceVm
import com.alvevex.app.mainScreen.subScreens.merchant.overview.OverviewVM
import com.alvevex.app.mainScreen.subScreens.merchant.shipmentDetails.ShipmentDetailsVM
import com.alvevex.app.mainScreen.subScreens.merchant.shipments.ShipmentsVM
import com.alvevex.app.mainScreen.subScreens.merchant.viewAllRecentShipment.ViewAllRecentShipmentVM
import com.alvevex.app.mainScreen.subScreens.transport.home.TransportHomeVM
import com.alvevex.app.mainScreen.subScreens.transport.marketplace.TransportMarketplaceVM
import com.alvevex.app.mainScreen.subScreens.transport.shipmentDetails.TransportShipmentDetailsVM
import com.alvevex.app.mainScreen.subScreens.transport.shipments.TransportShipmentsVM
import com.alvevex.app.network.ApiService
import com.alvevex.app.shared.notifications.NotificationRepository
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.KClass

/**
 * The application (MainApplication, from the manifest) starts Koin with its six module functions;
 * every view model a screen asks for must then resolve to its own class, and the shared state must
 * be one instance.
 */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {

    @After
    fun tearDown() {
        // Koin refuses a second start while one runs, so the context is stopped before the next
        // test's application starts it.
        stopKoin()
    }

    @Test
    fun mainApplicationModulesResolveEveryScreenViewModelAndShareTheStores() {
        val koin = GlobalContext.get()
        // Typed as ViewModel classes, so each entry must be a ViewModel to compile.
        val viewModels: List<KClass<out ViewModel>> = listOf(
            UserModel::class, LoginVm::class, DashboardViewModel::class, RegisterVm::class, OtpVM::class,
            HomeVM::class, CustomerHomeVM::class, ViewAllRecentShipmentVM::class, AccountVM::class,
            CustomerMarketplaceVM::class, ShipmentDetailsVM::class, CargoHomeVM::class, ViewAllRecentRequestsVM::class,
            CargoShipmentsVM::class, CargoShipmentDetailsVM::class, ChooseTransportVM::class, ScanItemsVM::class,
            CargoMarketplaceVM::class, TransportHomeVM::class, TransportShipmentsVM::class,
            TransportShipmentDetailsVM::class, TransportMarketplaceVM::class, ChooseCargoCompanyVM::class,
            BookAShipmentVM::class, ItemDetailsVM::class, OverviewVM::class, MarketPlaceVm::class, ShipmentsVM::class,
        )
        viewModels.forEach { type ->
            val resolved: Any = koin.get(type)
            // isInstance catches a definition registered under one class but building another.
            assertTrue("$type resolved as ${resolved::class}", type.isInstance(resolved))
        }
        listOf(
            SharedPreferenceManager::class, CommonLoading::class, ApiService::class, NotificationRepository::class,
            CargoAssignmentStore::class, MarketPlaceFavoriteStore::class, BookShipmentDraftStore::class,
        ).forEach { type ->
            assertSame("$type is one shared instance", koin.get<Any>(type), koin.get<Any>(type))
        }
    }

    @Test
    fun aDashboardScopeSharesOnlyTheListViewModelsAndDropsThemWhenCleared() {
        val koin = GlobalContext.get()
        val store = ViewModelStore()
        // The scope holder is a ViewModel, so putting it in a ViewModelStore ties its life to that
        // store.
        val dashboard = koin.get<DashboardScope>().also { store.put("dashboard", it) }
        val lists = listOf(HomeVM::class, CargoHomeVM::class, CargoShipmentsVM::class, TransportHomeVM::class, TransportShipmentsVM::class)
        // One instance of each list view model, taken from the dashboard's scope.
        val shared = lists.map { dashboard.scope.get<ViewModel>(it) }
        // A second lookup in the same scope returns the same object.
        lists.forEachIndexed { i, type -> assertSame(shared[i], dashboard.scope.get<ViewModel>(type)) }
        // ChooseTransportVM is not kept by the scope: each lookup builds a new one.
        assertNotSame(dashboard.scope.get<ChooseTransportVM>(), dashboard.scope.get<ChooseTransportVM>())

        // Clearing the store clears the dashboard holder, which must close its scope.
        store.clear()
        assertTrue(dashboard.scope.closed)
        // shared[2] is the CargoShipmentsVM from the closed scope; a new DashboardScope must build
        // its own.
        assertNotSame(shared[2], koin.get<DashboardScope>().scope.get<CargoShipmentsVM>())
    }
}
