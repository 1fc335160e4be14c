/*
 * Keeps the app's login state and per-user selections in one process-wide singleton whose fields
 * are shared by every caller. Tokens are AES-GCM encrypted with a key kept in the private
 * preferences of the context activity, and other objects are stored there as Moshi JSON. reInit
 * installs the access token as the API client's bearer key and derives expiry, doRefreshToken
 * calls the login API and feeds reInit, and the init block ties both to the refresh events.
 * Customer data fetched from the API is narrowed to selected objects, from which the remaining
 * methods derive metering codes, groups and titles. Every preference read or write needs context
 * set first: with it null, reads give null and writes are dropped.
 */
package com.ixberia.energyboard.core.models

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64

import com.auth0.android.jwt.JWT
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.DidRefreshTokenEvent
import com.ixberia.energyboard.core.events.LogoutEvent
import com.ixberia.energyboard.core.events.ObjectIdsChangedEvent
import com.ixberia.energyboard.core.events.RefreshTokenEvent
import com.ixberia.energyboard.core.events.ResetLiveDataEvent
import com.ixberia.energyboard.core.events.StartSignalREvent
import com.ixberia.energyboard.core.services.SignalRService

import io.reactivex.rxjava3.core.Single

import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.openapitools.client.apis.CustomersApi
import org.openapitools.client.apis.LoginApi
import org.openapitools.client.apis.TenantApi
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.Serializer
import org.openapitools.client.models.ContractDto
import org.openapitools.client.models.CustomerDto
import org.openapitools.client.models.DeviceDto
import org.openapitools.client.models.EnumSmartpowerHardware
import org.openapitools.client.models.ObjectDto
import org.openapitools.client.models.RefreshToken

object AuthResponse {
    var accessToken: String? = null
    var idToken: String? = null
    var refreshToken: String? = null
    var didDeeplinkStarted: Boolean = false
    var tokenExpired: Boolean = false
    /**
     * Guards doRefreshToken against concurrent runs; cleared on a failed refresh and, after a
     * successful one, by the DidRefreshTokenEvent listener in init.
     */
    var isTokenrefreshing: Boolean = false
    var selectedLegendItem = HashMap<String, Any>()
    var selectedGroup = HashMap<String, Branch>()
    var reinitHistoryChart: Boolean = false
    var didLogout: Boolean = false
    var livedataConnected: Boolean = false
    /**
     * Separate from isTokenrefreshing: this one only gates liveDataRefreshToken while a new token
     * is being handed to the live-data hub.
     */
    var isRefreshingToken: Boolean = false
    var isRefreshingMeter: Boolean = false
    var silovedaCurrentState: Int = 0
    var signalRService: SignalRService? = null
    var subscribedMeters: ArrayList<String>? = null
    var liveDatas: ArrayList<LiveDataObject>? = null
    var smartObjects: List<ObjectDto>? = null

    var liveDataTicks: ArrayList<LiveDataResult>? = null

    var mLiveDatas: ArrayList<LiveDataObject>? = null

    /**
     * Source of the private preferences and of the UI thread used by startConnection.
     */
    var context: Activity? = null

    var doReconnect: Boolean = false

    /**
     * Only counts savePref calls for the log.
     */
    var num_saved_pref: Int = 0

    /**
     * Returns the 16-byte AES key: decoded from the secureKey preference if present, otherwise a
     * new 128-bit key is generated and committed so later encrypts and decrypts reuse it. With
     * context null nothing is saved and each call makes a different key, so values encrypted then
     * cannot be read back later.
     */
    private fun getSecureKey(): ByteArray {
        val s_secure = this.readPref("secureKey");
        var secureKey: ByteArray
        if (s_secure != null) {
            secureKey = Base64.decode(s_secure, Base64.DEFAULT)
        } else {
            // random key, persisted in the preferences for later reads
            val kgen: KeyGenerator = KeyGenerator.getInstance("AES")
            kgen.init(128, SecureRandom())
            val skey = kgen.generateKey()
            secureKey = skey.encoded
            val new_s_secure = Base64.encodeToString(secureKey, Base64.DEFAULT)
            val editor = this.context?.getPreferences(Context.MODE_PRIVATE)?.edit()
            editor?.putString("secureKey", new_s_secure)
            editor?.commit()
        }
        return secureKey
    }

