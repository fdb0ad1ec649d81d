/*
 * Maps string keys to localized string resources, each pointing into one of two packed string
 * tables: an Arabic one and a default one. The collect function fills a map that the caller passes
 * in, from key to StringResource, by reading each extension property on Res.string. Each property
 * builds its StringResource lazily, once, on first read, from an id, a key and two ResourceItem
 * entries. Every ResourceItem names a file under the shared MD prefix, plus an offset and a size
 * in bytes within that file. The text itself is only read later by the resource library. The only
 * shared state is the MD path prefix and the cached lazy values.
 */
package alvevex.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Puts each listed key and its resource into the given map, which the caller owns and which may
 * already hold entries. Put replaces any earlier value under the same key, and the keys here are
 * all distinct, so 100 entries are added or replaced. Each Res.string property is evaluated as an
 * argument, which forces its lazy initializer, so one call builds all 100 StringResource objects.
 * Any call site must opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key equals the property name and the key field of the resource it maps to, so a
  // lookup by name lands on the matching resource. Keep all three in step when renaming.
  map.put("accept", Res.string.accept)
  map.put("accepted", Res.string.accepted)
  map.put("add_address", Res.string.add_address)
  map.put("algiers_algeria", Res.string.algiers_algeria)
  map.put("all", Res.string.all)
  map.put("all_products", Res.string.all_products)
  map.put("already_have_account", Res.string.already_have_account)
  map.put("app_name", Res.string.app_name)
  map.put("arabic", Res.string.arabic)
  map.put("arrived", Res.string.arrived)
  map.put("arrived_algiers_hub", Res.string.arrived_algiers_hub)
  map.put("arrived_box_title", Res.string.arrived_box_title)
  map.put("assign_transport", Res.string.assign_transport)
  map.put("assigned", Res.string.assigned)
  map.put("assigned_transport", Res.string.assigned_transport)
  map.put("banner_subtitle", Res.string.banner_subtitle)
  map.put("banner_title", Res.string.banner_title)
  map.put("book_a_shipment", Res.string.book_a_shipment)
  map.put("book_shipment", Res.string.book_shipment)
  map.put("by_continuing_agree", Res.string.by_continuing_agree)
  map.put("call", Res.string.call)
  map.put("call_us", Res.string.call_us)
  map.put("call_us_subtitle", Res.string.call_us_subtitle)
  map.put("camera", Res.string.camera)
  map.put("cancel", Res.string.cancel)
  map.put("cargo", Res.string.cargo)
  map.put("cargo_company", Res.string.cargo_company)
  map.put("cargo_company_name", Res.string.cargo_company_name)
  map.put("cargo_marketplace", Res.string.cargo_marketplace)
  map.put("change_password", Res.string.change_password)
  map.put("chat_with_us", Res.string.chat_with_us)
  map.put("chat_with_us_subtitle", Res.string.chat_with_us_subtitle)
  map.put("choose_another_one", Res.string.choose_another_one)
  map.put("choose_cargo_company", Res.string.choose_cargo_company)
  map.put("choose_transport", Res.string.choose_transport)
  map.put("close_action", Res.string.close_action)
  map.put("cms_guidelines_body", Res.string.cms_guidelines_body)
  map.put("cms_privacy_policy_body", Res.string.cms_privacy_policy_body)
  map.put("cms_terms_conditions_body", Res.string.cms_terms_conditions_body)
  map.put("code_not_received", Res.string.code_not_received)
  map.put("collect_the_item", Res.string.collect_the_item)
  map.put("collect_the_items", Res.string.collect_the_items)
  map.put("confirm_password", Res.string.confirm_password)
  map.put("contact_for_more_information", Res.string.contact_for_more_information)
  map.put("continue_as_guest", Res.string.continue_as_guest)
  map.put("continue_text", Res.string.continue_text)
  map.put("create_new_account", Res.string.create_new_account)
  map.put("delivered", Res.string.delivered)
  map.put("delivered_cod", Res.string.delivered_cod)
  map.put("description", Res.string.description)
  map.put("didnt_receive_otp", Res.string.didnt_receive_otp)
  map.put("do_not_match", Res.string.do_not_match)
  map.put("dont_have_account", Res.string.dont_have_account)
  map.put("edit_action", Res.string.edit_action)
  map.put("edit_profile", Res.string.edit_profile)
  map.put("email", Res.string.email)
  map.put("email_address", Res.string.email_address)
  map.put("email_id", Res.string.email_id)
  map.put("email_support", Res.string.email_support)
  map.put("email_support_subtitle", Res.string.email_support_subtitle)
  map.put("english", Res.string.english)
  map.put("enter_company_name", Res.string.enter_company_name)
  map.put("enter_email_address", Res.string.enter_email_address)
  map.put("enter_email_plz", Res.string.enter_email_plz)
  map.put("enter_here", Res.string.enter_here)
  map.put("enter_location", Res.string.enter_location)
  map.put("enter_mobile_no", Res.string.enter_mobile_no)
  map.put("enter_valid_email", Res.string.enter_valid_email)
  map.put("enter_your_enquiry", Res.string.enter_your_enquiry)
  map.put("explore_now", Res.string.explore_now)
  map.put("f_name", Res.string.f_name)
  map.put("featured_products", Res.string.featured_products)
  map.put("gallery", Res.string.gallery)
  map.put("go_to_my_shipments", Res.string.go_to_my_shipments)
  map.put("guest_user", Res.string.guest_user)
  map.put("guidelines", Res.string.guidelines)
  map.put("help_and_support", Res.string.help_and_support)
  map.put("home", Res.string.home)
  map.put("in_transit", Res.string.in_transit)
  map.put("in_transit_algeria", Res.string.in_transit_algeria)
  map.put("item_details", Res.string.item_details)
  map.put("item_qty", Res.string.item_qty)
  map.put("l_name", Res.string.l_name)
  map.put("location", Res.string.location)
  map.put("login", Res.string.login)
  map.put("login_as", Res.string.login_as)
  map.put("login_session_expired", Res.string.login_session_expired)
  map.put("login_tab_email_password", Res.string.login_tab_email_password)
  map.put("login_tab_mobile", Res.string.login_tab_mobile)
  map.put("login_to_continue", Res.string.login_to_continue)
  map.put("logo_ipsum", Res.string.logo_ipsum)
  map.put("logout", Res.string.logout)
  map.put("logout_confirmation_message", Res.string.logout_confirmation_message)
  map.put("marketplace", Res.string.marketplace)
  map.put("marketplace_product_description", Res.string.marketplace_product_description)
  map.put("member_since", Res.string.member_since)
  map.put("mobile_num", Res.string.mobile_num)
  map.put("my_profile", Res.string.my_profile)
  map.put("my_shipments", Res.string.my_shipments)
  // Last key added. Entries go in the order written, which only matters for a map that keeps
  // insertion order.
  map.put("need_more_help", Res.string.need_more_help)
}

