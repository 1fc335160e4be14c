/*
 * Keeps a process-wide map from flattened translation keys to text and looks keys up in it,
 * returning the key itself when no text is found. The map is filled either from a cached JSON
 * string or by fetching JSON from the API on a background coroutine. The API path caches the raw
 * response, replaces the map and emits TranslationLoadedEvent with a success flag. Both paths use
 * flatternTranslations to turn nested JSON objects and lists into dotted, indexed keys.
 */
package com.ixberia.energyboard.core

import com.ixberia.energyboard.core.events.TranslationLoadedEvent
import com.ixberia.energyboard.core.models.AuthResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.openapitools.client.apis.TranslationApi
import org.openapitools.client.infrastructure.Serializer

class Translator {
    companion object {
        @JvmStatic
        var TRANSLATIONS: HashMap<String, String> = HashMap<String, String>()
        @JvmStatic
        var SELECTED_LANGUAGE: String = "de"

        @JvmStatic
        fun translate(keyword: String?): String {
            /*
                          If Translation not found, return the keyword
                  */
            if (TRANSLATIONS.size == 0) {
                // The map loads lazily on the first lookup. While the cache yields no entries,
                // every call tries again.
                loadTranslationsFromCache()
            }
            // The null check comes after the load, so a null keyword still triggers loading.
            if (keyword == null) {
                return ""
            }
            val translation = TRANSLATIONS[keyword]
            // An empty translation counts as missing, so the keyword is returned.
            if (translation.isNullOrEmpty()) {
                return keyword
            }
            return translation
        }

        @JvmStatic
        fun loadTranslationsFromCache(): Boolean {
            // Nothing cached yet gives "", which fails to parse below.
            val s = AuthResponse.loadObject("Translations", "") as String? ?: ""
            try {
                // If parsing throws, the previous map is kept, and the method returns true only
                // when that map has entries.
                TRANSLATIONS = flatternTranslations(
                    Serializer.moshi.adapter<Map<*, *>>(Map::class.java).fromJson(s),
                    ""
                )
            } catch (e: Exception) {
                AppSettings.mLog("Failed to load translations from cache: ${e.stackTraceToString()}")
            }
            return TRANSLATIONS.size > 0
        }

        @JvmStatic
        fun getTranslationsFromAPI() {
            AppSettings.mLog("getTranslationsFromAPI()")
            // The caller returns at once, and the outcome arrives only through the emitted event.
            GlobalScope.launch(Dispatchers.IO) {
                var success: Boolean
                try {
                    AppSettings.mLog("ApiURL: ${AppSettings.getSetting("ApiURL")}")
                    AppSettings.mLog("SELECTED_LANGUAGE: $SELECTED_LANGUAGE")
                    val response =
                        TranslationApi(AppSettings.getSetting("ApiURL")).getAsText(
                            AppSettings.tenant,
                            SELECTED_LANGUAGE,
                            AppSettings.tenant
                        )
                    AppSettings.mLog("TranslationsApi response ($response)")
                    if (response != null) {
                        // The raw text is cached before it is parsed. If parsing then throws, the
                        // response stays cached and success is false.
                        AuthResponse.saveObject("Translations", response)
                        val responseDic =
                            Serializer.moshi.adapter<Map<*, *>>(Map::class.java).fromJson(response)
                        TRANSLATIONS = flatternTranslations(responseDic, "")
                        success = true
                    } else {
                        success = false
                    }
                } catch (e: Exception) {
                    AppSettings.mLog("exception TranslationsApi: (${e.stackTraceToString()})")
                    AppSettings.mLog("ApiURL ${AppSettings.getSetting("ApiURL")}")
                    AppSettings.mLog("SELECTED_LANGUAGE: $SELECTED_LANGUAGE")
                    success = false
                }

                // Emitted on every outcome, including null responses and exceptions.
                TranslationLoadedEvent(success).emit()
            }
        }

        @JvmStatic
        fun flatternTranslations(responseDic: Map<*, *>?, prefix: String): HashMap<String, String>{
            val ret: HashMap<String, String> = HashMap<String, String>()
            if (responseDic != null) {
                for ((key, value) in responseDic) {
                    // Nested objects join keys with dots, so {"menu":{"save":"Speichern"}} gives
                    // "menu.save".
                    val keyName: String = if (prefix == "") key.toString() else "$prefix.$key"
                    if (value is String) {
                        ret[keyName] = value
                    } else if (value is Map<*, *>) {
                        ret.putAll(flatternTranslations(value, keyName))
                    } else if (value is ArrayList<*>) {
                        var idx = 0
                        for (i in value) {
                            if (i is String) {
                                // The index counts every element, including skipped ones. For
                                // example, {"tabs":["A",{"x":"B"}]} gives "tabs[0]"="A" and
                                // "tabs[1].x"="B".
                                val keyName2: String = if (prefix == "") "$key[$idx]" else "$prefix.$key[$idx]"
                                ret[keyName2] = i
                            } else if (i is Map<*, *>) {
                                val keyName2: String = if (prefix == "") "$key[$idx]" else "$prefix.$key[$idx]"
                                ret.putAll(flatternTranslations(i, keyName2))
                            } else {
                                AppSettings.mLog("TRANSLATION:Not Translated: $i")
                            }
                            idx++
                        }
                    }  else {
                        // Numbers, booleans, nulls and other non-text values are logged and left
                        // out of the map.
                        AppSettings.mLog("TRANSLATION:Not Translated: $value")
                    }
                }
            }
            return ret
        }

    }
}
