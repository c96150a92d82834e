/*
 * Builds and shows the app's popups and bottom sheets: message and error notices, an image-open
 * prompt, option pickers, an account picker with a UPI Lite row, a confirmation dialog and a
 * balance display. Each function inflates a view binding and puts it in an AlertDialog themed with
 * StyleIds.dialogStyle or in a BottomSheetDialog themed with
 * StyleIds.CustomBottomSheetDialogTheme. It then wires click listeners that dismiss the dialog
 * before running the caller's callback, and shows it at once. Context extension variants forward
 * to the same implementations. The account picker reads shared state from HomeFragment's lrn,
 * liteDetailsLoaded, balance and liteDetailsList, which must be filled before lite is shown.
 */
package com.cysazo.upi.psp.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.cysazo.models.Accounts
import com.cysazo.upi.psp.StringIds
import com.cysazo.upi.psp.StyleIds
import com.valdenix.psp.databinding.DialogBottomsheetSelectCategoryBinding
import com.valdenix.psp.databinding.DialogConfirmationBinding
import com.valdenix.psp.databinding.DialogViewDownloadImageBinding
import com.valdenix.psp.databinding.DialogViewRepoMsgBinding
import com.valdenix.psp.databinding.DisplayBalanceDialogBinding
import com.cysazo.upi.psp.model.LanguageModel
import com.cysazo.upi.psp.ui.adapters.AccountSelectAdapter
import com.cysazo.upi.psp.ui.adapters.AccountTypeAdapter
import com.cysazo.upi.psp.ui.fragment.HomeFragment
import java.io.File

/**
 * Shows a cancelable prompt whose listener gets the binding and dialog once it is visible, so
 * callers fill in views there. View dismisses the prompt and opens the file at Path in an external
 * image viewer through a FileProvider URI. If the file is missing, nothing happens. getUriForFile
 * throws if the authority or the file's location does not match the app's declared provider paths.
 */
fun showImageDialog(context: Context, Path: String, listener: (binding: DialogViewDownloadImageBinding, dialog: AlertDialog) -> Unit) {
    val binding = DialogViewDownloadImageBinding.inflate(LayoutInflater.from(context), null, false)
    val builder = AlertDialog.Builder(
        context, StyleIds.dialogStyle
    )
    builder.setView(binding.root)
    builder.setCancelable(true)
    val dialog = builder.create()
    dialog.setCancelable(true)
    // A transparent window background leaves only the inflated layout's own background visible
    // instead of the theme's dialog frame.
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setOnShowListener {
        listener(binding, dialog)
    }
    binding.txtCancel.setOnClickListener {
        dialog.dismiss()
    }
    binding.txtView.setOnClickListener {
        dialog.dismiss()
        val file = File(Path)
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            val authority=context.getAndroidAuthority()
            intent.setDataAndType(FileProvider.getUriForFile(context, "${authority}", file), "image/*")
            // Without this read grant, the receiving viewer app could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        }
    }
    if (!dialog.isShowing) {
        dialog.show()
    }

}


/**
 * Non-cancelable, so back presses do nothing and only the OK card closes it. The heading shows
 * bankName, or "ACME FINANCE" when it is null or empty.
 */
fun showMessageDialog(context: Context, message: String?, bankName: String?=null) {
    val binding = DialogViewRepoMsgBinding.inflate(LayoutInflater.from(context), null, false)
    val builder = AlertDialog.Builder(
        context, StyleIds.dialogStyle
    )
    builder.setView(binding.root)
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.setCancelable(false)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    if (message.isNullOrEmpty()){
    binding.txtTitle.text = "Data not available."
    } else {
        // The check is a case-sensitive substring test: "Account null" becomes the generic
        // something_went_wrong text, while "NULL value" is shown as is.
        if (message.contains("HTTP Error") || message.contains("null")) {
            binding.txtTitle.text = context.getString(StringIds.something_went_wrong)
        } else {
            binding.txtTitle.text = message
        }
    }
    if (bankName.isNullOrEmpty()){
        binding.txtBankName.text = "ACME FINANCE"
    } else {
        binding.txtBankName.text = bankName
    }
    dialog.setOnShowListener {

    }
    binding.cvOk.setOnClickListener {
        dialog.dismiss()
    }
    if (!dialog.isShowing) {
        dialog.show()
    }

}

