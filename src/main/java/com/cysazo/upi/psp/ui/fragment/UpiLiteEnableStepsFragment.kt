/*
 * A page that shows one of three UPI Lite string lists, with a matching title, chosen by an int
 * flag in its arguments. newInstance stores the flag. onViewCreated binds the view and then calls
 * readArguments, which copies the flag and calls setupList. setupList builds the adapter from
 * getDisclaimerItems, which also sets the title, so the binding must be set before this chain
 * runs.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysazo.upi.psp.ArrayRes
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.StepsBinding
import com.cysazo.upi.psp.ui.adapters.StringListAdapter

class UpiLiteEnableStepsFragment : HiltLifecycleFragment(LayoutIds.fragment_upilite_enable_steps) {

    private var binding: StepsBinding? = null
    private var adapter: StringListAdapter? = null
    /**
     * Holds the page choice; it stays 0 unless the arguments supply a flag.
     */
    private var flag = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the binding from an earlier view is still held, its root is returned again instead
        // of inflating a new layout.
        return if (binding == null) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            getBinding().root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set here so that getBinding works in the readArguments chain that
        // follows.
        binding = StepsBinding.bind(view)
        readArguments()
    }

    /**
     * This throws if it is called before onViewCreated has set the binding.
     */
    fun getBinding() = binding!!

    // Fills the list and the title for the page chosen by the flag argument.
    fun getDisclaimerItems(flag: Int): ArrayList<String> {
        var items = arrayListOf<String>()
        // A flag of 0 gives the enable steps and 1 gives the explanation; any other value gives
        // the disclaimer, so flag 5 shows the disclaimer list.
        when (flag) {
            0 -> {
                items.addAll(resources.getStringArray(ArrayRes.enableUpiLite).toList())

                getBinding().titleText.text = getString(StringIds.enable_upi_lite)
            }

            1 -> {
                items.addAll(resources.getStringArray(ArrayRes.whatIdUpiLite).toList())

                getBinding().titleText.text = getString(StringIds.what_is_upi_lite)
            }

            else -> {
                items.addAll(resources.getStringArray(ArrayRes.disclaimerUpiLite).toList())

                getBinding().titleText.text = getString(StringIds.disclaimer)
            }
        }
        return items
    }

    fun readArguments() {
        arguments?.let {
            // getInt returns 0 for a missing key, so a bundle without a flag shows the enable
            // steps.
            flag = it.getInt("flag")
        }
        setupList()
    }

    fun setupList() {
        adapter = StringListAdapter(requireActivity(), getDisclaimerItems(flag))
        getBinding().stepsRecycler.adapter = adapter
    }

    companion object {
        fun newInstance(flag: Int): UpiLiteEnableStepsFragment {
            val fragment = UpiLiteEnableStepsFragment()
            val args = Bundle()
            args.putInt("flag", flag)
            fragment.arguments = args
            return fragment
        }
    }
}
