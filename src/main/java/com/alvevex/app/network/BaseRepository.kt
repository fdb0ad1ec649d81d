package com.alvevex.app.network

/**
 * Common parent of the services that call the API.
 */
abstract class BaseRepository
