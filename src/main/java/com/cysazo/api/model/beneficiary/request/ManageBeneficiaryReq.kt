/*
 * Builds the manage-beneficiary request by copying this object's fields onto a new request from
 * SdkSession; apiPath and defaultError stay on this object for the caller that sends it.
 */
package com.cysazo.api.model.beneficiary.request

import com.cysazo.extentions.IdentityUtils
import com.cysazo.helpers.SdkSession
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.request.UniversalSDKRequest

class ManageBeneficiaryReq {

    /** Unique sequence number of every request*/
    var seqNo : String?  = null

    /*** @Path*/
    var apiPath = "manage-beneficiary"

    /** Action to perform on the beneficiary */
    var action : String?  = null

    /** the beneficiary nickname */
    var beneficiaryNickName : String? = null


    /** beneficiary name */
    var beneficiaryName : String?  = null

    /** beneficiary IFSC code*/
    var ifsc: String?  = null

    /** beneficiary account number */
    var accountNumber: String?  = null

    /** beneficiary VPA */
    var beneficiaryVPA: String?  = null


    /** Default error code*/
    var defaultError: UniversalSDKException = UniversalSDKException.someErrorOccured


    /**
     * getRequestParameters
     * @return UniversalSDKRequest
     */
    fun getRequestParameters(): UniversalSDKRequest {
        val request = SdkSession.instance.createRequest()
        // As in ListBeneficiaryReq, a null or empty seqNo is replaced by a generated id.
        request.seqNo = if (!seqNo.isNullOrEmpty()) seqNo else IdentityUtils.generateId()
        // action, nickname and name are copied as they are, even when null or empty, unlike the
        // three bank fields below.
        request.action = action
        // ifsc, accountNumber and beneficiaryVPA are set only when non-null and non-empty, so an
        // empty value leaves the new request's own value for that field in place.
        ifsc?.let {
            if (it.isNotEmpty()){
                request.ifsc = it
            }
        }
        accountNumber?.let {
            if (it.isNotEmpty()){
                request.accountNumber = it
            }
        }
        beneficiaryVPA?.let {
            if (it.isNotEmpty()){
                request.beneficiaryVPA = it
            }
        }
        request.beneficiaryNickName = beneficiaryNickName
        request.beneficiaryName = beneficiaryName

        return request
    }
}
