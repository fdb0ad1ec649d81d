package com.alvevex.app.common.dialogue

/**
 * State of a running request: loading, done with its data, or failed with a message.
 */
sealed class UiState<out T> {
    data object Loading : UiState<Nothing>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Failure(val error: String) : UiState<Nothing>()
}
