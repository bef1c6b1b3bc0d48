package com.example.personalcenter.ui

import com.example.personalcenter.adapter.PersonalActivitiesAdapter

/**
 * Supplies a new adapter for the personal activities list.
 */
internal object PersonalActivitiesAdapterFactory: () -> PersonalActivitiesAdapter {
    /**
     * Each call builds a new adapter rather than returning a shared one.
     */
    override fun invoke(): PersonalActivitiesAdapter = PersonalActivitiesAdapter()
}