    /**
     * Decrypts the Base64 value stored under the given preference name and returns it as UTF-8
     * text. A missing entry gives null, and so does any exception thrown by decrypt, such as one
     * caused by a key other than the one used to encrypt.
     */
    fun readSecurity(secureKeyField: String): String? {
        val secureKey = getSecureKey()
        val s_secure = this.readPref(secureKeyField);
        var secure: ByteArray?
        var responseStr: String? = null
        if (s_secure != null) {
            secure = Base64.decode(s_secure, Base64.DEFAULT)
            secure?.let {
                try {
                    val b_responseStr = this.decrypt(secureKey, it)
                    b_responseStr?.let {
                        responseStr = it.toString(Charsets.UTF_8)
                    }
                } catch (e: Exception) {

                }
            }
        }

        return responseStr
    }

    /**
     * Encrypts the value with the stored key and saves it under the name in type. A null value
     * returns at once and leaves any stored entry untouched, so clearing a token needs savePref
     * with null, as logout does.
     */
    fun saveSecurity(secureKeyField: String?, type: String) {
        if (secureKeyField == null) return
        val b_responseStr = secureKeyField.toByteArray(Charsets.UTF_8)
        val secure = this.encrypt(getSecureKey(), b_responseStr)
        secure?.let {
            val new_s_secure = Base64.encodeToString(it, Base64.DEFAULT)
            this.savePref(type, new_s_secure)
        }
        // Reads the entry straight back and logs only whether it decrypted, never the token text.
        val test = this.readSecurity(type)
        AppSettings.mLog("saveSecurity:: $type: ${if (test != null) "<stored>" else "null"}")
    }

    private fun readPref(type: String): String? {
        return this.context?.getPreferences(Context.MODE_PRIVATE)?.getString(type, null)
    }

    /**
     * A null value removes the key rather than storing anything; commit writes synchronously, so a
     * following readPref already sees the change.
     */
    private fun savePref(type: String, value: String?) {
        this.num_saved_pref += 1
        AppSettings.mLog("num_saved_pref: ${this.num_saved_pref}")
        val editor = this.context?.getPreferences(Context.MODE_PRIVATE)?.edit()
        value?.let {
            editor?.putString(type, it)
        } ?: run {
            editor?.remove(type)
        }
        editor?.commit()
    }