/**
 * Path prefix shared by every ResourceItem below; it is private, so only this file sees it. With
 * it, the default path becomes
 * composeResources/alvevex.composeapp.generated.resources/values/strings.commonMain.cvr, and the
 * Arabic path uses values-ar in place of values.
 */
private const val MD: String = "composeResources/alvevex.composeapp.generated.resources/"

/**
 * The library chooses between the two items by their qualifiers. It uses the Arabic item under an
 * ar language and the empty-qualifier item as the default otherwise. The two numbers are offset
 * and size within the named file, so the default text spans bytes 39 to 60 (39 + 22 = 61,
 * exclusive).
 */
val Res.string.accept: StringResource
  by lazy { StringResource(
  id = "string:accept", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 43, 26),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39, 22),
  ),
  key = "accept"
) }

/**
 * Lowest offset in both files is 10, with 32 bytes in the Arabic table (ending before 42) and 28
 * in the default (ending before 38). No item here starts below 10. The next item, accept, starts
 * at 43 and 39, one byte past each end.
 */
val Res.string.accepted: StringResource
  by lazy { StringResource(
  id = "string:accepted", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 10, 32),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 28),
  ),
  key = "accepted"
) }

/**
 * Starts one byte after accept ends in each file: Arabic 43 + 26 = 69, then 70; default 39 + 22 =
 * 61, then 62. That one-byte step between an end and the next start holds for every pair of
 * neighbouring items here. A size changed by hand would therefore make a read overlap its
 * neighbour or cut short its own text.
 */
val Res.string.add_address: StringResource
  by lazy { StringResource(
  id = "string:add_address", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 70, 47),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62, 35),
  ),
  key = "add_address"
) }

/**
 * The Arabic range, 118 + 87 = 205, is much wider than the 47 default bytes. Sizes are per file,
 * which is why each ResourceItem carries its own offset and size rather than sharing one pair.
 */
val Res.string.algiers_algeria: StringResource
  by lazy { StringResource(
  id = "string:algiers_algeria", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 118, 87),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 98, 47),
  ),
  key = "algiers_algeria"
) }

/**
 * Stored after all_products in both tables: Arabic 263 after 206 + 56 = 262, default 183 after 146
 * + 36 = 182. Offsets therefore do not follow the order of the properties in this file, so read
 * each one from its own item.
 */
val Res.string.all: StringResource
  by lazy { StringResource(
  id = "string:all", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 263, 23),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 183, 15),
  ),
  key = "all"
) }

/**
 * Default bytes 146 to 181, 36 in all; Arabic 206 to 261, 56 in all.
 */
val Res.string.all_products: StringResource
  by lazy { StringResource(
  id = "string:all_products", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 206, 56),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 146, 36),
  ),
  key = "all_products"
) }

