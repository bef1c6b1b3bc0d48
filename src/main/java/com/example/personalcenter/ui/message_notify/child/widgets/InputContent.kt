/*
 * Holds a message input box's text, sending flags and image URLs, and produces updated copies plus
 * a length counter label.
 */
package com.example.personalcenter.ui.message_notify.child.widgets

data class InputContent constructor(
    var content: String = "",
    var onSending: Boolean = false,
    var sendResult: Boolean = false,
    var imgUrl: MutableList<String> = mutableListOf()
) {
    // Unlike copy(), images are not carried over unless passed in
    fun newBuilder(
        content: String = this.content,
        onSending: Boolean = this.onSending,
        sendResult: Boolean = this.sendResult,
        imgUrl: MutableList<String> = mutableListOf()
    ): InputContent {
        // Arguments are passed by position, so reordering the constructor properties would
        // silently swap values here.
        return copy(
            content,
            onSending,
            sendResult,
            imgUrl
        )
    }

    fun inputCount(lengthMax: Int): String {
        // For example, 12 characters of content with lengthMax 200 gives "12/200".
        return String.format("%s/%s", content.length.toString(), lengthMax.toString())
    }
}
