/*
 * Splits a BharatQR payload into TLV entries, each a two-digit tag, a two-digit decimal length and
 * that many value characters. parseTlv walks the string with parseTag, which reads one entry and
 * reports it with the next index through a callback. Entries tagged 26, 27, 28 or 62 are parsed
 * again into subTags. A non-numeric tag or length stops both loops, invokes errorCallback and
 * returns the entries read so far.
 */
package com.cysazo.upi.psp.utils

import android.util.Log

class BharatQrParser {
    companion object BharatQrData {
        /**
         * Invoked when a tag or length is not numeric; it stays null unless a caller sets it
         * before parsing.
         */
        var errorCallback : (() -> Unit)? = null

        data class BharatQrTag(
            val tagId: String,
            val length: Int,
            val value: String
        ) {
            var subTags: MutableList<BharatQrTag> = mutableListOf()
        }

        fun parseTlv(tlvData: String): List<BharatQrTag> {
            val list = mutableListOf<BharatQrTag>()
            // Shared by both loops: return@parseTag only leaves the callback, so each loop tests
            // this flag afterwards to stop.
            var flag = false
            try {
                var i = 0
                while (i < tlvData.length) {
                    parseTag(tlvData,i){bharatQrTag, nextIndex, shouldBreakOuter ->
                        if(shouldBreakOuter){
                            flag = true
                            return@parseTag
                        }
                        // These templates carry nested TLV entries in their value
                        if(bharatQrTag?.tagId in listOf("26","27","28","62")){
                            var j = 0
                            bharatQrTag?.subTags = mutableListOf()
                            // Example: value "01011" under tag 62 gives one sub-tag 01 with length
                            // 1 and value "1", and j moves to 5.
                            while(j < bharatQrTag!!.value.length ){
                                parseTag(bharatQrTag.value,j){bharatQrChildTag , nextJIndex, shouldBreakInnerLoop ->
                                    if(shouldBreakInnerLoop){
                                        flag = true
                                        return@parseTag
                                    }
                                    if(bharatQrChildTag != null){
                                        bharatQrTag.subTags.add(bharatQrChildTag)
                                    }
                                    nextJIndex?.let {
                                        j = it
                                    }
                                }
                                if(flag){
                                    Log.d("TLVParser","Breaking inner loop")
                                    break
                                }
                            }
                            // A template whose children failed to parse is dropped, and the same
                            // flag then ends the outer loop.
                            if(!flag){
                                list.add(bharatQrTag)
                            }
                        }else{
                            bharatQrTag?.let {
                                list.add(bharatQrTag)
                            }
                        }
                        nextIndex?.let {
                            i = it
                        }
                    }
                    if(flag){
                        Log.d("TLVParser","breaking outer loop")
                        break
                    }
                }
                if(flag){
                    Log.d("TLVParser","Invalid QR Code Data")
                    errorCallback?.invoke()
                    return list
                }
                // Values of tags 08 and 28 go through maskAccount before logging; the copies carry
                // no subTags, which affects only this log line.
                Log.d("TLVParser","BharatQR: "+ list.map { if (it.tagId in arrayOf("08", "28")) it.copy(value = it.value.maskAccount()) else it })
                return list
            }
            catch (e: Exception){
                // A header cut short, such as fewer than four characters left at the index, throws
                // from substring and lands here; errorCallback is not invoked and the entries read
                // so far are returned.
                Log.d("TLVParser","Catch Block: TLVParserError: INVALID TLV STRING:: "+e.message)
            }
            return list
        }

        private fun parseTag(tlvData:String, index:Int, callback :(tag: BharatQrTag?, nextIndex: Int?, shouldBreak: Boolean) -> Unit){
            val tag =  tlvData.substring(index ,index + 2 )
            val length = tlvData.substring(index + 2, index + 4)
            if(isNotNumber(tag) || isNotNumber(length)){
                Log.d("TLVParser", "tag or length is not a number")
                errorCallback?.invoke()
                callback(null,null,true)
                return
            }
            // Example: "000201" at index 0 gives tag "00", length 2, value "01" and next index 6.
            // A length running past the end yields an empty value and a next index beyond the
            // string, which ends the loop.
            val index2 = index + 4 + length.toInt()
            val value = if (index2 > tlvData.length) ""
            else {
                tlvData.substring(index + 4, index2)
            }

            val bharatQrTag = BharatQrTag(tag, length.toInt(), value)
            callback(bharatQrTag, index2, false)
        }

        private  fun isNotNumber(s: String): Boolean {
            return s.toIntOrNull() == null
        }
    }
}
