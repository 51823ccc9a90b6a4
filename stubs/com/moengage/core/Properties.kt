// Stand-in for the MoEngage core SDK's event Properties, which the registry does not serve: the attributes of one event.
package com.moengage.core

class Properties {
    val attributes = LinkedHashMap<String, Any>()

    fun addAttribute(name: String, value: Any): Properties {
        attributes[name] = value
        return this
    }
}
