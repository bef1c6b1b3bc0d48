/*
 * Empty marker interface; it declares no members, so implementing it adds no behavior.
 */
package com.example.home.ui.bean

interface OutsBeanFrame {
}
