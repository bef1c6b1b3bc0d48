package com.example.home.ui.sub_page.ball_game.controller

import android.view.View

interface BootPanelController {
    /**
     * Implementations supply the view, and each must return a non-null View.
     */
    fun createView(): View
}