/**
 * The lazy delegate builds this StringResource, like every other, on first read and then caches
 * it, so later reads return the same object. Lazy without a mode argument synchronizes, so
 * concurrent first reads still build it only once.
 */
val Res.string.already_have_account: StringResource
  by lazy { StringResource(
  id = "string:already_have_account", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 287, 72),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 199, 64),
  ),
  key = "already_have_account"
) }

/**
 * The key field, app_name, is what the collect function maps to; the id adds the string: type
 * prefix, giving string:app_name. Default bytes 264 to 291, Arabic 360 to 395.
 */
val Res.string.app_name: StringResource
  by lazy { StringResource(
  id = "string:app_name", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 360, 36),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 264, 28),
  ),
  key = "app_name"
) }

/**
 * Ends the Arabic run at 397 + 34 = 431, right before arrived_algiers_hub at 432. In the default
 * table, 293 + 22 = 315 leads to 316.
 */
val Res.string.arabic: StringResource
  by lazy { StringResource(
  id = "string:arabic", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 397, 34),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 293, 22),
  ),
  key = "arabic"
) }

/**
 * Placed after arrived_algiers_hub and arrived_box_title in both tables: default 384 + 57 = 441,
 * then 442; Arabic 544 + 37 = 581, then 582. Its size, 27, is the same in both files.
 */
val Res.string.arrived: StringResource
  by lazy { StringResource(
  id = "string:arrived", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 582, 27),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 442, 27),
  ),
  key = "arrived"
) }

/**
 * 111 Arabic bytes against 67 default bytes, the widest gap between the two sizes among the keys
 * starting with a.
 */
val Res.string.arrived_algiers_hub: StringResource
  by lazy { StringResource(
  id = "string:arrived_algiers_hub", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 432, 111),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 316, 67),
  ),
  key = "arrived_algiers_hub"
) }

/**
 * One of three keys whose Arabic size, here 37, is smaller than the default, here 57. Nothing in
 * this code ties the two sizes together.
 */
val Res.string.arrived_box_title: StringResource
  by lazy { StringResource(
  id = "string:arrived_box_title", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 544, 37),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 384, 57),
  ),
  key = "arrived_box_title"
) }

/**
 * Default 470 + 48 = 518, so assigned_transport follows at 519 and assigned after it at 570.
 */
val Res.string.assign_transport: StringResource
  by lazy { StringResource(
  id = "string:assign_transport", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 610, 52),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 470, 48),
  ),
  key = "assign_transport"
) }

/**
 * Comes after assigned_transport in both files: Arabic 663 + 62 = 725, then 726; default 519 + 50
 * = 569, then 570.
 */
val Res.string.assigned: StringResource
  by lazy { StringResource(
  id = "string:assigned", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 726, 44),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 570, 28),
  ),
  key = "assigned"
) }

/**
 * Arabic 62 bytes from 663, default 50 bytes from 519.
 */
val Res.string.assigned_transport: StringResource
  by lazy { StringResource(
  id = "string:assigned_transport", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 663, 62),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 519, 50),
  ),
  key = "assigned_transport"
) }

/**
 * Over 100 bytes in both files, 115 Arabic and 111 default. The size is taken as given, so a long
 * text needs no other handling here.
 */
val Res.string.banner_subtitle: StringResource
  by lazy { StringResource(
  id = "string:banner_subtitle", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 771, 115),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 599, 111),
  ),
  key = "banner_subtitle"
) }

/**
 * Arabic 887 + 80 = 967 leads to book_a_shipment at 968; default 711 + 52 = 763 leads to 764.
 */
val Res.string.banner_title: StringResource
  by lazy { StringResource(
  id = "string:banner_title", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 887, 80),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 711, 52),
  ),
  key = "banner_title"
) }

/**
 * Arabic 47 bytes from 968, default 43 bytes from 764.
 */
val Res.string.book_a_shipment: StringResource
  by lazy { StringResource(
  id = "string:book_a_shipment", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 968, 47),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 764, 43),
  ),
  key = "book_a_shipment"
) }

/**
 * A separate key from book_a_shipment with its own ranges (Arabic 1016, 45 bytes; default 808, 41
 * bytes). The two share no bytes.
 */
val Res.string.book_shipment: StringResource
  by lazy { StringResource(
  id = "string:book_shipment", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1016, 45),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 808, 41),
  ),
  key = "book_shipment"
) }

/**
 * Default 850 + 71 = 921 ends just before call_us_subtitle at 922. Like chat_with_us_subtitle and
 * email_support_subtitle, that subtitle sits ahead of its shorter base key.
 */
val Res.string.by_continuing_agree: StringResource
  by lazy { StringResource(
  id = "string:by_continuing_agree", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1062, 87),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 850, 71),
  ),
  key = "by_continuing_agree"
) }

