/*
 * Shows a screen whose only content is a toolbar titled Pay To Contact; its back arrow pops the
 * navigation stack.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.cysazo.upi.psp.R
import com.valdenix.psp.databinding.ToolbarOnlyBinding
import com.cysazo.upi.psp.utils.visible

class PayToContactFragment : PayToContactFragmentBase(R.layout.fragment_pay_to_contact),
    View.OnClickListener {

    /**
     * Set in onViewCreated; requireBinding throws if it is read any earlier.
     */
    var binding: ToolbarOnlyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ToolbarOnlyBinding.bind(view)
        setupViews()
    }

    private fun setupViews() {
        requireBinding().toolbar.imgTopBack.visible()
        requireBinding().toolbar.txtTopTitleLeft.visible()
        requireBinding().toolbar.txtTopTitleLeft.text = "Pay To Contact"
        setClickListeners()

        // Runs after the toolbar title and click listener are in place.
        onAfterSetup()
    }

    private fun setClickListeners() {
        requireBinding().toolbar.imgTopBack.setOnClickListener(this)
    }

    fun onAfterSetup() {}

    private fun requireBinding(): ToolbarOnlyBinding = binding!!

    override fun onClick(v: View?) {
        if (v?.id == R.id.imgTopBack)
            findNavController().popBackStack()
    }

}
