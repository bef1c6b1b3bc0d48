/*
 * Sends the registration request, parses the reply into a RegisterBean and passes it to
 * RegisterResultHandler for the fragment and phone; on failure it hides the fragment's loading
 * dialog and shows the error message instead.
 */
package com.example.personalcenter.ui

import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RegisterCoroutine(
    private val data: JSONObject,
    private val sign: String,
    private val fragment: SetPassWordFragment,
    private val phone: String
) {

    suspend fun execute() {
        RxHttp.postJson("/app/index/register")
            .addAll(data.toString())
            .add("sign", sign)
            .toParser(object : ResponseParser<RegisterBean>() {})
            .awaitResult {
                RegisterResultHandler(fragment, phone).invoke(it)
            }
            .onFailure {
                fragment.dismissLoadingDialog()
                toast(it.getErrorMsg())
            }
    }
}
