/*
 * Runs MainActivity under Robolectric against a local HTTP server on the repository's default
 * port. No handler exists at first, so the first fetch gets a 404 and the error screen shows. The
 * test then serves the config, taps Retry and checks that each tapped tab's URL reaches the
 * WebView.
 */
package com.evrerix.panelplex

import android.os.Looper.getMainLooper
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The server starts when the test class is constructed, before the lazily built activity makes
     * its first request.
     */
    private val server = HttpServer.create(InetSocketAddress(8080), 0).apply { start() }
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun serve() = server.createContext("/config.json") {
        // A length of 0 means a chunked response, which ends when the exchange is closed.
        it.sendResponseHeaders(200, 0)
        it.responseBody.write("""{"tabs":[{"name":"Home","url":"http://h/1","color":"#4CAF50"},{"name":"Cams","url":"http://h/2"}]}""".toByteArray())
        it.close()
    }

    @After
    fun stop() = server.stop(0)

    private fun views() = activity.window.decorView.getFocusables(View.FOCUS_DOWN)

    private fun url() = shadowOf(views().filterIsInstance<WebView>()[0]).lastLoadedUrl

    /**
     * Invokes the node's OnClick action directly instead of simulating a touch.
     */
    private fun tap(text: String) = await(text).config[SemanticsActions.OnClick].action!!()

    /**
     * Polls up to 100 times at 50 ms each and throws NoSuchElementException if no node's config
     * text contains the string.
     */
    private fun await(text: String) = (1..100).firstNotNullOf {
        shadowOf(getMainLooper()).idle()
        Thread.sleep(50)
        views().filterIsInstance<ViewRootForTest>()[0].semanticsOwner.getAllSemanticsNodes(true)
            .find { text in "${it.config}" }
    }

    @Test
    fun showsErrorThenLoadsTabsOnRetry() {
        await("config.json")
        serve()
        tap("Retry")
        await("Home")
        Assert.assertEquals("http://h/1", url())
        tap("Cams")
        await("Cams")
        Assert.assertEquals("http://h/2", url())
    }
}
