/*
 * Shows the FAQ page in a WebView inside this fragment, using the faqUrl navigation argument as
 * the address. Setup binds the view, wires the toolbar back arrow, enables JavaScript, starts the
 * load and shows the progress bar. The WebViewClient hides the bar when a page finishes and
 * retries once if the finished page has an empty title. It sends links ending in ".pdf" to an
 * external PDF viewer and answers any other link by loading faqUrl again.
 */
package com.cysazo.upi.psp.ui.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.WebViewBinding
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.visible

class WebViewFragment : WebViewFragmentBase(LayoutIds.fragment_webview), View.OnClickListener {

    lateinit var binding: WebViewBinding
    /**
     * Navigation arguments for this destination, read lazily through navArgs. They supply faqUrl,
     * which is loaded at setup and again whenever a non-PDF link is tapped.
     */
    private val viewModel: WebViewFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = WebViewBinding.bind(view)
        setupViews()
    }

    fun setUpHook() {}

    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.imgTopBack ->
                findNavController().navigateUp()
        }
    }

    private fun setupViews() {
        setUpHook()
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.faqs)
        binding.toolbar.imgTopHelp.gone()
        setBackClickListener()
        setupWebView()
    }

    private fun setBackClickListener() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        binding.webView.loadUrl(viewModel.faqUrl)
        // The bar stays visible until onPageFinished hides it.
        binding.progressbar.visibility = View.VISIBLE

        binding.webView.webViewClient = object : WebViewClient() {
            // This flag belongs to this client instance and is never reset. A second finished load
            // with an empty title therefore stops the spinner and leaves the page as it is.
            private var reloadedForEmptyTitle = false

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressbar.visibility = View.GONE
                // A page without a title is treated as not loaded and reloaded once
                if (view?.title == "" && !reloadedForEmptyTitle) {
                    reloadedForEmptyTitle = true
                    binding.progressbar.visibility = View.VISIBLE
                    view?.reload()
                } else binding.progressbar.visibility = View.GONE
                // This runs after every finished load, including the one that triggers the reload.
                view?.settings?.loadsImagesAutomatically = true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Returning true for every URL means the WebView never opens a tapped link itself. The
            // ".pdf" check is case-sensitive: ".../guide.pdf" goes to an external viewer as
            // application/pdf, while ".../GUIDE.PDF" takes the other branch and reloads faqUrl.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.endsWith(".pdf")) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(Uri.parse(url), "application/pdf")
                    }

                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app to open the PDF; ignore
                    }
                } else {
                    // Other links keep the FAQ page loaded
                    binding.webView.loadUrl(viewModel.faqUrl)
                }
                return true
            }
        }
    }
}
