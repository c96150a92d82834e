/*
 * A full-screen dialog that lists safety-check strings from an array resource and reports through
 * a callback when the user leaves it. onCreateDialog inflates the binding before it calls
 * bindViews. bindViews shows the toolbar back arrow and an empty left title, fills the recycler
 * and attaches the click listeners, so it needs the binding to exist first. The back arrow and the
 * okay button each pass true to the callback and then dismiss the dialog.
 */
package com.cysazo.upi.psp.ui.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cysazo.upi.psp.ArrayRes
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StyleIds
import com.valdenix.psp.databinding.SafetyCheckDialogBinding
import com.cysazo.upi.psp.ui.adapters.StringListAdapter
import com.cysazo.upi.psp.utils.visible

class SafetyCheckDialogFragment(private var isRedirect: (Boolean) -> Unit = {}) :
    HiltLegacyFragmentBase(),
    View.OnClickListener {

    private var binding: SafetyCheckDialogBinding? = null
    private var adapter: StringListAdapter? = null


    // The system restores it without its callback, so it closes rather than show
    // buttons that do nothing.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), StyleIds.FullScreenDialogTheme)
        binding = SafetyCheckDialogBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
        builder.setView(binding?.root)
        bindViews()
        val alertDialog = builder.create()
        // The dialog then closes through its buttons rather than on a stray tap outside it.
        alertDialog.setCanceledOnTouchOutside(false)
        return alertDialog
    }

    fun bindViews() {
        binding?.toolbar?.apply {
            imgTopBack?.let { visible(it) }
            txtTopTitleLeft?.let { visible(it) }
            // The title view is made visible but left blank, so only the back arrow carries
            // meaning in the toolbar.
            txtTopTitleLeft?.text = ""
        }
        setupRecyclerView()
        setupClickListeners()
    }

    fun setupRecyclerView() {
        // The resource array is copied into a new ArrayList before it goes to the adapter.
        val safetyCheckList = resources.getStringArray(ArrayRes.safetyChecks).toList().toMutableList()
        adapter = StringListAdapter(requireActivity(), ArrayList(safetyCheckList))
        binding?.rvaSafetyCheck?.adapter = adapter
    }

    fun setupClickListeners() {
        binding?.toolbar?.imgTopBack?.setOnClickListener(this)
        binding?.btnOkay?.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        // Clicks from any other view id are ignored.
        when (v?.id) {
            ResourceIds.imgTopBack, ResourceIds.btnOkay -> {
                isRedirect.invoke(true)
                dismiss()
            }
        }
    }

}
