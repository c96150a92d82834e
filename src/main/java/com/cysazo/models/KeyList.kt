/*
 * Wraps a single optional Key under the JSON name key.
 */
package com.cysazo.models

import com.google.gson.annotations.SerializedName

data class KeyList(

    @SerializedName("key")
    var key: Key? = null

) {

    override fun toString(): String {
        return "{" + "key='" + key + '\'' + '}'
    }

}
