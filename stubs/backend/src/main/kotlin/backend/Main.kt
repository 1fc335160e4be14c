// Stand-in of the app's back end for local runs and tests (not the real server): the HTTP API the
// app's org.openapitools.client.apis call, on 127.0.0.1:5203, answering from data.json (Store.kt),
// plus the SignalR live-data hub (Hub.kt). Tokens are HS256 JWTs signed here.
// Start from the repo root: mvn -q -f stubs/backend/pom.xml compile exec:java
package backend

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.module.SimpleModule
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.request.receiveText
import io.ktor.server.request.uri
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import java.io.File
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

val mapper: ObjectMapper = ObjectMapper().registerModule(SimpleModule().addSerializer(OffsetDateTime::class.java,
    object : JsonSerializer<OffsetDateTime>() {
        override fun serialize(v: OffsetDateTime, g: JsonGenerator, p: SerializerProvider) = g.writeString(v.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
    }))
lateinit var store: Store

class Claims(val user: String, val roles: List<String>, val subjects: List<String>, val exp: Long) {
    val desk get() = "CP_ServiceDesk" in roles
    fun mayRead(subj: Int) = desk || subjects.any { it.substringBefore("-") == subj.toString() }
}

class Fail(val code: HttpStatusCode) : Exception()
class Reply(val bytes: ByteArray, val type: ContentType)

// ---- tokens: HS256 JWTs made and checked by hand
object Jwt {
    private val enc = Base64.getUrlEncoder().withoutPadding()
    private fun mac(s: String): ByteArray = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(store.data["jwtSecret"].asText().toByteArray(), "HmacSHA256")); doFinal(s.toByteArray())
    }
    fun sign(claims: Map<String, Any?>): String {
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = enc.encodeToString(mapper.writeValueAsBytes(claims))
        return "$head.$body." + enc.encodeToString(mac("$head.$body"))
    }
    fun verify(token: String?): Claims? {
        val p = token?.split(".")?.takeIf { it.size == 3 } ?: return null
        val sig = runCatching { Base64.getUrlDecoder().decode(p[2]) }.getOrNull() ?: return null
        if (!MessageDigest.isEqual(sig, mac("${p[0]}.${p[1]}"))) return null
        val c = mapper.readTree(Base64.getUrlDecoder().decode(p[1]))
        val exp = c["exp"].asLong()
        if (exp <= Instant.now().epochSecond) return null
        return Claims(c["sub"].asText(), c["role"].map { it.asText() }, c.path("subjectId").map { it.asText() }, exp)
    }
}

val refreshTokens = ConcurrentHashMap<String, String>()      // refresh token -> username
val pendingSecondFactor: MutableSet<String> = ConcurrentHashMap.newKeySet()
val notificationEvents = ConcurrentLinkedQueue<Map<String, Any?>>()

fun user(name: String?): JsonNode? = store.data["users"].firstOrNull { it["username"].asText().equals(name, ignoreCase = true) }

fun tokenAnswer(u: JsonNode): String {
    val now = Instant.now().epochSecond; val secs = store.data["tokenSeconds"].asLong()
    val claims = linkedMapOf<String, Any?>("sub" to u["username"].asText(), "role" to u["roles"], "iat" to now, "exp" to now + secs,
        "jti" to UUID.randomUUID().toString())
    if (u.has("subjectIds")) claims["subjectId"] = u["subjectIds"]
    val refresh = UUID.randomUUID().toString().replace("-", "")
    refreshTokens[refresh] = u["username"].asText()
    return mapper.writeValueAsString(mapOf("id_token" to Jwt.sign(claims + ("token_use" to "id")), "access_token" to Jwt.sign(claims + ("token_use" to "access")),
        "refresh_token" to refresh, "expires_in" to secs))
}

fun claimsOf(call: ApplicationCall, queryToken: Boolean = false): Claims? =
    Jwt.verify(call.request.headers["Authorization"]?.removePrefix("Bearer ")?.trim()
        ?: if (queryToken) call.request.queryParameters["access_token"] else null)

