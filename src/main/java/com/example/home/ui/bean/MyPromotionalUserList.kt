/*
 * Names a list of MyPromotionalUserListItem by subclassing ArrayList, adding no members.
 */
package com.example.home.ui.bean

class MyPromotionalUserList : ArrayList<MyPromotionalUserListItem>()
