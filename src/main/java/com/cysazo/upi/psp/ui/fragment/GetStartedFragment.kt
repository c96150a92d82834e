/*
 * Shows a single-action entry screen that binds its layout in onViewCreated and registers itself
 * as the click listener for getStartedButton. A click whose view id is btnGetStarted navigates
 * along action_get_started_to_dashboard.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.valdenix.psp.databinding.GetStartedBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel

class GetStartedFragment constructor() : HiltGetStartedFragment(LayoutIds.fragment_get_started),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * Set in onViewCreated; getBinding force-unwraps it, so it throws if called earlier.
     */
    private var binding: GetStartedBinding? = null

    private val messageViewModel: MessageViewModel by activityViewModels()

    /**
     * Only btnGetStarted is handled; clicks from any other id do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.btnGetStarted -> {
                findNavController().navigate(ResourceIds.action_get_started_to_dashboard)
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = GetStartedBinding.bind(view)
        setupViews()
    }

    private fun resetViews() {
    }

    private fun getBinding(): GetStartedBinding {
        return binding!!
    }

    private fun setupViews() {
        resetViews()
        setClickListener()
    }

    private fun setClickListener() {
        getBinding().apply {
            getStartedButton.setOnClickListener(this@GetStartedFragment)
        }
    }

}
