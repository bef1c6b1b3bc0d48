/*
 * Models a three-level province, city and area/county tree for a wheel picker; each level
 * implements IPickerViewItem, and each node holds the next level down as a list.
 */
package com.example.personalcenter.data

import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem

/**
 * 省
 */
data class ProvinceInfo(
    val id: Int, val name: String, val city: List<City>
) : IPickerViewItem {
    /**
     * The picker shows only this name, so two entries with the same name look the same.
     */
    override fun getPickerViewText(): String {
        return name
    }

    /**
     * 市
     */
    data class City(
        val id: Int, val name: String, val area: List<Area>
    ) : IPickerViewItem {
        override fun getPickerViewText(): String {
            return name
        }

        /**
         * 区/县
         */
        data class Area(val id: Int, val name: String) : IPickerViewItem {
            override fun getPickerViewText(): String {
                return name
            }
        }
    }
}
