/*
 * Hosts a help desk FAQ page in a WebView with JavaScript and DOM storage enabled, and logs an
 * analytics event each time the fragment resumes. A private WebViewClient takes over every
 * navigation. It hands mailto and tel links to an email or dialer app and loads any other link
 * back into the same WebView. The binding lives from onCreateView to onDestroyView, and
 * setupWebView runs in onViewCreated after the binding is set.
 */
package com.selvilor.mymoney.campaign

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.binding.WebViewBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.base.BaseFragment

class HelpDeskFaqFragment: BaseFragment() {
    private var binding: WebViewBinding? = null

    private fun getBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_helpdesk_faq, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    override fun onResume() {
        super.onResume()
        (this.activity as BaseActivity).analyticsManager.trackEvent("SL_HF")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here because the view can be destroyed while the fragment stays alive;
        // getBinding must not be called after this point.
        binding = null
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            Handler().postDelayed({ activity },200)
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    private fun setupWebView() {
        getBinding().webView.settings.javaScriptEnabled = true
        getBinding().webView.settings.domStorageEnabled = true
        getBinding().webView.webViewClient = FaqWebViewClient()

        // Forces software rendering for this WebView instead of hardware acceleration.
        getBinding().webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        getBinding().webView.loadUrl("https://www.helpdesk.example/helpdesk/faqs")
    }

    private class FaqWebViewClient: WebViewClient() {
         private fun handleUrl(view: WebView?, uri: Uri) {
            when {
                // A missing target app throws ActivityNotFoundException, which is caught so the
                // tap does nothing instead of crashing.
                uri.toString().startsWith("mailto:") -> {
                    try {
                        view?.context?.startActivity(Intent(Intent.ACTION_SENDTO, uri))
                    } catch (e: ActivityNotFoundException) {
                        // No email app is installed; the link is ignored.
                    }
                }
                uri.toString().startsWith("tel:") -> {
                    try {
                        view?.context?.startActivity(Intent(Intent.ACTION_DIAL, uri))
                    } catch (e: ActivityNotFoundException) {
                        // No dialer app is installed; the link is ignored.
                    }
                }
                else -> {
                    view?.loadUrl(uri.toString())
                }
            }
        }

        /**
         * Returning true cancels the WebView's default handling, so ordinary links open only
         * through the loadUrl call in handleUrl.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            handleUrl(view, uri)
            return true
        }

        /**
         * Variant taking a WebResourceRequest, used on API 24 and above; it routes through the
         * same handleUrl, so both entry points behave alike.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val uri = request.url
            handleUrl(view, uri)
            return true
        }

    }
}
