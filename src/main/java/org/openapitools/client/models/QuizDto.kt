/*
 * Pairs one quiz item with a list of titled groups, each holding further quiz items.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class QuizDto (

    @Json(name = "quizItem")
    val quizItem: QuizItemDto? = null,

    @Json(name = "quizGroups")
    val quizGroups: List<QuizGroupDto>? = null

)
