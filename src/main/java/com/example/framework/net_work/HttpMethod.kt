/*
 * Enumerates request kinds, separating raw, query, upload and multi-file variants.
 */
package com.example.framework.net_work

/**
 * @describe 定义请求的方式
 */
enum class HttpMethod {
    GET,
    POST,
    POST_RAW,
    POST_QUERY,
    PUT,
    PUT_RAW,
    DELETE,
    PATCH,
    UPLOAD,
    MULTI_UPLOAD
}
