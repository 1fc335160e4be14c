/*
 * Holds one answer option of a quiz question and whether it is correct; every field is nullable
 * and defaults to null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class QuizAnswerDto (
    @Json(name = "quizAnswerId")
    val quizAnswerId: Int? = null,

    @Json(name = "quizQuestionId")
    val quizQuestionId: Int? = null,

    @Json(name = "answer")
    val answer: String? = null,

    @Json(name = "isCorrect")
    val isCorrect: Boolean? = null
)
