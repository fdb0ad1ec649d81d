/*
 * Declares one read-only DrawableResource extension property on Res.drawable for each bundled
 * image, and a function that copies all of them into a caller's map keyed by name. Each property
 * is backed by Kotlin's lazy delegate. On first read it builds a DrawableResource whose id has the
 * form drawable:<name> and whose single ResourceItem path is MD followed by drawable/ and the file
 * name; later reads return that same instance. Every resource here has one item with an empty
 * qualifier set. The collector reads each property once, which builds all 83 objects, and stores
 * each under its bare name without the drawable: prefix.
 */
package alvevex.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/alvevex.composeapp.generated.resources/"

/**
 * Worked example: the path here resolves to
 * composeResources/alvevex.composeapp.generated.resources/drawable/banner2.png and the id is
 * drawable:banner2. The lazy block runs only on the first read of Res.drawable.banner2. The
 * default lazy mode synchronizes that first read, so concurrent first readers still share one
 * instance. The two -1 arguments fill ResourceItem's offset and size parameters, and every entry
 * in this file passes the same pair.
 */
val Res.drawable.banner2: DrawableResource by 
    lazy { DrawableResource("drawable:banner2", setOf(
                    ResourceItem(setOf(), "${MD}drawable/banner2.png", -1, -1),
                )) }

/**
 * Each property has its own lazy delegate, so reading banner3 builds only banner3. The other
 * properties stay unbuilt until they are read themselves or until the collector below touches
 * them.
 */
val Res.drawable.banner3: DrawableResource by 
    lazy { DrawableResource("drawable:banner3", setOf(
                    ResourceItem(setOf(), "${MD}drawable/banner3.png", -1, -1),
                )) }

/**
 * Here the property name and id use an underscore but the file name uses hyphens
 * (compose-multiplatform.xml). The path therefore cannot be rebuilt from the id, and renaming the
 * file means editing this literal path, not just the name.
 */
val Res.drawable.compose_multiplatform: DrawableResource by 
    lazy { DrawableResource("drawable:compose_multiplatform", setOf(
                    ResourceItem(setOf(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
                )) }

/**
 * setOf() with no arguments is the empty qualifier set, so this lone ResourceItem carries no
 * locale, theme or density condition. The outer setOf holds exactly one item, so there is no
 * variant to choose between.
 */
val Res.drawable.dummy_notification: DrawableResource by 
    lazy { DrawableResource("drawable:dummy_notification", setOf(
                    ResourceItem(setOf(), "${MD}drawable/dummy_notification.png", -1, -1),
                )) }

val Res.drawable.dummy_product: DrawableResource by 
    lazy { DrawableResource("drawable:dummy_product", setOf(
                    ResourceItem(setOf(), "${MD}drawable/dummy_product.png", -1, -1),
                )) }

/**
 * dummy_product and dummy_product2 are independent resources with separate ids and separate PNG
 * files. The trailing digit is simply part of the name, not an index into a shared resource.
 */
val Res.drawable.dummy_product2: DrawableResource by 
    lazy { DrawableResource("drawable:dummy_product2", setOf(
                    ResourceItem(setOf(), "${MD}drawable/dummy_product2.png", -1, -1),
                )) }

val Res.drawable.ic_apple: DrawableResource by 
    lazy { DrawableResource("drawable:ic_apple", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_apple.png", -1, -1),
                )) }

/**
 * ic_apple points at a PNG while ic_apple_login points at an XML file. Among the constructor
 * arguments, only the extension inside the path string tells the two formats apart.
 */
val Res.drawable.ic_apple_login: DrawableResource by 
    lazy { DrawableResource("drawable:ic_apple_login", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_apple_login.xml", -1, -1),
                )) }

val Res.drawable.ic_arrived: DrawableResource by 
    lazy { DrawableResource("drawable:ic_arrived", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_arrived.png", -1, -1),
                )) }

val Res.drawable.ic_arrow_direction: DrawableResource by 
    lazy { DrawableResource("drawable:ic_arrow_direction", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_arrow_direction.xml", -1, -1),
                )) }

