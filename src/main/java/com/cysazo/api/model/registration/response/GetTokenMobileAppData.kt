/*
 * Reads a token from the XML payload of a response and keeps it on this object along with the
 * response message. getParsedMobileAppData records the message first. When the payload is
 * non-empty, it scans with a pull parser to the first keyValue start tag and passes that element's
 * trimmed text to formMobileAppDataToken, which sets token. Parser and read errors are only logged
 * and leave token unchanged. The same instance is returned in every case.
 */
package com.cysazo.api.model.registration.response

import com.cysazo.api.model.common.MobileAppData
import com.cysazo.helpers.SdkSession
import com.cysazo.helpers.infoLog
import com.cysazo.models.KEYValue
import com.cysazo.models.Key
import com.cysazo.models.KeyList
import com.cysazo.models.RespListKeys
import com.cysazo.network.response.UniversalSDKResponse
import java.io.IOException
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

data class GetTokenMobileAppData(var token: String = "", var result: String = "")
	: MobileAppData {

	override fun getParsedMobileAppData(response: UniversalSDKResponse): MobileAppData {
		result = response.message.toString()
		if (response.mobileAppData != null && response.mobileAppData.toString().isNotEmpty()) {
			try {
				val factory = XmlPullParserFactory.newInstance()
				factory.isNamespaceAware = true
				val xpp = factory.newPullParser()
				xpp.setInput(StringReader(response.mobileAppData.toString()))
				// Skip ahead to the start of the keyValue element
				var evt = xpp.eventType
				// The loop stops at the first keyValue start tag or at the end of the document,
				// and passes over every other element, including the ones around it. For example,
				// <a><keyValue> abc </keyValue></a> stops on keyValue, and token becomes "abc".
				while (evt != XmlPullParser.END_DOCUMENT && !(evt == XmlPullParser.START_TAG && xpp.name.equals("keyValue"))) {
					evt = xpp.next()
				}
				if (evt == XmlPullParser.END_DOCUMENT) return this
				// nextText reads only text content, so if keyValue holds child elements the parser
				// throws XmlPullParserException, which is caught below.
				val token = xpp.nextText()
				formMobileAppDataToken(token.trim())
				infoLog("GetTokenMobileAppData:: Token received")

			} catch (err: XmlPullParserException) {
				infoLog("Exception: parseXML: XmlPullParserException:: ${err.message!!}")
			} catch (err: IOException) {
				infoLog("Exception: parseXML: IOException:: ${err.message!!}")
			}
		}
		return this
	}

	private fun formMobileAppDataToken(token: String) : String {
		val keyValue = KEYValue()
		keyValue.content = token
		this.token = keyValue.content!!

		val key = Key()
		val keyList = KeyList()
		val listkeys = RespListKeys()
		key.keyValue = keyValue
		keyList.key = key
		listkeys.keyList = keyList

		return this.token
	}
}
