/*
 * Shows the dashboard screen with profile and logo icons in its toolbar and a Start Now button;
 * onViewCreated binds the layout and wires the button, and a click navigates along the
 * dashboard-to-verify-number action.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysazo.upi.psp.ColorRes
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.valdenix.psp.databinding.DashboardBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.visible

internal class DashboardFragment :
    DashboardFragmentBase(LayoutIds.fragment_dashboard),
    View.OnClickListener {

    private var _binding: DashboardBinding? = null
    private val viewModel: MessageViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = DashboardBinding.bind(view)
        setupViews()
    }

    private fun setupToolbar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Only the Start Now button is registered with this listener, so other ids fall through the
     * when with no effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.btnStartNow -> {
                findNavController().navigate(ResourceIds.action_dashboard_to_verify_number)
            }
        }
    }

    /**
     * Throws if read before onViewCreated has bound the view, since _binding starts null.
     */
    private val binding get() = _binding!!

    private fun setupViews() {
        setupToolbar()
        binding.toolbar.imgTopProfile.visible()
        binding.toolbar.imgTopLogo.visible()
        setupListeners()
        if ("EQT_PRODCl_1_8".contains("EQT")) {
            binding.toolbar.imgTopLogo.setColorFilter(ContextCompat.getColor(requireContext(),
                ColorRes.white))
        }
    }

    private fun setupListeners() {
        binding.btnStartNow.setOnClickListener(this)
    }

}
