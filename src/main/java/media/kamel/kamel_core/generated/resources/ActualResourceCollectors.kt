/*
 * Exposes five read-only name-to-resource tables on Res, one per resource kind. Each is built
 * lazily on first access and starts empty, so any lookup by name returns null.
 */
package media.kamel.kamel_core.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The backing map is mutable, but the declared Map type stops callers from adding entries through
 * this property.
 */
val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf<String, DrawableResource>() }

val Res.allStringResources: Map<String, StringResource> by lazy { mutableMapOf<String, StringResource>() }

val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf<String, StringArrayResource>() }

val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf<String, PluralStringResource>() }

val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf<String, FontResource>() }