/**
 * If a lazy initializer throws, Kotlin does not cache the failure, and the next read of the
 * property runs the block again. Only a successful run fixes the value for the rest of the
 * process.
 */
val Res.drawable.ic_arrow_forward: DrawableResource by 
    lazy { DrawableResource("drawable:ic_arrow_forward", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_arrow_forward.xml", -1, -1),
                )) }

val Res.drawable.ic_arrow_right: DrawableResource by 
    lazy { DrawableResource("drawable:ic_arrow_right", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_arrow_right.xml", -1, -1),
                )) }

val Res.drawable.ic_back: DrawableResource by 
    lazy { DrawableResource("drawable:ic_back", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_back.xml", -1, -1),
                )) }

/**
 * ic_back is an XML file and ic_back_icon is a PNG. They are separate ids with no link between
 * them, so swapping one for the other at a call site changes which file is loaded.
 */
val Res.drawable.ic_back_icon: DrawableResource by 
    lazy { DrawableResource("drawable:ic_back_icon", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_back_icon.png", -1, -1),
                )) }

val Res.drawable.ic_call: DrawableResource by 
    lazy { DrawableResource("drawable:ic_call", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_call.xml", -1, -1),
                )) }

val Res.drawable.ic_camera: DrawableResource by 
    lazy { DrawableResource("drawable:ic_camera", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_camera.xml", -1, -1),
                )) }

val Res.drawable.ic_camera_edit_profile: DrawableResource by 
    lazy { DrawableResource("drawable:ic_camera_edit_profile", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_camera_edit_profile.png", -1, -1),
                )) }

val Res.drawable.ic_cargoarrow_right: DrawableResource by 
    lazy { DrawableResource("drawable:ic_cargoarrow_right", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_cargoarrow_right.xml", -1, -1),
                )) }

val Res.drawable.ic_change_password: DrawableResource by 
    lazy { DrawableResource("drawable:ic_change_password", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_change_password.xml", -1, -1),
                )) }

val Res.drawable.ic_chat: DrawableResource by 
    lazy { DrawableResource("drawable:ic_chat", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_chat.xml", -1, -1),
                )) }

val Res.drawable.ic_cloase: DrawableResource by 
    lazy { DrawableResource("drawable:ic_cloase", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_cloase.xml", -1, -1),
                )) }

val Res.drawable.ic_cloud_upload: DrawableResource by 
    lazy { DrawableResource("drawable:ic_cloud_upload", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_cloud_upload.xml", -1, -1),
                )) }

val Res.drawable.ic_collect: DrawableResource by 
    lazy { DrawableResource("drawable:ic_collect", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_collect.xml", -1, -1),
                )) }

val Res.drawable.ic_copy: DrawableResource by 
    lazy { DrawableResource("drawable:ic_copy", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_copy.xml", -1, -1),
                )) }

val Res.drawable.ic_delete: DrawableResource by 
    lazy { DrawableResource("drawable:ic_delete", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_delete.xml", -1, -1),
                )) }

val Res.drawable.ic_delete_ioc: DrawableResource by 
    lazy { DrawableResource("drawable:ic_delete_ioc", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_delete_ioc.xml", -1, -1),
                )) }

val Res.drawable.ic_deliverd: DrawableResource by 
    lazy { DrawableResource("drawable:ic_deliverd", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_deliverd.png", -1, -1),
                )) }

val Res.drawable.ic_dialogue_ioc: DrawableResource by 
    lazy { DrawableResource("drawable:ic_dialogue_ioc", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_dialogue_ioc.xml", -1, -1),
                )) }

val Res.drawable.ic_dislike: DrawableResource by 
    lazy { DrawableResource("drawable:ic_dislike", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_dislike.xml", -1, -1),
                )) }

val Res.drawable.ic_dislike_detail: DrawableResource by 
    lazy { DrawableResource("drawable:ic_dislike_detail", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_dislike_detail.xml", -1, -1),
                )) }

val Res.drawable.ic_dislike_gradient: DrawableResource by 
    lazy { DrawableResource("drawable:ic_dislike_gradient", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_dislike_gradient.png", -1, -1),
                )) }

