/*
 * Maps ninety-six string keys to lazily built StringResource descriptors, each locating its text
 * for Arabic and for all other locales. A descriptor holds two ResourceItems: one tagged
 * LanguageQualifier("ar") pointing into values-ar/strings.commonMain.cvr, and one with no
 * qualifiers pointing into values/strings.commonMain.cvr, each given as a byte offset plus a byte
 * count. The collector function copies every descriptor into a caller's map by key, which forces
 * each lazy initializer to run. On lookup, the resources library picks the item whose qualifiers
 * fit the environment, otherwise the unqualified one, and reads that byte range.
 */
package alvevex.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared directory prefix for every ResourceItem path below, inserted as ${MD}. For example, the
 * default item of new_password resolves to
 * composeResources/alvevex.composeapp.generated.resources/values/strings.commonMain.cvr. It is
 * private, so only this file sees it. Changing it would move all 192 items at once, so it has to
 * match where the packaged .cvr files sit.
 */
private const val MD: String = "composeResources/alvevex.composeapp.generated.resources/"

/**
 * Opt-in marker from the resources library: any caller must opt in to InternalResourceApi. The
 * function returns nothing and only fills the map it is given, with 96 entries, one per property
 * below. Each entry is keyed by the same string that property passes as its StringResource key.
 * Because put replaces an existing key, calling it on a map that already holds, say, "ok" swaps in
 * this file's instance instead of failing. Reading each Res.string.X here runs that property's
 * lazy initializer, so one call builds all 96 descriptors.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Each map key is typed out separately from the property it names, so the two must be kept in
  // step by hand. Pairing "ok" with Res.string.or, for instance, would make a lookup by the name
  // "ok" return the text stored for or.
  map.put("new_password", Res.string.new_password)
  map.put("no_items_found", Res.string.no_items_found)
  map.put("no_permission_feature", Res.string.no_permission_feature)
  map.put("notes", Res.string.notes)
  map.put("notes_hint", Res.string.notes_hint)
  map.put("notification", Res.string.notification)
  map.put("ok", Res.string.ok)
  map.put("old_password", Res.string.old_password)
  map.put("optional", Res.string.optional)
  // The puts run in plain ASCII key order, so "or" comes before "order_again". The byte layout in
  // the .cvr files puts order_again first, so map order says nothing about where an entry's bytes
  // lie.
  map.put("or", Res.string.or)
  map.put("order_again", Res.string.order_again)
  map.put("otp_enter_code_sent_to", Res.string.otp_enter_code_sent_to)
  map.put("otp_verification", Res.string.otp_verification)
  map.put("out_for_local_delivery", Res.string.out_for_local_delivery)
  map.put("overview", Res.string.overview)
  map.put("package_departed_yiwu", Res.string.package_departed_yiwu)
  map.put("password_not_valid", Res.string.password_not_valid)
  map.put("password_validation_message", Res.string.password_validation_message)
  map.put("passwords", Res.string.passwords)
  map.put("pending", Res.string.pending)
  map.put("please_login", Res.string.please_login)
  map.put("plz_confirm_password", Res.string.plz_confirm_password)
  map.put("plz_enter_company_name", Res.string.plz_enter_company_name)
  map.put("plz_enter_enquiry", Res.string.plz_enter_enquiry)
  map.put("plz_enter_f_name", Res.string.plz_enter_f_name)
  map.put("plz_enter_l_name", Res.string.plz_enter_l_name)
  map.put("plz_enter_location", Res.string.plz_enter_location)
  map.put("plz_enter_old_password", Res.string.plz_enter_old_password)
  map.put("plz_enter_password", Res.string.plz_enter_password)
  map.put("plz_enter_phno", Res.string.plz_enter_phno)
  map.put("plz_enter_subject", Res.string.plz_enter_subject)
  // Keys keep their short forms such as plz and phno exactly as written. Renaming a key means
  // changing the string here, the property name, and both constructor arguments of that property
  // together.
  map.put("plz_enter_valid_otp", Res.string.plz_enter_valid_otp)
  map.put("privacy_policy_str", Res.string.privacy_policy_str)
  map.put("product_details", Res.string.product_details)
  map.put("product_name", Res.string.product_name)
  map.put("quantity", Res.string.quantity)
  map.put("ratings_plus", Res.string.ratings_plus)
  map.put("recent_requests", Res.string.recent_requests)
  map.put("recent_shipments", Res.string.recent_shipments)
  map.put("reference_id", Res.string.reference_id)
  map.put("register", Res.string.register)
  map.put("request_id", Res.string.request_id)
  map.put("resend_code", Res.string.resend_code)
  map.put("resend_otp", Res.string.resend_otp)
  map.put("retake_photo", Res.string.retake_photo)
  map.put("role_customer", Res.string.role_customer)
  map.put("role_merchant", Res.string.role_merchant)
  map.put("role_transport", Res.string.role_transport)
  map.put("save_item", Res.string.save_item)
  map.put("save_profile", Res.string.save_profile)
  map.put("scan_the_items", Res.string.scan_the_items)
  map.put("search_cargo_name", Res.string.search_cargo_name)
  map.put("search_for", Res.string.search_for)
  map.put("search_shipment_id", Res.string.search_shipment_id)
  map.put("search_sports_shoe", Res.string.search_sports_shoe)
  map.put("search_transport_name", Res.string.search_transport_name)
  // Listed after search_transport_name, since the shorter key sorts first. In both .cvr files the
  // bytes of this key come before those of search_transport_name.
  map.put("search_transport_name_value", Res.string.search_transport_name_value)
  map.put("sec", Res.string.sec)
  map.put("select_image_source", Res.string.select_image_source)
  map.put("send_message", Res.string.send_message)
  map.put("send_otp", Res.string.send_otp)
  map.put("send_you", Res.string.send_you)
  map.put("shipment_details", Res.string.shipment_details)
  map.put("shipment_request_submitted", Res.string.shipment_request_submitted)
  map.put("shipment_request_submitted_message", Res.string.shipment_request_submitted_message)
  map.put("shipment_tracking", Res.string.shipment_tracking)
  map.put("shipments", Res.string.shipments)
  map.put("signup", Res.string.signup)
  map.put("signup_to_continue", Res.string.signup_to_continue)
  map.put("skip", Res.string.skip)
  map.put("social_login", Res.string.social_login)
  map.put("subject", Res.string.subject)
  map.put("submit", Res.string.submit)
  map.put("submit_the_request", Res.string.submit_the_request)
  map.put("support", Res.string.support)
  map.put("supported_formats", Res.string.supported_formats)
  map.put("system", Res.string.system)
  map.put("terms_and_conditions", Res.string.terms_and_conditions)
  map.put("terms_of_service", Res.string.terms_of_service)
  map.put("transit_box_subtitle", Res.string.transit_box_subtitle)
  map.put("transit_box_title", Res.string.transit_box_title)
  map.put("transit_by", Res.string.transit_by)
  map.put("unverified", Res.string.unverified)
  map.put("updated", Res.string.updated)
  map.put("upload_items_here", Res.string.upload_items_here)
  map.put("using_your_credentials", Res.string.using_your_credentials)
  map.put("validate_ph_no", Res.string.validate_ph_no)
  map.put("verified", Res.string.verified)
  map.put("verify_the_item", Res.string.verify_the_item)
  map.put("view_all", Res.string.view_all)
  map.put("view_details", Res.string.view_details)
  map.put("weight", Res.string.weight)
  map.put("welcome", Res.string.welcome)
  map.put("welcome_to", Res.string.welcome_to)
  map.put("yiwu_china", Res.string.yiwu_china)
  // Last put. After it, the map holds these 96 keys plus whatever it held before, and any earlier
  // value under one of these keys has been replaced.
  map.put("you_may_like_also", Res.string.you_may_like_also)
}

/**
 * Extension property on Res.string, so call sites read Res.string.new_password. The lazy delegate
 * runs the block on first access and then returns the same instance; its default synchronized mode
 * makes concurrent first reads build only one object.
 */
