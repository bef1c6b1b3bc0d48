package com.example.personalcenter.ui.agency.model

/**
 * Gson fills this from the agent-info response, and AgencyFragment reads only status.
 */
data class AgentInfoModel(
    val status: Int,
    val reason: String,
    val extendUrl: String,
    val headUrl: String,
    val myEarnings: String,
    val myPopularize: String,
    val name: String
)
