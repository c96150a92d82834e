/*
 * Converts an org.json object into a Gson model by writing it out as text and parsing that text
 * into the requested class.
 */
package mapper

import com.google.gson.Gson
import org.json.JSONObject

object JsonMapper {
    /**
     * Maps one JSON object onto [type] with [gson]; a null result throws with [nullMessage].
     */
    fun <T> parse(json: JSONObject, gson: Gson, type: Class<T>, nullMessage: String): Any =
        gson.fromJson(json.toString(), type) ?: throw NullPointerException(nullMessage)
}
