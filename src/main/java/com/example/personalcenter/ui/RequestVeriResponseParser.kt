/*
 * Reads the verification-code reply as a String through ResponseParser and adds nothing of its
 * own.
 */
package com.example.personalcenter.ui

import com.example.arouter.parser.ResponseParser

class RequestVeriResponseParser : ResponseParser<String>() {
}
