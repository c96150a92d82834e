/*
 * Shows a payment-options screen whose Continue button navigates to the UPI creation destination.
 * The binding is created in onViewCreated before initViews runs, because hiding the back icon and
 * attaching listeners both go through it; the fragment handles both clicks itself, routing by view
 * id.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.valdenix.psp.databinding.UpiOptionsBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.gone

class PaymentOptionFragment : PaymentOptionHiltBase(LayoutIds.fragment_payment_options), View.OnClickListener {

    private var _binding: UpiOptionsBinding? = null
    /**
     * Non-null accessor that throws if read before onViewCreated assigns _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: MessageViewModel by activityViewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = UpiOptionsBinding.bind(view)
        initViews()
    }


    private fun setupAdapter() {

    }


    private fun initViews() {
        setupAdapter()
        binding.toolbar.imgTopBack.gone()
        setClickListeners()
    }

    fun setClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or an unmatched id falls through the when and does nothing.
        when(v?.id) {
            ResourceIds.btnContinue -> findNavController()
                .navigate(ResourceIds.action_payment_option_to_create_upi)
            ResourceIds.imgTopBack -> {
                Log.e("click>>","yes")
                // activity is null once the fragment is detached, so the safe call then skips
                // going back.
                activity?.onBackPressed() }
        }
    }
}
