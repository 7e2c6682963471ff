/*
 * Renders the view model's UI state with Compose. The loading state shows a label, and the error
 * state shows its message with a Retry action that calls loadConfig. The success state shows a row
 * of tab labels above a JavaScript-enabled WebView for the selected tab. Tapping a label calls
 * selectTab, and the WebView loads whatever tab selectedTab holds.
 */
package com.evrerix.panelplex

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.*
import androidx.activity.compose.setContent
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.evrerix.panelplex.ui.*

class MainActivity : ComponentActivity() {
    // viewModels() scopes the view model to this activity, so it outlives configuration changes.
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            when (val state = viewModel.uiState.value) {
                is UiState.Loading -> BasicText("Loading")
                is UiState.Error -> Column {
                    BasicText(state.message)
                    BasicText("Retry", Modifier.clickable { viewModel.loadConfig() })
                }
                is UiState.Success -> Column {
                    Row { state.config.tabs.forEach { BasicText(it.name, Modifier.clickable { viewModel.selectTab(it) }
                        .background(Color(android.graphics.Color.parseColor(it.color ?: "#00000000"))).padding(8.dp)) } }
                    viewModel.selectedTab.value?.let { tab ->
                        AndroidView({ WebView(it).apply { settings.javaScriptEnabled = true } }) { it.loadUrl(tab.url) }
                    }
                }
            }
        }
    }
}
