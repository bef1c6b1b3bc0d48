package com.example.framework.ui.base

import android.app.Application

/**
 * Publishes the running Application globally; reading instance before onCreate throws.
 */
open class BaseApp:Application() {
  override fun onCreate() {
    super.onCreate()
    instance = this
  }
  companion object {
    lateinit var instance:BaseApp
  }
}
