/*
 * Empty class with no fields or methods, holding no data.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed_detail.model

class MyExpertFollowedDetailModel {
}