internal val Res.string.new_password: StringResource by lazy {
      // The first argument is the id, "string:" followed by the key; the second is the key itself.
      // The set holds one item per qualifier combination. The Arabic item covers bytes 7880
      // through 7947 (68 bytes) of the values-ar file, and the unqualified item covers bytes 6000
      // through 6035 (36 bytes) of the values file. Under a locale whose language is ar, the first
      // is read. Under fr or any other language, the empty-qualifier item serves as the fallback.
      StringResource(
        "string:new_password",
        "new_password",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7880, 68),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6000, 36),
        ),
      )
    }

/**
 * Starts at 7949 and 6037, one byte past new_password's ends: 7880+68=7948 and 6000+36=6036. Every
 * entry in this block follows that rule within its own file. If one stored string grows, every
 * later offset in that file must shift by the same amount.
 */
internal val Res.string.no_items_found: StringResource by lazy {
      StringResource(
        "string:no_items_found",
        "no_items_found",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7949, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6037, 42),
        ),
      )
    }

/**
 * The largest slice so far, 117 bytes of Arabic from 8004 and 93 default bytes from 6080. The
 * Arabic range ends at 8120, and the entry starting at 8122 belongs to notes_hint, not to notes.
 */
internal val Res.string.no_permission_feature: StringResource by lazy {
      StringResource(
        "string:no_permission_feature",
        "no_permission_feature",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8004, 117),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6080, 93),
        ),
      )
    }

