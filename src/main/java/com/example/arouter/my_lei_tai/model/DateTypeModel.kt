/*
 * Wraps an optional list of DateTypeController entries as a single controller.
 */
package com.example.arouter.my_lei_tai.model

data class DateTypeModel(val list: List<DateTypeController>? = null) : DateTypeController
