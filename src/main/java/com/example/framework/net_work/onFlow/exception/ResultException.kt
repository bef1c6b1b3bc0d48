package com.example.framework.net_work.onFlow.exception

/**
 * A failed request: the server's business code (or a local one such as "-100") and its message.
 */
class ResultException(val code: String?, val msg: String?) : Exception(msg)