val Res.drawable.ic_dummy_abc: DrawableResource by 
    lazy { DrawableResource("drawable:ic_dummy_abc", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_dummy_abc.png", -1, -1),
                )) }

val Res.drawable.ic_dummy_img: DrawableResource by 
    lazy { DrawableResource("drawable:ic_dummy_img", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_dummy_img.png", -1, -1),
                )) }

/**
 * ic_dummy_img above and ic_dumy_img here are two separate resources backed by two separate PNG
 * files. A lookup by either name reaches only its own file.
 */
val Res.drawable.ic_dumy_img: DrawableResource by 
    lazy { DrawableResource("drawable:ic_dumy_img", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_dumy_img.png", -1, -1),
                )) }

val Res.drawable.ic_edit: DrawableResource by 
    lazy { DrawableResource("drawable:ic_edit", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_edit.xml", -1, -1),
                )) }

val Res.drawable.ic_edit_profile: DrawableResource by 
    lazy { DrawableResource("drawable:ic_edit_profile", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_edit_profile.xml", -1, -1),
                )) }

val Res.drawable.ic_email: DrawableResource by 
    lazy { DrawableResource("drawable:ic_email", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_email.xml", -1, -1),
                )) }

val Res.drawable.ic_favourite: DrawableResource by 
    lazy { DrawableResource("drawable:ic_favourite", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_favourite.xml", -1, -1),
                )) }

val Res.drawable.ic_gallery: DrawableResource by 
    lazy { DrawableResource("drawable:ic_gallery", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_gallery.xml", -1, -1),
                )) }

val Res.drawable.ic_google: DrawableResource by 
    lazy { DrawableResource("drawable:ic_google", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_google.png", -1, -1),
                )) }

val Res.drawable.ic_google_login: DrawableResource by 
    lazy { DrawableResource("drawable:ic_google_login", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_google_login.xml", -1, -1),
                )) }

val Res.drawable.ic_help_support: DrawableResource by 
    lazy { DrawableResource("drawable:ic_help_support", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_help_support.xml", -1, -1),
                )) }

val Res.drawable.ic_help_suppport: DrawableResource by 
    lazy { DrawableResource("drawable:ic_help_suppport", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_help_suppport.xml", -1, -1),
                )) }

val Res.drawable.ic_home: DrawableResource by 
    lazy { DrawableResource("drawable:ic_home", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_home.xml", -1, -1),
                )) }

val Res.drawable.ic_home_bag: DrawableResource by 
    lazy { DrawableResource("drawable:ic_home_bag", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_home_bag.png", -1, -1),
                )) }

val Res.drawable.ic_home_package: DrawableResource by 
    lazy { DrawableResource("drawable:ic_home_package", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_home_package.png", -1, -1),
                )) }

val Res.drawable.ic_home_support: DrawableResource by 
    lazy { DrawableResource("drawable:ic_home_support", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_home_support.xml", -1, -1),
                )) }

val Res.drawable.ic_home_truck: DrawableResource by 
    lazy { DrawableResource("drawable:ic_home_truck", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_home_truck.png", -1, -1),
                )) }

val Res.drawable.ic_loc_cargo: DrawableResource by 
    lazy { DrawableResource("drawable:ic_loc_cargo", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_loc_cargo.xml", -1, -1),
                )) }

val Res.drawable.ic_location: DrawableResource by 
    lazy { DrawableResource("drawable:ic_location", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_location.xml", -1, -1),
                )) }

val Res.drawable.ic_logo: DrawableResource by 
    lazy { DrawableResource("drawable:ic_logo", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_logo.xml", -1, -1),
                )) }

val Res.drawable.ic_mic: DrawableResource by 
    lazy { DrawableResource("drawable:ic_mic", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_mic.xml", -1, -1),
                )) }

val Res.drawable.ic_mic_img: DrawableResource by 
    lazy { DrawableResource("drawable:ic_mic_img", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_mic_img.png", -1, -1),
                )) }

val Res.drawable.ic_more: DrawableResource by 
    lazy { DrawableResource("drawable:ic_more", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_more.xml", -1, -1),
                )) }

