/*
 * Groups three integer status codes into one immutable value.
 */
package com.example.personalcenter.data

data class FansAuditBean(
    val flishQimiQuestion: Int,
    val isAuthentication: Int,
    val status: Int
)
