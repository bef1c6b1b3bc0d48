// Stand-in for rxhttp's RxHttpPlugins (the library is not served here): holds the OkHttpClient that every
// request goes through and an optional hook that sees each request's Param before it is sent.
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.param.Param

object RxHttpPlugins {
    private var okClient: OkHttpClient? = null
    private var onParamAssembly: ((Param<*>) -> Unit)? = null

    /** Sets the client that sends every request. */
    @JvmStatic
    fun init(client: OkHttpClient): RxHttpPlugins {
        okClient = client
        return this
    }

    /** Sets a hook run on each request's Param before it is built, e.g. to set the default domain. */
    @JvmStatic
    fun setOnParamAssembly(hook: ((Param<*>) -> Unit)?): RxHttpPlugins {
        onParamAssembly = hook
        return this
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = okClient ?: OkHttpClient().also { okClient = it }

    internal fun onParamAssembly(param: Param<*>) {
        onParamAssembly?.invoke(param)
    }
}
