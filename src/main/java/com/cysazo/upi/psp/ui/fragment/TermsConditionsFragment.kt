/*
 * Shows the terms and lets the user accept them. The checkbox starts from the extra_terms_agree
 * argument, and Submit, once the box is ticked, returns the choice as a fragment result under
 * request_from_terms and pops back. The terms come either from the terms URL in a WebView or from
 * static text, depending on the check in setupView.
 */
package com.cysazo.upi.psp.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.TermsBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible

class TermsConditionsFragment : TermsConditionsFragmentBase(LayoutIds.fragment_terms_conditions),
    View.OnClickListener {

    private var binding: TermsBinding? = null

    private val _messageViewModel by activityViewModels<MessageViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = TermsBinding.bind(view)

        setupView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.imgTopBack -> {
                findNavController().popBackStack()
            }

            // The result is set before popping, so the caller that listens on request_from_terms
            // receives it when it resumes.
            ResourceIds.btnSubmit -> {
                if (isTermsAccepted()) {
                    setFragmentResult(
                        "request_from_terms", bundleOf(
                            "extra_terms_agree" to binding!!.chkAgreeTerms.isChecked
                        )
                    )
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun setupView() {
        binding!!.toolbar.imgTopBack.visible()
        binding!!.toolbar.txtTopTitleLeft.visible()
        binding!!.toolbar.txtTopTitleLeft.text = getString(StringIds.terms_and_conditions)
        binding!!.toolbar.imgTopBack.visible()

        // The caller must pass extra_terms_agree, because a missing value cannot be cast to
        // Boolean.
        val isTermAgreed = arguments?.get("extra_terms_agree") as Boolean
        binding!!.chkAgreeTerms.isChecked = (isTermAgreed)


        setClickListeners()

        // Build flavor decides between the web page and the static text
        if ("EQT_PRODLibrary".contains("BOM") || "EQT_PRODLibrary".contains("EQT")) {
            binding!!.txtContent.gone()
            binding!!.webView.visible()
            loadTermsWebPage()
        } else {
            binding!!.txtContent.visible()
            binding!!.webView.gone()
        }
    }

    private fun getBinding(): TermsBinding = binding!!

    private fun setClickListeners() {
        binding!!.toolbar.imgTopBack.setOnClickListener(this)
        binding!!.btnSubmit.setOnClickListener(this)
    }

    private fun loadTermsWebPage() {
        // Enables JavaScript for the terms page. The progress bar shows from the loadUrl call
        // until the page first draws.
        binding!!.webView.settings.javaScriptEnabled = true
        binding!!.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding!!.webView.loadUrl(getString(StringIds.terms_conditions_url))
        binding!!.progressBar.visibility = View.VISIBLE
        binding!!.webView.webViewClient = object : WebViewClient() {
            // The accept row appears only once the page has visible content, so the terms are on
            // screen before they can be accepted.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                binding!!.progressBar.visibility = View.GONE
                binding!!.llAcceptTC.visible()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                view?.settings?.loadsImagesAutomatically = true
            }

            // Loads every link inside this same WebView rather than handing it to another app.
            override fun shouldOverrideUrlLoading(
                view: WebView, url: String?
            ): Boolean {
                view.loadUrl(url.toString())
                return true
            }
        }
    }

    /**
     * Shows a toast and returns false while the box is unticked.
     */
    private fun isTermsAccepted(): Boolean {
        return if (getBinding().chkAgreeTerms.isChecked) {
            true
        } else {
            context?.let {
                showToast(
                    it, getString(StringIds.please_agree_to_terms_conditions)
                )
            }
            false
        }
    }
}
