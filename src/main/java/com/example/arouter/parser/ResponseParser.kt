/*
 * Parses a response into a BaseBean wrapper built from this parser's generic types, then unwraps
 * its data field. A code of 200 with non-null data returns the data. Any other result throws a
 * ParseException carrying the code and msg. A 401 first calls getLogOut with the application.
 */
package com.example.arouter.parser

import android.app.Application
import com.example.arouter.bean.BaseBean
import com.example.arouter.globle_data.getLogOut
import com.example.framework.global.AppGlobals
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter
import java.io.IOException
import java.lang.reflect.Type

open class ResponseParser<T>: TypeParser<T> {
    protected constructor(): super()

    constructor(type: Type): super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        val kClass = BaseBean::class
        //根据泛型信息转换成对应的数据对象，拿到服务器返回的数据
        val typeTemp = types
        val value = Converter.convertTo<BaseBean<T>>(response, kClass, *typeTemp)
        //获取data字段
        var data: T? = value.data
        //当类型为String类型时，若没有data字段，则将msg字段的值赋给data字段
        if (data == null && typeTemp[0] === String::class.java){
            data = value.msg as T
        }
        //200代表业务成功
        if (value.code == 200 && data!=null) {
            return data
        } else if (value.code == 401){
            getLogOut(AppGlobals.getApplication())
        }
        throw ParseException(value.code.toString(), value.msg, response)
    }
}
