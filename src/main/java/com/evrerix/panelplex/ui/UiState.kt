/*
 * Three load outcomes: pending, a loaded config, or an error message.
 */
package com.evrerix.panelplex.ui

import com.evrerix.panelplex.data.AppConfig

sealed class UiState {
    object Loading : UiState()
    data class Success(val config: AppConfig) : UiState()
    data class Error(val message: String) : UiState()
}
