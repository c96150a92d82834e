/*
 * Shows the business-detail completion screen and moves the user on to payment option selection.
 * When the view is created it binds the layout through PaymentActionBinding and registers the
 * fragment as the click listener for the accept button.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysazo.upi.psp.R
import com.valdenix.psp.databinding.PaymentActionBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel

class BusinessDetailCompleteFragment : BusinessDetailCompleteFragmentBase(R.layout.fragment_business_detail_complete),
    View.OnClickListener {

    private var binding: PaymentActionBinding? = null
    /**
     * The getter throws a NullPointerException if it is read before onViewCreated assigns binding.
     */
    private val viewBinding get() = binding!!

    private val messageViewModel: MessageViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PaymentActionBinding.bind(view)
        initViews()
    }

    private fun initViews() {
        configureViews()
        setClickListeners()
    }

    private fun setClickListeners() {
        viewBinding.btnAcceptPayment.setOnClickListener(this)
    }

    private fun configureViews() {
    }

    override fun onClick(view: View?) {
        // A null view or an unmatched id falls through the when without doing anything.
        when (view?.id) {
            R.id.btnAcceptPayment -> {
                findNavController().navigate(R.id.action_complete_to_payment_option)
            }
        }
    }
}