val Res.drawable.ic_nav_shipments: DrawableResource by 
    lazy { DrawableResource("drawable:ic_nav_shipments", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_nav_shipments.xml", -1, -1),
                )) }

val Res.drawable.ic_notifications: DrawableResource by 
    lazy { DrawableResource("drawable:ic_notifications", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_notifications.xml", -1, -1),
                )) }

val Res.drawable.ic_pending: DrawableResource by 
    lazy { DrawableResource("drawable:ic_pending", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_pending.png", -1, -1),
                )) }

val Res.drawable.ic_privacy_policy: DrawableResource by 
    lazy { DrawableResource("drawable:ic_privacy_policy", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_privacy_policy.xml", -1, -1),
                )) }

val Res.drawable.ic_profile: DrawableResource by 
    lazy { DrawableResource("drawable:ic_profile", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_profile.xml", -1, -1),
                )) }

val Res.drawable.ic_profile_menu: DrawableResource by 
    lazy { DrawableResource("drawable:ic_profile_menu", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_profile_menu.xml", -1, -1),
                )) }

val Res.drawable.ic_profile_placeholder: DrawableResource by 
    lazy { DrawableResource("drawable:ic_profile_placeholder", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_profile_placeholder.png", -1, -1),
                )) }

val Res.drawable.ic_qty_add: DrawableResource by 
    lazy { DrawableResource("drawable:ic_qty_add", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_qty_add.xml", -1, -1),
                )) }

val Res.drawable.ic_qty_minus: DrawableResource by 
    lazy { DrawableResource("drawable:ic_qty_minus", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_qty_minus.xml", -1, -1),
                )) }

val Res.drawable.ic_role_c: DrawableResource by 
    lazy { DrawableResource("drawable:ic_role_c", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_role_c.xml", -1, -1),
                )) }

/**
 * ic_role_c and ic_role_cus share a prefix, but ids and map keys compare as whole strings. Neither
 * one therefore resolves to the other.
 */
val Res.drawable.ic_role_cus: DrawableResource by 
    lazy { DrawableResource("drawable:ic_role_cus", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_role_cus.xml", -1, -1),
                )) }

val Res.drawable.ic_role_m: DrawableResource by 
    lazy { DrawableResource("drawable:ic_role_m", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_role_m.xml", -1, -1),
                )) }

val Res.drawable.ic_role_t: DrawableResource by 
    lazy { DrawableResource("drawable:ic_role_t", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_role_t.xml", -1, -1),
                )) }

val Res.drawable.ic_scan: DrawableResource by 
    lazy { DrawableResource("drawable:ic_scan", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_scan.xml", -1, -1),
                )) }

val Res.drawable.ic_search: DrawableResource by 
    lazy { DrawableResource("drawable:ic_search", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_search.xml", -1, -1),
                )) }

val Res.drawable.ic_search_new: DrawableResource by 
    lazy { DrawableResource("drawable:ic_search_new", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_search_new.xml", -1, -1),
                )) }

val Res.drawable.ic_shippment: DrawableResource by 
    lazy { DrawableResource("drawable:ic_shippment", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_shippment.xml", -1, -1),
                )) }

val Res.drawable.ic_shopping_cart: DrawableResource by 
    lazy { DrawableResource("drawable:ic_shopping_cart", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_shopping_cart.xml", -1, -1),
                )) }

val Res.drawable.ic_splash_img: DrawableResource by 
    lazy { DrawableResource("drawable:ic_splash_img", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_splash_img.png", -1, -1),
                )) }

val Res.drawable.ic_star: DrawableResource by 
    lazy { DrawableResource("drawable:ic_star", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_star.xml", -1, -1),
                )) }

val Res.drawable.ic_terms: DrawableResource by 
    lazy { DrawableResource("drawable:ic_terms", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_terms.xml", -1, -1),
                )) }

val Res.drawable.ic_tick: DrawableResource by 
    lazy { DrawableResource("drawable:ic_tick", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_tick.xml", -1, -1),
                )) }

