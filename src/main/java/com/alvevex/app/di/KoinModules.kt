package com.alvevex.app.di

import androidx.lifecycle.ViewModel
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
import com.alvevex.app.shared.notifications.platformModule
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.scope.ScopeViewModel
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module

/**
 * Registers a numbered factory under its view model's own class, so koinViewModel<T>() finds it.
 */
private inline fun <reified T : ViewModel> Module.viewModelOf(noinline factory: (Scope, ParametersHolder) -> ViewModel) =
    viewModel<T> { factory(this, it) as T }

fun getAndroidModules(): Module = module {
    single { CommonLoading() }
}

fun getAuthModule(): Module = module {
    single { SharedPreferenceManager(androidContext()) }
}

fun getCommonNetworkModule(): Module = module {
    single { createHttpClient() }
    single { ApiService(get(), get(), get()) }
}

fun getAuthSellerModule(): Module = module {
    single { CargoAssignmentStore() }
    single { MarketPlaceFavoriteStore() }
    single { BookShipmentDraftStore() }
}

fun getAppModule(): Module = module {
    viewModelOf<UserModel>(AppModuleViewModel1)
    viewModelOf<LoginVm>(AppModuleViewModel2)
    viewModelOf<DashboardViewModel>(AppModuleViewModel3)
    viewModelOf<RegisterVm>(AppModuleViewModel4)
    viewModelOf<OtpVM>(AppModuleViewModel5)
    viewModelOf<HomeVM>(AppModuleViewModel6)
    viewModelOf<CustomerHomeVM>(AppModuleViewModel7)
    viewModelOf<ViewAllRecentShipmentVM>(AppModuleViewModel8)
    viewModelOf<AccountVM>(AppModuleViewModel9)
    viewModelOf<CustomerMarketplaceVM>(AppModuleViewModel10)
    viewModelOf<ShipmentDetailsVM>(AppModuleViewModel11)
    viewModelOf<CargoHomeVM>(AppModuleViewModel12)
    viewModelOf<ViewAllRecentRequestsVM>(AppModuleViewModel13)
    viewModelOf<CargoShipmentsVM>(AppModuleViewModel14)
    viewModelOf<CargoShipmentDetailsVM>(AppModuleViewModel15)
    viewModelOf<ChooseTransportVM>(AppModuleViewModel16)
    viewModelOf<ScanItemsVM>(AppModuleViewModel17)
    viewModelOf<CargoMarketplaceVM>(AppModuleViewModel18)
    viewModelOf<TransportHomeVM>(AppModuleViewModel19)
    viewModelOf<TransportShipmentsVM>(AppModuleViewModel20)
    viewModelOf<TransportShipmentDetailsVM>(AppModuleViewModel21)
    viewModelOf<TransportMarketplaceVM>(AppModuleViewModel22)
    viewModelOf<ChooseCargoCompanyVM>(AppModuleViewModel23)
    viewModelOf<BookAShipmentVM>(AppModuleViewModel24)
    viewModelOf<ItemDetailsVM>(AppModuleViewModel25)
    viewModelOf<OverviewVM>(AppModuleViewModel26)
    viewModelOf<MarketPlaceVm>(AppModuleViewModel27)
    viewModelOf<ShipmentsVM>(AppModuleViewModel28)
    viewModel { DashboardScope() }
    // Within one dashboard, its tabs and its choose-transport and scan screens share these list view models.
    scope<DashboardScope> {
        scoped { AppModuleViewModel6(this, it) as HomeVM }
        scoped { AppModuleViewModel12(this, it) as CargoHomeVM }
        scoped { AppModuleViewModel14(this, it) as CargoShipmentsVM }
        scoped { AppModuleViewModel19(this, it) as TransportHomeVM }
        scoped { AppModuleViewModel20(this, it) as TransportShipmentsVM }
    }
}

/**
 * The Koin scope of one dashboard (DashboardScreen hands it to its screens). It lives in the dashboard's own
 * view model store and is closed when that clears it, so a left dashboard's list view models are not handed
 * out again.
 */
class DashboardScope : ScopeViewModel()

/**
 * The Ktor client of ApiService. When the JVM setting alvevex.api.url is given (e.g.
 * "http://127.0.0.1:8089"), every request goes to that protocol, host and port, keeping its path
 * and query.
 */
fun createHttpClient(): HttpClient = HttpClient(OkHttp) {
    install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    System.getProperty("alvevex.api.url")?.let { Url(it) }?.let { target ->
        install(createClientPlugin("ApiUrl") {
            onRequest { request, _ ->
                request.url.protocol = target.protocol
                request.url.host = target.host
                request.url.port = target.port
            }
        })
    }
}

/**
 * The same modules MainApplication starts, for a Koin started from Compose.
 */
fun koinConfig(): KoinAppDeclaration = {
    modules(getAndroidModules(), getAppModule(), getAuthModule(), getCommonNetworkModule(), getAuthSellerModule(), platformModule())
}

/**
 * True once a global Koin is running (MainApplication starts it).
 */
@Suppress("UNUSED_PARAMETER")
fun isInitialized(koinApplication: KoinApplication.Companion): Boolean = GlobalContext.getOrNull() != null