/**
 * Although declared before notes_hint, notes lies after it in both files. notes_hint ends with
 * 8122+106=8228 and notes starts at 8229; on the default side, 6174+78=6252 comes before 6253.
 * Declaration order here has no effect on the layout; only each item's own numbers are used.
 */
internal val Res.string.notes: StringResource by lazy {
      StringResource(
        "string:notes",
        "notes",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8229, 33),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6253, 21),
        ),
      )
    }

internal val Res.string.notes_hint: StringResource by lazy {
      StringResource(
        "string:notes_hint",
        "notes_hint",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8122, 106),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6174, 78),
        ),
      )
    }

/**
 * The Arabic range is 8263 through 8306 and the default range 6275 through 6314. ok follows at
 * 8308 and 6316, keeping the one-byte gap.
 */
internal val Res.string.notification: StringResource by lazy {
      StringResource(
        "string:notification",
        "notification",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8263, 44),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6275, 40),
        ),
      )
    }

/**
 * Sizes are byte counts within each file, so the two items of one key usually differ. Here it is
 * 26 Arabic bytes against 14 default bytes, the smallest default slice in this block, equal to
 * that of or.
 */
internal val Res.string.ok: StringResource by lazy {
      StringResource(
        "string:ok",
        "ok",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8308, 26),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6316, 14),
        ),
      )
    }

internal val Res.string.old_password: StringResource by lazy {
      StringResource(
        "string:old_password",
        "old_password",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8335, 68),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6331, 36),
        ),
      )
    }

/**
 * Ends at 8404+40=8443 and 6368+32=6399, so the next bytes begin at 8445 and 6401. Those belong to
 * order_again, not to or, which is the next key in the map.
 */
internal val Res.string.optional: StringResource by lazy {
      StringResource(
        "string:optional",
        "optional",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8404, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6368, 32),
        ),
      )
    }

/**
 * Declared before order_again but stored after it. order_again spans 8445 through 8495 and or
 * starts at 8497; on the default side, 6401+35=6436 and or starts at 6437.
 */
internal val Res.string.or: StringResource by lazy {
      StringResource(
        "string:or",
        "or",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8497, 18),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6437, 14),
        ),
      )
    }

internal val Res.string.order_again: StringResource by lazy {
      StringResource(
        "string:order_again",
        "order_again",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8445, 51),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6401, 35),
        ),
      )
    }

/**
 * Begins right after or: 8497+18=8515 gives 8516, and 6437+14=6451 gives 6452. The Arabic slice of
 * 110 bytes is one of the larger ones, against 66 default bytes.
 */
internal val Res.string.otp_enter_code_sent_to: StringResource by lazy {
      StringResource(
        "string:otp_enter_code_sent_to",
        "otp_enter_code_sent_to",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8516, 110),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6452, 66),
        ),
      )
    }

internal val Res.string.otp_verification: StringResource by lazy {
      StringResource(
        "string:otp_verification",
        "otp_verification",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8627, 56),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6519, 48),
        ),
      )
    }

internal val Res.string.out_for_local_delivery: StringResource by lazy {
      StringResource(
        "string:out_for_local_delivery",
        "out_for_local_delivery",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8684, 78),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6568, 62),
        ),
      )
    }

