/*
 * Holds the screen state for the tab list and loads the config when created and on each loadConfig
 * call. Compose observes uiState, selectedTab and canGoBackStates, and only this class writes
 * them. A load sets uiState to Loading, then to Success or Error, and seeds a back flag for each
 * tab, keyed by tab name.
 */
package com.evrerix.panelplex.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrerix.panelplex.data.ConfigRepository
import com.evrerix.panelplex.data.TabConfig
import kotlinx.coroutines.launch

class MainViewModel(
    private val repository: ConfigRepository = ConfigRepository()
) : ViewModel() {
    private val _uiState = mutableStateOf<UiState>(UiState.Loading)
    val uiState: State<UiState> = _uiState

    private val _selectedTab = mutableStateOf<TabConfig?>(null)
    val selectedTab: State<TabConfig?> = _selectedTab

    /**
     * Keyed by tab name, so tabs with the same name share one flag; no entry is removed when a tab
     * disappears.
     */
    private val _canGoBackStates = mutableStateMapOf<String, Boolean>()
    val canGoBackStates: Map<String, Boolean> = _canGoBackStates

    init {
        loadConfig()
    }

    fun loadConfig() {
        viewModelScope.launch {
            _uiState.value = UiState.Loading
            try {
                val config = repository.fetchConfig()
                _uiState.value = UiState.Success(config)
                
                config.tabs.forEach { tab ->
                    if (!_canGoBackStates.containsKey(tab.name)) {
                        _canGoBackStates[tab.name] = false
                    }
                }
                
                // Keeps the user's choice across reloads by name, else the first tab; an empty tab
                // list leaves the selection null.
                _selectedTab.value = config.tabs.find { it.name == _selectedTab.value?.name } ?: config.tabs.firstOrNull()
            } catch (e: Exception) {
                _uiState.value = UiState.Error(e.message ?: "Unknown error")
            }
        }
    }

    fun selectTab(tab: TabConfig) {
        _selectedTab.value = tab
    }

    fun updateBackState(tabName: String, canGoBack: Boolean) {
        _canGoBackStates[tabName] = canGoBack
    }
}
