package com.cysazo.upi.psp.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
A collect-request or mandate push notification, as the FCM data payload carries it
@Params: notificationId - id of the shown system notification
 txnType - COLLECT-REQUEST or MANDATENOTIFICATION
 title - notification title
 amount - requested amount
 payee/payer - the two parties of the request
*/
data class NotificationModel(
        var notificationId: Int = 0,
        var txnType: String? = null,
        var title: String = "",
        var amount: String? = null,
        @SerializedName("Payee")
        var payee: Payee = Payee(),
        @SerializedName("Payer")
        var payer: Payer = Payer()
) : Serializable