// ---- request helpers
fun Route.api(path: String, post: Boolean = false, auth: Boolean = true, body: suspend RoutingContext.(Claims?) -> Any?) {
    val h: suspend RoutingContext.() -> Unit = {
        var status = HttpStatusCode.OK
        try {
            val c = if (auth) claimsOf(call) ?: throw Fail(HttpStatusCode.Unauthorized) else null
            when (val r = body(c)) {
                is Reply -> call.respondBytes(r.bytes, r.type)
                is String -> call.respondText(r, ContentType.Text.Plain)
                null -> { status = HttpStatusCode.NoContent; call.respondText("", status = status) }
                else -> call.respondText(mapper.writeValueAsString(r), ContentType.Application.Json)
            }
        } catch (f: Fail) {
            status = f.code; call.respondText("", status = f.code)
        }
        println("${call.request.httpMethod.value} ${call.request.uri} -> ${status.value}")
    }
    if (post) post(path, h) else get(path, h)
}

fun RoutingContext.int(name: String): Int = call.parameters[name]?.toIntOrNull() ?: throw Fail(HttpStatusCode.BadRequest)
fun Parameters.ints(name: String) = getAll(name)?.flatMap { it.split(",") }?.mapNotNull { it.trim().toIntOrNull() }
fun Parameters.date(name: String, default: OffsetDateTime): OffsetDateTime {
    val s = this[name]?.trim()?.replace(' ', '+') ?: return default
    return runCatching { OffsetDateTime.parse(s) }.recoverCatching { LocalDate.parse(s).atStartOfDay(store.zone).toOffsetDateTime() }
        .getOrElse { throw Fail(HttpStatusCode.BadRequest) }
}
fun Parameters.scale(): String? = this["scale"]?.lowercase()
fun Parameters.perf() = this["measurementKind"].equals("Performance", ignoreCase = true)

/** The customer of the path after the access check (404 unknown, 403 not the token's). */
fun customer(c: Claims, subj: Int): JsonNode {
    val cust = store.customers[subj] ?: throw Fail(HttpStatusCode.NotFound)
    if (!c.mayRead(subj)) throw Fail(HttpStatusCode.Forbidden)
    return cust
}

/** The objects asked for: those of the path's customer and of the other subjects given, filtered by the object ids given. */
fun objectsAsked(c: Claims, subj: Int, q: Parameters, objKey: String, subjKey: String): List<Int> {
    val subjects = (listOf(subj) + (q.ints(subjKey) ?: emptyList())).distinct()
    val own = subjects.flatMap { s -> store.customers[s]?.let { customer(c, s)["objects"].map { it["objectId"].asInt() } } ?: emptyList() }
    customer(c, subj)
    val asked = q.ints(objKey)
    return if (asked.isNullOrEmpty()) own else asked.filter { it in own }
}

/** Chart groups from "groups" (numbers, or branch ids such as power mapped by data.json's groupIds). */
fun groupsOf(v: List<String>?): Set<Int>? = v?.flatMap { it.split(",") }?.map { it.trim() }?.filter { it.isNotEmpty() }
    ?.map { it.toIntOrNull() ?: store.data["groupIds"][it]?.asInt() ?: throw Fail(HttpStatusCode.BadRequest) }?.toSet()?.ifEmpty { null }