val Res.drawable.ic_untick: DrawableResource by 
    lazy { DrawableResource("drawable:ic_untick", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_untick.xml", -1, -1),
                )) }

val Res.drawable.ic_upload_red: DrawableResource by 
    lazy { DrawableResource("drawable:ic_upload_red", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_upload_red.xml", -1, -1),
                )) }

val Res.drawable.ic_whatsapp: DrawableResource by 
    lazy { DrawableResource("drawable:ic_whatsapp", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_whatsapp.xml", -1, -1),
                )) }

val Res.drawable.ic_wishlist: DrawableResource by 
    lazy { DrawableResource("drawable:ic_wishlist", setOf(
                    ResourceItem(setOf(), "${MD}drawable/ic_wishlist.xml", -1, -1),
                )) }

val Res.drawable.profile_iocs: DrawableResource by 
    lazy { DrawableResource("drawable:profile_iocs", setOf(
                    ResourceItem(setOf(), "${MD}drawable/profile_iocs.png", -1, -1),
                )) }

val Res.drawable.slider_img: DrawableResource by 
    lazy { DrawableResource("drawable:slider_img", setOf(
                    ResourceItem(setOf(), "${MD}drawable/slider_img.png", -1, -1),
                )) }

/**
 * This is the last declared property. The declarations appear in the same order as the map.put
 * calls below, which makes a missing or extra entry easy to spot by comparing the two lists side
 * by side.
 */
val Res.drawable.user_avatar: DrawableResource by 
    lazy { DrawableResource("drawable:user_avatar", setOf(
                    ResourceItem(setOf(), "${MD}drawable/user_avatar.png", -1, -1),
                )) }

