/*
 * Serializable tab entry holding a name, a URL and an optional color.
 */
package com.evrerix.panelplex.data

import kotlinx.serialization.Serializable

@Serializable
data class TabConfig(
    val name: String,
    val url: String,
    val color: String? = null
)
