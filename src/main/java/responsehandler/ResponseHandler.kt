/*
 * A single extension that delegates to parseMobileAppData, passing a new CommonMobileAppData each
 * time so that no parsed data carries over between responses.
 */
package responsehandler

import com.cysazo.api.model.common.CommonMobileAppData
import com.cysazo.network.response.UniversalSDKResponse

/**
 * Generic parse for request codes with no typed data class: the response fields, with MobileAppData
 * read as CommonMobileAppData.
 */
fun UniversalSDKResponse.handleMobileAppDataError(response: UniversalSDKResponse) {
    parseMobileAppData(response, CommonMobileAppData())
}