/**
 * Placed after call_us and call_us_subtitle: default 967 + 27 = 994, then 995; Arabic 1215 + 35 =
 * 1250, then 1251. Default size 20, Arabic 28.
 */
val Res.string.call: StringResource
  by lazy { StringResource(
  id = "string:call", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1251, 28),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 995, 20),
  ),
  key = "call"
) }

/**
 * Follows its subtitle: Arabic 1150 + 64 = 1214, then 1215; default 922 + 44 = 966, then 967.
 */
val Res.string.call_us: StringResource
  by lazy { StringResource(
  id = "string:call_us", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1215, 35),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 967, 27),
  ),
  key = "call_us"
) }

/**
 * Arabic 64 bytes from 1150, default 44 bytes from 922.
 */
val Res.string.call_us_subtitle: StringResource
  by lazy { StringResource(
  id = "string:call_us_subtitle", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1150, 64),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 922, 44),
  ),
  key = "call_us_subtitle"
) }

/**
 * Arabic 38 bytes from 1280, default 22 bytes from 1016. Each pair is fixed in this code, so a
 * string edited in either table without matching numbers here would be read with the wrong bounds.
 */
val Res.string.camera: StringResource
  by lazy { StringResource(
  id = "string:camera", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1280, 38),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1016, 22),
  ),
  key = "camera"
) }

/**
 * Ends at 1349 in Arabic and 1061 by default, right before cargo_company_name.
 */
val Res.string.cancel: StringResource
  by lazy { StringResource(
  id = "string:cancel", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1319, 30),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1039, 22),
  ),
  key = "cancel"
) }

/**
 * Follows cargo_company_name, cargo_company and cargo_marketplace in both tables; default 1155 +
 * 49 = 1204, so cargo starts at 1205.
 */
val Res.string.cargo: StringResource
  by lazy { StringResource(
  id = "string:cargo", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1513, 29),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1205, 21),
  ),
  key = "cargo"
) }

/**
 * Arabic 1350 + 62 = 1412, so this item starts at 1413; default 1062 + 50 = 1112 gives 1113.
 */
val Res.string.cargo_company: StringResource
  by lazy { StringResource(
  id = "string:cargo_company", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1413, 49),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1113, 41),
  ),
  key = "cargo_company"
) }

/**
 * Arabic 62 bytes from 1350, default 50 bytes from 1062.
 */
val Res.string.cargo_company_name: StringResource
  by lazy { StringResource(
  id = "string:cargo_company_name", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1350, 62),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1062, 50),
  ),
  key = "cargo_company_name"
) }

/**
 * Same 49-byte size in both files, at 1463 Arabic and 1155 default.
 */
val Res.string.cargo_marketplace: StringResource
  by lazy { StringResource(
  id = "string:cargo_marketplace", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1463, 49),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1155, 49),
  ),
  key = "cargo_marketplace"
) }

/**
 * Arabic 67 bytes against 43 default. Arabic 1543 + 67 = 1610, then chat_with_us_subtitle at 1611.
 */
val Res.string.change_password: StringResource
  by lazy { StringResource(
  id = "string:change_password", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1543, 67),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1227, 43),
  ),
  key = "change_password"
) }

/**
 * After its subtitle: Arabic 1611 + 117 = 1728, then 1729; default 1271 + 81 = 1352, then 1353.
 */
val Res.string.chat_with_us: StringResource
  by lazy { StringResource(
  id = "string:chat_with_us", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1729, 44),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1353, 36),
  ),
  key = "chat_with_us"
) }

/**
 * 117 Arabic bytes from 1611 and 81 default bytes from 1271, both ahead of chat_with_us.
 */
val Res.string.chat_with_us_subtitle: StringResource
  by lazy { StringResource(
  id = "string:chat_with_us_subtitle", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1611, 117),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1271, 81),
  ),
  key = "chat_with_us_subtitle"
) }

/**
 * Arabic 62 bytes from 1774, default 50 bytes from 1390.
 */
val Res.string.choose_another_one: StringResource
  by lazy { StringResource(
  id = "string:choose_another_one", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1774, 62),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1390, 50),
  ),
  key = "choose_another_one"
) }

/**
 * Arabic 1774 + 62 = 1836, then 1837; default 1390 + 50 = 1440, then 1441.
 */
val Res.string.choose_cargo_company: StringResource
  by lazy { StringResource(
  id = "string:choose_cargo_company", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1837, 68),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1441, 56),
  ),
  key = "choose_cargo_company"
) }

/**
 * Arabic 52 bytes from 1906, default 48 bytes from 1498.
 */
val Res.string.choose_transport: StringResource
  by lazy { StringResource(
  id = "string:choose_transport", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1906, 52),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1498, 48),
  ),
  key = "choose_transport"
) }

/**
 * Ends before the three cms body entries: Arabic 1959 + 36 = 1995, default 1547 + 28 = 1575.
 */
