// Stand-in of the app's back end for local runs and tests (not the real server): the SignalR hub
// /hubs/LiveDataHub (negotiate + JSON hub protocol over WebSocket) that SignalRService talks to.
// Subscribe/Unsubscribe/Refresh/RefreshToken are answered with OnSubscribe/OnUnsubscribe/OnRefresh/
// OnRefreshToken; every liveTickSeconds an OnMeterData batch for the subscribed metering codes is
// sent, its values taken from the readings of the code's object at that moment.
package backend

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.post
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.round

private const val RS = "\u001e"

class Sub(val code: String, val obj: Int, val dirs: List<Int>, var until: Instant)

fun Route.hub() {
    post("/hubs/LiveDataHub/negotiate") {
        if (claimsOf(call, true) == null) { call.respondText("", status = HttpStatusCode.Unauthorized); return@post }
        println("POST /hubs/LiveDataHub/negotiate -> 200")
        // The answer always states negotiateVersion 1 and includes a connectionToken, whatever
        // version the client asks for, whereas an ASP.NET Core SignalR server answers a client
        // that asks for version 0 with version 0 and no connectionToken.
        call.respondText(mapper.writeValueAsString(mapOf(
            "connectionId" to UUID.randomUUID().toString(), "connectionToken" to UUID.randomUUID().toString(), "negotiateVersion" to 1,
            "availableTransports" to listOf(mapOf("transport" to "WebSockets", "transferFormats" to listOf("Text"))),
        )), ContentType.Application.Json)
    }
    webSocket("/hubs/LiveDataHub") { hubSession(claimsOf(call, true)!!) }
}

private suspend fun DefaultWebSocketServerSession.hubSession(first: Claims) {
    var claims = first
    val subs = ConcurrentHashMap<String, Sub>()
    val life = store.data["liveSubscriptionSeconds"].asLong()
    val power = store.data["groupIds"]["power"].asInt()
    suspend fun send(m: Map<String, Any?>) = outgoing.send(Frame.Text(mapper.writeValueAsString(m) + RS))
    suspend fun call(target: String, vararg args: Any?) = send(mapOf("type" to 1, "target" to target, "arguments" to args.toList()))
    suspend fun closeWith(error: String) { send(mapOf("type" to 7, "error" to error)); close() }
    println("hub: ${claims.user} connected")

    fun tick(s: Sub, now: Instant): List<Map<String, Any?>> = s.dirs.map { d ->
        val ser = store.series.firstOrNull { it.obj == s.obj && it.group == power && it.stack == (if (d == 0) "E" else "R1") }
        val watts = (ser?.let { store.valueAt(it, now) } ?: 0.0) * 4 * 1000   // kWh per quarter hour -> W
        val left = Duration.between(now, s.until).seconds.coerceAtLeast(0)
        // UTC, as the app reads it ("...Z")
        mapOf("timeStamp" to now.toString(),
            "remainingTime" to "%02d:%02d:%02d".format(left / 3600, left / 60 % 60, left % 60),
            "meteringPoint" to s.code, "value" to round(watts * 10) / 10, "unit" to 3, "direction" to d, "quality" to "OK")
    }

    val ticker = launch {
        while (true) {
            delay(store.data["liveTickSeconds"].asLong() * 1000)
            val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
            if (claims.exp <= now.epochSecond) { closeWith("401 Unauthorized: access token expired"); break }
            val batch = subs.values.filter { it.until > now }.flatMap { tick(it, now) }
            if (batch.isEmpty()) send(mapOf("type" to 6)) else call("OnMeterData", batch)
        }
    }
    try {
        var handshake = false
        for (frame in incoming) {
            // the Java client sends its JSON records in binary frames
            val text = when (frame) { is Frame.Text -> frame.readText(); is Frame.Binary -> frame.data.decodeToString(); else -> continue }
            for (rec in text.split(RS).filter { it.isNotBlank() }) {
                val m = mapper.readTree(rec)
                if (!handshake) {
                    handshake = true
                    // Only the handshake's protocol field is read here; its version is never
                    // checked, whereas an ASP.NET Core SignalR server also refuses a protocol
                    // version it does not support.
                    if (m.path("protocol").asText() != "json") { outgoing.send(Frame.Text("""{"error":"only the json protocol is served"}$RS""")); close(); return }
                    outgoing.send(Frame.Text("{}$RS")); call("OnConnected"); continue
                }
                when (m.path("type").asInt()) {
                    7 -> return
                    // A stream invocation (type 4) is treated here like a plain invocation and
                    // gets at most one completion, whereas a SignalR server answers a stream
                    // invocation with StreamItem messages before the completion.
                    1, 4 -> {
                        val target = m.path("target").asText(); val a = m.path("arguments").map { it.asText() }
                        val now = Instant.now()
                        println("hub: ${claims.user} $target ${if (target == "RefreshToken") "(token)" else a}")
                        var error: String? = null
                        when (target) {
                            "Subscribe" -> {
                                val meter = a.getOrNull(1)?.let { store.meter(it) }
                                val subj = a.getOrNull(0)?.substringBefore("-")?.toIntOrNull()
                                if (meter == null || subj == null || meter.second != subj || !claims.mayRead(subj)) error = "unknown metering code or subject"
                                else { subs[a[1]] = Sub(a[1], meter.first, meter.third, now.plusSeconds(life)); call("OnSubscribe", a[1]) }
                            }
                            "Unsubscribe" -> { subs.remove(a.getOrNull(0)); call("OnUnsubscribe", a.getOrNull(0)) }
                            "Refresh" -> {
                                val s = subs[a.getOrNull(0)]
                                if (s == null) error = "not subscribed" else { s.until = now.plusSeconds(life); call("OnRefresh", s.code) }
                            }
                            "RefreshToken" -> {
                                val c = Jwt.verify(a.getOrNull(0))
                                if (c == null || c.user != claims.user) { closeWith("401 Unauthorized: invalid token"); return }
                                claims = c; call("OnRefreshToken", true)
                            }
                            else -> error = "unknown method $target"
                        }
                        if (error != null) println("hub: $target refused: $error")
                        m.path("invocationId").takeIf { it.isTextual }?.let {
                            send(if (error == null) mapOf("type" to 3, "invocationId" to it.asText(), "result" to null)
                                 else mapOf("type" to 3, "invocationId" to it.asText(), "error" to error))
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        println("hub: ${claims.user}: ${e.javaClass.simpleName}: ${e.message}")
    } finally {
        ticker.cancel()
        println("hub: ${claims.user} disconnected")
    }
}
