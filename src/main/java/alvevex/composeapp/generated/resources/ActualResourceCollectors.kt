/*
 * Builds name-keyed lookup maps of the drawable, string, string-array, plural and font resources
 * and exposes them as read-only extension properties on Res. Each map is built lazily on first
 * access by running its collector functions against a fresh mutable map, so the collectors run
 * once per map. The string-array and plural maps are created empty and have no collector.
 */
package alvevex.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
private val drawableResourcesMap: Map<String, DrawableResource> by lazy {
  // The map is built as mutable so the collector can insert entries, then handed out only through
  // the read-only Map type.
  mutableMapOf<String, DrawableResource>().also { map ->
    _collectCommonMainDrawable0Resources(map)
  }
}

@OptIn(InternalResourceApi::class)
private val stringResourcesMap: Map<String, StringResource> by lazy {
  mutableMapOf<String, StringResource>().also { map ->
    _collectCommonMainString0Resources(map)
    // Both string collectors write into the same map, so if they share a key, the entry from the
    // later call replaces the earlier one.
    _collectCommonMainString1Resources(map)
  }
}

private val stringArrayResourcesMap: Map<String, StringArrayResource> by lazy {
  mutableMapOf<String, StringArrayResource>()
}

private val pluralStringResourcesMap: Map<String, PluralStringResource> by lazy {
  mutableMapOf<String, PluralStringResource>()
}

@OptIn(InternalResourceApi::class)
private val fontResourcesMap: Map<String, FontResource> by lazy {
  mutableMapOf<String, FontResource>().also { map ->
    _collectCommonMainFont0Resources(map)
  }
}

/**
 * Reading any of these properties builds its lazy map on first use, and every later read returns
 * that same instance.
 */
public val Res.allDrawableResources: Map<String, DrawableResource>
  get() = drawableResourcesMap

public val Res.allStringResources: Map<String, StringResource>
  get() = stringResourcesMap

public val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = stringArrayResourcesMap

public val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = pluralStringResourcesMap

public val Res.allFontResources: Map<String, FontResource>
  get() = fontResourcesMap
