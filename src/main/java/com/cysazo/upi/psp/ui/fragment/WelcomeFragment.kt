/*
 * The welcome screen binds its layout once the view exists, shows a toolbar back arrow with a
 * welcome title, and wires two clicks. The back arrow hands control to the host activity's back
 * handling. The activate button moves on to number verification through a navigate that first
 * checks the action is known.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.ActivateBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.visible

class WelcomeFragment : WelcomeFragmentBase(LayoutIds.fragment_welcome), View.OnClickListener {

    private var binding: ActivateBinding? = null
    /**
     * This view model is shared with the host activity and its other fragments through
     * activityViewModels.
     */
    private val viewModel: MessageViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ActivateBinding.bind(view)
        setupToolbar()
    }

    fun setupViews() {

    }

    // Navigates only when the current destination knows the given action.
    fun navigate(destinationId: Int, bundle: Bundle? = null) {
        val navController = findNavController()
        // NavController throws for an action the current destination does not know, for example
        // after a quick second tap once the screen has already moved on, so such calls are
        // skipped.
        if (navController.currentDestination?.getAction(destinationId) != null) {
            // A non-null bundle is passed along; otherwise the action runs with no arguments.
            bundle?.let { navController.navigate(destinationId, it) }
                ?: navController.navigate(destinationId)
        }
    }

    /**
     * This is non-null only after onViewCreated; an earlier call throws.
     */
    fun getBinding() = binding!!

    fun setupToolbar() {
        setupViews()
        getBinding().toolbar.apply {
            visible(imgTopBack)
            visible(txtTopTitle)
            txtTopTitle.text = getString(StringIds.welcome)
        }
        setupClickListeners()
    }

    fun setupClickListeners() {
        getBinding().toolbar.imgTopBack.setOnClickListener(this)
        getBinding().btnActivate.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.imgTopBack -> {
                (activity as LaunchUiSDKActivity).onBackPressed()
            }

            ResourceIds.btnActivate -> {
                navigate(ResourceIds.action_welcome_to_verify_number)
            }
        }
    }
}
