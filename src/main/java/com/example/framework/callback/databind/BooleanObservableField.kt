package com.example.framework.callback.databind

import androidx.databinding.ObservableField

/**
 * An ObservableField of Boolean whose get() never answers null.
 */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get() ?: false
}
