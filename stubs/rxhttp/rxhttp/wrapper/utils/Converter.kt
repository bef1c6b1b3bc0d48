// Stand-in for rxhttp's Converter (the library is not served here): reads an OkHttp Response body and
// parses it with Gson into the type asked for; a status outside 2xx raises HttpStatusCodeException.
package rxhttp.wrapper.utils

import ikidou.reflect.TypeBuilder
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.lang.reflect.Type
import kotlin.reflect.KClass

object Converter {

    /** Parses the body as rawType<types...>, e.g. convertTo(response, BaseBean::class, String::class.java). */
    @JvmStatic
    fun <R> convertTo(response: Response, rawType: KClass<*>, vararg types: Type): R {
        val builder = TypeBuilder.newInstance(rawType.java)
        for (t in types) builder.addTypeParam(t)
        return convert(response, builder.build())
    }

    /** Parses the body as the given type; String gets the body text as it is. */
    @JvmStatic
    fun <R> convert(response: Response, type: Type): R {
        val text = bodyText(response)
        @Suppress("UNCHECKED_CAST")
        if (type == String::class.java) return text as R
        return GsonUtil.fromJson<R>(text, type)
            ?: throw ParseException("-1", "empty answer from ${response.request.url}", response)
    }

    private fun bodyText(response: Response): String {
        val text = response.body?.string() ?: ""
        if (!response.isSuccessful) throw HttpStatusCodeException(response, text)
        return text
    }
}
