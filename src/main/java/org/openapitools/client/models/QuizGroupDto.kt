/*
 * Gives a list of quiz items a title; either field may be null.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json

data class QuizGroupDto (
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "groupItems")
    val groupItems: List<QuizItemDto>? = null
)
