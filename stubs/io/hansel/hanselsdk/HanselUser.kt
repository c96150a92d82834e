// Stands in for io.hansel.hanselsdk.HanselUser (Hansel SDK): the current user's id and attributes, kept in memory.
package io.hansel.hanselsdk

class HanselUser {
    var userId: String? = null
        private set
    val attributes = HashMap<String, Any>()

    fun setUserId(userId: String) {
        this.userId = userId
    }

    /** Forgets the user: id and attributes. */
    fun clear() {
        userId = null
        attributes.clear()
    }

    fun putAttributes(attributes: MutableMap<String, Any>) {
        this.attributes.putAll(attributes)
    }

    fun clearAttribute(key: String) {
        attributes.remove(key)
    }
}
