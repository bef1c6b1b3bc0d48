/*
 * Exposes a column's programme id as text, which ColumnModel implements.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model

interface ColumnModelMask {
    fun programmeId():String
}