fun Application.module() {
    install(WebSockets)
    intercept(ApplicationCallPipeline.Plugins) {
        if (call.request.path() == "/hubs/LiveDataHub" && claimsOf(call, true) == null) {
            println("GET ${call.request.path()} (hub) -> 401"); call.respondText("", status = HttpStatusCode.Unauthorized); finish()
        }
    }
    routing {
        // ---- login (no token)
        api("/api/login", post = true, auth = false) {
            val b = mapper.readTree(call.receiveText())
            val u = user(b.path("username").asText())
            if (u == null || u["password"].asText() != b.path("password").asText()) throw Fail(HttpStatusCode.Unauthorized)
            if (u.has("secondFactor")) {
                pendingSecondFactor += u["username"].asText()
                "2FANeeded:" + u["secondFactor"]["contact"].asText()
            } else tokenAnswer(u)
        }
        api("/api/login/compareCode", post = true, auth = false) {
            val b = mapper.readTree(call.receiveText())
            val u = user(b.path("username").asText())
            if (u == null || u["username"].asText() !in pendingSecondFactor || u["secondFactor"]["code"].asText() != b.path("code").asText())
                throw Fail(HttpStatusCode.Unauthorized)
            pendingSecondFactor -= u["username"].asText()
            tokenAnswer(u)
        }
        api("/api/login/refreshToken", post = true, auth = false) {
            val t = mapper.readTree(call.receiveText()).path("refreshToken").asText()
            val u = refreshTokens.remove(t)?.let { user(it) } ?: throw Fail(HttpStatusCode.Unauthorized)
            tokenAnswer(u)
        }
        api("/api/translations/{app}/{language}", auth = false) {
            val t = store.data["translations"][call.parameters["language"]!!.lowercase()] ?: throw Fail(HttpStatusCode.NotFound)
            mapper.writeValueAsString(t)
        }

        // ---- tenant, customers
        api("/api/tenant/settings/{key}") {
            val v = store.data["tenantSettings"][call.parameters["key"]!!] ?: throw Fail(HttpStatusCode.NotFound)
            Reply(mapper.writeValueAsBytes(v.asText()), ContentType.Application.Json)
        }
        api("/api/customers/{subjektId}") { c ->
            val cust = customer(c!!, int("subjektId")).deepCopy<com.fasterxml.jackson.databind.node.ObjectNode>()
            if (call.request.queryParameters["includeObjects"] == "false") cust.remove("objects")
            cust
        }
        api("/api/customers") { c ->
            if (!c!!.desk) throw Fail(HttpStatusCode.Forbidden)
            val term = call.request.queryParameters["searchTerm"]?.trim().orEmpty()
            store.customers.values.map { mapOf("id" to it["idSubjekt"].asInt(), "fullname" to store.customerName(it), "customerType" to it["customerKind"].asText()) }
                .filter { term.isEmpty() || it["fullname"].toString().contains(term, true) || it["id"].toString().contains(term) }
                .sortedBy { it["id"] as Int }
        }

        // ---- consumption data from the readings
        val cd = "/api/customers/{subjektId}/consumptionData"
        // The app sends a period's first and last day (the dashboard: a week ago and yesterday, at the time of day),
        // so the range runs from the start of the first to the end of the last day in the stand-in's zone.
        fun day(d: OffsetDateTime, plus: Long) = d.atZoneSameInstant(store.zone).toLocalDate().plusDays(plus).atStartOfDay(store.zone).toOffsetDateTime()
        fun RoutingContext.range() = call.request.queryParameters.let {
            day(it.date("from", OffsetDateTime.ofInstant(store.start, store.zone)), 0) to day(it.date("to", OffsetDateTime.ofInstant(store.end, store.zone)), 1)
        }
        api("$cd/sum") { c ->
            val q = call.request.queryParameters; val s = int("subjektId"); val (f, t) = range()
            store.sums(s, objectsAsked(c!!, s, q, "objectIds", "subjectIds"), groupsOf(q.getAll("groups")), f, t, q.perf())
        }
        api("$cd/info") { c ->
            val q = call.request.queryParameters; val s = int("subjektId"); val (f, t) = range()
            store.info(objectsAsked(c!!, s, q, "objectIds", "subjectIds"), groupsOf(q.getAll("groupBy"))?.first(), f, t)
        }
        api("$cd/availableGroups") { c ->
            val q = call.request.queryParameters; val s = int("subjektId")
            val objs = objectsAsked(c!!, s, q, "objectIds", "subjectIds")
            store.series.filter { it.obj in objs }.map { it.group }.distinct().sorted().map { it.toString() }
        }
        api("$cd/lineChart") { c ->
            val q = call.request.queryParameters; val s = int("subjektId"); val (f, t) = range()
            store.lineChart(objectsAsked(c!!, s, q, "objectIds", "subjectIds"), groupsOf(q.getAll("groups")), q.scale(), f, t, q.perf())
        }

        // ---- invoice-based bar charts (existing ConsumptionsApi / CostsApi)
        for ((part, costs) in listOf("consumptions" to false, "costs" to true)) api("/api/customers/{subjektId}/$part/BarChart") { c ->
            val q = call.request.queryParameters; val s = int("subjektId")
            val objs = objectsAsked(c!!, s, q, "objectIds", "subjectIds")
            val f = q.date("fromDate", OffsetDateTime.now(store.zone).minusYears(5)); val t = q.date("toDate", OffsetDateTime.now(store.zone).plusDays(1))
            val scale = q.scale() ?: "default"
            if (costs) store.costBarChart(objs, groupsOf(q.getAll("groups")), scale, f, t)
            else store.consumptionBarChart(objs, groupsOf(q.getAll("groups")), scale, f, t)
        }

        // ---- invoices
        val inv = "/api/customers/{idSubjekt}/invoices"
        api(inv) { c ->
            val q = call.request.queryParameters; val s = int("idSubjekt")
            val objs = objectsAsked(c!!, s, q, "idObjekte", "idSubjekte")
            val status = q.ints("includeStatus").orEmpty(); val types = q.getAll("invoiceServiceTypes").orEmpty().filter { it.isNotBlank() }
            val f = q.date("from", OffsetDateTime.MIN); val t = q.date("to", OffsetDateTime.MAX)
            val today = LocalDate.now(store.zone)
            var list = store.invoices.filter { i ->
                i.obj in objs && i.datum.toOffsetDateTime() >= f && i.datum.toOffsetDateTime() <= t &&
                    (status.isEmpty() || i.status(today) in status) && (types.isEmpty() || store.typesOf(i).any { it in types })
            }.map { store.invoiceJson(it, today) }
            val key = q["sortBy"]?.takeIf { it.isNotBlank() } ?: "datum"
            @Suppress("UNCHECKED_CAST")
            list = list.sortedWith(compareBy<Map<String, Any?>> { it[key] as Comparable<Any>? }.thenBy { it["idRechnung"] as Int })
            if (q["sortReihenfolge"].equals("DESC", true)) list = list.reversed()
            list.drop(q["skip"]?.toIntOrNull() ?: 0).let { l -> q["take"]?.toIntOrNull()?.let { l.take(it) } ?: l }
        }
        api("$inv/serviceTypes") { c ->
            val q = call.request.queryParameters; val s = int("idSubjekt")
            val objs = objectsAsked(c!!, s, q, "idObjekte", "idSubjekte")
            store.invoices.filter { it.obj in objs }.groupBy { it.group }.toSortedMap().map { (g, l) ->
                mapOf("displayName" to store.serviceTypeName(g), "value" to l.flatMap { store.typesOf(it) }.distinct())
            }
        }
        api("$inv/{idRechnung}/document") { c ->
            val s = int("idSubjekt"); customer(c!!, s)
            val i = store.invoices.firstOrNull { it.id == int("idRechnung") && it.subj == s } ?: throw Fail(HttpStatusCode.NotFound)
            Reply(store.pdf(i), ContentType.Application.Pdf)
        }

        // ---- push registration: kept in memory, logged
        api("/api/notificationEvent/register", post = true) { c ->
            val b = mapper.convertValue(mapper.readTree(call.receiveText().ifBlank { "{}" }), Map::class.java)
            val e = linkedMapOf<String, Any?>("user" to c!!.user, "at" to Instant.now().toString()); @Suppress("UNCHECKED_CAST") e.putAll(b as Map<String, Any?>)
            notificationEvents += e
            println("notification event registered (${notificationEvents.size} stored): $e")
            null
        }
        // the caller's stored registrations, read back by the tests
        api("/api/notificationEvent/register") { c -> notificationEvents.filter { it["user"] == c!!.user } }

        hub()
    }
}

fun main(args: Array<String>) {
    val file = File(args.firstOrNull() ?: "stubs/backend/data.json")
    store = Store(mapper.readTree(file))
    val port = store.data["port"].asInt()
    println("back-end stand-in: ${store.series.size} reading series from ${store.start}, ${store.invoices.size} invoices; listening on http://127.0.0.1:$port")
    embeddedServer(CIO, port = port, host = "127.0.0.1") { module() }.start(wait = true)
}
