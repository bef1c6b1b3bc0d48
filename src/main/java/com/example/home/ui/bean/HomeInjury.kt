/*
 * Declares a class with an empty primary constructor and no members.
 */
package com.example.home.ui.bean

class HomeInjury()
