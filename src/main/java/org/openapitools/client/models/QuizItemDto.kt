/*
 * Describes one quiz by id and title, with a list of point values and its questions, each mapped
 * by Moshi from the JSON key in its annotation.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class QuizItemDto (
    @Json(name = "quizId")
    val quizId: Int? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "points")
    val points: List<Double>? = null,

    @Json(name = "quizQuestionDtos")
    val quizQuestionDtos: List<QuizQuestionDto>? = null
)
