/*
 * Shows a full-screen, step-by-step consent dialog before a UPI number is created, and reports the
 * user's choice through the isRedirect callback. onCreateDialog inflates the binding, then
 * setupViews fills the toolbar, wires the two buttons to onClick and hooks a two-page pager to a
 * tab indicator. Proceed calls isRedirect(true) and closes the dialog. The back icon just closes
 * it, so this dialog never calls the callback with false.
 */
package com.cysazo.upi.psp.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.cysazo.upi.psp.R
import com.valdenix.psp.databinding.UpiNumberConsentDialogBinding
import com.cysazo.upi.psp.utils.visible

/**
 * Consent dialog shown before creating a UPI number.
 */
class CreateUpiDialog(private var isRedirect: (Boolean) -> Unit = {}) : HiltSecondDialogFragment(),
    View.OnClickListener {
    // Null until onCreateDialog inflates it; setupViews dereferences it with !!, so it must be set
    // before setupViews runs.
    private var binding: UpiNumberConsentDialogBinding? = null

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
        binding = UpiNumberConsentDialogBinding.inflate(inflater, null, false)
        builder.setView(binding?.root)

        // Runs after binding is assigned and before the dialog is built, so the pager and
        // listeners are ready when the dialog first shows.
        setupViews()

        val dialog = builder.create().apply {
            // Taps outside the content leave the dialog open.
            setCanceledOnTouchOutside(false)
        }

        return dialog
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgTopBack -> {
                dismiss()
            }

            R.id.btnProceed -> {
                isRedirect(true)
                dismiss()

            }
        }
    }

    inner class CreateUpiPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Positions 0 and 1 are passed to the step fragment's factory, so the pager shows two
         * pages, matching getItemCount.
         */
        override fun createFragment(position: Int): Fragment = UpiEnableStepsFragment.newInstance(position)
        override fun getItemCount(): Int = 2
    }

    private fun setupViews() {
        binding?.toolbarBinding?.imgTopBack?.visible()
        binding?.toolbarBinding?.txtTopTitleLeft?.visible()
        binding?.toolbarBinding?.txtTopTitleLeft?.text = getString(R.string.create_upi_number)
        binding!!.apply {
            bindListeners()
            val adapter = CreateUpiPagerAdapter(requireActivity())
            viewPager.adapter = adapter
            // The strategy sets nothing on the tabs, so they carry no text and act as page
            // position markers.
            val strategy: TabConfigurationStrategy = TabConfigurationStrategy { tab: TabLayout.Tab, position: Int  -> }
            TabLayoutMediator(tabPagerIndicator, viewPager, strategy).attach()
        }
    }


    private fun bindListeners() {
        binding?.toolbarBinding?.imgTopBack?.setOnClickListener(this)
        binding?.btnProceed?.setOnClickListener(this)
    }
}
