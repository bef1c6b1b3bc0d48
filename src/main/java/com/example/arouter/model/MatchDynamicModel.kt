/*
 * A feed item parsed as List<MatchDynamicModel> and shown under item type 5.
 */
package com.example.arouter.model

import ikidou.reflect.TypeBuilder
import java.io.Serializable
import java.lang.reflect.Type
import java.util.List

data class MatchDynamicModel(var msg: String = "") : BallNewsModel(), Serializable {

    override fun getClazzModel(): Type = TypeBuilder.newInstance(List::class.java).beginSubType(MatchDynamicModel::class.java).endSubType().build()

    override fun getItemType() = onItemType()

    companion object {
        // MatchDynamicModelWrapper reuses this value, so both types share one view type.
        fun onItemType() = 5
    }
}