internal val Res.string.overview: StringResource by lazy {
      StringResource(
        "string:overview",
        "overview",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8763, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6631, 28),
        ),
      )
    }

/**
 * The Arabic range 8804 through 8896 and the default range 6660 through 6728 sit between overview
 * (ends 8803 and 6659) and password_not_valid (starts 8898 and 6730).
 */
internal val Res.string.package_departed_yiwu: StringResource by lazy {
      StringResource(
        "string:package_departed_yiwu",
        "package_departed_yiwu",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8804, 93),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6660, 69),
        ),
      )
    }

internal val Res.string.password_not_valid: StringResource by lazy {
      StringResource(
        "string:password_not_valid",
        "password_not_valid",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8898, 90),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6730, 66),
        ),
      )
    }

/**
 * These are the longest slices in this block: 195 bytes of Arabic and 191 default. Since
 * 8989+195=9184 and 6797+191=6988, passwords begins at 9185 and 6989.
 */
internal val Res.string.password_validation_message: StringResource by lazy {
      StringResource(
        "string:password_validation_message",
        "password_validation_message",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 8989, 195),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6797, 191),
        ),
      )
    }

/**
 * Comes after both password_ keys in the map and in the files, because an underscore sorts before
 * s. Its 45 Arabic bytes end at 9229 and its 29 default bytes at 7017.
 */
internal val Res.string.passwords: StringResource by lazy {
      StringResource(
        "string:passwords",
        "passwords",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9185, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6989, 29),
        ),
      )
    }

internal val Res.string.pending: StringResource by lazy {
      StringResource(
        "string:pending",
        "pending",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9231, 47),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7019, 27),
        ),
      )
    }

internal val Res.string.please_login: StringResource by lazy {
      StringResource(
        "string:please_login",
        "please_login",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9279, 88),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7047, 52),
        ),
      )
    }

/**
 * Offsets 9368 and 7100 follow please_login's ends: 9279+88=9367 and 7047+52=7099.
 */
internal val Res.string.plz_confirm_password: StringResource by lazy {
      StringResource(
        "string:plz_confirm_password",
        "plz_confirm_password",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9368, 84),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7100, 60),
        ),
      )
    }

internal val Res.string.plz_enter_company_name: StringResource by lazy {
      StringResource(
        "string:plz_enter_company_name",
        "plz_enter_company_name",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9453, 94),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7161, 74),
        ),
      )
    }

internal val Res.string.plz_enter_enquiry: StringResource by lazy {
      StringResource(
        "string:plz_enter_enquiry",
        "plz_enter_enquiry",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9548, 73),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7236, 61),
        ),
      )
    }

/**
 * Has the same sizes as plz_enter_l_name, 80 Arabic and 56 default bytes. The two are stored next
 * to each other, so the l_name offsets are exactly 81 and 57 higher: 9703 and 7355.
 */
internal val Res.string.plz_enter_f_name: StringResource by lazy {
      StringResource(
        "string:plz_enter_f_name",
        "plz_enter_f_name",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9622, 80),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7298, 56),
        ),
      )
    }

internal val Res.string.plz_enter_l_name: StringResource by lazy {
      StringResource(
        "string:plz_enter_l_name",
        "plz_enter_l_name",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9703, 80),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7355, 56),
        ),
      )
    }

internal val Res.string.plz_enter_location: StringResource by lazy {
      StringResource(
        "string:plz_enter_location",
        "plz_enter_location",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9784, 70),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7412, 54),
        ),
      )
    }

/**
 * The Arabic slice from 9855 runs 106 bytes, up to 9960. Byte 9961 is the gap, so
 * plz_enter_password starts at 9962. An offset off by one there would read a shifted range.
 */
internal val Res.string.plz_enter_old_password: StringResource by lazy {
      StringResource(
        "string:plz_enter_old_password",
        "plz_enter_old_password",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9855, 106),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7467, 66),
        ),
      )
    }

internal val Res.string.plz_enter_password: StringResource by lazy {
      StringResource(
        "string:plz_enter_password",
        "plz_enter_password",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 9962, 82),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7534, 54),
        ),
      )
    }

internal val Res.string.plz_enter_phno: StringResource by lazy {
      StringResource(
        "string:plz_enter_phno",
        "plz_enter_phno",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10045, 74),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7589, 58),
        ),
      )
    }

