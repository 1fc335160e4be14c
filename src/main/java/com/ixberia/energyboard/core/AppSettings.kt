/*
 * Holds app-wide configuration and session state in static companion members, with the
 * configuration read from a JSON asset. getJsonDataFromAsset reads settings/settings.json into a
 * string, load parses that string into the shared setting object, and the typed getters read keys
 * from that object. The getters return meaningful values only after a successful load. Before
 * that, setting is null and they return their defaults. The typed getters catch their own
 * exceptions and return "", 0, null, false or an empty list, and mLog discards every message, so
 * failures are visible only as these defaults.
 */
package com.ixberia.energyboard.core

import android.app.Activity
import android.app.Application
import android.content.Context
import com.auth0.android.jwt.JWT
import com.ixberia.energyboard.BuildConfig
import com.ixberia.energyboard.core.models.Branch
import com.ixberia.energyboard.core.models.Session
import java.io.IOException
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.json.JSONObject

class AppSettings : Application() {
    companion object {
        @JvmStatic
        var setting: JSONObject? = null
        @JvmStatic
        var context : Context? = null
        @JvmStatic
        var activity : Activity? = null
        @JvmStatic
        var ACCESS_JWT: JWT? = null
        @JvmStatic
        var ID_JWT: JWT? = null
        @JvmStatic
        val SESSION = Session()
        @JvmStatic
        var CURRENT_SELECTED_PROFILE_PAGE: String = EnumProfileUrl.PersonalData.url // the profile data route/page

        @JvmStatic
        fun getTenant(): String {
            // The "Energyboard" fallback applies only while setting is null, that is before a
            // successful load.
            return setting?.getString("MySrc")?: "Energyboard"
        }

        @get:JvmName("tenant")
        val tenant get() = getTenant()

        @JvmStatic
        fun getLocale(): Locale? {
            // Builds a new German-Swiss Locale on each call; it never actually returns null
            // despite the nullable type.
            return Locale("de", "CH")
        }

        @get:JvmName("locale")
        val locale get() = getLocale()

        @JvmStatic
        fun getZoneId(): ZoneId {
            return ZoneId.of("Europe/Zurich")
        }

        @JvmStatic
        fun getJsonDataFromAsset(
            context: Context,
        ): String? {
            mLog("getJsonDataFromAsset()")
            val jsonString: String
            try {
                // The path is relative to the APK assets root.
                var inputStream = context.assets.open("settings/settings.json")

                // use closes the reader, and with it the stream, even if readText throws.
                jsonString =
                    inputStream.bufferedReader().use { it.readText() }

                mLog("jsonString: $jsonString")

            } catch (ioException: IOException) {
                mLog("ioException: could not load asset settings file")
                mLog("ioException: " + ioException.stackTraceToString())

                // Returning null tells the caller the file could not be read; load catches
                // whatever parsing that null causes.
                return null
            } catch (exception: Exception) {
                mLog("main exception: could not load asset settings file")
                mLog("main exception: " + exception.stackTraceToString())

                return null
            }

            return jsonString
        }

        @JvmStatic
        fun load(json: String?) {
            try {
                mLog("APPLICATION_ID: ${BuildConfig.APPLICATION_ID}")
                mLog("load(json): ${json ?: "(is null)"}")

                // If parsing throws, this assignment is skipped, so any previously loaded settings
                // remain in place.
                setting = JSONObject(json)

                // getString throws when MySrc or ApiURL is missing, but setting has already been
                // assigned by then, so the load still counts.
                mLog("settings: ${setting?.getString("MySrc") ?: "(empty)"}")
                mLog("settings: ${setting?.getString("ApiURL") ?: "(empty)"}")

            } catch (e: Exception) {
                mLog("Exception loading settings: (" + e.stackTraceToString() + ")")
            }
        }

        @JvmStatic
        fun getSetting(settingItem: String): String {
            try {
                // A missing key yields "", the same as an unloaded setting, so callers cannot tell
                // the two apart.
                return setting?.getString(settingItem) ?: ""

            } catch (e: Exception) {
                mLog("could not get Setting($settingItem)")
                mLog("getSetting exception: " + e.stackTraceToString())

                return ""
            }
        }

        @JvmStatic
        fun getIntSetting(settingItem: String): Int {
            try {
                mLog("setting (int) is null ($setting)")

                // A missing or non-numeric value returns 0, which cannot be told apart from a
                // stored 0.
                return setting?.getInt(settingItem) ?: 0
            } catch (e: Exception) {
                mLog("could not get Setting($settingItem)")
                mLog("getSetting exception: " + e.stackTraceToString())

                return 0
            }
        }

        @JvmStatic
        fun getDateSetting(settingItem: String): LocalDate? {
            try {
                mLog("setting (int) is null ($setting)")

                val date = setting?.getString(settingItem)

                // The text must match yyyy-MM-dd, with a four-digit year and two-digit month and
                // day; any other shape throws a parse exception and the result is null.
                return if (date != null)
                    LocalDate.parse(
                        date,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    )
                else null
            } catch (e: Exception) {
                mLog("could not get Setting($settingItem)")
                mLog("getSetting exception: " + e.stackTraceToString())

                return null
            }
        }

        @JvmStatic
        fun getBoolSetting(settingItem: String): Boolean {
            try {
                mLog("setting (int) is null ($setting)")

                // A missing or non-boolean value returns false.
                return setting?.getBoolean(settingItem) ?: false
            } catch (e: Exception) {
                mLog("could not get Setting($settingItem)")
                mLog("getSetting exception: " + e.stackTraceToString())

                return false
            }
        }

        @JvmStatic
        fun getGroups(): ArrayList<Branch> {
            try {
                mLog("setting (groups) is null ($setting)")
                val groups = ArrayList<Branch>()
                // With no settings loaded, groupsArr is null and the loop runs zero times, giving
                // an empty list. A missing Groups key throws instead.
                val groupsArr = setting?.getJSONArray("Groups")

                for (i in 0 until (groupsArr?.length() ?: 0)) {
                    val group = groupsArr?.getJSONObject(i)
                    if(group == null) continue

                    // Every entry needs id, chartGroup, icon, title, text and groups. One bad
                    // entry sends the whole call to the catch block, which returns an empty list
                    // rather than the entries read so far.
                    val id = group.getString("id")
                    val chartGroup = group.getInt("chartGroup")
                    val icon = group.getString("icon")
                    val title = group.getString("title")
                    val text = group.getString("text")
                    val grpArr = group.getJSONArray("groups")
                    val groupIds = mutableListOf<Int>()
                    grpArr.let {
                        val len = it.length()
                        for (j in 0 until len) {
                            groupIds += it.getInt(j)
                        }
                    }

                    groups.add(Branch(id, false, chartGroup, icon, title, text, groupIds.toList()))
                }
                return groups

            } catch (e: Exception) {
                mLog("could not get Settings(Groups)")
                mLog("getSetting exception: " + e.stackTraceToString())

                return ArrayList<Branch>()
            }
        }

        // Logging is disabled; messages are discarded.
        fun mLog(message: String) {
        }
    }

}
