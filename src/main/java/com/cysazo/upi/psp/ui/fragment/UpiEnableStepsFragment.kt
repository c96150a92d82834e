/*
 * Shows a titled list of steps chosen by an integer flag passed in the fragment arguments.
 * newInstance stores the flag in a Bundle. onViewCreated binds the view and then reads the flag.
 * It then builds the adapter from getSteps, which fills the list from a string array and also sets
 * the title. The binding must exist before getSteps runs, because the binding getter throws while
 * _binding is null.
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

class UpiEnableStepsFragment : HiltInjectableFragment(LayoutIds.fragment_upilite_enable_steps) {
    companion object {
        fun newInstance(flag: Int): UpiEnableStepsFragment {
            return UpiEnableStepsFragment().apply {
                arguments = Bundle().apply {
                    putInt("flag", flag)
                }
            }
        }
    }

    private var _binding: StepsBinding? = null
    private var adapter: StringListAdapter? = null
    private var flag = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * The first call inflates the layout given to the constructor through super. Once a binding
     * exists, its existing root is returned instead of inflating again.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        if (_binding == null) super.onCreateView(
            inflater, container, savedInstanceState
        ) else binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = StepsBinding.bind(view)
        loadArguments()
    }

    /**
     * Non-null assertion, so this is usable only after onViewCreated has assigned _binding.
     */
    private val binding: StepsBinding get() = _binding!!

    // 0: what a UPI number does, 1: how to create one; any other value gives no steps
    fun getSteps(step: Int): ArrayList<String> {
        val list = ArrayList<String>()
        when (step) {
            0 -> {
                list.addAll(resources.getStringArray(ArrayRes.upiNumberDo).toList())
                binding.titleText.text = getString(StringIds.what_does_upi_number_do)
            }
            1 -> {
                list.addAll(resources.getStringArray(ArrayRes.createUpiNumber).toList())
                binding.titleText.text = getString(StringIds.how_to_create_upi_number)
            }
        }
        return list
    }

    private fun loadArguments() {
        // getInt returns 0 for a missing key, so a missing flag and absent arguments both leave
        // flag at 0, which shows the first step list.
        if (arguments != null) flag = arguments?.getInt("flag")!!
        setupAdapter()
    }

    private fun setupAdapter() {
        // getSteps also sets the title text here, as a side effect of building the list.
        adapter = StringListAdapter(requireActivity(), getSteps(flag))
        binding.stepsRecycler.adapter = adapter
    }
}
