// Stand-in for two internals of Kamel's kamel-image module (not on the class path here): the
// ResourcesFetcher and the Url path helper that the first commit's fragment
// io/kamel/image/fetcher/ResourcesFetcherFetchFlow.kt reads: the Context whose resources it opens, and
// the URL's path without its leading "/".
package io.kamel.image.fetcher

import android.content.Context
import io.ktor.http.Url

internal class ResourcesFetcher(val context: Context)

internal val Url.path: String
    get() = encodedPath.removePrefix("/")
