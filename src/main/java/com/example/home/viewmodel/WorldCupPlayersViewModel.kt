/*
 * No fields or methods are declared; BaseViewModel supplies all behavior.
 */
package com.example.home.viewmodel

import com.example.framework.ui.BaseViewModel

class WorldCupPlayersViewModel : BaseViewModel() {
}
