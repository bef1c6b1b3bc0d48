/*
 * Marker interface with no members; BallWordV2ModelFrame implements it.
 */
package com.example.home.ui.sub_page.ball_world_v2.model

interface BallWordV2ModelIdeal
