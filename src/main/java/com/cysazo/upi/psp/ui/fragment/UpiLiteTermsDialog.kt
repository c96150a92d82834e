/*
 * Shows a full-screen UPI Lite introduction with three step pages and a terms checkbox, and
 * reports through isRedirect whether the user chose to enable it. A link in the agreement text
 * opens an in-dialog terms panel with a WebView. The showingTerms flag makes both the back key and
 * the toolbar back icon close that panel first, so the dialog is dismissed only on a second press.
 * Enabling calls isRedirect(true) only when the checkbox is ticked. Closing from the main view
 * calls isRedirect(false).
 */
package com.cysazo.upi.psp.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.cysazo.upi.psp.R
import com.valdenix.psp.databinding.EnableUpiLiteDialogBinding
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.makeLinks
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible

/**
 * Dialog introducing UPI Lite; the user has to accept the terms & conditions before enabling it.
 */
class UpiLiteTermsDialog(private var isRedirect: (Boolean) -> Unit = {}) : HiltDialogFragment(),
    View.OnClickListener {
    private var binding: EnableUpiLiteDialogBinding? = null
    // Mirrors the checkbox and stays false until the box is ticked; the enable button reads this
    // flag rather than the view.
    private var isTermsAccepted = false
    // True while the terms panel is on screen; it decides whether back hides the panel or closes
    // the dialog.
    private var showingTerms = false


    // Bundled HTML page loaded into the terms WebView; tapping a link that is not a PDF reloads
    // this page too.
    private var termsUrl = "file:///android_asset/upi_lite_terms_conditions.html"


    // The system restores it without its callback, so it closes rather than show
    // buttons that do nothing.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    @SuppressLint("UseRequireInsteadOfGet", "SetJavaScriptEnabled", "NewApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.full_screen_dialog)
        val inflater = LayoutInflater.from(requireActivity())
        binding = EnableUpiLiteDialogBinding.inflate(inflater, null, false)
        builder.setView(binding?.root)

        setupViews()

        val dialog = builder.create().apply {
            setCanceledOnTouchOutside(false)
            // Acting on the key release and returning true consumes the back press, so the
            // dialog's own back handling does not also dismiss it; other keys and the press-down
            // return false.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    if (showingTerms) {
                        showingTerms = false
                        binding?.toolbar?.txtTopTitleLeft?.text = getString(R.string.upi_lite)
                        binding?.clTermsConditions?.gone()
                    } else {
                        isRedirect(false)
                        this@UpiLiteTermsDialog.dismiss()
                    }
                    true
                } else false
            }
        }

        return dialog
    }

    private fun setupViews() {
        binding?.toolbar?.imgTopBack?.visible()
        binding?.toolbar?.txtTopTitleLeft?.visible()
        binding?.toolbar?.txtTopTitleLeft?.text = getString(R.string.upi_lite)
        binding!!.apply {
            // The terms phrase inside the agreement text becomes a link that retitles the toolbar
            // and opens the terms panel.
            tvAgreeTerms.makeLinks(
                Pair(getString(R.string.terms_and_conditions), View.OnClickListener {
                    binding?.toolbar?.txtTopTitleLeft?.text = getString(R.string.terms_and_conditions)
                    showingTerms = true
                    loadTerms()
                })
            )
            
            bindListeners()
            val adapter = UpiLitePagerAdapter(requireActivity())
            viewPager.adapter = adapter
            val strategy: TabConfigurationStrategy = TabConfigurationStrategy { tab: TabLayout.Tab, position: Int  -> }
            // No tab text is set, so the tabs act as markers for the three step pages.
            TabLayoutMediator(tabPagerIndicator, viewPager, strategy).attach()
        }
    }

    // Each call shows the panel and spinner, loads the terms and installs a new client, so the
    // one-time reload allowance below resets every time the terms are opened.
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadTerms() {
        binding?.clTermsConditions?.visible()
        val webView = binding?.webView
        webView?.settings?.javaScriptEnabled = true
        webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView?.loadUrl(termsUrl)
        binding?.progressbar?.visibility = View.VISIBLE
        binding?.webView?.webViewClient = object : WebViewClient() {
            // Limits the empty-title reload to one per client; if the title is still empty after
            // that reload, the spinner is hidden and the page is left as it is.
            private var reloadedForEmptyTitle = false

            override fun onPageStarted(view: WebView?, active: String?, favicon: Bitmap?) {
                super.onPageStarted(view, active, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding?.progressbar?.visibility = View.GONE
                // An empty page title makes the page reload once with the spinner shown again.
                // Any non-empty title hides the spinner.
                if (view?.title?.equals("") == true && !reloadedForEmptyTitle) {
                    reloadedForEmptyTitle = true
                    binding?.progressbar?.visibility = View.VISIBLE
                    view?.reload()
                } else {
                    binding?.progressbar?.visibility = View.GONE
                }
                view?.settings?.loadsImagesAutomatically = true
            }

            // Returns true for every link, so the WebView never follows it. A link ending in .pdf
            // is handed to an external viewer by MIME type. Any other link, say a .html page, just
            // reloads termsUrl.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.endsWith(".pdf")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(url), "application/pdf")
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app can open the PDF; ignore
                    }
                } else {
                    binding?.webView?.loadUrl(termsUrl)
                }
                return true
            }
        }
    }

    private fun bindListeners() {
        binding?.toolbar?.imgTopBack?.setOnClickListener(this)
        binding?.btnEnableUPILite?.setOnClickListener(this)
        // Only this listener updates isTermsAccepted, so the enable button sees the box's latest
        // state.
        binding?.chkAgreeTerms?.setOnCheckedChangeListener { _, isChecked ->
            isTermsAccepted = isChecked
            binding?.chkAgreeTerms?.isChecked = isChecked
        }
    }

    // The back icon behaves like the back key: while the terms are open it only hides the panel.
    // Pressing enable without a ticked box shows a toast and keeps the dialog open.
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgTopBack -> {
                if (showingTerms) {
                    showingTerms = false
                    binding?.toolbar?.txtTopTitleLeft?.text = getString(R.string.upi_lite)
                    binding?.clTermsConditions?.gone()
                } else {
                    isRedirect(false) // Normal close
                    dismiss()
                }
            }
            R.id.btnEnableUPILite -> {
                if (isTermsAccepted) {
                    isRedirect(true) // Terms accepted
                    dismiss()
                } else {
                    requireContext().showToast(getString(R.string.please_agree_to_terms_conditions))
                }
            }
        }
    }

    inner class UpiLitePagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment = UpiLiteEnableStepsFragment.newInstance(position)
        /**
         * Positions 0 to 2 are passed to the step fragment's factory, giving the three pages the
         * tab indicator tracks.
         */
        override fun getItemCount(): Int = 3
    }
}