val Res.string.close_action: StringResource
  by lazy { StringResource(
  id = "string:close_action", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1959, 36),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1547, 28),
  ),
  key = "close_action"
) }

/**
 * One of three body entries of several hundred bytes each: 643 Arabic bytes from 1996 and 479
 * default bytes from 1576, ending at 2638 and 2054. The StringResource holds only these numbers,
 * so it stays small however long the text is.
 */
val Res.string.cms_guidelines_body: StringResource
  by lazy { StringResource(
  id = "string:cms_guidelines_body", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 1996, 643),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1576, 479),
  ),
  key = "cms_guidelines_body"
) }

/**
 * Largest Arabic range here, 719 bytes from 2640 to 3358; default 499 bytes from 2056.
 */
val Res.string.cms_privacy_policy_body: StringResource
  by lazy { StringResource(
  id = "string:cms_privacy_policy_body", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 2640, 719),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2056, 499),
  ),
  key = "cms_privacy_policy_body"
) }

/**
 * Largest default range here, 517 bytes from 2556 to 3072; Arabic 697 bytes from 3360.
 */
val Res.string.cms_terms_conditions_body: StringResource
  by lazy { StringResource(
  id = "string:cms_terms_conditions_body", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 3360, 697),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2556, 517),
  ),
  key = "cms_terms_conditions_body"
) }

/**
 * Follows the terms body directly: Arabic 3360 + 697 = 4057, then 4058; default 2556 + 517 = 3073,
 * then 3074.
 */
val Res.string.code_not_received: StringResource
  by lazy { StringResource(
  id = "string:code_not_received", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4058, 61),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3074, 53),
  ),
  key = "code_not_received"
) }

/**
 * Stored after collect_the_items, whose key is longer: default 3128 + 49 = 3177, then 3178; Arabic
 * 4120 + 53 = 4173, then 4174.
 */
val Res.string.collect_the_item: StringResource
  by lazy { StringResource(
  id = "string:collect_the_item", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4174, 52),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3178, 48),
  ),
  key = "collect_the_item"
) }

/**
 * Arabic 53 bytes from 4120, default 49 bytes from 3128.
 */
val Res.string.collect_the_items: StringResource
  by lazy { StringResource(
  id = "string:collect_the_items", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4120, 53),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3128, 49),
  ),
  key = "collect_the_items"
) }

/**
 * Arabic 68 bytes against 48 default; Arabic 4227 + 68 = 4295, then 4296.
 */
val Res.string.confirm_password: StringResource
  by lazy { StringResource(
  id = "string:confirm_password", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4227, 68),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3227, 48),
  ),
  key = "confirm_password"
) }

/**
 * Exactly 100 Arabic bytes, 4296 to 4395, and 76 default bytes from 3276.
 */
val Res.string.contact_for_more_information: StringResource
  by lazy { StringResource(
  id = "string:contact_for_more_information", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4296, 100),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3276, 76),
  ),
  key = "contact_for_more_information"
) }

/**
 * Arabic 61 bytes from 4397, default 49 bytes from 3353.
 */
val Res.string.continue_as_guest: StringResource
  by lazy { StringResource(
  id = "string:continue_as_guest", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4397, 61),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3353, 49),
  ),
  key = "continue_as_guest"
) }

/**
 * Arabic 37 bytes from 4459, default 33 bytes from 3403.
 */
val Res.string.continue_text: StringResource
  by lazy { StringResource(
  id = "string:continue_text", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4459, 37),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3403, 33),
  ),
  key = "continue_text"
) }

/**
 * Arabic 4497 + 66 = 4563 leads to delivered_cod at 4564; default 3437 + 50 = 3487 leads to 3488.
 */
val Res.string.create_new_account: StringResource
  by lazy { StringResource(
  id = "string:create_new_account", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4497, 66),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3437, 50),
  ),
  key = "create_new_account"
) }

/**
 * After delivered_cod in both files: default 3488 + 61 = 3549, then 3550; Arabic 4564 + 97 = 4661,
 * then 4662.
 */
val Res.string.delivered: StringResource
  by lazy { StringResource(
  id = "string:delivered", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4662, 45),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3550, 29),
  ),
  key = "delivered"
) }

/**
 * Arabic 97 bytes against 61 default.
 */
val Res.string.delivered_cod: StringResource
  by lazy { StringResource(
  id = "string:delivered_cod", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4564, 97),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3488, 61),
  ),
  key = "delivered_cod"
) }

/**
 * Same size, 35, in both files, at 4708 Arabic and 3580 default.
 */
val Res.string.description: StringResource
  by lazy { StringResource(
  id = "string:description", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4708, 35),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3580, 35),
  ),
  key = "description"
) }

/**
 * Arabic 73 bytes from 4744, default 57 bytes from 3616.
 */
val Res.string.didnt_receive_otp: StringResource
  by lazy { StringResource(
  id = "string:didnt_receive_otp", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4744, 73),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3616, 57),
  ),
  key = "didnt_receive_otp"
) }

