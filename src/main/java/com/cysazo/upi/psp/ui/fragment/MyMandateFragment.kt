/*
 * Shows the UPI mandates of one chosen VPA, split into active, pending and completed tabs. After
 * the view is bound, the setup code picks a VPA and, 200 ms later, asks the host activity for
 * location and then calls getAllMandates on the SDK manager, with this fragment as the
 * FinishCallback. onFinish either handles an error or status reply, or merges the payer and payee
 * mandate lists and sorts them into three shared lists that feed three adapters. The selected tab
 * is stored only in the isSelected flags of the three tab views, and updateListVisibility reads
 * them to decide which list or empty text to show.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.cysazo.api.model.mandate.request.GetAllMandatesReq
import com.cysazo.api.model.mandate.response.GetAllMandatesMobileAppData
import com.cysazo.manager.listener.FinishCallback
import com.cysazo.models.MandateDetails
import com.cysazo.network.ErrorCodes
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.upi.psp.ExceptionLogger
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.LaunchUiSDKActivity.LocationListener2
import com.cysazo.upi.psp.R
import com.valdenix.psp.databinding.MandatesBinding
import com.cysazo.upi.psp.ui.adapters.MandateAdapter
import com.cysazo.upi.psp.ui.viewmodels.MessageViewModel
import com.cysazo.upi.psp.utils.PaymentConfig
import com.cysazo.upi.psp.utils.debugErrorLog
import com.cysazo.upi.psp.utils.getSeqNumber
import com.cysazo.upi.psp.utils.gone
import com.cysazo.upi.psp.utils.showMessageDialog
import com.cysazo.upi.psp.utils.showStringOptionsSheet
import com.cysazo.upi.psp.utils.visible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every call to the host activity casts it to LaunchUiSDKActivity, so this fragment only works
 * inside that activity.
 */