/**
 * Lies between plz_enter_phno, which ends at 10045+74=10119 and 7589+58=7647, and
 * plz_enter_valid_otp, which starts at 10194 and 7702.
 */
internal val Res.string.plz_enter_subject: StringResource by lazy {
      StringResource(
        "string:plz_enter_subject",
        "plz_enter_subject",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10120, 73),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7648, 53),
        ),
      )
    }

internal val Res.string.plz_enter_valid_otp: StringResource by lazy {
      StringResource(
        "string:plz_enter_valid_otp",
        "plz_enter_valid_otp",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10194, 75),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7702, 59),
        ),
      )
    }

/**
 * Opens right after plz_enter_valid_otp: 10194+75=10269 gives 10270, and 7702+59=7761 gives 7762.
 * It is 62 Arabic and 46 default bytes long.
 */
internal val Res.string.privacy_policy_str: StringResource by lazy {
      StringResource(
        "string:privacy_policy_str",
        "privacy_policy_str",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10270, 62),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7762, 46),
        ),
      )
    }

internal val Res.string.product_details: StringResource by lazy {
      StringResource(
        "string:product_details",
        "product_details",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10333, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7809, 43),
        ),
      )
    }

internal val Res.string.product_name: StringResource by lazy {
      StringResource(
        "string:product_name",
        "product_name",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10393, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7853, 36),
        ),
      )
    }

/**
 * One of the tighter pairs, 32 Arabic bytes against 28 default ones. The two ranges are 10442
 * through 10473 and 7890 through 7917.
 */
internal val Res.string.quantity: StringResource by lazy {
      StringResource(
        "string:quantity",
        "quantity",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10442, 32),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7890, 28),
        ),
      )
    }

internal val Res.string.ratings_plus: StringResource by lazy {
      StringResource(
        "string:ratings_plus",
        "ratings_plus",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10475, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7919, 32),
        ),
      )
    }

internal val Res.string.recent_requests: StringResource by lazy {
      StringResource(
        "string:recent_requests",
        "recent_requests",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10512, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7952, 43),
        ),
      )
    }

internal val Res.string.recent_shipments: StringResource by lazy {
      StringResource(
        "string:recent_shipments",
        "recent_shipments",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10576, 64),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7996, 48),
        ),
      )
    }

internal val Res.string.reference_id: StringResource by lazy {
      StringResource(
        "string:reference_id",
        "reference_id",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10641, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8045, 36),
        ),
      )
    }

internal val Res.string.register: StringResource by lazy {
      StringResource(
        "string:register",
        "register",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10690, 32),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8082, 28),
        ),
      )
    }

internal val Res.string.request_id: StringResource by lazy {
      StringResource(
        "string:request_id",
        "request_id",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10723, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8111, 34),
        ),
      )
    }

/**
 * The Arabic slice of 75 bytes is almost twice the 39 default bytes. It ends at 10840, and
 * resend_otp continues from 10842.
 */
internal val Res.string.resend_code: StringResource by lazy {
      StringResource(
        "string:resend_code",
        "resend_code",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10766, 75),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8146, 39),
        ),
      )
    }

internal val Res.string.resend_otp: StringResource by lazy {
      StringResource(
        "string:resend_otp",
        "resend_otp",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10842, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8186, 34),
        ),
      )
    }

internal val Res.string.retake_photo: StringResource by lazy {
      StringResource(
        "string:retake_photo",
        "retake_photo",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10897, 68),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8221, 36),
        ),
      )
    }

/**
 * Has the same size in both files, 33 bytes, as role_merchant does. role_merchant starts exactly
 * 34 bytes later in each file, at 11000 and 8292.
 */
internal val Res.string.role_customer: StringResource by lazy {
      StringResource(
        "string:role_customer",
        "role_customer",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10966, 33),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8258, 33),
        ),
      )
    }

internal val Res.string.role_merchant: StringResource by lazy {
      StringResource(
        "string:role_merchant",
        "role_merchant",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11000, 33),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8292, 33),
        ),
      )
    }

/**
 * The only key in this block whose default slice (34 bytes, from 8326) is longer than its Arabic
 * one (30 bytes, from 11034). Elsewhere the Arabic item is larger or equal.
 */
