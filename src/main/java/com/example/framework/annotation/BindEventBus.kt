package com.example.framework.annotation

/**
 * Marks a screen whose base class registers it on the EventBus while it lives.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@java.lang.annotation.Inherited
annotation class BindEventBus
