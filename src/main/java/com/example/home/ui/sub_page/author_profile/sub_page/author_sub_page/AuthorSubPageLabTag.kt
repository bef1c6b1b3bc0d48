/*
 * Lets an author profile tab take a name and type through chainable setters, and fetches the
 * AuthorProfileViewModel scoped to a given fragment.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.example.home.ui.sub_page.author_profile.AuthorProfileViewModel

interface AuthorSubPageLabTag<T> {
    fun setLabName(name: String): T?
    fun labName(): String?
    fun setLabType(mType: Int): T?
    fun requiredParenViewModel(fragment: Fragment): AuthorProfileViewModel {
        return ViewModelProvider(fragment).get(AuthorProfileViewModel::class.java)
    }

}