@JvmName("showMessageDialogIn")
fun Context.showMessageDialog(message: String?, bankName: String? = null) = showMessageDialog(this, message, bankName)

/**
 * Same text and heading rules as showMessageDialog, but onOkClick runs right after the OK card
 * dismisses the dialog. Since the dialog is non-cancelable, that tap is the only way to close it.
 */
fun showMessageWithOk(
    context: Context,
    message: String?,
    bankName: String?,
    onOkClick: () -> Unit
) {
    val binding = DialogViewRepoMsgBinding.inflate(LayoutInflater.from(context), null, false)
    val builder = AlertDialog.Builder(
        context, StyleIds.dialogStyle
    )
    builder.setView(binding.root)
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.setCancelable(false)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    if (message.isNullOrEmpty()){
    binding.txtTitle.text = "Data not available."
    } else {
        if (message.contains("HTTP Error") || message.contains("null")) {
            binding.txtTitle.text = context.getString(StringIds.something_went_wrong)
        } else {
            binding.txtTitle.text = message
        }
    }
    if (bankName.isNullOrEmpty()){
        binding.txtBankName.text = "ACME FINANCE"
    } else {
        binding.txtBankName.text = bankName
    }
    dialog.setOnShowListener {

    }
    binding.cvOk.setOnClickListener {
        dialog.dismiss()
        onOkClick()
    }
    if (!dialog.isShowing) {
        dialog.show()
    }

}


/**
 * Passes no bankName, so the heading falls back to "ACME FINANCE".
 */
fun showMessageDialogDefault(context: Context, message: String?) = showMessageDialog(context, message)

@JvmName("showMessageDialogDefaultIn")
fun Context.showMessageDialogDefault(message: String?) = showMessageDialog(this, message)

// The title takes the heading line of the message dialog.
fun showErrorDialog(context: Context, message: String?, title: String?) = showMessageDialog(context, message, title)

@JvmName("showErrorDialogIn")
fun Context.showErrorDialog(message: String?, title: String?) = showMessageDialog(this, message, title)


@JvmName("showItemOptionsSheetIn")
fun showItemOptionsSheet(context: Context, list: ArrayList<LanguageModel>, title: String, onOptionSelected: (String?) -> Unit) =
    context.showItemOptionsSheet(list, title, onOptionSelected)

/**
 * Lists the language field of each LanguageModel, in the given order. The value the adapter passes
 * back goes to onOptionSelected, and then the sheet closes. The close icon dismisses without any
 * callback.
 */
