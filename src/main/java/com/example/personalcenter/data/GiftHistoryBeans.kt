/*
 * Gives a named ArrayList type whose elements are GiftHistoryBeanItem records.
 */
package com.example.personalcenter.data

class GiftHistoryBeans : ArrayList<GiftHistoryBeanItem>()
