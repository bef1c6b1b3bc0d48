package com.example.framework.net_work.callback

/**
 * @describe  json返回接口
 */
interface ISuccessJsonRaw : ISuccess<String?>