fun Context.showItemOptionsSheet(list: ArrayList<LanguageModel>, title: String, onOptionSelected: (String?) -> Unit) {
    val binding = DialogBottomsheetSelectCategoryBinding.inflate(LayoutInflater.from(this), null, false)
    binding.txtTitle.setText(title)
    val dialog = BottomSheetDialog(this, StyleIds.CustomBottomSheetDialogTheme)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // This local list shadows the parameter and holds only the language strings.
    val list = list.map { it.language }
    val adapter = AccountTypeAdapter(this, ArrayList(list)) {
        onOptionSelected(it)
        dialog.dismiss()
    }
    binding.rvCategory.adapter = adapter
    binding.imgClose.setOnClickListener {
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
    dialog.show()

}


/**
 * Same sheet as showItemOptionsSheet, but the caller's string list goes to the adapter directly,
 * with no mapping.
 */
fun Context.showStringOptionsSheet(list: ArrayList<String>, title: String, onOptionSelected: (String) -> Unit) {
    val binding = DialogBottomsheetSelectCategoryBinding.inflate(LayoutInflater.from(this), null, false)
    binding.txtTitle.setText(title)
    val dialog = BottomSheetDialog(this, StyleIds.CustomBottomSheetDialogTheme)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val adapter = AccountTypeAdapter(this, list) {
        onOptionSelected(it)
        dialog.dismiss()
    }
    binding.rvCategory.adapter = adapter
    binding.imgClose.setOnClickListener {
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
    dialog.show()

}

/**
 * amount defaults to 0.0 and liteEnabled to true. Regular accounts come from AccountSelectAdapter,
 * while the separate layLite row stands for UPI Lite.
 */
fun Context.showAccountOptionsSheet(list: ArrayList<Accounts>, title: String, amount:Double = 0.00,
                                     liteEnabled: Boolean = true, onOptionSelected: (Accounts) -> Unit) {
    val binding = DialogBottomsheetSelectCategoryBinding.inflate(LayoutInflater.from(this), null, false)
    binding.txtTitle.setText(title)
    // The lite row is set up only when lrn is non-empty, lite is loaded and the caller allows it.
    // Otherwise layLite keeps its layout defaults. This branch needs HomeFragment.balance to be
    // non-null and liteDetailsList to have at least one entry, or the !! throws.
    if (!HomeFragment.lrn.isNullOrEmpty() && HomeFragment.liteDetailsLoaded && liteEnabled){
        // The UPI Lite row is usable only for amounts up to 500 that the lite balance covers
        if (amount <= 500 && HomeFragment.balance!! >= amount && HomeFragment.balance!! > 0.0){
            // Example: amount 200 with lite balance 350 gives a full-opacity, enabled row. Amount
            // 600, or amount 200 with balance 150, or a balance of 0.0 instead gives the dimmed,
            // disabled branch below.
            binding.layLite.alpha = 1.0f
            binding.layLite.isEnabled = true
        }else{
            // A disabled view does not fire its click listener, so the lite row cannot be picked
            // here.
            binding.layLite.alpha = 0.4f
            binding.layLite.isEnabled = false
        }
        // The lite row appears only when the first lite detail's accountRefNo matches some account
        // in the list. Its label shows the lite balance formatted with the rupee prefix.
        if (list.any { account -> account.accRefNumber == HomeFragment.liteDetailsList!![0].accountRefNo }) {
            println("${HomeFragment.liteDetailsList!![0].accountRefNo} exists in the list")
            visible(binding.layLite)
            binding.tvName.setText("UPI Lite" + "\n" + "Balance: ${getString(StringIds.Rs)} ${getFormattedAmount(HomeFragment.balance!!)}")
        }else{
            gone(binding.layLite)
            println("${HomeFragment.liteDetailsList!![0].accountRefNo} does not exist in the list")
        }
    }
    val dialog = BottomSheetDialog(this, StyleIds.CustomBottomSheetDialogTheme)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val adapter = AccountSelectAdapter(this, list) {
        onOptionSelected(it)
        dialog.dismiss()
    }
    // The matching account is turned into JSON and parsed back, so the object handed to the
    // callback is a new instance. Renaming it does not touch the entry in the list. If no account
    // matches or the JSON text contains "null" anywhere, an empty Accounts() is sent instead.
    binding.layLite.setOnClickListener {
        val selectedAccount = list.find {
                account ->
            account.accRefNumber == HomeFragment.liteDetailsList!![0].accountRefNo
        }?.let {
            Gson().toJson(it)
        }.orEmpty().ifEmpty { null }?.takeIf { "null" !in it }
            ?.let { Gson().fromJson(it, Accounts::class.java) } ?: Accounts()
        // Accounts picked through the adapter keep their own account value; only this lite
        // selection carries "UPI Lite".
        selectedAccount.account = "UPI Lite"
        onOptionSelected(selectedAccount)
        dialog.dismiss()
    }
    binding.rvCategory.adapter = adapter
    binding.imgClose.setOnClickListener {
        dialog.dismiss()
    }
    dialog.setContentView(binding.root)
    dialog.show()

}


fun Context.showAccountOptionsSheetDefault(list: ArrayList<Accounts>, title: String, amount: Double = 0.00,
                                           liteEnabled: Boolean = true, onOptionSelected: (Accounts) -> Unit) =
    showAccountOptionsSheet(list, title, amount, liteEnabled, onOptionSelected)

/**
 * Uses the default amount 0.0 with lite enabled, so the lite row is enabled whenever the lite
 * balance is above zero.
 */
fun showAccountOptionsSheetDefault(context: Context, accounts: ArrayList<Accounts>, title: String,
                                   onOptionSelected: (Accounts) -> Unit) =
    context.showAccountOptionsSheetDefault(accounts, title, onOptionSelected = onOptionSelected)


/**
 * Cancelable: the cancel card or the back key close it without running onConfirmClick. The
 * listener runs once the dialog is shown, with its binding.
 */
fun showConfirmationDialog(context: Context, title: String, subtitle: String, description:String,
                                    onConfirmClick: () -> Unit,
                                   listener: (binding: DialogConfirmationBinding, dialog: AlertDialog) -> Unit) {

    val binding = DialogConfirmationBinding.inflate(LayoutInflater.from(context), null, false)

    when{
        // Only an empty subtitle hides the second line. A blank string such as " " stays visible.
        subtitle.length == 0->gone(binding.txtDescription1)
        else -> {
           visible(binding.txtDescription1)
           binding.txtDescription1.text = subtitle
        }
    }

    binding.txtTitle.text = title
    binding.txtDescription.text = description
    val builder = AlertDialog.Builder(
        context, StyleIds.dialogStyle
    )
    builder.setView(binding.root)
    builder.setCancelable(true)
    val dialog = builder.create()
    dialog.setCancelable(true)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setOnShowListener {
        listener(binding, dialog)
    }

    binding.confirmCard.setOnClickListener {
        // disableClick is applied to the confirm card before the dialog closes and onConfirmClick
        // runs.
        disableClick(binding.confirmCard)
        dialog.dismiss()
        onConfirmClick()
    }
    binding.cancelCard.setOnClickListener {
        dialog.dismiss()
    }
    if (!dialog.isShowing) {
        dialog.show()
    }

}



@JvmName("showConfirmationDialogIn")
fun Context.showConfirmationDialog(title: String, subtitle: String, description: String, onConfirmClick: () -> Unit,
                                   listener: (binding: DialogConfirmationBinding, dialog: AlertDialog) -> Unit) =
    showConfirmationDialog(this, title, subtitle, description, onConfirmClick, listener)



/**
 * Non-cancelable, so only the done card closes it, then onDoneClick runs. The listener runs on
 * show with the binding and dialog.
 */
fun showBalanceDialog(context: Context, balance: String, accountType:String,
                              listener: (DisplayBalanceDialogBinding, AlertDialog) -> Unit,
                              onDoneClick: () -> Unit) {
    val binding = DisplayBalanceDialogBinding.inflate(LayoutInflater.from(context), null, false)
    when{
        // The match is exact and case-sensitive. For "CREDIT", both the main balance and the
        // outstanding rows show the same balance string through the Rs_amount format. Any other
        // type hides the outstanding rows.
        accountType == "CREDIT"->{
            binding.txtBalance.text = context.getString(StringIds.Rs_amount, balance)
            visible(binding.txtOutBalance)
            visible(binding.txtOutstandingBalance)
            binding.txtOutstandingBalance.text = context.getString(StringIds.Rs_amount, balance)
        }
        else->{
            binding.txtBalance.text = context.getString(StringIds.Rs_amount, balance)
            gone(binding.txtOutBalance)
            gone(binding.txtOutstandingBalance)
        }
    }
    val builder = AlertDialog.Builder(
        context, StyleIds.dialogStyle
    )
    builder.setView(binding.root)
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.setCancelable(false)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setOnShowListener {
        listener(binding, dialog)
    }
    binding.cardView.setOnClickListener {
        dialog.dismiss()
        onDoneClick()
    }
    if (!dialog.isShowing) {
        dialog.show()
    }

}
