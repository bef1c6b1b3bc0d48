package com.example.framework.callback.databind

import androidx.databinding.ObservableField

/**
 * An ObservableField of String whose get() never answers null.
 */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}
