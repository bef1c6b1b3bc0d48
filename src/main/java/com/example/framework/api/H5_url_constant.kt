/*
 * Holds two string constants: a bridge name beginning with a literal dollar sign, and a page path.
 */
package com.example.framework.api

const val js_bridge = "\$android"
const val base_h5_segment = "/dev/html/index/index.html"
