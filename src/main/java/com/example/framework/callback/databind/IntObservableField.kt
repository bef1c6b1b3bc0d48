package com.example.framework.callback.databind

import androidx.databinding.ObservableField

/**
 * An ObservableField of Int whose get() never answers null.
 */
open class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {
    override fun get(): Int = super.get() ?: 0
}
