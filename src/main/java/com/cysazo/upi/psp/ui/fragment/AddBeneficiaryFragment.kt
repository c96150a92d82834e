/*
 * Runs the add-beneficiary form. The user picks a type (UPI ID or account/IFSC), verifies the
 * entered address, then submits the beneficiary. Both the verify and submit requests go through
 * the activity's requestLocation with a callback object whose onReady calls the SDK manager.
 * Results return to onFinish, which branches on the response's reqCode. A verification flag and
 * the saved verified values make up the shared state: text watchers clear the flag and the name
 * when the input no longer matches, and the Add button only submits while the current type's flag
 * is set. A successful add opens the payment screen with the new Beneficiary and resets the form.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.cysazo.api.model.beneficiary.request.ManageBeneficiaryReq
import com.cysazo.api.model.payment.request.ValidateVirtualAddressReq
import com.cysazo.api.model.payment.response.ValidateVPAMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.Beneficiary
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.AnimRes
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LayoutIds
import com.cysazo.upi.psp.ResourceIds
import com.cysazo.upi.psp.StringIds
import com.valdenix.psp.databinding.BeneficiaryFormBinding
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.VpaInputFilter
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.disableClick
import com.cysazo.upi.psp.utils.disableTextSelection
import com.cysazo.upi.psp.utils.getBeneficiaryType
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.isValidIFSCCode
import com.cysazo.upi.psp.utils.seqNumber
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.showToast
import com.cysazo.upi.psp.utils.validateVpaText
import com.cysazo.upi.psp.utils.visible

class AddBeneficiaryFragment : AddBeneficiaryHiltBase(LayoutIds.fragment_add_beneficiary), View.OnClickListener,
    FinishCallback {

    /**
     * Set in onViewCreated; the binding getter below throws if it is read while this is null.
     */
    private var _binding: BeneficiaryFormBinding? = null
    /**
     * Holds the label chosen in the options sheet and is compared against the upiID and
     * accountOrIFSC strings; empty means no type has been chosen yet.
     */
    private var selectedType = ""
    /**
     * Set to the request code of each outgoing request just before it is sent.
     */
    private var requestCode: String? = null
    /**
     * True only while the VPA field still holds the value that passed validation; that value is
     * stored in savedVpa.
     */
    private var upiVerified = false
    /**
     * Covers the account and IFSC pair together, so a change to either field clears it.
     */
    private var accountVerified = false
    /**
     * Values captured when validation succeeded; the text watchers compare the live field text
     * against them.
     */
    private var savedVpa = ""
    private var savedAccount = ""
    private var savedIfsc = ""

    /**
     * initializes Add Beneficiary Fragment View Model
     */
    private val viewModel: MessageViewModel by createViewModelLazy(
        MessageViewModel::class,
        ActivityViewModelStoreLambda(this),
        CreationExtrasProvider(null, this),
        ActivityViewModelFactoryLambda(this)
    )

    /**
     * Name returned by a successful validation; when empty, the name field is unlocked so the user
     * can type a name instead.
     */
    private var maskName: String? = ""

    /**
     * Only valid between onViewCreated and view destruction.
     */
    private val binding: BeneficiaryFormBinding get() = _binding!!

    private fun setupViews() {
        disableTextSelection()
        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(StringIds.add_beneficiary_title)

        // Replaces any filters set in the layout with this single VpaInputFilter.
        binding.edtVPABene.filters = arrayOf(VpaInputFilter(binding.edtVPABene))
        bindClickListeners()
        
        // The watcher only clears state and never restores it. If "a@b" was verified and the user
        // types "a@bc", the flag drops and the name clears; editing back to "a@b" still requires a
        // new validation.
        binding.edtVPABene.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val currentText = binding.edtVPABene.getTrimmedText()
                if (upiVerified && savedVpa != currentText) {
                    upiVerified = false
                    binding.edtNameBene.setText("")
                }
            }
        })
        
        // The IFSC and account watchers share accountVerified, so either edit invalidates the
        // pair.
        binding.edtIFSC.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val currentText = binding.edtIFSC.getTrimmedText()
                if (accountVerified && savedIfsc != currentText) {
                    accountVerified = false
                    binding.edtNameBene.setText("")
                }
            }
        })
        
        binding.edtAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val currentText = binding.edtAccount.getTrimmedText()
                if (accountVerified && savedAccount != currentText) {
                    accountVerified = false
                    binding.edtNameBene.setText("")
                }
            }
        })
    }

    private fun bindClickListeners() {
        with(binding) {
            toolbar.imgTopBack.setOnClickListener(this@AddBeneficiaryFragment)
            btnAdd.setOnClickListener(this@AddBeneficiaryFragment)
            edtSelectType.setOnClickListener(this@AddBeneficiaryFragment)
            txtValidateAccount.setOnClickListener(this@AddBeneficiaryFragment)
            txtValidateUpi.setOnClickListener(this@AddBeneficiaryFragment)
        }
    }

    private fun disableTextSelection() {
        with(binding) {
            edtNameBene.disableTextSelection()
            edtIFSC.disableTextSelection()
            edtAccount.disableTextSelection()
            edtSelectType.disableTextSelection()
            edtVPABene.disableTextSelection()
            edtNickName.disableTextSelection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

 /**
  * Binds to the already inflated view; setupViews needs the binding, so it must run after this
  * assignment.
  */
 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = BeneficiaryFormBinding.bind(view)
        setupViews()
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            ResourceIds.imgTopBack -> {
                findNavController().navigateUp()
            }

            // Submission goes ahead only when the selected type is verified and the name and
            // nickname are filled; the UPI path also re-checks the VPA. Any other case shows a
            // toast or a field-specific error and returns.
            ResourceIds.btnAdd -> {
                if (selectedType == getString(StringIds.upiID) && upiVerified) {
                    if (!validateVpaInput() || !validateBeneName() || !validateNickName()) return
                } else if (selectedType == getString(StringIds.accountOrIFSC) && accountVerified) {
                    if (!validateBeneName() || !validateNickName()) return
                } else {
                    // Chooses the hint to show. For example, with UPI selected and not yet
                    // verified, a well-formed VPA gives the validate_upi toast, while a malformed
                    // one returns after validateVpaInput's own message.
                    val messageId = when {
                        selectedType.isEmpty() -> StringIds.select_beneficiary_type
                        selectedType == getString(StringIds.upiID) -> {
                            if (!validateVpaInput()) return
                            StringIds.validate_upi
                        }

                        selectedType == getString(StringIds.accountOrIFSC) -> {
                            if (!validateAccountAndIfsc()) return
                            StringIds.validate_account
                        }

                        else -> return
                    }
                    context?.showToast(getString(messageId))
                    return
                }
                // The button is disabled before the request is built and sent.
                binding.btnAdd.disableClick()
                submitBeneficiary()
            }

            ResourceIds.edtSelectType -> {
                context?.showStringOptionsSheet(
                    requireContext().getBeneficiaryType(),
                    getString(StringIds.select_beneficiary_type)
                ) {
               // Choosing a different type wipes every field and flag. Choosing the same type
               // again keeps the typed values but still reapplies the group visibility below.
               if(selectedType!=it) {
                   selectedType = it
                   upiVerified = false
                   accountVerified = false
                   savedVpa = ""
                   savedAccount = ""
                   savedIfsc = ""
                   binding.edtNameBene.setText("")
                   binding.edtNickName.setText("")
                   binding.edtIFSC.setText("")
                   binding.edtAccount.setText("")
                   binding.edtVPABene.setText("")
                   binding.layoutFields.visible()
                   binding.edtSelectType.setText(selectedType)
                   // The name stays locked and dimmed until a validation response either fills it
                   // or unlocks it.
                   binding.edtNameBene.isEnabled = false
                   binding.edtNameBene.alpha = 0.5f
               }

                    // Any other label leaves both groups as they were.
                    if (selectedType == getString(StringIds.upiID)) {
                        binding.groupAccountIFSC.gone()
                        binding.groupUPI.visible()
                    } else if (selectedType == getString(StringIds.accountOrIFSC)) {
                        binding.groupAccountIFSC.visible()
                        binding.groupUPI.gone()
                    }
                }
            }

            // Account validation uses the same validate-VPA request; sendValidateVpaRequest builds
            // the address from the selected type.
            ResourceIds.txtValidateAccount -> {
                if (!validateAccountAndIfsc()) return
                sendValidateVpaRequest()
            }

            ResourceIds.txtValidateUpi -> {
                if (!validateVpaInput()) return
                sendValidateVpaRequest()
            }
        }
    }

    /**
     * Runs the empty check first, so the stricter wording in validateVpaFormat is never reached
     * for an empty field from this path.
     */
    private fun validateVpaInput(): Boolean {
        if (binding.edtVPABene.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_enter_vpa_address))
            return false
        }
        if (!validateVpaFormat()) return false

        return true
    }

    private fun validateBeneName(): Boolean {
        if (binding.edtNameBene.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.enter_bene_name))
            return false
        }
        return true
    }

    private fun validateNickName(): Boolean {
        if (binding.edtNickName.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_enter_nick_name))
            return false
        }
        return true
    }

    /**
     * Trims the text before the format check, so surrounding spaces do not cause a rejection.
     */
    private fun validateVpaFormat(): Boolean {
        if (binding.edtVPABene.getTrimmedLength() == 0) {
            context?.showToast(getString(StringIds.please_enter_to_vpa))
            return false
        }
        return requireContext().validateVpaText(binding.edtVPABene.text.toString().trim())
    }

    /**
     * Checks IFSC emptiness, then account emptiness, on the raw text, showing the first missing
     * field; only the IFSC format is then checked, on trimmed text.
     */
    private fun validateAccountAndIfsc(): Boolean {
        when {
            binding.edtIFSC.text.toString().isEmpty() -> {
                context?.showToast(getString(StringIds.please_enter_ifsc_code))
                return false
            }

            binding.edtAccount.text.toString().isEmpty() -> {
                context?.showToast(getString(StringIds.please_enter_account_number))
                return false
            }
        }

        return requireContext().isValidIFSCCode(binding.edtIFSC.text.toString().trim())

    }

    /**
     * Shows the loader before deferring the request to requestLocation; onFinish dismisses it.
     */
    private fun sendValidateVpaRequest() {
        (activity as LaunchUiSDKActivity).showLoading()
        requestCode = RequestCodes.VALIDATE_VPA.requestCode
        val validateVirtualAddressReq = ValidateVirtualAddressReq()
        validateVirtualAddressReq.seqNo = seqNumber
        validateVirtualAddressReq.virtualAddress =
            if (selectedType == getString(StringIds.upiID)) {
                binding.edtVPABene.getTrimmedText()
            } else {
                binding.edtAccount.text.toString().trim()+ "@" + binding.edtIFSC.text.toString().trim() + ".ifsc.npci"
            }

        (activity as LaunchUiSDKActivity).requestLocation(
            ValidateVpaCallback(validateVirtualAddressReq, this)
        )
    }

    /**
     * Sends every field whatever the type. Switching type clears the hidden group's fields, so
     * those go out empty. Account and IFSC are sent untrimmed, unlike the other fields.
     */
    private fun submitBeneficiary() {
        requestCode = RequestCodes.MANAGE_BENEFICIARY.requestCode
        (activity as LaunchUiSDKActivity).showLoading()
        val manageBeneficiaryReq = ManageBeneficiaryReq()
        manageBeneficiaryReq.seqNo = seqNumber
        manageBeneficiaryReq.action = getString(StringIds.bene_add_action)
        manageBeneficiaryReq.beneficiaryNickName = binding.edtNickName.text.toString().trim()
        manageBeneficiaryReq.beneficiaryName = binding.edtNameBene.text.toString().trim()
        manageBeneficiaryReq.accountNumber = binding.edtAccount.text.toString()
        manageBeneficiaryReq.ifsc = binding.edtIFSC.text.toString()
        manageBeneficiaryReq.beneficiaryVPA = binding.edtVPABene.text.toString().trim()

        (activity as LaunchUiSDKActivity).requestLocation(
            AddBeneficiaryCallback(manageBeneficiaryReq, this)
        )
    }

    /**
     * Returns without acting when the fragment has no LaunchUiSDKActivity host. Otherwise it
     * dismisses the loader first, then checks, in order: the UA102 error (only logged), timeout
     * codes (device binding dialog), then the request code. A null reqCode does nothing, and any
     * exception only dismisses the loader.
     */
    override fun onFinish(universalSDKResponse: UniversalSDKResponse) {
        Log.d("Tag", "Beneficiary onResponse: $universalSDKResponse")
        (activity as? LaunchUiSDKActivity ?: return).dismissLoading()
        try {
            universalSDKResponse.reqCode?.let {
                if (universalSDKResponse.response != null && universalSDKResponse.response == ErrorCodes.UA102.errorCode) {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    debugErrorLog("Error>>", universalSDKResponse.response.toString())
                } else if (universalSDKResponse.response in PaymentConfig.timeoutCodes) {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                } else if (universalSDKResponse.reqCode.equals(
                        RequestCodes.VALIDATE_VPA.requestCode, ignoreCase = true
                    )
                ) {
                    // Success means the result contains "SUCCESS" as a substring. If mobileAppData
                    // is not a ValidateVPAMobileAppData, the cast throws and the outer catch
                    // absorbs it.
                    if (universalSDKResponse.mobileAppData != null &&
                        (universalSDKResponse.mobileAppData as ValidateVPAMobileAppData).result.contains(
                            "SUCCESS"
                        )
                    ) {
                        // The verification is credited to whichever type is selected when the
                        // response arrives, using the field values at that moment.
                        maskName = (universalSDKResponse.mobileAppData as ValidateVPAMobileAppData).maskName
                        // Checking which verification type is active and save current value
                        if (selectedType == getString(StringIds.upiID)) {
                            upiVerified = true
                            savedVpa = binding.edtVPABene.text.toString().trim()
                        } else {
                            accountVerified = true
                            savedIfsc = binding.edtIFSC.text.toString().trim()
                            savedAccount = binding.edtAccount.text.toString().trim()
                        }
                        // An empty mask name unlocks the name field so the user can type a name.
                        if (maskName.isNullOrEmpty()) {
                            binding.edtNameBene.isEnabled = true
                            binding.edtNameBene.alpha = 1.0f
                        } else {
                            binding.edtNameBene.setText(maskName)
                            binding.edtNameBene.isEnabled = false
                            binding.edtNameBene.alpha = 0.5f // Make view half transparent
                        }
                    } else {
                        // On failure both flags stay as they were and the server message is shown
                        // in a dialog.
                        requireContext().showMessageDialog("${universalSDKResponse.message}")
                    }
                } else if (universalSDKResponse.reqCode.equals(
                        RequestCodes.MANAGE_BENEFICIARY.requestCode, ignoreCase = true
                    )
                ) {
                    try {
                        // Only a response of exactly "0" counts as an added beneficiary; anything
                        // else shows the server message.
                        if (universalSDKResponse.response != null && universalSDKResponse.response == "0") {
                            // Built from the current field values, not from the request that was
                            // sent.
                            var beneficiary = Beneficiary()
                            beneficiary.account = binding.edtAccount.text.toString().trim()
                            beneficiary.ifsc = binding.edtIFSC.text.toString().trim()
                            beneficiary.beneVpa = binding.edtVPABene.text.toString().trim()
                            beneficiary.beneName = binding.edtNameBene.text.toString().trim()
                            beneficiary.beneNickName = binding.edtNickName.text.toString().trim()

                            val bundle = Bundle()
                            bundle.putSerializable("extra_beneficiary", beneficiary)

                            val navOptions = NavOptions.Builder()
                                .setEnterAnim(AnimRes.slide_in_right)
                                .setExitAnim(AnimRes.slide_out_left)
                                .setPopEnterAnim(AnimRes.slide_in_left)
                                .setPopExitAnim(AnimRes.slide_out_right)
                                .build()

                            // Navigation is issued before the form reset below, which still runs
                            // against this fragment's binding.
                            findNavController().navigate(
                                ResourceIds.action_addBeneficiary_to_beneficiaryPaymentFragment,
                                bundle,
                                navOptions
                            )
                            // Uses the resource-id overload of setText, so the field shows the
                            // localized "select" text.
                            binding.edtSelectType.setText(StringIds.select)
                            binding.layoutFields.gone()
                            binding.edtNickName.setText("")
                            binding.edtNameBene.setText("")
                            binding.edtAccount.setText("")
                            binding.edtIFSC.setText("")
                            binding.edtVPABene.setText("")
                            // Restores the same empty state as a fresh form, so the next Add press
                            // asks for a type first.
                            selectedType = ""
                            upiVerified = false
                            accountVerified = false
                            savedIfsc = ""
                            savedAccount = ""
                            savedVpa = ""
                            context?.showToast(getString(StringIds.successfully_added_bene))
                        } else {
                            (activity as LaunchUiSDKActivity).dismissLoading()
                            requireContext().showMessageDialog("${universalSDKResponse.message}")
                        }
                    } catch (exception: Exception) {
                        (activity as LaunchUiSDKActivity).dismissLoading()
                        requireContext().showMessageDialog("${universalSDKResponse.message}")
                    }
                }
            }
        } catch (exception: Exception) {
            (activity as LaunchUiSDKActivity).dismissLoading()
        }
    }
}