/**
 * Arabic 88 bytes against 52 default; Arabic 4818 + 88 = 4906, then 4907.
 */
val Res.string.do_not_match: StringResource
  by lazy { StringResource(
  id = "string:do_not_match", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4818, 88),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3674, 52),
  ),
  key = "do_not_match"
) }

/**
 * Arabic 61 bytes from 4907, default 57 bytes from 3727.
 */
val Res.string.dont_have_account: StringResource
  by lazy { StringResource(
  id = "string:dont_have_account", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4907, 61),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3727, 57),
  ),
  key = "dont_have_account"
) }

/**
 * Arabic 35 bytes from 4969, default 27 bytes from 3785.
 */
val Res.string.edit_action: StringResource
  by lazy { StringResource(
  id = "string:edit_action", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 4969, 35),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3785, 27),
  ),
  key = "edit_action"
) }

/**
 * Arabic 68 bytes against 36 default, nearly twice; the ranges end at 5072 and 3848.
 */
val Res.string.edit_profile: StringResource
  by lazy { StringResource(
  id = "string:edit_profile", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5005, 68),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3813, 36),
  ),
  key = "edit_profile"
) }

/**
 * Comes last of the email keys, after email_address, email_id, email_support_subtitle and
 * email_support. Arabic 5280 + 77 = 5357 leads to 5358, and default 3976 + 41 = 4017 leads to
 * 4018.
 */
val Res.string.email: StringResource
  by lazy { StringResource(
  id = "string:email", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5358, 29),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4018, 21),
  ),
  key = "email"
) }

/**
 * Arabic 65 bytes from 5074, default 41 bytes from 3850.
 */
val Res.string.email_address: StringResource
  by lazy { StringResource(
  id = "string:email_address", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5074, 65),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3850, 41),
  ),
  key = "email_address"
) }

/**
 * Arabic 60 bytes against 28 default, more than twice.
 */
val Res.string.email_id: StringResource
  by lazy { StringResource(
  id = "string:email_id", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5140, 60),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3892, 28),
  ),
  key = "email_id"
) }

/**
 * Placed after its subtitle: default 3921 + 54 = 3975, then 3976; Arabic 5201 + 78 = 5279, then
 * 5280.
 */
val Res.string.email_support: StringResource
  by lazy { StringResource(
  id = "string:email_support", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5280, 77),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3976, 41),
  ),
  key = "email_support"
) }

/**
 * Arabic 78 bytes from 5201, default 54 bytes from 3921.
 */
val Res.string.email_support_subtitle: StringResource
  by lazy { StringResource(
  id = "string:email_support_subtitle", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5201, 78),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3921, 54),
  ),
  key = "email_support_subtitle"
) }

/**
 * 27 bytes in both files; the arabic key has 34 Arabic bytes and 22 default bytes.
 */
val Res.string.english: StringResource
  by lazy { StringResource(
  id = "string:english", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5388, 27),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4040, 27),
  ),
  key = "english"
) }

/**
 * Arabic 66 bytes from 5416, default 50 bytes from 4068.
 */
val Res.string.enter_company_name: StringResource
  by lazy { StringResource(
  id = "string:enter_company_name", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5416, 66),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4068, 50),
  ),
  key = "enter_company_name"
) }

/**
 * Arabic 83 bytes from 5483, default 55 bytes from 4119; Arabic 5483 + 83 = 5566, then 5567.
 */
val Res.string.enter_email_address: StringResource
  by lazy { StringResource(
  id = "string:enter_email_address", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5483, 83),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4119, 55),
  ),
  key = "enter_email_address"
) }

/**
 * Arabic 67 bytes from 5567, default 47 bytes from 4175.
 */
val Res.string.enter_email_plz: StringResource
  by lazy { StringResource(
  id = "string:enter_email_plz", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5567, 67),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4175, 47),
  ),
  key = "enter_email_plz"
) }

/**
 * Arabic 38 bytes from 5635, default 34 bytes from 4223.
 */
val Res.string.enter_here: StringResource
  by lazy { StringResource(
  id = "string:enter_here", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5635, 38),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4223, 34),
  ),
  key = "enter_here"
) }

/**
 * Arabic 50 bytes from 5674, default 42 bytes from 4258.
 */
val Res.string.enter_location: StringResource
  by lazy { StringResource(
  id = "string:enter_location", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5674, 50),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4258, 42),
  ),
  key = "enter_location"
) }

/**
 * Arabic 5725 + 63 = 5788, then 5789; default 4301 + 51 = 4352, then 4353.
 */
val Res.string.enter_mobile_no: StringResource
  by lazy { StringResource(
  id = "string:enter_mobile_no", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5725, 63),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4301, 51),
  ),
  key = "enter_mobile_no"
) }

/**
 * Arabic 77 bytes from 5789, default 61 bytes from 4353.
 */
