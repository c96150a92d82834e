/*
 * Defines the SDK's error codes as private string constants, exposes each one through a getter,
 * and turns any code back into a user-facing message through describeError. Callers get a code
 * from a getter, pass it along with results, and later hand it to describeError to show text. The
 * constants are private, so outside this companion the getters are the only way to obtain a code.
 * Codes are plain strings matched by exact equality, so a string that is not one of the constants,
 * including a differently cased or padded one, gets the generic fallback message.
 */
package com.cysazo.utils.constants

class UniversalSdkError {
    companion object ErrorMessages {
        /**
         * Success uses the bare string "0" rather than the S-prefixed form the failure codes
         * share, so a success check has to compare against getSuccess() and not a prefix.
         */
        private const val SUCCESS: String = "0"
        /**
         * Failure codes follow the pattern S plus three digits, and being const they are
         * compile-time constants usable directly as when branch conditions in describeError.
         */
        private const val UNKNOWN: String = "S001"
        private const val TIMEOUT: String = "S002"
        private const val INVALID_SDK_TYPE: String = "S003"
        private const val INVALID_CHANNEL_CODE: String = "S004"
        private const val INVALID_INSTITUTE: String = "S005"
        private const val INVALID_URL: String = "S006"
        private const val INVALID_APP_ID: String = "S007"
        private const val INVALID_API_KEY: String = "S008"
        private const val DEVICE_NOT_SUPPORTED: String = "S009"
        private const val NOT_ALLOWED_ON_WIFI: String = "S010"
        private const val BAD_URL: String = "S011"
        private const val CRYPTO_ERROR: String = "S012"
        private const val DATA_FORMAT_ERROR: String = "S013"
        private const val GENERATE_SMS_TOKEN_FAILED: String = "S014"
        private const val INVALID_RESPONSE: String = "S015"
        private const val HTTP_ERROR: String = "S016"
        private const val NETWORK_ERROR: String = "S017"
        private const val SEND_SMS_FAILED: String = "S018"
        private const val VERIFY_SMS_TOKEN_STATUS_FAILED: String = "S019"
        private const val SMS_TOKEN_EXPIRED: String = "S020"
        private const val MOBILE_NUMBER_MISMATCH: String = "S021"
        private const val TOKEN_ID_MISMATCH: String = "S022"
        private const val DEVICE_ID_MISMATCH: String = "S021"
        private const val CANCELLED_BY_USER: String = "S022"
        private const val APP_MOVED_TO_BACKGROUND: String = "S023"
        private const val CL_CHALLENGE_CREATION_FAILED: String = "S024"
        private const val GET_TOKEN_FAILED: String = "S025"
        private const val REGISTER_APP_FAILED: String = "S026"
        private const val INVALID_PARAMETERS: String = "S027"
        private const val INVALID_QR: String = "S028"
        private const val MAX_DEVICE_BINDING_ATTEMPTS: String = "S029"
        private const val LITE_REGISTRATION_FAILED: String = "S030"
        /**
         * Uses a UA-prefixed code instead of the S series, yet describeError still lists it, so it
         * is reported with its own sim message rather than the fallback.
         */
        private const val INSERT_REGISTERED_SIM: String = "UA108"

        /**
         * Each getter returns its constant as is, with no lookup; these getters are the only
         * public way to read a code.
         */
        fun getSuccess(): String = SUCCESS
        fun getUnknown(): String = UNKNOWN
        fun getTimeout(): String = TIMEOUT
        fun getInvalidSdkType(): String = INVALID_SDK_TYPE
        fun getInvalidChannelCode(): String = INVALID_CHANNEL_CODE
        fun getInvalidInstitute(): String = INVALID_INSTITUTE
        fun getInvalidUrl(): String = INVALID_URL
        fun getInvalidAppId(): String = INVALID_APP_ID
        fun getInvalidApiKey(): String = INVALID_API_KEY
        fun getDeviceNotSupported(): String = DEVICE_NOT_SUPPORTED
        fun getNotAllowedOnWifi(): String = NOT_ALLOWED_ON_WIFI
        fun getBadUrl(): String = BAD_URL
        fun getCryptoError(): String = CRYPTO_ERROR
        fun getDataFormatError(): String = DATA_FORMAT_ERROR
        fun getGenerateSmsTokenFailed(): String = GENERATE_SMS_TOKEN_FAILED
        fun getInvalidResponse(): String = INVALID_RESPONSE
        fun getHttpError(): String = HTTP_ERROR
        fun getNetworkError(): String = NETWORK_ERROR
        fun getSendSmsFailed(): String = SEND_SMS_FAILED
        fun getVerifySmsTokenStatusFailed(): String = VERIFY_SMS_TOKEN_STATUS_FAILED
        fun getSmsTokenExpired(): String = SMS_TOKEN_EXPIRED
        fun getMobileNumberMismatch(): String = MOBILE_NUMBER_MISMATCH
        fun getTokenIdMismatch(): String = TOKEN_ID_MISMATCH
        fun getDeviceIdMismatch(): String = DEVICE_ID_MISMATCH
        fun getCancelledByUser(): String = CANCELLED_BY_USER
        fun getAppMovedToBackground(): String = APP_MOVED_TO_BACKGROUND
        fun getClChallengeCreationFailed(): String = CL_CHALLENGE_CREATION_FAILED
        fun getGetTokenFailed(): String = GET_TOKEN_FAILED
        fun getRegisterAppFailed(): String = REGISTER_APP_FAILED
        fun getInvalidParameters(): String = INVALID_PARAMETERS
        fun getInvalidQr(): String = INVALID_QR
        fun getMaxDeviceBindingAttempts(): String = MAX_DEVICE_BINDING_ATTEMPTS
        fun getLiteRegistrationFailed(): String = LITE_REGISTRATION_FAILED
        fun getInsertRegisteredSim(): String = INSERT_REGISTERED_SIM

        /**
         * Maps a code to its message by checking the when branches in order with string equality.
         * For example, describeError("S002") returns "Timeout", while describeError("s002") and
         * describeError("S031") fall through to "Technical Error". A null cannot be passed because
         * the parameter is non-null.
         */
        fun describeError(errorCode: String): String {
            return when (errorCode) {
                SUCCESS -> "Success"
                UNKNOWN -> "Unknown error occurred. Kindly try again."
                TIMEOUT -> "Timeout"
                INVALID_SDK_TYPE -> "Invalid sdk type"
                INVALID_CHANNEL_CODE -> "Invalid channel code"
                INVALID_INSTITUTE -> "Invalid institute id"
                INVALID_URL -> "Invalid server url"
                INVALID_APP_ID -> "Invalid app id"
                INVALID_API_KEY -> "Invalid api key"
                DEVICE_NOT_SUPPORTED -> "Device not supported"
                // Messages are literal English strings, not resource lookups, so they do not
                // follow the device locale.
                NOT_ALLOWED_ON_WIFI -> "Operation not allowed on Wifi Network. Please use mobile data to continue."
                // Setup-type failures such as bad url, crypto, data format and invalid response
                // send the user to app support instead of asking for a retry.
                BAD_URL -> "Invalid Url. Please contact app-support."
                CRYPTO_ERROR -> "Cryptographic Error. Please contact app-support."
                DATA_FORMAT_ERROR -> "Data format Error. Please contact app-support."
                GENERATE_SMS_TOKEN_FAILED -> "Failed to generaet mobile number verification token. Kindly try again."
                INVALID_RESPONSE -> "Invalid response. Please contact app-support."
                HTTP_ERROR -> "HTTP error. Kindly try again."
                NETWORK_ERROR -> "Network error. Kindly check the network connection and try again."
                SEND_SMS_FAILED -> "Failed to send SMS. Kindly try again."
                // SMS verification and expiry messages tell the user to redo device binding rather
                // than simply retry, unlike the retry wording used for network and HTTP failures.
                VERIFY_SMS_TOKEN_STATUS_FAILED -> "Failed to verify SMS token. Kindly try device binding again."
                SMS_TOKEN_EXPIRED -> "SMS Token Expired. Kindly try device binding again."
                MOBILE_NUMBER_MISMATCH -> "Invalid mobile number. Kindly use same mobile number used while setup."
                TOKEN_ID_MISMATCH -> "Token id mismatch. Kindly try again."
                DEVICE_ID_MISMATCH -> "Incorrect device id. Kindly try device binding again."
                CANCELLED_BY_USER -> "Operation cancelled by user."
                APP_MOVED_TO_BACKGROUND -> "Application moved to background while performing device binding. Kindly try again."
                CL_CHALLENGE_CREATION_FAILED -> "Failed to create challenge with CL. Kindly try again."
                GET_TOKEN_FAILED -> "Failed to get token for secure communication with CL. Kindly try again."
                REGISTER_APP_FAILED -> "Failed to register app with CL. Kindly try again."
                INVALID_PARAMETERS -> "Invalid Parameters or Parameters are Mismatch. Kindly Check Parameters."
                MAX_DEVICE_BINDING_ATTEMPTS -> "Maximum device binding attempts exceeded."
                INVALID_QR -> "QR is invalid."
                LITE_REGISTRATION_FAILED -> "Lite registration failed"
                // Any code not listed above, whether unknown, mistyped or from another series,
                // reaches the else branch and gets the generic "Technical Error" text rather than
                // an exception.
                INSERT_REGISTERED_SIM -> "Please insert your registered sim"
                else -> "Technical Error"
            }
        }
    }
}
