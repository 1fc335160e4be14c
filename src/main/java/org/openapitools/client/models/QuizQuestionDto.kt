/*
 * Holds one quiz question with its text, its order value, the id of a selected answer and its
 * answer options; all fields are nullable.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class QuizQuestionDto (
    @Json(name = "quizQuestionId")
    val quizQuestionId: Int? = null,

    @Json(name = "question")
    val question: String? = null,

    @Json(name = "order")
    val order: Int? = null,

    @Json(name = "selectedAnswerId")
    val selectedAnswerId: Int? = null,

    @Json(name = "quizAnswerDtos")
    val quizAnswerDtos: List<QuizAnswerDto>? = null
)
