/*
 * Declares one contract: implementers report their programme id as a string.
 */
package com.example.arouter.model.commone

interface ColumnModelMaskV2 {
    fun programmeId(): String
}
