package com.example.framework.net_work.cookie

import java.io.File
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * A CookieJar that keeps the cookies of each host, in memory and in one file per host under
 * [dir], so they outlive the process. Expired cookies are dropped when read.
 */
class JsCookieStore(private val dir: File) : CookieJar {

    private val cookies = HashMap<String, MutableList<Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val list = load(url)
        for (cookie in cookies) {
            list.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
            list.add(cookie)
        }
        store(url.host, list)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val list = load(url)
        val now = System.currentTimeMillis()
        if (list.removeAll { it.expiresAt < now }) store(url.host, list)
        return list.filter { it.matches(url) }
    }

    private fun load(url: HttpUrl): MutableList<Cookie> = cookies.getOrPut(url.host) {
        val file = File(dir, url.host)
        if (!file.exists()) mutableListOf()
        else file.readLines().mapNotNull { Cookie.parse(url, it) }.toMutableList()
    }

    private fun store(host: String, list: List<Cookie>) {
        try {
            dir.mkdirs()
            File(dir, host).writeText(list.filter { it.persistent }.joinToString("\n"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
