package com.alvevex.app.di

import com.alvevex.app.mainScreen.subScreens.cargo.common.CargoAssignmentStore
import com.alvevex.app.mainScreen.subScreens.merchant.bookAShipment.BookShipmentDraftStore
import com.alvevex.app.mainScreen.subScreens.merchant.marketPlace.MarketPlaceFavoriteStore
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
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.module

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
    viewModel { userModelFactory(this, it) }
    viewModel { loginVmFactory(this, it) }
    viewModel { dashboardViewModelFactory(this, it) }
    viewModel { registerVmFactory(this, it) }
    viewModel { otpVMFactory(this, it) }
    viewModel { homeVMFactory(this, it) }
    viewModel { customerHomeVMFactory(this, it) }
    viewModel { viewAllRecentShipmentVMFactory(this, it) }
    viewModel { accountVMFactory(this, it) }
    viewModel { customerMarketplaceVMFactory(this, it) }
    viewModel { shipmentDetailsVMFactory(this, it) }
    viewModel { cargoHomeVMFactory(this, it) }
    viewModel { viewAllRecentRequestsVMFactory(this, it) }
    viewModel { cargoShipmentsVMFactory(this, it) }
    viewModel { cargoShipmentDetailsVMFactory(this, it) }
    viewModel { chooseTransportVMFactory(this, it) }
    viewModel { scanItemsVMFactory(this, it) }
    viewModel { cargoMarketplaceVMFactory(this, it) }
    viewModel { transportHomeVMFactory(this, it) }
    viewModel { transportShipmentsVMFactory(this, it) }
    viewModel { transportShipmentDetailsVMFactory(this, it) }
    viewModel { transportMarketplaceVMFactory(this, it) }
    viewModel { chooseCargoCompanyVMFactory(this, it) }
    viewModel { bookAShipmentVMFactory(this, it) }
    viewModel { itemDetailsVMFactory(this, it) }
    viewModel { overviewVMFactory(this, it) }
    viewModel { marketPlaceVmFactory(this, it) }
    viewModel { shipmentsVMFactory(this, it) }
    viewModel { DashboardScope() }
    // Within one dashboard, its tabs and its choose-transport and scan screens share these list view models.
    scope<DashboardScope> {
        scoped { homeVMFactory(this, it) }
        scoped { cargoHomeVMFactory(this, it) }
        scoped { cargoShipmentsVMFactory(this, it) }
        scoped { transportHomeVMFactory(this, it) }
        scoped { transportShipmentsVMFactory(this, it) }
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
