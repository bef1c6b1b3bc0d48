/*
 * An empty sealed interface whose implementations must sit in the same module and package.
 */
package com.example.home.ui.sub_page.ball_game.information.model

sealed interface ShowInformation {
}
