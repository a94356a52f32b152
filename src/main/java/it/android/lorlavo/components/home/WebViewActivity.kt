/*
 * Shows a web page in a WebView and reports the outcome to the caller by watching the URLs it
 * loads. The URL and title arrive as intent extras; the companion's start helpers fill them in. A
 * custom WebViewClient drives the SwipeRefreshLayout spinner as a loading indicator. Each finished
 * URL is checked for a status marker: one value finishes with RESULT_OK, the other finishes with
 * no result set.
 */
package it.android.lorlavo.components.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import it.android.lorlavo.R
import it.android.lorlavo.ui.AppBaseActivity

import timber.log.Timber

class WebViewActivity : AppBaseActivity() {

    /**
     * Looked up with findViewById on every access. Here it serves only as a loading spinner.
     */
    private val swipe_layout get() = findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
    private val webView get() = findViewById<WebView>(R.id.webView)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onContentViewSet(savedInstanceState: Bundle?) {
        title = intent.getStringExtra(Args.Title)
        // Turning the layout off stops the pull-to-refresh gesture. Setting isRefreshing still
        // shows the spinner, so it can track page loads.
        swipe_layout.isEnabled = false

        webView.settings.javaScriptEnabled = true
        webView.settings.displayZoomControls = false
        webView.settings.builtInZoomControls = true

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                swipe_layout.isRefreshing = true
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                swipe_layout.isRefreshing = false
                if (url != null) {
                    Timber.i("New Url: %s", url)
                    when {
                        // The match is a case-insensitive substring search anywhere in the URL, so
                        // "?a=b&AIW_STATUS=1" also matches. The success marker is checked before
                        // the failure marker.
                        url.contains("aiw_status=1", true) -> finishWithSuccess()
                        // No result is set here, so the caller receives Android's default
                        // RESULT_CANCELED.
                        url.contains("aiw_status=0", true) -> finishWithFailure()
                    }
                }
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                swipe_layout.isRefreshing = false
                Timber.e("Error loading url: %s", error)
            }
        }

        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true

        // The Url extra is required. If it is missing, !! throws a NullPointerException.
        val url = intent.getStringExtra(Args.Url)!!
        webView.loadUrl(url)
    }

    private fun finishWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    private fun finishWithFailure() {
        finish()
    }

    override fun getLayout() = R.layout.activity_web_view

    object Args {
        const val Url = "arg_url"
        const val Title = "arg_title"
    }

    companion object {
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.Args.Url, url)
            intent.putExtra(WebViewActivity.Args.Title, title)
            context.startActivity(intent)
        }

        /**
         * The outcome goes to the fragment's onActivityResult with the given requestCode.
         */
        fun startForResult(fragment: Fragment, url: String, title: String, requestCode: Int) {
            val intent = Intent(fragment.activity, WebViewActivity::class.java)
            intent.putExtra(WebViewActivity.Args.Url, url)
            intent.putExtra(WebViewActivity.Args.Title, title)
            fragment.startActivityForResult(intent, requestCode)
        }

    }
}
