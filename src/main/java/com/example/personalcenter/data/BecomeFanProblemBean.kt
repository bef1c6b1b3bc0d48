/*
 * Gives a list of BecomeFanProblemBeanItem entries its own mutable ArrayList type.
 */
package com.example.personalcenter.data

class BecomeFanProblemBean : ArrayList<BecomeFanProblemBeanItem>()