    private fun encrypt(raw: ByteArray, clear: ByteArray): ByteArray? {
        // Every value gets a fresh random 12-byte nonce, stored in front of the cipher text, so no
        // nonce is used twice under the key.
        val nonce = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val skeySpec = SecretKeySpec(raw, "AES")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, GCMParameterSpec(128, nonce))
        // For a 5-byte input the result is 12 nonce bytes, 5 cipher bytes and a 16-byte tag, 33
        // bytes in all, which is the layout decrypt splits at offset 12.
        return nonce + cipher.doFinal(clear)
    }

    /**
     * Treats the first 12 bytes as the GCM nonce and decrypts the rest with a 128-bit tag check.
     * If that throws a GeneralSecurityException, such as a tag mismatch, the whole array is
     * decrypted again with the fixed IV below; a failure there propagates to the caller.
     */
    private fun decrypt(raw: ByteArray, encrypted: ByteArray): ByteArray? {
        val skeySpec = SecretKeySpec(raw, "AES")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        return try {
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, GCMParameterSpec(128, encrypted, 0, 12))
            cipher.doFinal(encrypted, 12, encrypted.size - 12)
        } catch (e: GeneralSecurityException) {
            // values stored before the nonce was prepended were encrypted with this fixed IV
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec("ENERGYBOARD".toByteArray()))
            cipher.doFinal(encrypted)
        }
    }

    /**
     * Rebuilds the session from the token fields: with readFirst it first loads all three from
     * encrypted storage, then re-saves whichever are non-null, installs the access token as a
     * Bearer key on ApiClient, parses both JWTs into AppSettings and sets tokenExpired.
     */
    fun reInit(readFirst: Boolean = false) {
        this.didLogout = false

        if (readFirst) {
            this.idToken = this.readSecurity("idToken")
            this.accessToken = this.readSecurity("accessToken")
            this.refreshToken = this.readSecurity("refreshToken")
        }

        this.saveSecurity(this.idToken, "idToken")
        this.saveSecurity(this.accessToken, "accessToken")
        this.saveSecurity(this.refreshToken, "refreshToken")
        // A missing access token counts as expired; a present one can still be marked expired
        // below from its exp claim.
        this.tokenExpired = this.accessToken == null
        this.accessToken?.let {
            ApiClient.apiKeyPrefix["Authorization"] = "Bearer"
            ApiClient.apiKey["Authorization"] = it
            AppSettings.ACCESS_JWT = JWT(it)
            // Hands the new token to the live-data hub if it is connected and the meter timing
            // calls for it.
            this.liveDataRefreshToken(it)
        }
        this.idToken?.let {
            AppSettings.ID_JWT = JWT(it)
        }
        // ACCESS_JWT comes from AppSettings, so without an access token this checks whichever JWT
        // was set there before.
        val expiresAt: Date? = AppSettings.ACCESS_JWT?.expiresAt
        val c: Calendar = Calendar.getInstance()
        c.time = Date()
        val now = c.time
        if (expiresAt != null) {
            // Example: exp at 10:00 and now 10:05 gives compareTo below zero, so tokenExpired is
            // set; a token without exp is not marked expired here.
            if( expiresAt.compareTo(now) < 0 ) this.tokenExpired = true
        }
    }

    /**
     * Exchanges the stored refresh token for new tokens at the login API. Returns the new access
     * token, the marker isrefreshing when another call already holds the flag, or null when the
     * call fails or the answer has no access_token.
     */
    fun doRefreshToken(): String? {
        // The check and the set run under the object's lock so two threads cannot both start a
        // refresh; the network call itself runs outside the lock.
        synchronized(this) {
            if (this.isTokenrefreshing) return "isrefreshing"
            this.isTokenrefreshing = true
        }
        var apiInstance = LoginApi(AppSettings.getSetting("ApiURL"))
        var refreshToken = RefreshToken(this.refreshToken)
        // A failed call (no connection, a refused token) counts as an answer without a token.
        var result = try {
            apiInstance.refreshToken(AppSettings.tenant, refreshToken)
        } catch (e: Exception) {
            AppSettings.mLog("doRefreshToken: ${e.message}")
            ""
        }
        AppSettings.mLog("Authorization: ${if (ApiClient.apiKey["Authorization"] != null) "<set>" else "null"}")
        // A substring test on the raw body decides success; the JSON is parsed only after it
        // passes.
        return if (result.contains("access_token")) {
            val jsonResult = json2map(result)
            this.idToken = jsonItem("id_token", jsonResult)
            this.accessToken = jsonItem("access_token", jsonResult)
            val refreshToken = jsonItem("refresh_token", jsonResult)
            // An answer without refresh_token keeps the previous refresh token.
            refreshToken?.let {
                this.refreshToken = it
            }
            // reInit(false) re-saves the new tokens encrypted and recomputes tokenExpired, which
            // the event then carries.
            this.reInit(false)
            DidRefreshTokenEvent(this.tokenExpired).emit()
            this.accessToken
        } else {
            this.isTokenrefreshing = false
            null
        }
    }

    /**
     * Returns true when the exp claim minus 360 seconds is already past. Example: exp 1000 s ahead
     * leaves 640 s ahead, so checked is true and the result false; exp 300 s ahead lands 60 s in
     * the past and gives true. A token without exp maps to the epoch and gives true.
     */
    fun checkWillExpire(token: String): Boolean {
        var checked = false
        var jwt = JWT(token)
        if (jwt.getClaim("exp").asLong()?.minus(360)?.toLong().let {
                Date(it?.times(1000) ?: 0L).compareTo(Date()) >= 0
            }) {
            checked = true
        }
        return !checked
    }

    /**
     * Returns the string under the key, or null when the object is null or the key is missing,
     * since getString's exception is swallowed.
     */
    private fun jsonItem(s: String, json: JSONObject?): String? {
        var rv: String? = null

        try {
            json?.let {
                rv = it.getString(s)
            }
        } catch (e: Exception) {

        }

        return rv
    }

    /**
     * Parses the text into a JSONObject, returning null instead of throwing on malformed input.
     */
    private fun json2map(api: String): JSONObject? {
        var rv: JSONObject? = null
        try {
            rv = JSONObject(api)
        } catch (e: Exception) {

        }

        return rv
    }

    /**
     * True only when the access JWT has a role claim array containing CP_ServiceDesk; no JWT or no
     * such claim gives false.
     */
    fun isServiceDesk(): Boolean {
        return AppSettings.ACCESS_JWT?.getClaim("role")?.asArray(String::class.java)?.contains("CP_ServiceDesk") ?: false
    }

    /**
     * Exposes the same check as a property whose JVM getter is named serviceDesk, so it does not
     * clash on the JVM with the isServiceDesk() function.
     */
    @get:JvmName("serviceDesk")
    val isServiceDesk get() = isServiceDesk()

    /**
     * Same role lookup for CP_LiveDataTest; startConnection uses it to start live data even when
     * the tenant setting is off or cannot be read.
     */
    fun testLiveData(): Boolean {
        return AppSettings.ACCESS_JWT?.getClaim("role")?.asArray(String::class.java)?.contains("CP_LiveDataTest") ?: false
    }

    /**
     * Takes the number before the first dash of the first subjectId claim entry, e.g. "1234-7"
     * gives 1234. Without that claim, a service-desk user gets idSubjekt of the customer saved as
     * SelectedSubject and anyone else gets null. A non-numeric first part throws
     * NumberFormatException.
     */
    fun getSubjectId(): Int? {
        var ids: Array<String>? =
            AppSettings.ACCESS_JWT?.getClaim("subjectId")?.asArray(String::class.java)
        if (ids != null && ids.isNotEmpty()) {
            var split = ids[0].split("-")
            if (split.size < 1) return null
            return split[0].toInt()
        }
        if (this.isServiceDesk()) {
            return (this.loadObject("SelectedSubject", CustomerDto()) as? CustomerDto)?.idSubjekt
        }
        return null;
    }

    /**
     * Strings are stored as they are; any other object is written as Moshi JSON built from its
     * runtime class. A null object removes the preference.
     */
    fun saveObject(type: String, mObject: Any?) {
        mObject?.let {
            var v: String
            if (it !is String) {
                val moshiAdapter = Serializer.moshi.adapter(it.javaClass)
                val json: String = moshiAdapter.toJson(it)
                AppSettings.mLog("AuthResponse::saveObject($json)")
                v = json
            } else {
                v = it
            }
            this.savePref(type, v)
        } ?: run {
            this.savePref(type, null)
        }
    }

    /**
     * Stores a list as a JSON array of JSON strings: each item is serialized on its own and the
     * strings are serialized again, so loadObjects must decode twice. Items Moshi cannot serialize
     * are logged and left out; a null list removes the preference.
     */
    fun saveObjects(type: String, mObjects: List<Any>?) {
        if(mObjects == null) {
            this.savePref(type, null)
            return
        }
        val jArray: ArrayList<String> = ArrayList<String>()
        for (obj in mObjects) {
            try {
                val moshiAdapter = Serializer.moshi.adapter(obj.javaClass)
                val json: String = moshiAdapter.toJson(obj)
                AppSettings.mLog("AuthResponse::saveObjects($json)")
                jArray.add(json)
            } catch (e: Exception) {
                AppSettings.mLog("could not convert item to json... ${e.stackTraceToString()}")
            }
        }

        val moshiAdapter = Serializer.moshi.adapter(List::class.java)
        val json: String = moshiAdapter.toJson(jArray)
        this.savePref(type, json)
    }

    /**
     * mObject is only a type sample: a String sample returns the raw stored text, anything else is
     * parsed with a Moshi adapter for the sample's class. A missing key gives null.
     */
    fun loadObject(type: String, mObject: Any): Any? {
        return this.readPref(type)?.let {
            var new_value : Any? = it;
            if (mObject !is String) {
                var moshiAdapter  = Serializer.moshi.adapter(mObject::class.java)
                new_value = moshiAdapter.fromJson(it)
            }
            new_value
        }
    }

    /**
     * Reverses saveObjects: the outer array yields strings and each is parsed with the sample's
     * class. An item that parses to null throws through the !!, and a missing key gives null
     * rather than an empty list.
     */
    fun loadObjects(type: String, mObject: Any): List<Any>? {
        return this.readPref(type)?.let {
            // first create init array
            val moshiAdapter  = Serializer.moshi.adapter(List::class.java)
            val jArray:ArrayList<String>? = moshiAdapter.fromJson(it) as ArrayList<String>?
            val mObjects = ArrayList<Any>()
            if (jArray != null) {
                for (jObj in jArray) {
                    val moshiAdapter  = Serializer.moshi.adapter(mObject::class.java)
                    val newObject = moshiAdapter.fromJson(jObj)!!
                    mObjects.add(newObject)
                }
            }
            mObjects
        }
    }

    /**
     * Collects the distinct invoice group ids of the SelectedObjects, maps each to the first
     * AppSettings group containing it, saves the distinct groups as AvailableGroups and emits
     * ObjectIdsChangedEvent. Example: objects with groups [3, 5] and [5] give ids [3, 5]; if one
     * Branch holds both, one Branch is saved.
     */
    fun loadAvailableGroups() {
        val customerObjects: ArrayList<ObjectDto>? = (this.loadObjects("SelectedObjects", ObjectDto()) as? ArrayList<ObjectDto>)
        val invoiceIds = ArrayList<Int>()

        customerObjects?.let {
            for (customerObject in customerObjects) {
                customerObject.availableInvoiceGroups?.let {
                    for (invId in it) {
                        if(!invoiceIds.contains(invId.toInt())) invoiceIds.add(invId.toInt())
                    }
                }
            }
        }

        val availableGroups = ArrayList<Branch>()

        for (invoiceId in invoiceIds) {
            var group: Branch? = null
            try {
                // first throws when no group contains the id, or through the !! when a group's
                // list is null; the id is then logged and skipped.
                group = AppSettings.getGroups().first { it.groups?.contains(invoiceId)!! }
            } catch (e: Exception) {
                AppSettings.mLog("Invoice: loadAvailableGroups: exception: ${e.stackTraceToString()}")
            }

            group?.let {
                if(!availableGroups.contains(it)) availableGroups.add(it)
            }
        }

        this.saveObjects("AvailableGroups", availableGroups)

        ObjectIdsChangedEvent(null).emit()
    }

    /**
     * Emits ResetLiveDataEvent at once, then on an IO coroutine fetches the customer, keeps active
     * objects belonging to subjektId, narrows them and saves SelectedSubject and SelectedObjects
     * before deriving groups. Any failure, including a null subjektId hitting the !!, is logged
     * and still emits ObjectIdsChangedEvent, so listeners hear back on either path.
     */
    fun loadCustomer(subjektId: Int?) {
        ResetLiveDataEvent(true).emit()

        GlobalScope.launch(Dispatchers.IO) {
            try {
                var apiInstance = CustomersApi(AppSettings.getSetting("ApiURL"))
                val customer = apiInstance.getCustomer(subjektId!!, true, AppSettings.tenant)

                val objects = customer.objects?.filter {
                    it.isActive == true && it.subjectId == subjektId
                }
                // The first object for which isUeberschuss is true, or null when there is none
                // because first throws and the exception is caught.
                val ueberschuss: ObjectDto? =  try {
                    objects?.first {
                        this@AuthResponse.isUeberschuss(it)
                    }
                } catch (e: Exception) {
                    null
                }
                var activeObjects: List<ObjectDto> = objects ?: arrayListOf()

                // When such an object exists the selection becomes it followed by at most one
                // other active object on the same street.
                ueberschuss?.let { u ->
                    val nObjects: ArrayList<ObjectDto> = arrayListOf()
                    nObjects.add(u)

                    val consumation: ObjectDto? =  try {
                        activeObjects.first {
                            it.objectId != u.objectId && it.street == u.street
                        }
                    } catch (e: Exception) {
                        null
                    }

                    consumation?.let { c ->
                        nObjects.add(c)
                    }

                    activeObjects = nObjects
                }

                // Caps the selection at four objects; six active objects keep the first four in
                // the order the API returned them.
                activeObjects = if (activeObjects.size > 4) {
                    activeObjects.subList(0, 4)
                } else {
                    activeObjects
                }
                AppSettings.mLog("saveObject:SelectedSubject(api)")
                this@AuthResponse.saveObject("SelectedSubject", customer)
                AppSettings.mLog("saveObject:SelectedObjects(activeObjects)")
                this@AuthResponse.saveObjects("SelectedObjects", activeObjects)
                this@AuthResponse.loadAvailableGroups()
            } catch(e: Exception) {
                AppSettings.mLog("exception: ${e.stackTraceToString()}")
                ObjectIdsChangedEvent(null).emit()
            }
        }
    }

    /**
     * Gathers meteringcode and meteringcodeReturn from the saved SelectedSubject's contracts,
     * without duplicates and in first-seen order. A null objectDto takes every contract; otherwise
     * only contracts whose idObjekt equals its objectId.
     */
    fun loadMeteringCodes(objectDto: ObjectDto?): ArrayList<String> {
        var selectedCustomer = (this.loadObject("SelectedSubject", CustomerDto()) as? CustomerDto)
        val meteringCodes: ArrayList<String> = arrayListOf()

        selectedCustomer?.contracts?.let { contracts ->
            for (contract: ContractDto in contracts) {
                if (objectDto != null && contract.idObjekt != objectDto.objectId) {
                    continue
                }
                contract.messpunkt?.let { meteringPoints ->
                    for (point: DeviceDto in meteringPoints) {
                        point.meteringcode?.let {
                            if (!meteringCodes.contains(it)) {
                                meteringCodes.add(it)
                            }
                        }
                        point.meteringcodeReturn?.let {
                            if (!meteringCodes.contains(it)) {
                                meteringCodes.add(it)
                            }
                        }
                    }
                }
            }
        }
        return meteringCodes
    }

    /**
     * Lists idObjekt of each contract that has a metering point with mc in either code field.
     * Unlike loadMeteringCodes it keeps duplicates, so a point carrying mc in both fields adds the
     * id twice.
     */
    fun loadObjectIdsByMeteringCode(mc: String): ArrayList<Int> {
        var selectedCustomer = (this.loadObject("SelectedSubject", CustomerDto()) as? CustomerDto)
        val objectIds: ArrayList<Int> = arrayListOf()

        selectedCustomer?.contracts?.let { contracts ->
            for (contract: ContractDto in contracts) {
                contract.messpunkt?.let { meteringPoints ->
                    for (point: DeviceDto in meteringPoints) {
                        point.meteringcode?.let {
                            if (it == mc) {
                                objectIds.add(contract.idObjekt!!)
                            }
                        }
                        point.meteringcodeReturn?.let {
                            if (it == mc) {
                                objectIds.add(contract.idObjekt!!)
                            }
                        }
                    }
                }
            }
        }
        return objectIds
    }

    /**
     * Decided only by case-sensitive substrings of the object's name; a null name gives false.
     */
    fun isUeberschuss(o: ObjectDto): Boolean {
        var rObject: Boolean;

        o.name?.let {
            rObject =
                it.contains("Überschuss") || it.contains("Solarstromanlage und") || it.contains("SMART")
        } ?: run {
            rObject = false;
        }
        return rObject;
    }

    /**
     * Builds [label, name, address] for a chart entry from replaceStackLabel and the object text
     * split at ", ". Example: "Home, Main St 1, 1000 Town" gives name Home and address "Main St 1,
     * 1000 Town". Text without ", " gives null, and with four or more parts only the second
     * becomes the address.
     */
    fun objectTitle(idObjekt: String?,stackLabel: String?): ArrayList<String>? {
        val plaintiumName = this.getObjectNameFromId(idObjekt)

        val selectName = this.replaceStackLabel(stackLabel, plaintiumName)

        val split = plaintiumName.split(", ")
        if (split.size < 2) return null
        var address = split[1]
        if (split.size == 3) {
            address = "${split[1]}, ${split[2]}"
        }

        return (arrayListOf(selectName, split[0], address))
    }

    /**
     * Maps a stack label to translated text; for E and R1 the wording depends on whether name
     * starts with Überschussmessung. Other labels are looked up by their lower-cased key, e.g.
     * "PV" becomes stackLabels.pv, and a null label uses the empty key.
     */
    fun replaceStackLabel(stackLabel: String?,name: String): String {
        stackLabel?.let {
            when (it) {
                "E" -> {
                    return if (name.startsWith("Überschussmessung")){
                        Translator.translate("repowerWebpartConsumption.stackLabels.gridConsumation")
                    } else {
                        Translator.translate("repowerWebpartConsumption.stackLabels.consumation")
                    }
                }
                "R1" -> {
                    return if(name.startsWith("Überschussmessung")) {
                        Translator.translate("repowerWebpartConsumption.stackLabels.gridReturn")
                    } else {
                        Translator.translate("repowerWebpartConsumption.stackLabels.return")
                    }
                }
                "EVn" -> {
                    return "${Translator.translate("repowerWebpartConsumption.stackLabels.ev")} ${Translator.translate("repowerWebpartConsumption.stackLabels.return")}"
                }
                "EVp" -> {
                    return "${Translator.translate("repowerWebpartConsumption.stackLabels.ev")} ${Translator.translate("repowerWebpartConsumption.stackLabels.consumation")}"
                }
                "Limit" -> {
                    return Translator.translate("repowerWebpartConsumption.stackLabels.limit")
                }
                "HT" -> {
                    return Translator.translate("repowerWebpartConsumption.stackLabels.ht")
                }
                "NT" -> {
                    return Translator.translate("repowerWebpartConsumption.stackLabels.nt")
                }
                else -> {
                    return Translator.translate("repowerWebpartConsumption.stackLabels.${it.lowercase()}")
                }
            }
        } ?: run {
            return Translator.translate("repowerWebpartConsumption.stackLabels.empty")
        }
    }

    /**
     * Compares the part of idObjekt before the first dash with objectId of each SelectedObject,
     * e.g. "42-E" matches objectId 42. A match returns its display text; no match returns the bare
     * id part, and a null idObjekt returns "0".
     */
    private fun getObjectNameFromId(idObjekt: String?): String {
        val selectedObjects: List<ObjectDto> = (this.loadObjects("SelectedObjects", ObjectDto()) as? List<ObjectDto>) ?: emptyList()

        var selectedObject: ObjectDto? = null

        val split = idObjekt?.split("-")
        for (object_dto: ObjectDto in selectedObjects) {
            if (object_dto.objectId.toString() == split?.get(0)) {
                selectedObject = object_dto;
                break;
            }
        }

        selectedObject?.let {
            return this.getObjectNameOnly(it)
        }
        if (split != null) {
            return split[0]
        } else {
            return "0"
        }
    }

    /**
     * Joins the name text before its first comma, the street, and zip code with city; any null
     * field prints as the word null.
     */
    private fun getObjectNameOnly(selectedObject: ObjectDto): String {
        val title_split = selectedObject.name?.split(",")

        return ("${title_split?.get(0)}, ${selectedObject.street}, ${selectedObject.zipCode} ${selectedObject.city}")
    }

    /**
     * Removes the three stored tokens and stops the SignalR service; the token fields in memory
     * and ApiClient's key are not touched here.
     */
    fun logout() {
        this.savePref("idToken", null)
        this.savePref("accessToken", null)
        this.savePref("refreshToken", null)

        this.closeConnection()
    }

    /**
     * Keeps active SelectedObjects whose smartpowerHardware has a meter, with or without relay,
     * and caches the list in smartObjects.
     */
    fun loadSmartObjects(): List<ObjectDto>? {
        var mySmartObjects = (this.loadObjects("SelectedObjects", ObjectDto()) as? List<ObjectDto>)?.filter {
            it.isActive == true && (it.smartpowerHardware == EnumSmartpowerHardware.hasMeter || it.smartpowerHardware == EnumSmartpowerHardware.hasMeterAndRelay)
        }
        this.smartObjects = mySmartObjects
        return mySmartObjects
    }

    /**
     * Stops SignalRService through AppSettings.context, which must be non-null here or the !!
     * throws.
     */
    fun closeConnection() {
        AppSettings.mLog("signalRService?.stopSignalR()")

        val myService = Intent(AppSettings.context!!, SignalRService::class.java)
        AppSettings.context!!.stopService(myService);
    }

    /**
     * An empty smart object list stops here, while a null one (nothing saved as SelectedObjects)
     * goes on. On an IO coroutine it reads the tenant setting MobileAppLiveDataEnabled; "true" or
     * the live-data test role starts the web socket on the UI thread of context, and if the call
     * fails only the test role starts it.
     */
    fun startConnection() {
        this.smartObjects = this.loadSmartObjects()
        this.smartObjects?.let {
            if (it.isEmpty()) return
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                var apiInstance = TenantApi(AppSettings.getSetting("ApiURL"))
                var showLiveDataSilova = apiInstance.getSettingByKey("MobileAppLiveDataEnabled", AppSettings.tenant)
                if (showLiveDataSilova == "true" || this@AuthResponse.testLiveData()) {
                    this@AuthResponse.context?.runOnUiThread {
                        AppSettings.mLog("AuthResponse.startWebSocket()")
                        this@AuthResponse.startWebSocket()
                    }
                }
            } catch (ex: Exception) {
                if (this@AuthResponse.testLiveData()) {
                    this@AuthResponse.context?.runOnUiThread {
                        AppSettings.mLog("AuthResponse.startWebSocket()")
                        this@AuthResponse.startWebSocket()
                    }
                }
            }
            AppSettings.mLog("GlobalScope.launch: end line")
        }
    }

    /**
     * Records MobileAppLiveDataEnabled as YES in preferences and emits StartSignalREvent; the
     * connection itself is made by whoever listens for that event.
     */
    private fun startWebSocket() {
        AppSettings.mLog("signalRService?.startSignalR()")
        this.saveObject("MobileAppLiveDataEnabled", "YES")

        StartSignalREvent().emit()
    }

    /**
     * Sends the access token to the hub only while connected and with no hand-over pending. For
     * each subscribed meter it takes the second colon-separated field of the last tick's
     * remainingTime as minutes, e.g. "0:12:30" gives 12, and a value of 14 or less triggers the
     * refresh.
     */
    fun liveDataRefreshToken(token: String) {
        if (!this.livedataConnected || this.isRefreshingToken) return
        var didReconnectResync = false
        subscribedMeters?.let { mcs ->
            for (mc in mcs) {
                val liveData = liveDataTicks?.filter {
                    it.meteringPoint == mc
                }
                if (liveData.isNullOrEmpty()) continue
                var remainingTime = liveData?.last()?.remainingTime?.split(":")
                var dif_minute: Int = if (remainingTime?.size ?: 0 > 0) remainingTime?.get(1)?.toInt() ?: 0 else 0
                // Only the first metering point that meets the condition calls refreshToken.
                // isRefreshingToken then blocks later calls of this method until the hub has
                // taken the new token (OnRefreshToken in SignalRService clears it).
                if(!didReconnectResync && !remainingTime.isNullOrEmpty() && dif_minute <= 14) {
                    this.isRefreshingToken = true
                    didReconnectResync = true
                    signalRService?.refreshToken(token)
                }
            }
        }
    }

    /**
     * Registers the listeners when the object is first used: a RefreshTokenEvent runs
     * doRefreshToken on an IO coroutine and emits LogoutEvent(true) only when it returns null, so
     * the isrefreshing marker does not log out; DidRefreshTokenEvent clears the flag
     * doRefreshToken set.
     */
    init {
        RefreshTokenEvent.on {
            GlobalScope.launch(Dispatchers.IO) {
                if (this@AuthResponse.doRefreshToken() == null ) {
                    LogoutEvent(true).emit()
                }
            }
        }
        DidRefreshTokenEvent.on {
            this@AuthResponse.isTokenrefreshing = false
        }
    }

    /**
     * Wraps the decrypted stored access token in a Single, reading preferences rather than the
     * accessToken field; returns null when nothing is stored or it cannot be decrypted.
     */
    fun withAccessTokenProvider(): Single<String>? {
        val accessToken: String = this.readSecurity("accessToken") ?: return null
        return Single.just(accessToken)
    }
}