internal val Res.string.role_transport: StringResource by lazy {
      StringResource(
        "string:role_transport",
        "role_transport",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11034, 30),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8326, 34),
        ),
      )
    }

internal val Res.string.save_item: StringResource by lazy {
      StringResource(
        "string:save_item",
        "save_item",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11065, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8361, 29),
        ),
      )
    }

internal val Res.string.save_profile: StringResource by lazy {
      StringResource(
        "string:save_profile",
        "save_profile",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11111, 60),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8391, 36),
        ),
      )
    }

/**
 * Follows save_profile, whose ranges end at 11111+60=11170 and 8391+36=8426, so this key starts at
 * 11172 and 8428.
 */
internal val Res.string.scan_the_items: StringResource by lazy {
      StringResource(
        "string:scan_the_items",
        "scan_the_items",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11172, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8428, 42),
        ),
      )
    }

internal val Res.string.search_cargo_name: StringResource by lazy {
      StringResource(
        "string:search_cargo_name",
        "search_cargo_name",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11223, 77),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8471, 61),
        ),
      )
    }

internal val Res.string.search_for: StringResource by lazy {
      StringResource(
        "string:search_for",
        "search_for",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11301, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8533, 34),
        ),
      )
    }

internal val Res.string.search_shipment_id: StringResource by lazy {
      StringResource(
        "string:search_shipment_id",
        "search_shipment_id",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11340, 62),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8568, 50),
        ),
      )
    }

/**
 * Has the same sizes as search_shipment_id, 62 and 50 bytes, and sits directly after it:
 * 11340+62=11402 gives 11403, and 8568+50=8618 gives 8619.
 */
internal val Res.string.search_sports_shoe: StringResource by lazy {
      StringResource(
        "string:search_sports_shoe",
        "search_sports_shoe",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11403, 62),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8619, 50),
        ),
      )
    }

internal val Res.string.search_transport_name: StringResource by lazy {
      StringResource(
        "string:search_transport_name",
        "search_transport_name",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11534, 81),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8734, 73),
        ),
      )
    }

/**
 * Declared after search_transport_name but stored before it. The Arabic order is 11466 through
 * 11532 for this key, then 11534 through 11614 for search_transport_name, then sec at 11616. The
 * default order is 8670 through 8732, then 8734 through 8806, then 8808.
 */
internal val Res.string.search_transport_name_value: StringResource by lazy {
      StringResource(
        "string:search_transport_name_value",
        "search_transport_name_value",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11466, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8670, 63),
        ),
      )
    }

/**
 * The smallest Arabic slice in the block, 15 bytes, the same size as its default item. Its map
 * neighbour select_image_source also starts with these three letters, yet its bytes come after
 * this key's, at 11632 and 8824.
 */
internal val Res.string.sec: StringResource by lazy {
      StringResource(
        "string:sec",
        "sec",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11616, 15),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8808, 15),
        ),
      )
    }

internal val Res.string.select_image_source: StringResource by lazy {
      StringResource(
        "string:select_image_source",
        "select_image_source",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11632, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8824, 55),
        ),
      )
    }

internal val Res.string.send_message: StringResource by lazy {
      StringResource(
        "string:send_message",
        "send_message",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11700, 56),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8880, 36),
        ),
      )
    }

/**
 * With 44 Arabic bytes from 11757 and 28 default bytes from 8917, the ranges end at 11800 and
 * 8944, and send_you starts at 11802 and 8946.
 */
internal val Res.string.send_otp: StringResource by lazy {
      StringResource(
        "string:send_otp",
        "send_otp",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11757, 44),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8917, 28),
        ),
      )
    }

internal val Res.string.send_you: StringResource by lazy {
      StringResource(
        "string:send_you",
        "send_you",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11802, 56),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8946, 40),
        ),
      )
    }

/**
 * Ends at 11859+60=11918 and 8987+48=9034. The next stored entry, at 11920 and 9036, is
 * shipment_request_submitted_message, not the key that follows in the map.
 */
internal val Res.string.shipment_details: StringResource by lazy {
      StringResource(
        "string:shipment_details",
        "shipment_details",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11859, 60),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8987, 48),
        ),
      )
    }

/**
 * Starts at 12115 and 9227, right after the longer message key ends at 12114 and 9226. Its own 82
 * and 70 bytes end at 12196 and 9296, just before shipment_tracking.
 */
