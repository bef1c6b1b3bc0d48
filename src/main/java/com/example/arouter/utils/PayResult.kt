package com.example.arouter.utils

/**
 * The map Alipay's PayTask.payV2 answers with: resultStatus ("9000" paid, "6001" cancelled, …),
 * result and memo.
 */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String? = rawResult?.get("resultStatus")
    var result: String? = rawResult?.get("result")
    var memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
