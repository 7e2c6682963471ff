/*
 * Downloads the tab configuration JSON from a URL and decodes it into AppConfig.
 */
package com.evrerix.panelplex.data

import java.net.URL
import kotlinx.coroutines.*
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class AppConfig(val tabs: List<TabConfig>)

class ConfigRepository(private val configUrl: String = "http://localhost:8080/config.json") {
    /**
     * The blocking read runs on the IO dispatcher. Network and parse errors are thrown to the
     * caller.
     */
    suspend fun fetchConfig() = withContext(Dispatchers.IO) { Json.decodeFromString<AppConfig>(URL(configUrl).readText()) }
}