internal val Res.string.shipment_request_submitted: StringResource by lazy {
      StringResource(
        "string:shipment_request_submitted",
        "shipment_request_submitted",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12115, 82),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9227, 70),
        ),
      )
    }

/**
 * Stored ahead of shipment_request_submitted in both files, with 194 and 190 bytes. A lookup uses
 * only these numbers, so reordering the declarations would not change what is read.
 */
internal val Res.string.shipment_request_submitted_message: StringResource by lazy {
      StringResource(
        "string:shipment_request_submitted_message",
        "shipment_request_submitted_message",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 11920, 194),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9036, 190),
        ),
      )
    }

internal val Res.string.shipment_tracking: StringResource by lazy {
      StringResource(
        "string:shipment_tracking",
        "shipment_tracking",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12198, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9298, 49),
        ),
      )
    }

/**
 * Stored after every shipment_ key: shipment_tracking ends at 12198+53=12250 and 9298+49=9346, and
 * this key starts at 12252 and 9348.
 */
internal val Res.string.shipments: StringResource by lazy {
      StringResource(
        "string:shipments",
        "shipments",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12252, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9348, 29),
        ),
      )
    }

/**
 * signup_to_continue covers 12290 through 12367 and 9378 through 9431, so signup starts at 12369
 * and 9433 even though it is declared first.
 */
internal val Res.string.signup: StringResource by lazy {
      StringResource(
        "string:signup",
        "signup",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12369, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9433, 26),
        ),
      )
    }

internal val Res.string.signup_to_continue: StringResource by lazy {
      StringResource(
        "string:signup_to_continue",
        "signup_to_continue",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12290, 78),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9378, 54),
        ),
      )
    }

/**
 * Begins one byte after signup ends: 12369+42=12411 gives 12412, and 9433+26=9459 gives 9460. It
 * is 24 Arabic and 20 default bytes long.
 */
internal val Res.string.skip: StringResource by lazy {
      StringResource(
        "string:skip",
        "skip",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12412, 24),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9460, 20),
        ),
      )
    }

internal val Res.string.social_login: StringResource by lazy {
      StringResource(
        "string:social_login",
        "social_login",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12437, 56),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9481, 36),
        ),
      )
    }

internal val Res.string.subject: StringResource by lazy {
      StringResource(
        "string:subject",
        "subject",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12494, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9518, 27),
        ),
      )
    }

/**
 * submit_the_request ends with 12530+54=12584 and 9546+50=9596, so this shorter key starts at
 * 12585 and 9597.
 */
internal val Res.string.submit: StringResource by lazy {
      StringResource(
        "string:submit",
        "submit",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12585, 30),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9597, 22),
        ),
      )
    }

internal val Res.string.submit_the_request: StringResource by lazy {
      StringResource(
        "string:submit_the_request",
        "submit_the_request",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12530, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9546, 50),
        ),
      )
    }

/**
 * supported_formats fills 12616 through 12692 and 9620 through 9680 before it, which puts support
 * at 12694 and 9682, even though support comes first in the map.
 */
internal val Res.string.support: StringResource by lazy {
      StringResource(
        "string:support",
        "support",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12694, 31),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9682, 27),
        ),
      )
    }

internal val Res.string.supported_formats: StringResource by lazy {
      StringResource(
        "string:supported_formats",
        "supported_formats",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12616, 77),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9620, 61),
        ),
      )
    }

internal val Res.string.system: StringResource by lazy {
      StringResource(
        "string:system",
        "system",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12726, 30),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9710, 22),
        ),
      )
    }

/**
 * Starts after system's 30 and 22 bytes, at 12757 and 9733. The next entry, terms_of_service,
 * starts 69 and 57 bytes further on.
 */
internal val Res.string.terms_and_conditions: StringResource by lazy {
      StringResource(
        "string:terms_and_conditions",
        "terms_and_conditions",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12757, 68),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9733, 56),
        ),
      )
    }

internal val Res.string.terms_of_service: StringResource by lazy {
      StringResource(
        "string:terms_of_service",
        "terms_of_service",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12826, 52),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9790, 48),
        ),
      )
    }

