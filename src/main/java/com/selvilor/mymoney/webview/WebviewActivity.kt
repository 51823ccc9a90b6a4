/*
 * Hosts a WebView that loads the URL from the launching intent's "url" extra, with JavaScript and
 * DOM storage turned on. Every followed link loads inside the same view, and the activity closes
 * with RESULT_OK once a page under a fixed survey campaign path finishes loading. File inputs in
 * the page open the system content picker through an activity result launcher. The page's pending
 * upload callback is kept in a field between the chooser opening and the picker's result.
 */
package com.selvilor.mymoney.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ActivityWebviewBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import logging.Logger

class WebviewActivity : BaseActivity() {

    /**
     * Holds the page's pending upload callback from onShowFileChooser until handleFileResult
     * answers it; null when no chooser is waiting.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Activity result launcher registered to get result from file browser.
     */
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleFileResult(result)
        }

    /**
     * Function to handle result from file browser.
     *
     * @param result result from file browser
     */
    @Suppress("DEPRECATION")
    private fun handleFileResult(result: ActivityResult) {
        // A cancelled picker hands null to the page, meaning no file was chosen; any result code
        // other than OK or CANCELED leaves the callback as it was.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            filePathCallback?.onReceiveValue(null)
        } else if (result.resultCode == Activity.RESULT_OK) {
            // parseResult turns the returned intent into the Uri array the page expects, and the
            // callback is then cleared so it is answered only once.
            filePathCallback?.onReceiveValue(FileChooserParams.parseResult(result.resultCode, result.data))
            filePathCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Without a url extra the view stays empty and none of the clients below are installed.
        val url: String? = intent.extras?.getString("url")
        if (url != null) {
            binding.webView.loadUrl(url)
            binding.webView.settings.domStorageEnabled = true
            binding.webView.webChromeClient = FileChooserClient()
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView,
                    url: String
                ) {
                    // Reaching a page under the survey campaign path marks the flow as done: the
                    // caller receives RESULT_OK and the activity finishes.
                    if (url.startsWith("https://www.parenting-portal.example/earn/SurveyCampaign/")) {
                        this@WebviewActivity.setResult(RESULT_OK)
                        Logger.log("-------$url")
                        finish()
                    }

                }

                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    // Load errors are ignored
                }

                // Loading the link here and returning true keeps every navigation inside this
                // WebView instead of handing it to another app.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: String
                ): Boolean {
                    view.loadUrl(request)
                    return true
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up navigation is handled like Back, and the base class still receives the item
            // afterwards.
            onBackPressed()
            super.onOptionsItemSelected(item)
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Internal class to handle file selection in webview
     */
    private inner class FileChooserClient : WebChromeClient() {

        /**
         * WebView chrome client api to handle file upload in webView.
         *
         * @param webView[WebView]
         * @param filePathCallback [ValueCallback]
         * @param fileChooserParams [FileChooserParams]
         * @return boolean flag
         */
        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Stored on the activity so handleFileResult can answer it after the picker returns.
            this@WebviewActivity.filePathCallback = filePathCallback
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            // Any MIME type plus CATEGORY_OPENABLE offers every file that can be opened as a
            // stream; the page's own accept filter in fileChooserParams is not applied.
            intent.type = "*/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            fileChooserLauncher.launch(intent)
            // Returning true tells WebView that the chooser has been taken over and the callback
            // will be answered later.
            return true
        }
    }
}