val Res.string.enter_valid_email: StringResource
  by lazy { StringResource(
  id = "string:enter_valid_email", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5789, 77),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4353, 61),
  ),
  key = "enter_valid_email"
) }

/**
 * Arabic 66 bytes from 5867, default 54 bytes from 4415.
 */
val Res.string.enter_your_enquiry: StringResource
  by lazy { StringResource(
  id = "string:enter_your_enquiry", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5867, 66),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4415, 54),
  ),
  key = "enter_your_enquiry"
) }

/**
 * Arabic 47 bytes from 5934, default 35 bytes from 4470.
 */
val Res.string.explore_now: StringResource
  by lazy { StringResource(
  id = "string:explore_now", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5934, 47),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4470, 35),
  ),
  key = "explore_now"
) }

/**
 * The key keeps the short f_name spelling; the map key, the key field and the id suffix all use
 * it, so callers must use it too.
 */
val Res.string.f_name: StringResource
  by lazy { StringResource(
  id = "string:f_name", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 5982, 42),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4506, 30),
  ),
  key = "f_name"
) }

/**
 * Arabic 57 bytes from 6025, default 49 bytes from 4537.
 */
val Res.string.featured_products: StringResource
  by lazy { StringResource(
  id = "string:featured_products", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6025, 57),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4537, 49),
  ),
  key = "featured_products"
) }

/**
 * Arabic 31 bytes from 6083, default 27 bytes from 4587.
 */
val Res.string.gallery: StringResource
  by lazy { StringResource(
  id = "string:gallery", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6083, 31),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4587, 27),
  ),
  key = "gallery"
) }

/**
 * Arabic 70 bytes from 6115, default 50 bytes from 4615.
 */
val Res.string.go_to_my_shipments: StringResource
  by lazy { StringResource(
  id = "string:go_to_my_shipments", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6115, 70),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4615, 50),
  ),
  key = "go_to_my_shipments"
) }

/**
 * Arabic 30 bytes from 6186, default 26 bytes from 4666.
 */
val Res.string.guest_user: StringResource
  by lazy { StringResource(
  id = "string:guest_user", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6186, 30),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4666, 26),
  ),
  key = "guest_user"
) }

/**
 * Separate from cms_guidelines_body, with its own short ranges: 42 Arabic bytes from 6217 and 34
 * default bytes from 4693.
 */
val Res.string.guidelines: StringResource
  by lazy { StringResource(
  id = "string:guidelines", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6217, 42),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4693, 34),
  ),
  key = "guidelines"
) }

/**
 * Arabic 64 bytes from 6260, default 44 bytes from 4728.
 */
val Res.string.help_and_support: StringResource
  by lazy { StringResource(
  id = "string:help_and_support", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6260, 64),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4728, 44),
  ),
  key = "help_and_support"
) }

/**
 * Arabic 36 bytes from 6325, default 20 bytes from 4773.
 */
val Res.string.home: StringResource
  by lazy { StringResource(
  id = "string:home", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6325, 36),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4773, 20),
  ),
  key = "home"
) }

/**
 * After in_transit_algeria: Arabic 6362 + 78 = 6440, then 6441; default 4794 + 54 = 4848, then
 * 4849.
 */
val Res.string.in_transit: StringResource
  by lazy { StringResource(
  id = "string:in_transit", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6441, 42),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4849, 34),
  ),
  key = "in_transit"
) }

/**
 * Arabic 78 bytes from 6362, default 54 bytes from 4794.
 */
val Res.string.in_transit_algeria: StringResource
  by lazy { StringResource(
  id = "string:in_transit_algeria", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6362, 78),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4794, 54),
  ),
  key = "in_transit_algeria"
) }

/**
 * Arabic 56 bytes from 6484, default 36 bytes from 4884.
 */
val Res.string.item_details: StringResource
  by lazy { StringResource(
  id = "string:item_details", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6484, 56),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4884, 36),
  ),
  key = "item_details"
) }

/**
 * 20 default bytes from 4921; among default sizes here, only all, at 15, is smaller.
 */
val Res.string.item_qty: StringResource
  by lazy { StringResource(
  id = "string:item_qty", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6541, 32),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4921, 20),
  ),
  key = "item_qty"
) }

/**
 * Arabic 42 bytes from 6574, default 26 bytes from 4942; the key keeps the short l_name spelling.
 */
val Res.string.l_name: StringResource
  by lazy { StringResource(
  id = "string:l_name", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6574, 42),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4942, 26),
  ),
  key = "l_name"
) }

/**
 * Arabic 32 bytes from 6617, default 28 bytes from 4969.
 */
val Res.string.location: StringResource
  by lazy { StringResource(
  id = "string:location", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6617, 32),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4969, 28),
  ),
  key = "location"
) }

/**
 * Stored after the login_ keys: Arabic 6959 + 73 = 7032, then 7033; default 5207 + 49 = 5256, then
 * 5257. Its Arabic size, 45, is more than twice the default size of 21.
 */
