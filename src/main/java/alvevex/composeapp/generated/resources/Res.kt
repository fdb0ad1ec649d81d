/*
 * Res is the root object. readBytes and getUri resolve a relative path against the fixed
 * composeResources prefix. The empty nested objects act as receivers that resource extension
 * properties such as Res.font.cairo_300 attach to.
 */
package alvevex.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * The path is appended as given, so "font/cairo_400.ttf" becomes the prefix followed by
   * font/cairo_400.ttf. The call suspends while the bytes are read.
   */
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/alvevex.composeapp.generated.resources/$path")

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/alvevex.composeapp.generated.resources/$path")

  @OptIn(InternalResourceApi::class)
  public object drawable

  @OptIn(InternalResourceApi::class)
  public object string

  @OptIn(InternalResourceApi::class)
  public object array

  @OptIn(InternalResourceApi::class)
  public object plurals

  @OptIn(InternalResourceApi::class)
  public object font
}