class MyMandateFragment :
    HiltMyMandateFragmentBase(R.layout.fragment_my_mandate), View.OnClickListener,
    FinishCallback {

    private val viewModel: MessageViewModel by activityViewModels()

    /**
     * Set in onViewCreated and never reset to null here, so the getter below throws only before
     * the first view is bound.
     */
    private var _binding: MandatesBinding? = null
    private val binding: MandatesBinding
        get() = _binding!!

    /**
     * Created once by setupAdapters, which initViews guards with an activeAdapter null check, so
     * they outlive a recreated view.
     */
    private var activeAdapter: MandateAdapter? = null
    private var pendingAdapter: MandateAdapter? = null
    private var completedAdapter: MandateAdapter? = null

    /**
     * Empty until initSelectedVpa takes the first VPA; a later choice from the options sheet is
     * kept and not overwritten on the next init.
     */
    private var selectedVpa: String = ""
    /**
     * These lists are reused: each reply clears and refills them and then passes the same
     * instances to the adapters.
     */
    private val activeMandates = ArrayList<MandateDetails>()
    private val pendingMandates = ArrayList<MandateDetails>()
    private val completedMandates = ArrayList<MandateDetails>()

    /**
     * RRN from the latest successful list reply, forwarded to the detail screen.
     */
    private var bankRrn = ""

    private fun resetState() {

    }

    /**
     * When vpaList is empty, nothing is fetched and the loading indicator is never shown;
     * otherwise the fetch runs on the main thread after a 200 ms delay.
     */
    private fun initSelectedVpa() {
        val vpaList = LaunchUiSDKActivity.vpaList
        if (vpaList.size > 0) {
            if (selectedVpa.isEmpty())
                selectedVpa = vpaList[0]
            binding.edtFromVpa.text = selectedVpa
            Handler(Looper.getMainLooper()).postDelayed({
                fetchMandates()
            }, 200)
        }
    }

    /**
     * Each fetch selects the Active tab again, so a VPA change or a result from another screen
     * always returns to Active.
     */
    private fun fetchMandates() {
        binding.txtActive.isSelected = true
        binding.txtPending.isSelected = false
        binding.txtCompleted.isSelected = false

        (activity as LaunchUiSDKActivity).showLoading()
        // The request is built now but only sent once the activity reports location ready through
        // onReady; if sdkManager is null, the call is skipped.
        val req = GetAllMandatesReq()
        req.va = selectedVpa
        req.seqNo = getSeqNumber()

        (activity as LaunchUiSDKActivity).requestLocation(object : LocationListener2 {
            override fun onReady() {
                LaunchUiSDKActivity.sdkManager?.getAllMandates(req, this@MyMandateFragment)
            }
        })
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * The flag is true for any userAs other than PaymentConfig.userAsPayer; for example, a payer
     * mandate gives false. The mandate travels as Gson JSON.
     */
    private fun navigateToCreateMandate(mandate: MandateDetails, mode: String) {
        val bundle = Bundle().apply {
            putString("extra_mandate_action", mode)
            putBoolean(
                "extra_is_payee_mandate", !mandate.userAs.equals(PaymentConfig.userAsPayer)
            )
            putString("extra_mandate_detail", Gson().toJson(mandate))
        }
        findNavController()
            .navigate(R.id.action_my_mandate_to_create_mandate, bundle)
    }

    /**
     * Carries the same extras as the create screen, plus the bank RRN from the last list reply.
     */
    private fun navigateToMandateDetail(mandate: MandateDetails, mode: String) {
        val bundle = Bundle().apply {
            putString("extra_mandate_action", mode)
            putBoolean(
                "extra_is_payee_mandate", !mandate.userAs.equals(PaymentConfig.userAsPayer)
            )
            putString("extra_bank_rrn", bankRrn)
            putString("extra_mandate_detail", Gson().toJson(mandate))

        }
        val navController = findNavController()
        navController.navigate(R.id.action_my_mandate_to_mandate_detail, bundle)

    }

    /**
     * When the message is the abort reason, loading is dismissed but the branches below still run.
     * A null reqCode ends handling. The UA102 code only dismisses loading, and timeout codes open
     * the device binding dialog. A reply carrying a mandateStatus is treated as a message and
     * empties all tabs. Any exception, including from the casts or !!, is logged here and not
     * rethrown.
     */
    override fun onFinish(response: UniversalSDKResponse) {
        debugErrorLog("MyMandateFragmentonFinish>>", response.toString())
        val message = response.message
        if (message == PaymentConfig.abortReason) (activity as LaunchUiSDKActivity).dismissLoading()
        try {
            if (response.reqCode != null) {
                if (response.response != null && response.response == ErrorCodes.UA102.errorCode
                ) {
                    debugErrorLog("Error>>", response.response.toString())
                    (activity as LaunchUiSDKActivity).dismissLoading()

                } else if (PaymentConfig.timeoutCodes.contains(response.response)) {
                    (activity as LaunchUiSDKActivity).showDeviceBindingDialog()
                } else if (response.reqCode
                        .equals(RequestCodes.GET_ALL_MANDATES.requestCode, ignoreCase = true) && response.mobileAppData != null && (response.mobileAppData as GetAllMandatesMobileAppData).mandate!!.mandateStatus != null
                ) {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    showMessageDialog(
                        context!!,
                        (response.mobileAppData as GetAllMandatesMobileAppData).mandate?.mandateStatus.toString()
                    )
                    // All three tabs are emptied and submitted so that mandates from a previous
                    // VPA do not stay on screen behind the dialog.
                    activeMandates.clear()
                    pendingMandates.clear()
                    completedMandates.clear()
                    activeAdapter?.submitMandates(activeMandates)
                    pendingAdapter?.submitMandates(pendingMandates)
                    completedAdapter?.submitMandates(completedMandates)
                    updateListVisibility()
                } else if (response.reqCode
                        .equals(RequestCodes.GET_ALL_MANDATES.requestCode, ignoreCase = true) && response.mobileAppData != null
                ) {
                    (activity as LaunchUiSDKActivity).dismissLoading()
                    bankRrn = response.bankRRN.toString()
                    activeMandates.clear()
                    pendingMandates.clear()
                    completedMandates.clear()

                    // Merging runs on Dispatchers.Default, and the sorting below resumes on Main
                    // once withContext returns, so the shared lists and adapters are only changed
                    // on the main thread.
                    val allMandates = ArrayList<MandateDetails>()
                    GlobalScope.launch(Dispatchers.Main) {

                        withContext(Dispatchers.Default) {
                            // Payer mandates are added first and then payee mandates; a null list
                            // is skipped.
                            if ((response.mobileAppData as GetAllMandatesMobileAppData).mandate.userAsPayer != null) {
                                allMandates.addAll((response.mobileAppData as GetAllMandatesMobileAppData).mandate.userAsPayer as ArrayList<MandateDetails>)
                            }
                            if ((response.mobileAppData as GetAllMandatesMobileAppData).mandate.userAsPayee != null) {
                                allMandates.addAll((response.mobileAppData as GetAllMandatesMobileAppData).mandate.userAsPayee as ArrayList<MandateDetails>)
                            }
                        }
                        // Sort mandates into the active, pending and completed tabs; the rest are skipped
                        allMandates.forEach {
                            // The first matching branch wins. Since && binds tighter than ||, this
                            // test reads (payer and Active) or Pause or Suspended, so any Pause or
                            // Suspended mandate lands in active whatever userAs is.
                            when {
                                it.userAs == PaymentConfig.userAsPayer && it.mandateStatus.equals(
                                    "Active", ignoreCase = true
                                ) || it.mandateStatus.equals(
                                    "Pause", ignoreCase = true
                                ) || it.mandateStatus.equals("Suspended", ignoreCase = true) -> {
                                    activeMandates.add(it)
                                }

                                // Example: userAs payee, initiatedBy payerRole and status Active
                                // gives pending; the same mandate with another initiatedBy falls
                                // through to the skip branch below.
                                it.userAs == PaymentConfig.userAsPayee && it.initiatedBy == PaymentConfig.payerRole && it.mandateStatus.equals(
                                    "Active", ignoreCase = true
                                ) -> {
                                    pendingMandates.add(it)
                                }

                                // Statuses matched here, such as Active for a payee mandate not
                                // initiated by the payer, or "initiated" and "updated", appear in
                                // no tab.
                                it.mandateStatus.equals("Active", ignoreCase = true) || it.mandateStatus.equals(
                                    "Pause", ignoreCase = true
                                ) || it.mandateStatus.equals("initiated", ignoreCase = true) || it.mandateStatus.equals(
                                    "updated", ignoreCase = true
                                ) -> {

                                }

                                else -> {
                                    // Every other status, for example "Revoked", goes to
                                    // completed.
                                    completedMandates.add(it)
                                }
                            }

                        }

                        activeAdapter?.submitMandates(activeMandates)
                        pendingAdapter?.submitMandates(pendingMandates)
                        completedAdapter?.submitMandates(completedMandates)
                        // GlobalScope is not tied to the fragment, so the coroutine may finish
                        // after detach. The adapters are still updated, but the view work is
                        // skipped when no activity is attached.
                        if (activity == null) return@launch
                        updateListVisibility()
                    }
                }
            }
        } catch (ex: Exception) {
            ExceptionLogger.logException("MyMandateFragment: onFinish(): ", ex)
        }
    }


    /**
     * Order matters: listeners and adapters must exist before initSelectedVpa triggers a fetch
     * whose reply feeds the adapters.
     */
    private fun initViews() {
        resetState()

        binding.toolbar.imgTopBack.visible()
        binding.toolbar.txtTopTitleLeft.visible()
        binding.toolbar.txtTopTitleLeft.text = getString(R.string.my_mandate)
        setClickListeners()
        if (activeAdapter == null) setupAdapters()
        // Any result under this key triggers a fresh fetch for the current VPA; the bundle is
        // ignored.
        setFragmentResultListener("extra_request_update") { requestKey, bundle ->
            fetchMandates()
        }
        initSelectedVpa()
    }

    /**
     * It hides all four views and then shows one. The selected tab picks its list, and an empty
     * adapter shows txtNoMandate instead. Completed is the fallback when neither Active nor
     * Pending is selected. It also dismisses loading, so each tab switch and each handled list
     * reply ends the loading indicator here.
     */
    private fun updateListVisibility() {
        binding.rvActiveMandates.gone()
        binding.rvPendingMandates.gone()
        binding.rvCompletedMandates.gone()
        binding.txtNoMandate.gone()
        val ele = when {
            binding.txtActive.isSelected -> {
                if ((activeAdapter?.itemCount ?: 0) != 0) binding.rvActiveMandates else binding.txtNoMandate
            }

            binding.txtPending.isSelected -> {
                if ((pendingAdapter?.itemCount ?: 0) != 0) binding.rvPendingMandates else binding.txtNoMandate
            }

            else -> {
                if ((completedAdapter?.itemCount ?: 0) != 0) binding.rvCompletedMandates else binding.txtNoMandate
            }
        }
        ele.visible()
        (activity as LaunchUiSDKActivity).dismissLoading()
    }

    /**
     * The three adapters are built with the same arguments and start empty; they differ only in
     * the lists later submitted to them. Row actions open the create screen, and row taps open the
     * detail screen.
     */
    private fun setupAdapters() {
        activeAdapter = MandateAdapter(
            context!!,
            false,
            ArrayList(),
            onAcceptClick = { mandate, ele ->
            },
            onMandateAction = { mandate, mode ->
                navigateToCreateMandate(mandate, mode)
            },
            onMandateClick = { mandate, mode ->
                navigateToMandateDetail(mandate, mode)
            }
        )
        binding.rvActiveMandates.adapter = activeAdapter

        pendingAdapter = MandateAdapter(
            context!!,
            false,
            ArrayList(),
            onAcceptClick = { mandate, ele ->
            },
            onMandateAction = { mandate, mode ->
                navigateToCreateMandate(mandate, mode)
            },
            onMandateClick = { mandate, mode ->
                navigateToMandateDetail(mandate, mode)
            }
        )
        binding.rvPendingMandates.adapter = pendingAdapter

        completedAdapter = MandateAdapter(
            context!!,
            false,
            ArrayList(),
            onAcceptClick = { mandate, ele ->
            },
            onMandateAction = { mandate, mode ->
                navigateToCreateMandate(mandate, mode)
            },
            onMandateClick = { mandate, mode ->
                navigateToMandateDetail(mandate, mode)
            }
        )
        binding.rvCompletedMandates.adapter = completedAdapter
    }

    private fun setClickListeners() {
        binding.toolbar.imgTopBack.setOnClickListener(this)
        binding.edtFromVpa.setOnClickListener(this)
        binding.txtActive.setOnClickListener(this)
        binding.txtPending.setOnClickListener(this)
        binding.txtCompleted.setOnClickListener(this)
    }


    /**
     * A tap on an already selected tab returns early, so the list is not refreshed needlessly. A
     * tap on another tab only changes which list is visible and does no new fetch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgTopBack -> navigateBack()
            // No sheet is shown if the fragment has no context.
            R.id.edtFromVpa -> context?.let {
                it.showStringOptionsSheet(
                    LaunchUiSDKActivity.vpaList,
                    getString(R.string.select_from_vpa)
                ) {
                    // Here it is the VPA chosen in the sheet, which replaces the selection and
                    // starts a new fetch.
                    selectedVpa = it
                    binding.edtFromVpa.text = it
                    fetchMandates()
                }
            }

            R.id.txtActive -> {
                if (binding.txtActive.isSelected) return
                binding.txtActive.isSelected = true
                binding.txtPending.isSelected = false
                binding.txtCompleted.isSelected = false
                updateListVisibility()
            }

            R.id.txtPending -> {
                if (binding.txtPending.isSelected) return
                binding.txtActive.isSelected = false
                binding.txtPending.isSelected = true
                binding.txtCompleted.isSelected = false
                updateListVisibility()
            }

            R.id.txtCompleted -> {
                if (binding.txtCompleted.isSelected) return
                binding.txtActive.isSelected = false
                binding.txtPending.isSelected = false
                binding.txtCompleted.isSelected = true
                updateListVisibility()
            }

            else -> return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * When a binding from an earlier view exists, its root is returned again instead of creating a
     * new view. Otherwise the base class builds the view from the layout id passed to its
     * constructor.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return if (_binding == null) super.onCreateView(inflater, container, savedInstanceState)
        else binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is rebuilt from the view on every call, including when onCreateView returned
        // the old root.
        _binding = MandatesBinding.bind(view)
        initViews()
    }
}
