package com.example.home.ui.sub_page.ball_game.information.model

/**
 * The intelligence tab's failed load (matchInfo): the message ShowInformationFragment shows in
 * its error state.
 */
data class ShowInformationError(val msg: String) : ShowInformation
