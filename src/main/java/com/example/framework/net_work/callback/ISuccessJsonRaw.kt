package com.example.framework.net_work.callback

/**
 * @describe  json返回接口
 */
fun interface ISuccessJsonRaw : ISuccess<String?>