/**
 * InternalResourceApi is an opt-in marker from the Compose resources library, so every caller must
 * explicitly opt in. Together with internal visibility, this limits the function to code in the
 * same module that accepts that API.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Reading Res.drawable.banner2 here runs its lazy initializer if nothing has read it yet. Once
  // this function returns, every property in the file has been built, and later reads return the
  // same instances that are now in the map.
  map.put("banner2", Res.drawable.banner2)
  map.put("banner3", Res.drawable.banner3)
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
  map.put("dummy_notification", Res.drawable.dummy_notification)
  map.put("dummy_product", Res.drawable.dummy_product)
  map.put("dummy_product2", Res.drawable.dummy_product2)
  map.put("ic_apple", Res.drawable.ic_apple)
  map.put("ic_apple_login", Res.drawable.ic_apple_login)
  map.put("ic_arrived", Res.drawable.ic_arrived)
  map.put("ic_arrow_direction", Res.drawable.ic_arrow_direction)
  map.put("ic_arrow_forward", Res.drawable.ic_arrow_forward)
  map.put("ic_arrow_right", Res.drawable.ic_arrow_right)
  map.put("ic_back", Res.drawable.ic_back)
  map.put("ic_back_icon", Res.drawable.ic_back_icon)
  map.put("ic_call", Res.drawable.ic_call)
  map.put("ic_camera", Res.drawable.ic_camera)
  map.put("ic_camera_edit_profile", Res.drawable.ic_camera_edit_profile)
  map.put("ic_cargoarrow_right", Res.drawable.ic_cargoarrow_right)
  map.put("ic_change_password", Res.drawable.ic_change_password)
  map.put("ic_chat", Res.drawable.ic_chat)
  // Each key must equal the text after drawable: in the matching property's id. Nothing here
  // checks that, so a mismatched key would register a resource under a name different from its own
  // id.
  map.put("ic_cloase", Res.drawable.ic_cloase)
  map.put("ic_cloud_upload", Res.drawable.ic_cloud_upload)
  map.put("ic_collect", Res.drawable.ic_collect)
  map.put("ic_copy", Res.drawable.ic_copy)
  map.put("ic_delete", Res.drawable.ic_delete)
  map.put("ic_delete_ioc", Res.drawable.ic_delete_ioc)
  map.put("ic_deliverd", Res.drawable.ic_deliverd)
  map.put("ic_dialogue_ioc", Res.drawable.ic_dialogue_ioc)
  map.put("ic_dislike", Res.drawable.ic_dislike)
  map.put("ic_dislike_detail", Res.drawable.ic_dislike_detail)
  map.put("ic_dislike_gradient", Res.drawable.ic_dislike_gradient)
  map.put("ic_dummy_abc", Res.drawable.ic_dummy_abc)
  map.put("ic_dummy_img", Res.drawable.ic_dummy_img)
  map.put("ic_dumy_img", Res.drawable.ic_dumy_img)
  map.put("ic_edit", Res.drawable.ic_edit)
  map.put("ic_edit_profile", Res.drawable.ic_edit_profile)
  map.put("ic_email", Res.drawable.ic_email)
  map.put("ic_favourite", Res.drawable.ic_favourite)
  map.put("ic_gallery", Res.drawable.ic_gallery)
  map.put("ic_google", Res.drawable.ic_google)
  map.put("ic_google_login", Res.drawable.ic_google_login)
  map.put("ic_help_support", Res.drawable.ic_help_support)
  // This key differs from ic_help_support on the line above. Map keys compare by exact string, so
  // both entries survive and each maps to its own XML file.
  map.put("ic_help_suppport", Res.drawable.ic_help_suppport)
  map.put("ic_home", Res.drawable.ic_home)
  map.put("ic_home_bag", Res.drawable.ic_home_bag)
  map.put("ic_home_package", Res.drawable.ic_home_package)
  map.put("ic_home_support", Res.drawable.ic_home_support)
  map.put("ic_home_truck", Res.drawable.ic_home_truck)
  map.put("ic_loc_cargo", Res.drawable.ic_loc_cargo)
  map.put("ic_location", Res.drawable.ic_location)
  map.put("ic_logo", Res.drawable.ic_logo)
  map.put("ic_mic", Res.drawable.ic_mic)
  map.put("ic_mic_img", Res.drawable.ic_mic_img)
  map.put("ic_more", Res.drawable.ic_more)
  map.put("ic_nav_shipments", Res.drawable.ic_nav_shipments)
  map.put("ic_notifications", Res.drawable.ic_notifications)
  map.put("ic_pending", Res.drawable.ic_pending)
  map.put("ic_privacy_policy", Res.drawable.ic_privacy_policy)
  map.put("ic_profile", Res.drawable.ic_profile)
  map.put("ic_profile_menu", Res.drawable.ic_profile_menu)
  map.put("ic_profile_placeholder", Res.drawable.ic_profile_placeholder)
  map.put("ic_qty_add", Res.drawable.ic_qty_add)
  map.put("ic_qty_minus", Res.drawable.ic_qty_minus)
  map.put("ic_role_c", Res.drawable.ic_role_c)
  map.put("ic_role_cus", Res.drawable.ic_role_cus)
  map.put("ic_role_m", Res.drawable.ic_role_m)
  map.put("ic_role_t", Res.drawable.ic_role_t)
  map.put("ic_scan", Res.drawable.ic_scan)
  map.put("ic_search", Res.drawable.ic_search)
  map.put("ic_search_new", Res.drawable.ic_search_new)
  map.put("ic_shippment", Res.drawable.ic_shippment)
  map.put("ic_shopping_cart", Res.drawable.ic_shopping_cart)
  map.put("ic_splash_img", Res.drawable.ic_splash_img)
  map.put("ic_star", Res.drawable.ic_star)
  map.put("ic_terms", Res.drawable.ic_terms)
  map.put("ic_tick", Res.drawable.ic_tick)
  map.put("ic_untick", Res.drawable.ic_untick)
  map.put("ic_upload_red", Res.drawable.ic_upload_red)
  map.put("ic_whatsapp", Res.drawable.ic_whatsapp)
  map.put("ic_wishlist", Res.drawable.ic_wishlist)
  map.put("profile_iocs", Res.drawable.profile_iocs)
  map.put("slider_img", Res.drawable.slider_img)
  // This is the last of 83 puts, one per property above, and no key repeats within this list.
  // Afterwards the map holds an entry for each of the 83 names, replacing any values it held under
  // those names before.
  map.put("user_avatar", Res.drawable.user_avatar)
}
