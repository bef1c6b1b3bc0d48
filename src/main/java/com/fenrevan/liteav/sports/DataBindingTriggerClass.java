/*
 * Declares an empty class with no members or behaviour of its own.
 */
package com.fenrevan.liteav.sports;

public class DataBindingTriggerClass {}
