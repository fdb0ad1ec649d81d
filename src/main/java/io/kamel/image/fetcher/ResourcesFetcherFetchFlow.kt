/*
 * Emits a raw Android resource as a byte channel. The URL path must parse as an integer resource
 * id, otherwise IllegalArgumentException is thrown before anything is emitted.
 */
package io.kamel.image.fetcher

import io.kamel.core.Resource
import io.ktor.http.Url
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<ByteReadChannel>>.fetchResourceFlow(
    data: Url,
    fetcher: ResourcesFetcher
) {
    // Only the path is parsed, so any non-numeric path, including an empty one, is rejected.
    val id = data.path.toIntOrNull() ?: throw IllegalArgumentException("Invalid resource id $data")

    val stream = fetcher.context.resources.openRawResource(id)
    // The stream is wrapped here rather than read, and its bytes are pulled by whoever consumes
    // the channel.
    val channel = stream.toByteReadChannel()

    emit(Resource.Success(channel))
}
