/*
 * Holds credits and a sign-in day count, both kept as strings.
 */
package com.example.personalcenter.data

data class SignFinalBean(val credits:String ,
                         val signDays: String)
