/*
 * Declares six Cairo font resources and registers them by name. Each is built lazily from one
 * ResourceItem that points at a .ttf file under the shared MD prefix.
 * _collectCommonMainFont0Resources puts every one into a caller's map, and the font map in
 * ActualResourceCollectors calls it.
 */
package alvevex.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * This prefix is joined to each font path. For example, cairo_300 resolves to
 * composeResources/alvevex.composeapp.generated.resources/font/cairo_300.ttf.
 */
private const val MD: String = "composeResources/alvevex.composeapp.generated.resources/"

@OptIn(InternalResourceApi::class)
internal val Res.font.cairo_300: FontResource by lazy {
      // The resource id carries a "font:" prefix that the map key lacks. The item's empty
      // qualifier set means no qualifiers restrict when this file is chosen.
      FontResource("font:cairo_300", setOf(
        ResourceItem(setOf(), "${MD}font/cairo_300.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.cairo_400: FontResource by lazy {
      FontResource("font:cairo_400", setOf(
        ResourceItem(setOf(), "${MD}font/cairo_400.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.cairo_500: FontResource by lazy {
      FontResource("font:cairo_500", setOf(
        ResourceItem(setOf(), "${MD}font/cairo_500.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.cairo_600: FontResource by lazy {
      FontResource("font:cairo_600", setOf(
        ResourceItem(setOf(), "${MD}font/cairo_600.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.cairo_700: FontResource by lazy {
      FontResource("font:cairo_700", setOf(
        ResourceItem(setOf(), "${MD}font/cairo_700.ttf", -1, -1),
      ))
    }

@OptIn(InternalResourceApi::class)
internal val Res.font.cairo_800: FontResource by lazy {
      FontResource("font:cairo_800", setOf(
        ResourceItem(setOf(), "${MD}font/cairo_800.ttf", -1, -1),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  // Keys are the property names without the "font:" prefix. Reading each property here forces its
  // lazy FontResource to be created.
  map.put("cairo_300", Res.font.cairo_300)
  map.put("cairo_400", Res.font.cairo_400)
  map.put("cairo_500", Res.font.cairo_500)
  map.put("cairo_600", Res.font.cairo_600)
  map.put("cairo_700", Res.font.cairo_700)
  map.put("cairo_800", Res.font.cairo_800)
}
