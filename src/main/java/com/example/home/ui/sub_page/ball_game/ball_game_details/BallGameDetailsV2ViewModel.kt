/*
 * View model for the ball game details page that declares no members beyond BaseViewModel.
 */
package com.example.home.ui.sub_page.ball_game.ball_game_details

import com.example.framework.ui.BaseViewModel

class BallGameDetailsV2ViewModel:BaseViewModel()
