/*
 * Gives a list of AdInfoBeanItem entries its own mutable ArrayList type.
 */
package com.example.personalcenter.data

class AdInfoBeans : ArrayList<AdInfoBeanItem>()
