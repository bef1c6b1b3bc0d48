package com.example.home.ui.sub_page.ball_game.controller

import android.view.View

interface BootPanelController {
    /**
     * The view shown in the detail page's bottom panel under this tab; null leaves an empty panel.
     */
    fun createView(): View?
}
