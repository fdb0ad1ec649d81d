/*
 * Groups resource accessors by kind in nested objects, and resolves relative paths under one fixed
 * module prefix before handing them to the Compose resources library.
 */
package media.kamel.kamel_core.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object string

  public object plurals

  public object array

  public object drawable

  public object font

  /**
   * The path is appended with no added separator, so "images/a.png" resolves to the prefix
   * followed directly by "images/a.png"; a leading slash would be kept.
   */
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/media.kamel.kamel_core.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
    getResourceUri("composeResources/media.kamel.kamel_core.generated.resources/" + path)
}