val Res.string.login: StringResource
  by lazy { StringResource(
  id = "string:login", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7033, 45),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5257, 21),
  ),
  key = "login"
) }

/**
 * Arabic 56 bytes from 6650, default 28 bytes from 4998.
 */
val Res.string.login_as: StringResource
  by lazy { StringResource(
  id = "string:login_as", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6650, 56),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4998, 28),
  ),
  key = "login_as"
) }

/**
 * 129 Arabic bytes, the largest here outside the three cms bodies and
 * marketplace_product_description; default 89 bytes from 5027.
 */
val Res.string.login_session_expired: StringResource
  by lazy { StringResource(
  id = "string:login_session_expired", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6707, 129),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5027, 89),
  ),
  key = "login_session_expired"
) }

/**
 * Arabic 80 bytes from 6837, default 56 bytes from 5117.
 */
val Res.string.login_tab_email_password: StringResource
  by lazy { StringResource(
  id = "string:login_tab_email_password", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6837, 80),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5117, 56),
  ),
  key = "login_tab_email_password"
) }

/**
 * Arabic 40 bytes from 6918, default 32 bytes from 5174.
 */
val Res.string.login_tab_mobile: StringResource
  by lazy { StringResource(
  id = "string:login_tab_mobile", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6918, 40),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5174, 32),
  ),
  key = "login_tab_mobile"
) }

/**
 * Arabic 73 bytes from 6959, default 49 bytes from 5207.
 */
val Res.string.login_to_continue: StringResource
  by lazy { StringResource(
  id = "string:login_to_continue", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 6959, 73),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5207, 49),
  ),
  key = "login_to_continue"
) }

/**
 * 34 bytes in both files, from 7079 Arabic and 5279 default.
 */
val Res.string.logo_ipsum: StringResource
  by lazy { StringResource(
  id = "string:logo_ipsum", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7079, 34),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5279, 34),
  ),
  key = "logo_ipsum"
) }

/**
 * After logout_confirmation_message: Arabic 7114 + 123 = 7237, then 7238; default 5314 + 79 =
 * 5393, then 5394.
 */
val Res.string.logout: StringResource
  by lazy { StringResource(
  id = "string:logout", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7238, 46),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5394, 22),
  ),
  key = "logout"
) }

/**
 * Arabic 123 bytes from 7114, default 79 bytes from 5314.
 */
val Res.string.logout_confirmation_message: StringResource
  by lazy { StringResource(
  id = "string:logout_confirmation_message", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7114, 123),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5314, 79),
  ),
  key = "logout_confirmation_message"
) }

/**
 * After marketplace_product_description: default 5417 + 347 = 5764, then 5765; Arabic 7285 + 295 =
 * 7580, then 7581.
 */
val Res.string.marketplace: StringResource
  by lazy { StringResource(
  id = "string:marketplace", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7581, 35),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5765, 35),
  ),
  key = "marketplace"
) }

/**
 * The Arabic range, 295 bytes, is shorter than the 347-byte default range, so neither size can be
 * derived from the other.
 */
val Res.string.marketplace_product_description: StringResource
  by lazy { StringResource(
  id = "string:marketplace_product_description", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7285, 295),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5417, 347),
  ),
  key = "marketplace_product_description"
) }

/**
 * Arabic 48 bytes from 7617, default 44 bytes from 5801.
 */
val Res.string.member_since: StringResource
  by lazy { StringResource(
  id = "string:member_since", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7617, 48),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5801, 44),
  ),
  key = "member_since"
) }

/**
 * Arabic 46 bytes from 7666, default 38 bytes from 5846.
 */
val Res.string.mobile_num: StringResource
  by lazy { StringResource(
  id = "string:mobile_num", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7666, 46),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5846, 38),
  ),
  key = "mobile_num"
) }

/**
 * Arabic 30 bytes against 34 default, one of the three keys with the smaller Arabic size.
 */
val Res.string.my_profile: StringResource
  by lazy { StringResource(
  id = "string:my_profile", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7713, 30),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5885, 34),
  ),
  key = "my_profile"
) }

/**
 * 36 bytes in both files, from 7744 Arabic and 5920 default.
 */
val Res.string.my_shipments: StringResource
  by lazy { StringResource(
  id = "string:my_shipments", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7744, 36),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5920, 36),
  ),
  key = "my_shipments"
) }

/**
 * Highest offsets here: Arabic 7781 + 98 = 7879 and default 5957 + 42 = 5999, each the exclusive
 * end of the last byte range these items use.
 */
val Res.string.need_more_help: StringResource
  by lazy { StringResource(
  id = "string:need_more_help", 
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("ar")), "${MD}values-ar/strings.commonMain.cvr", 7781, 98),
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5957, 42),
  ),
  key = "need_more_help"
) }
