/*
 * Declares one callback that receives edited text and the id of its view.
 */
package com.example.framework.utils

import android.text.Editable

interface OnTextListener {
    fun afterTextChanged(s: Editable?, viewId: Int)
}
