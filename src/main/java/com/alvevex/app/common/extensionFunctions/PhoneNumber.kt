package com.alvevex.app.common.extensionFunctions

/**
 * A country of the phone field: flag emoji, dial code without "+", and name.
 */
data class CountryInfo(
    val flag: String,
    val dialCode: String,
    val name: String
)

/**
 * The state of a phone field: the chosen country and the typed number.
 */
data class PhoneNumberFieldOption(
    val dialCode: CountryInfo,
    val phoneNumber: String
)

/**
 * The countries offered by the phone field, the default first.
 */
val countries: List<CountryInfo> = listOf(
    CountryInfo("🇩🇿", "213", "Algeria"),
    CountryInfo("🇨🇳", "86", "China"),
    CountryInfo("🇫🇷", "33", "France"),
    CountryInfo("🇲🇦", "212", "Morocco"),
    CountryInfo("🇹🇳", "216", "Tunisia"),
    CountryInfo("🇹🇷", "90", "Turkey"),
    CountryInfo("🇦🇪", "971", "United Arab Emirates"),
    CountryInfo("🇬🇧", "44", "United Kingdom"),
    CountryInfo("🇺🇸", "1", "United States"),
)

@get:JvmName("defaultCountryValue")
val defaultCountry: CountryInfo = countries.first()

fun getDefaultCountry(): CountryInfo = defaultCountry
