/*
 * Summarises a quiz with its subject, a flag for answered questions and two timestamps.
 */
package org.openapitools.client.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime

data class QuizManagementQuizDto(
    @Json(name = "quizId")
    val quizId: Int? = null,

    @Json(name = "subject")
    val subject: String? = null,

    @Json(name = "hasAnsweredQuestions")
    val hasAnsweredQuestions: Boolean? = null,

    @Json(name = "validFrom")
    val validFrom: OffsetDateTime? = null,

    @Json(name = "modifiedDate")
    val modifiedDate: OffsetDateTime? = null
)
