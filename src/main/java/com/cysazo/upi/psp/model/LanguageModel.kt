package com.cysazo.upi.psp.model

/*
A UPI safety video offered in one language
@Params: videoId - id of the video to play
 language - name of the language shown in the picker
*/
data class LanguageModel(
        val videoId: String,
        val language: String
)
