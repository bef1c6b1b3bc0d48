/*
 * Fixes the shared ResponseParser to String so toParser can use it.
 */
package com.example.personalcenter.ui

import com.example.arouter.parser.ResponseParser

class ToResponseParser : ResponseParser<String>()
