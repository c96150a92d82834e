/*
 * Shows a confirmation screen for a selected UPI ID: it binds the inflated view, shows the toolbar
 * back arrow and left title, makes the UPI ID and account type fields non-selectable, and sends
 * every registered tap through one click handler that either moves to the home screen or pops the
 * back stack.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.LinkedAccountBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.visible

class UpiConfirmFragment : HiltUpiConfirmFragmentBase(LayoutIds.fragment_confirm_upi), View.OnClickListener {

    lateinit var binding: LinkedAccountBinding
    /**
     * Scoped to the hosting activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val viewModel: MessageViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before setupViews, which reads the lateinit property;
        // touching it earlier throws UninitializedPropertyAccessException.
        this.binding = LinkedAccountBinding.bind(view)
        setupViews()
    }

    fun setUpHook() {}

    /**
     * The back arrow and the submit button both register this fragment as listener, so the handler
     * tells them apart by view id. Any other id, or a null view, does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.btnSubmit -> {
                findNavController().navigate(ResourceIds.action_confirm_upi_to_home_fragment)
            }
            ResourceIds.imgTopBack -> {
                findNavController().navigateUp()
            }
        }
    }

    private fun disableTextSelection() {
        binding.edtSelectedUpiId.disableTextSelection()
        binding.edtAccountType.disableTextSelection()
    }

    private fun setupViews() {
        setUpHook()
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.idbi_bank_upi)
        disableTextSelection()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
    }
}
