/*
 * Pairs a message string with an optional payload, built only through the getInstance overloads,
 * which fill a missing part with an empty string or null.
 */
package com.example.framework.event

class MessageWrap private constructor(var message: String = "", var obj: Any? = null) {
    companion object {
        fun getInstance(message: String):MessageWrap{
            return MessageWrap(message,null)
        }

        fun getInstance(message: String,obj:Any? = null):MessageWrap{
            return MessageWrap(message,obj)
        }

        fun getInstance(obj:Any):MessageWrap{
            return MessageWrap("",obj)
        }
    }
}