internal val Res.string.transit_box_subtitle: StringResource by lazy {
      StringResource(
        "string:transit_box_subtitle",
        "transit_box_subtitle",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12879, 76),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9839, 64),
        ),
      )
    }

/**
 * Comes after transit_box_subtitle in both files, as in the map: the subtitle ends at
 * 12879+76=12955 and 9839+64=9903, and this key starts at 12956 and 9904.
 */
internal val Res.string.transit_box_title: StringResource by lazy {
      StringResource(
        "string:transit_box_title",
        "transit_box_title",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 12956, 65),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9904, 49),
        ),
      )
    }

internal val Res.string.transit_by: StringResource by lazy {
      StringResource(
        "string:transit_by",
        "transit_by",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13022, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9954, 34),
        ),
      )
    }

internal val Res.string.unverified: StringResource by lazy {
      StringResource(
        "string:unverified",
        "unverified",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13073, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9989, 34),
        ),
      )
    }

internal val Res.string.updated: StringResource by lazy {
      StringResource(
        "string:updated",
        "updated",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13120, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10024, 27),
        ),
      )
    }

/**
 * The Arabic range is 13164 through 13228 and the default range 10052 through 10100. Both sit
 * between updated and using_your_credentials.
 */
internal val Res.string.upload_items_here: StringResource by lazy {
      StringResource(
        "string:upload_items_here",
        "upload_items_here",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13164, 65),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10052, 49),
        ),
      )
    }

internal val Res.string.using_your_credentials: StringResource by lazy {
      StringResource(
        "string:using_your_credentials",
        "using_your_credentials",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13230, 74),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10102, 62),
        ),
      )
    }

internal val Res.string.validate_ph_no: StringResource by lazy {
      StringResource(
        "string:validate_ph_no",
        "validate_ph_no",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13305, 82),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10165, 66),
        ),
      )
    }

/**
 * verified (40 and 28 bytes) and verify_the_item lie back to back. 13388+40=13428 gives 13429, and
 * 10232+28=10260 gives 10261.
 */
internal val Res.string.verified: StringResource by lazy {
      StringResource(
        "string:verified",
        "verified",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13388, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10232, 28),
        ),
      )
    }

internal val Res.string.verify_the_item: StringResource by lazy {
      StringResource(
        "string:verify_the_item",
        "verify_the_item",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13429, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10261, 43),
        ),
      )
    }

internal val Res.string.view_all: StringResource by lazy {
      StringResource(
        "string:view_all",
        "view_all",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13489, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10305, 28),
        ),
      )
    }

internal val Res.string.view_details: StringResource by lazy {
      StringResource(
        "string:view_details",
        "view_details",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13526, 52),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10334, 36),
        ),
      )
    }

/**
 * Ends at 13579+30=13609 and 10371+22=10393. The next stored entry belongs to welcome_to, not
 * welcome.
 */
internal val Res.string.weight: StringResource by lazy {
      StringResource(
        "string:weight",
        "weight",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13579, 30),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10371, 22),
        ),
      )
    }

/**
 * Declared before welcome_to but stored after it. welcome_to runs 13610 through 13659 and 10394
 * through 10427, and welcome takes 13661 through 13727 and 10429 through 10467.
 */
internal val Res.string.welcome: StringResource by lazy {
      StringResource(
        "string:welcome",
        "welcome",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13661, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10429, 39),
        ),
      )
    }

internal val Res.string.welcome_to: StringResource by lazy {
      StringResource(
        "string:welcome_to",
        "welcome_to",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13610, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10394, 34),
        ),
      )
    }

/**
 * Begins right after welcome: 13661+67=13728 gives 13729, and 10429+39=10468 gives 10469. It is 46
 * Arabic and 34 default bytes long.
 */
internal val Res.string.yiwu_china: StringResource by lazy {
      StringResource(
        "string:yiwu_china",
        "yiwu_china",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13729, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10469, 34),
        ),
      )
    }

/**
 * The highest offsets referenced here. The Arabic range ends at 13776+61=13837 and the default one
 * at 10504+49=10553, both exclusive. A size reaching past the real end of either file would make
 * the read for this key fail.
 */
internal val Res.string.you_may_like_also: StringResource by lazy {
      StringResource(
        "string:you_may_like_also",
        "you_may_like_also",
        setOf(
          ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 13776, 61),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10504, 49),
        ),
      )
    }
