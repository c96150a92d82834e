/*
 * Shows one saved beneficiary passed in the fragment arguments and lets the user delete it or go
 * on to send or collect money. onViewCreated binds the view and calls setupView, which reads the
 * Beneficiary, fills the detail rows and attaches this fragment as the click listener. Deleting
 * goes through a confirmation dialog. deleteBeneficiary then shows loading, builds a
 * ManageBeneficiaryReq and sends it with this fragment as the FinishCallback once the activity
 * reports that location is ready. onFinish hides loading and shows the outcome. Several paths cast
 * the host to LaunchUiSDKActivity, so the fragment must run inside it.
 */
package com.cysazo.upi.psp.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.cysazo.api.model.beneficiary.request.ManageBeneficiaryReq
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Beneficiary
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.StyleIds
import com.valdenix.psp.databinding.BeneficiaryDetailBinding
import com.valdenix.psp.databinding.DialogDeleteBeneContactBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.getInitials
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.maskAccount
import com.cysazo.upi.psp.utils.showMessageDialogDefault
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.visible

class BeneficiaryPaymentFragment :
    BeneficiaryPaymentHiltBase(LayoutIds.fragment_payment_beneficiary), FinishCallback,
    View.OnClickListener {

    /**
     * Set in onViewCreated. The binding getter throws if it is read before then.
     */
    private var _binding: BeneficiaryDetailBinding? = null
    private val viewModel by activityViewModels<MessageViewModel>()

    /**
     * Replaced by the argument value in setupView. Until then every field holds its default.
     */
    private var beneficiary: Beneficiary = Beneficiary();

    /**
     * The request starts before the dialog closes, and its result arrives later through onFinish.
     */
    private fun onDeleteConfirmed(dialog: AlertDialog, view: View) {
        deleteBeneficiary()
        dialog.dismiss()
    }

    private fun onDeleteCancelled(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Order matters here: the VPA block shows the UPI row, and the IFSC and account blocks hide it
     * again when they are present. A beneficiary with a VPA, an IFSC and an account therefore
     * shows only the IFSC and account rows. With only a VPA, the UPI row shows and the else
     * branches hide the other two. With none of the three, the UPI row keeps its layout
     * visibility.
     */
    private fun bindBeneficiaryDetails() {
        binding.beneNameText.text =
            getString(StringIds.name__) + " " + beneficiary.beneName
        val initials = beneficiary.beneName.getInitials()
        binding.firstNameText.text = initials
        // Populate the beneficiary details
        if (beneficiary?.beneNickName?.isNotEmpty() == true) {
            // Show nickname and name
            visible(binding.beneNicknameText)
            binding.beneNicknameText.text =
                getString(StringIds.nick_name) + ": " + beneficiary?.beneNickName
        } else {
            gone(binding.beneNicknameText)
        }

        if (!beneficiary.beneVpa.isNullOrEmpty()) {
            visible(binding.upiIdLayout)
            gone(binding.ifscLayout)
            gone(binding.accountLayout)
            binding.beneVpaText.text = beneficiary.beneVpa
        }

        if (!beneficiary.ifsc.isNullOrEmpty()) {
            visible(binding.ifscLayout)
            gone(binding.upiIdLayout)
            binding.beneIfscText.text = beneficiary.ifsc
        } else {
            gone(binding.ifscLayout)
        }

        if (!beneficiary.account.isNullOrEmpty()) {
            visible(binding.accountLayout)
            gone(binding.upiIdLayout)
            binding.beneAccountText.text = maskAccount(beneficiary.account, 4)
        } else {
            gone(binding.accountLayout)
        }
    }

    private fun setClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(this)
        binding.requestMoneyLayout.setOnClickListener(this)
        binding.sendMoneyLayout.setOnClickListener(this)
    }

    /**
     * Dispatches on the clicked view's id against ResourceIds constants. An id with no matching
     * branch does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.imgTopBack -> {
                findNavController(this).navigateUp()
            }

            ResourceIds.btnDelete -> {
                showDeleteConfirmDialog()
            }

            ResourceIds.lay_requestMoney -> {
                // Collect requests are not possible for account beneficiaries
                if (!beneficiary.ifsc.isNullOrEmpty() && !beneficiary.account.isNullOrEmpty()) {
                    val message = getString(StringIds.collect_request_error)
                    context?.let { showToast(it, message) }
                } else {
                    val bundle = Bundle().apply {
                        putString("extra_bene_name", beneficiary.beneName)
                        // The VPA is read from the displayed text, so it carries whatever that row
                        // currently holds.
                        putString("extra_vpa", binding.beneVpaText.text.toString())
                    }

                    findNavController(this).navigate(
                        ResourceIds.collectMoneyFragment,
                        bundle
                    )
                }

            }

            ResourceIds.lay_sendMoney -> {
                // Because payToAccount uses the same both-non-empty rule, the send screen gets the
                // mode flag along with every raw field.
                val payToAccount =
                    (!beneficiary.ifsc.isNullOrEmpty() && !beneficiary.account.isNullOrEmpty())
                val bundle = Bundle().apply {
                    putString("extra_vpa", binding.beneVpaText.text.toString())
                    putBoolean("extra_pay_to_account", payToAccount)
                    putString("extra_ifsc", beneficiary.ifsc)
                    putString("extra_account", beneficiary.account)
                    putString("extra_bene_name", beneficiary.beneName)
                }

                findNavController(this).navigate(
                    ResourceIds.sendMoneyFragment,
                    bundle
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onFinish(response: UniversalSDKResponse) {
        Log.d("Tag", "onResponse: $response")

        (activity as? LaunchUiSDKActivity ?: return).dismissLoading()
        try {
            // Only the response code "0" counts as success. It shows a confirmation and pops back,
            // since the beneficiary no longer exists.
            if (response.response == "0") {
                showMessageDialogDefault(
                    requireContext(),
                    getString(StringIds.delete_beneficiary_success)
                )
                findNavController(this).navigateUp()
            } else if (PaymentConfig.timeoutCodes.contains(response.response)) {
                (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
            } else {
                (activity as LaunchUiSDKActivity).dismissLoading()
                showMessageDialogDefault(
                    requireContext(),
                    "${response.message}",
                )
            }
        } catch (e: Exception) {
            (activity as LaunchUiSDKActivity).dismissLoading()
            // Any failure while handling the result falls back to showing the response message.
            showMessageDialogDefault(
                requireContext(),
                "${response.message}",
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize the view binding
        _binding = BeneficiaryDetailBinding.bind(view)
        setupView()
    }

    private fun showDeleteConfirmDialog() {
        // Inflate the layout using view binding
        val dialogBinding =
            DialogDeleteBeneContactBinding.inflate(LayoutInflater.from(context), null, false)

        // Create the dialog using the dialogBinding root view
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(
            requireContext(),
            StyleIds.dialogStyle
        )
        dialogBuilder.setView(dialogBinding.root)
        dialogBuilder.setCancelable(false)

        // Create the dialog
        val dialog = dialogBuilder.create()
        dialog.setCancelable(false)
        // The transparent window background lets the inflated card layout define the dialog's
        // visible shape.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set up the button click listeners
        dialogBinding.yesCard.setOnClickListener {
            onDeleteConfirmed(
                dialog,
                it
            )
        }  // delete confirmed
        dialogBinding.cancelCard.setOnClickListener { onDeleteCancelled(dialog, it) }

        // Show the dialog if it's not already showing
        if (!dialog.isShowing) {
            // Setting cancelable to false in both places means only the yes and cancel cards close
            // the dialog.
            dialog.show()
        }
    }

    /**
     * The request copies the name, account, IFSC and VPA from the shown beneficiary, and the
     * action string comes from resources. It is sent only after the activity calls onReady for the
     * location request. If building the request throws, the catch hides the loading indicator that
     * was just shown.
     */
    private fun deleteBeneficiary() {
        try {
            (activity as LaunchUiSDKActivity).showLoading()
            val req = ManageBeneficiaryReq()
            req.seqNo = getSeqNumber()
            req.action = getString(StringIds.profile_action_delete)
            req.beneficiaryName = beneficiary.beneName
            req.accountNumber = beneficiary.account
            req.ifsc = beneficiary.ifsc
            req.beneficiaryVPA = beneficiary.beneVpa

            (activity as LaunchUiSDKActivity).requestLocation(object :
                LaunchUiSDKActivity.LocationListener2 {
                override fun onReady() {
                    LaunchUiSDKActivity.Accessors.getInstance2()?.manageBeneficiary(
                        req,
                        this@BeneficiaryPaymentFragment
                    )
                }
            })

        } catch (ex: Exception) {
            (activity as LaunchUiSDKActivity).dismissLoading()
        }
    }

    private val binding get() = _binding!!

    private fun setupView() {
        // Get the arguments from the Fragment
        val args = arguments
        // The cast needs the extra_beneficiary argument to be present and to be a Beneficiary.
        beneficiary = args?.getSerializable("extra_beneficiary") as Beneficiary

        visible(binding.toolbar.imgTopBack)
        visible(binding.toolbar.txtTopTitleLeft)
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.Beneficiaries_title)

        // Bind the views to the beneficiary data
        bindBeneficiaryDetails()
        // Listeners are attached only after the details are bound, so every click handler sees the
        // loaded beneficiary.
        setClickListeners()
    }

}
