/*
 * Keeps a SignalR connection to the live-data hub and turns its pushed meter readings into shared
 * live-data state for the rest of the app. When the service is started, startSignalR builds the
 * connection, registers one handler per hub message and starts it on an IO coroutine, then
 * subscribes the metering points of objects that accept live data. Each OnMeterData batch becomes
 * LiveDataResult ticks stored in AuthResponse lists, and each batch is announced through
 * OnMeterDataEvent. The hub callbacks, the service methods and the startup coroutine all share
 * state held in AuthResponse: subscribedMeters, the refresh flags, liveDatas and liveDataTicks.
 * Progress is reported as numeric states through setState.
 */
package com.ixberia.energyboard.core.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.events.LiveDataStatusEvent
import com.ixberia.energyboard.core.events.OnMeterDataEvent
import com.ixberia.energyboard.core.events.RefreshTokenEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.LiveDataObject
import com.ixberia.energyboard.core.models.LiveDataResult
import com.google.gson.internal.LinkedTreeMap
import com.microsoft.signalr.HttpRequestException
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.openapitools.client.models.ObjectDto

class SignalRService : Service() {
    private val mBinder: IBinder = LocalBinder()
    /**
     * our HubConnection instance
     */
    var mHubConnection: HubConnection? = null
    /**
     * Set before the connection is built and cleared on the IO coroutine once the start attempt
     * ends, so a second startSignalR call in between only runs subscribeMeters.
     */
    var isConnecting = false
    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Every start request calls startSignalR, even while a connection is running, and that call
     * returns before the service is registered in AuthResponse. START_STICKY asks the system to
     * recreate the service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        AppSettings.mLog("SignalRService: onStartCommand")
        startSignalR()
        AuthResponse.signalRService = this
        return START_STICKY
    }

    /**
     * stopData runs first so Unsubscribe messages go out while the connection is still up; stop()
     * comes after.
     */
    override fun onDestroy() {
        AppSettings.mLog("SignalRService: onDestroy, stopping service")
        stopData()
        mHubConnection?.stop()
        AuthResponse.signalRService = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    /**
     * class used for the client Binder.
     */
    inner class LocalBinder : Binder() {
        // Return this instance of SignalRService so clients can call public methods
        val service: SignalRService
            get() = this@SignalRService
    }

    /**
     * Returns false when no connection has been built yet.
     */
    fun isConnected(): Boolean {
        return this.mHubConnection?.connectionState == HubConnectionState.CONNECTED
    }

    /**
     * Also returns false when mHubConnection is null, so the start coroutine calls start() only on
     * a built connection that reports DISCONNECTED.
     */
    fun isDisconnected(): Boolean {
        return this.mHubConnection?.connectionState == HubConnectionState.DISCONNECTED
    }


    /**
     * Builds a new connection only when none is connecting or connected; otherwise it just retries
     * subscriptions on an IO coroutine.
     */
    fun startSignalR() {
        if (isConnecting == false && !isConnected()) {

            var baseUrl = AppSettings.getSetting("ApiURL")
            // The access token goes into the query string, the Authorization header and the token
            // provider. The `!!` throws here, before isConnecting is set, when there is no token.
            var httpUrl = "${baseUrl}/hubs/LiveDataHub?Tenant=${AppSettings.tenant}&access_token=${AuthResponse.accessToken!!}"

            var headers = HashMap<String, String>()

            headers.put("Tenant", AppSettings.tenant)
            headers.put("Authorization", "Bearer ${AuthResponse.accessToken!!}")

            // State 0 lowers the setState bar so this session's states are announced. stopData
            // clears the previous subscriptions and lists before the new connection replaces
            // mHubConnection.
            setState(0)
            stopData()
            isConnecting = true

            mHubConnection =
                HubConnectionBuilder
                    .create(httpUrl)
                    .withHeaders(headers)
                    .withAccessTokenProvider(AuthResponse.withAccessTokenProvider())
                    .build()

            mHubConnection?.let { hubConnection ->
                hubConnection.on("OnMeterData", { meterdata: List<LinkedTreeMap<String, Any?>> ->
                    try {
                        setState(6)
                        // The token expiry is checked on every batch. A refresh is requested only
                        // when none is already running.
                        if (AuthResponse.checkWillExpire(AuthResponse.accessToken!!)) {
                            AppSettings.mLog("token will expire!")
                            if (!AuthResponse.isTokenrefreshing) {
                                RefreshTokenEvent().emit()
                            }
                        }

                        for (tic in meterdata) {
                         val timeStamp = (tic["timeStamp"] as String)
                         val remainingTime =  (tic["remainingTime"] as String?)
                         val meteringPoint =  (tic["meteringPoint"] as String)
                         val valu =  (tic["value"] as Double)
                         val unit = (tic["unit"] as Double)
                         val direction = (tic["direction"] as Double)
                         // toString turns a missing quality into the text "null" rather than a
                         // null value.
                         val quality = tic["quality"].toString()

                            val ld = LiveDataResult().apply {
                                this.timeStamp = timeStamp
                                this.remainingTime = remainingTime
                                this.value = valu
                                this.direction = direction
                                // the stored unit is always 2.0; values sent in unit 3.0 are scaled below
                                this.unit = 2.0
                                this.meteringPoint = meteringPoint
                                this.quality = quality
                                this.subscribed = true
                            }

                            // A null value is stored as 0.0.
                            ld.value = ld.value ?: 0.0

                            // Example: 1500.0 received with unit 3.0 becomes 1.5, stored with unit
                            // 2.0.
                            if (ld.value != null && unit == 3.0) {
                                // we need to divide with 1000 when the Unit is Watts and not KiloWatts
                                ld.value = ld.value!! / 1000.0
                            }

                            //if the remaining time is lower 13, we need to renew the subscription!
                            var d: Int = 100
                            // The second colon-separated field is compared with 13. For "00:12:30"
                            // that field is 12, so a refresh is requested. With no remainingTime,
                            // d stays 100 and nothing is requested. A non-numeric field throws and
                            // is caught below.
                            if (remainingTime != null) {
                                var dd = remainingTime.split(":")
                                if (dd.isNotEmpty() && dd.size > 1) {
                                    d = dd[1].toInt()
                                }
                            }
                            // Only one refresh is requested at a time. The flag stays set until
                            // the hub sends OnRefresh or initVars resets it.
                            if (!AuthResponse.isRefreshingMeter) {
                                // Example: a field of 14 requests no refresh.
                                if (d <= 13) {
                                    //restart refresh!
                                    AuthResponse.isRefreshingMeter = true
                                    refreshMeter(meteringPoint)
                                }
                            }



                            // A tick is a duplicate when metering point, direction and timestamp
                            // all match. Duplicates are skipped entirely and do not touch the live
                            // objects.
                            var foundedLiveData = AuthResponse.liveDataTicks?.firstOrNull {
                                (it.meteringPoint == ld.meteringPoint && it.direction == ld.direction && it.timeStamp == ld.timeStamp)
                            }

                            if (foundedLiveData == null) {
                                AuthResponse.liveDataTicks?.add(ld)

                                // Finds the live object whose metering codes include this point.
                                // When there is none, the safe calls below change nothing.
                                var pdata = AuthResponse.liveDatas?.firstOrNull {
                                    AuthResponse.loadMeteringCodes(it.dObject).contains(ld.meteringPoint)
                                }


                                if (pdata?.liveTickTimeStamp != ld.timeStamp) {
                                    // toggle the tick type whenever the tick timestamp changes
                                    AppSettings.mLog("SignalRService: liveDataObject?.dObject.objectId : ${pdata?.dObject?.objectId}")
                                    AppSettings.mLog("SignalRService: liveDataObject?.liveTickTimeStamp : ${pdata?.liveTickTimeStamp}")
                                    AppSettings.mLog("SignalRService: liveDataObject?.liveTickType: ${pdata?.liveTickType}")

                                    // Example: stored "IMAGE" with a new timestamp becomes "TEXT".
                                    // A second direction arriving with the same timestamp finds
                                    // the timestamp unchanged and does not toggle it back.
                                    pdata?.liveTickType = if (pdata?.liveTickType == "IMAGE") "TEXT" else "IMAGE"
                                    pdata?.liveTickTimeStamp = ld.timeStamp
                                }



                                //load correct datacomponent to update
                                if (ld.direction == 0.0) {
                                    // Direction 0.0 fills the left slot and 1.0 the right slot.
                                    // Ticks with any other direction stay only in liveDataTicks.
                                    pdata?.dResultLeft = ld
                                }
                                if (ld.direction == 1.0) {
                                    pdata?.dResultRight = ld
                                }
                            }


                        }
                        // Emitted once per batch with the whole tick list, even when every tick
                        // was a duplicate.
                        OnMeterDataEvent(AuthResponse.liveDataTicks).emit()

                    } catch (e: Exception) {
                        print("error: ${e.message}")
                        AppSettings.mLog("SignalRService: OnMeterData: error: ${e.message}")
                    }

                }, Any::class.java)
            }
            // Clearing the flag lets the next tick with a low remaining time request another
            // refresh.
            mHubConnection?.on("OnRefresh", {
                setState(4)
                AuthResponse.isRefreshingMeter = false
                AppSettings.mLog("SignalRService: onRefresh: ")

            }, Any::class.java)

            mHubConnection?.on("OnRefreshToken", {
                // Only the state is set here; the token and meter flags are handled in the lines
                // below.
                setState(5)
                // the hub has the new token: the next token refresh may reach it
                AuthResponse.isRefreshingToken = false
                // Setting this flag blocks tick-driven refreshes while every subscribed meter is
                // refreshed here; with none subscribed, no OnRefresh would come to clear it.
                AuthResponse.isRefreshingMeter = AuthResponse.subscribedMeters?.isNotEmpty() == true
                //now refresh all subscribed meters
                AuthResponse.subscribedMeters?.forEach {
                    refreshMeter(it)
                }

                AppSettings.mLog("SignalRService: onRefreshToken: ")

            }, Any::class.java)

            // Each hub acknowledgement raises the reported state: 2 here, 3 on OnUnsubscribe, 4 on
            // OnRefresh, 5 on OnRefreshToken and 6 on meter data.
            mHubConnection?.on("OnSubscribe", {
                setState(2)
                AppSettings.mLog("SignalRService: OnSubscribe: ")

            }, Any::class.java)

            mHubConnection?.on("OnUnsubscribe", {
                setState(3)
                AppSettings.mLog("SignalRService: OnUnsubscribe: ")
            }, Any::class.java)

            // Registered without parameter types; it only logs.
            mHubConnection?.on("OnConnected", {
                AppSettings.mLog("SignalRService: OnConnected: connected!")
            })

            // A close whose message contains 401 requests a new token and keeps the subscription
            // lists. Any other close runs stopData, whose Unsubscribe sends are skipped because
            // the connection is no longer connected, but which still clears the lists.
            mHubConnection?.onClosed { error ->
                setState(0)
                AppSettings.mLog("SignalRService: onClosed: closed ${error}!")
                AuthResponse.livedataConnected = false
                if (error?.message?.contains("401") == true) {
                    RefreshTokenEvent().emit()
                } else {
                    stopData()
                }
            }

            // blockingAwait blocks this IO thread until the handshake succeeds or fails, so the
            // checks after it see the final state.
            GlobalScope.launch(Dispatchers.IO) {
                AppSettings.mLog("SignalRService: mHubConnection?.connectionState: ${mHubConnection?.connectionState}")

                if (isDisconnected()) {
                    try {
                        AppSettings.mLog("SignalRService: hubConnection.start()")
                        mHubConnection!!.start().blockingAwait()

                    } catch (e: HttpRequestException) {
                        setState(-1)
                        // Besides the 401 case, every failure only logs and reports -1.
                        if (e.statusCode == 401) {
                            RefreshTokenEvent().emit()
                        }
                        AppSettings.mLog("SignalRService: Try connect: error ${e.message}")

                    } catch (e: Exception) {
                        setState(-1)

                        AppSettings.mLog("SignalRService: Try connect: error ${e.message}")
                    }
                }
                // Cleared whether the start succeeded or failed, so a later startSignalR can try
                // again.
                isConnecting = false
                //check if connected, sleep for 1000 ms, subscribe to meters!
                if (isConnected()) {
                    AuthResponse.livedataConnected = true
                    setState(1)
                    try {
                        // The finally block makes subscribeMeters run even if the sleep is
                        // interrupted.
                        Thread.sleep(1000)
                    } finally {
                        subscribeMeters()
                    }
                } else {
                    AuthResponse.livedataConnected = false
                    setState(-1)
                }
                AppSettings.mLog("SignalRService: startWebSocket: end line")
            }
        } else {
            AppSettings.mLog("startSignalR is already connected! do not try to connect again")
            GlobalScope.launch(Dispatchers.IO) {
                subscribeMeters()
            }
        }
    }

    /**
     * Sends one Unsubscribe per recorded code while connected. The list itself is cleared by
     * initVars, not here.
     */
    fun unsubscribeAllMeters() {
        AuthResponse.subscribedMeters?.forEach {
            if (isConnected()) {
                AppSettings.mLog("SignalRService: unsubscribeAllMeters: meter(${it})")
                mHubConnection?.send("Unsubscribe", it)
            }
        }
    }

    /**
     * Can be called repeatedly. Codes already in subscribedMeters are skipped, and a code is
     * recorded only after its Subscribe is sent, so codes skipped while disconnected are tried
     * again on the next call.
     */
    fun subscribeMeters() {
        if (AuthResponse.subscribedMeters == null) {
            AuthResponse.subscribedMeters = ArrayList<String>()
        }

        //loop through all objects from the Service
        AuthResponse.smartObjects?.filter { it.acceptSmartpowerLive == true }?.forEach { smartObject ->

            var liveDataObject = LiveDataObject().apply {
                this.dObject = smartObject
            }

            var pobj = AuthResponse.liveDatas?.firstOrNull {
                (it.dObject?.objectId == smartObject.objectId)
            }

            var hasValidCodes = false
                // Only metering codes starting with "CH1" are used for the live object and for
                // subscriptions.
                var metercodes = AuthResponse.loadMeteringCodes(smartObject)
                    .filter { it.startsWith("CH1") }
                if (metercodes.isNotEmpty()) {
                    hasValidCodes = true
                }

            // Each object is added to liveDatas at most once, and only when it has such codes. The
            // event lets listeners show it before any tick arrives.
            if (pobj == null && hasValidCodes) {
                AuthResponse.liveDatas?.add(liveDataObject)
                OnMeterDataEvent(AuthResponse.liveDataTicks).emit()
            }

                AppSettings.mLog("SignalRService: subscribeMeters: object(${smartObject.objectId})")
                metercodes.forEach {

                    AppSettings.mLog("SignalRService: subscribedMeters: object(${AuthResponse.subscribedMeters})")

                    AppSettings.mLog("SignalRService: try subscribe: meter(${it})")
                    AppSettings.mLog("SignalRService: subscribedMeters: contains.meter(${AuthResponse.subscribedMeters?.contains(it)})")

                    // The list was created above, so the comparison with false matches codes that
                    // are not yet recorded.
                    if (AuthResponse.subscribedMeters?.contains(it) == false && isConnected()) {
                        AppSettings.mLog("SignalRService: subscribeMeters: meter(${it})")
                        // An object without subjectId can't be subscribed; its codes are skipped.
                        val subjectId = smartObject.subjectId ?: return@forEach
                        mHubConnection?.send("Subscribe", subjectId.toString(), it)
                        AuthResponse.subscribedMeters?.add(it)
                    }

                }

        }

    }

    /**
     * Request a refresh of the given metering point
     */
    fun refreshMeter(mp:String) {
        // Without a connection nothing is sent, and no OnRefresh comes back for this meter.
        if (isConnected()){
            mHubConnection?.send("Refresh", mp)
        }
    }

    /**
     * refresh access-token for the signalR Service
     */
    fun refreshToken(token: String) {
        // Sends the new token over the existing connection; the hub answers with OnRefreshToken.
        if (isConnected()){
            AppSettings.mLog("SignalRService: refreshToken")
            mHubConnection?.send("RefreshToken", token)
        }
    }

    /**
     * Stop receiving Data from SignalR and unsubscribe from all Meters
     */
    fun stopData() {
        // unsubscribeAllMeters must run before initVars, because initVars nulls the list it
        // iterates.
        AppSettings.mLog("SignalRService: stopData()")
        unsubscribeAllMeters()
        initVars()

        OnMeterDataEvent(AuthResponse.liveDataTicks).emit()
    }

    fun initVars() {
        // subscribedMeters stays null until subscribeMeters creates a new list. liveDatas and
        // liveDataTicks are replaced with new empty lists, so ticks and live objects build up
        // again from scratch.
        AuthResponse.subscribedMeters = null
        // a refresh still pending on the old connection gets no OnRefresh
        AuthResponse.isRefreshingMeter = false
        AuthResponse.liveDatas = ArrayList<LiveDataObject>()
        AuthResponse.liveDataTicks = ArrayList<LiveDataResult>()
    }
    /**
     * A state is applied and announced only when it is 0 (disconnected), negative or higher than
     * the stored one, so within a session states only move forward, and a close or a new start
     * lowers the bar again.
     */
    fun setState(state:Int) {
        // Example: with state 2 stored, setState(1) is ignored, setState(4) is applied, and
        // setState(-1) is always applied.
        if (state <= 0 || state > AuthResponse.silovedaCurrentState) {
            AuthResponse.silovedaCurrentState = state
            LiveDataStatusEvent(state).emit()
        }
    }
}
