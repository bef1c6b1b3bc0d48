/*
 * Typed ResponseParser for MoreExpertBean, passed to toParser in MoreExpertChildFragment.getData.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert

import com.example.arouter.parser.ResponseParser

class MoreExpertResponseParser : ResponseParser<MoreExpertBean>()
