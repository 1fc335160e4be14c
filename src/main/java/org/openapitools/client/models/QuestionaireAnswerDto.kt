/*
 * Pairs a question id with an answer id, both nullable strings, for Moshi JSON mapping.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json


data class QuestionaireAnswerDto (

    @Json(name = "questionId")
    val questionId: kotlin.String? = null,

    @Json(name = "answerId")
    val answerId: kotlin.String? = null

)
