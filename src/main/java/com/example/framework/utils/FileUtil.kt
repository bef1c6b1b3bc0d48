package com.example.framework.utils

class FileUtil {
    /**
     * The part of the name after its last dot, "" when there is none.
     */
    fun getFileExtension(path: String?): String {
        val name = path?.substringAfterLast('/') ?: return ""
        return if (name.contains('.')) name.substringAfterLast('.') else ""
    }
}
