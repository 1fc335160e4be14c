// Stand-in of the app's back end for local runs and tests (not the real server): the data of
// data.json, the quarter-hour readings expanded from its rules, the invoices computed from its
// billing rules, and the queries the API answers from them (sums, charts, invoice lists, PDF).
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.ByteArrayOutputStream
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

/** One reading series: quarter-hour values of one object, group and stack (E, R1 or P). */
class Series(val obj: Int, val group: Int, val stack: String, val unit: Int, val v: FloatArray)

/** One invoice line; kind is HT, NT, E, R1 or months (the quantity it was computed from). */
class Line(val text: String, val kind: String, val qty: Double, val price: Double, val net: Double, val vat: Double, val unit: Int)

class Invoice(
    val subj: Int, val obj: Int, val contract: Int, val group: Int, val types: String, val kind: Int,
    val von: ZonedDateTime, val bis: ZonedDateTime, val datum: ZonedDateTime, val lines: List<Line>,
) {
    var id = 0
    val amount = r2(lines.sumOf { it.net + it.vat })
    val termin: ZonedDateTime = datum.plusDays(30)
    fun status(today: LocalDate) = when {
        !termin.toLocalDate().isBefore(today) -> 1
        termin.toLocalDate().plusDays(14).isAfter(today) -> 2
        else -> 3
    }
}

fun r2(d: Double) = round(d * 100) / 100
fun r3(d: Double) = round(d * 1000) / 1000

class Store(val data: JsonNode) {
    val zone: ZoneId = ZoneId.of(data["timeZone"].asText())
    val customers: Map<Int, ObjectNode> = data["customers"].associate { it["idSubjekt"].asInt() to (it.deepCopy<ObjectNode>()) }
    val objects: Map<Int, JsonNode> = customers.values.flatMap { it["objects"] }.associateBy { it["objectId"].asInt() }
    val contracts: Map<Int, JsonNode> = customers.values.flatMap { it["contracts"] }.associateBy { it["idVertrag"].asInt() }
    val colors = data["colors"].map { it.asText() }

    // ---- readings: expanded at start from the rules, quarter hours from `start` up to the end of today
    val start: Instant = LocalDate.now(zone).minusYears(data["readings"]["years"].asLong()).atStartOfDay(zone).toInstant()
    val end: Instant = LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toInstant()
    val n = ((end.epochSecond - start.epochSecond) / 900).toInt()
    private val ht = data["readings"]["htWindow"]
    val series: List<Series> = expandReadings()

    private fun rnd(a: Long, b: Long): Double {
        var x = a * -7046029254386353131L + b * 0x5851F42D4C957F2DL + 0x14057B7EF767814FL
        x = (x xor (x ushr 33)) * -0xae502812aa7333L
        x = (x xor (x ushr 33)) * -0x3b314601e57a13adL
        x = x xor (x ushr 33)
        return (x ushr 11).toDouble() / (1L shl 53) * 2 - 1
    }

    private fun gen(rule: JsonNode, seed: Long): DoubleArray {
        val prof = data["readings"]["profiles"][rule["profile"].asText()].map { it.asDouble() }
        val total = prof.sum()
        val daily = rule["daily"].asDouble(); val season = rule.path("season").asDouble(); val noise = rule.path("noise").asDouble()
        val weekend = rule.path("weekend").asDouble(1.0)
        return DoubleArray(n) { q ->
            val t = start.plusSeconds(q * 900L).atZone(zone)
            val day = t.toLocalDate().toEpochDay()
            var f = (1 + season * cos(2 * PI * (t.dayOfYear - 15) / 365.25)) * (1 + noise * rnd(seed, day))
            if (t.dayOfWeek == DayOfWeek.SATURDAY || t.dayOfWeek == DayOfWeek.SUNDAY) f *= weekend
            max(0.0, daily * prof[t.hour] / total / 4 * f * (1 + 0.1 * rnd(seed + 7, q.toLong())))
        }
    }

    private fun expandReadings(): List<Series> = data["readings"]["series"].flatMapIndexed { i, s ->
        val obj = s["object"].asInt(); val g = s["group"].asInt(); val u = s["unit"].asInt()
        val load = gen(s["load"], i * 101L + 1)
        fun mk(stack: String, f: (Int) -> Double) = Series(obj, g, stack, u, FloatArray(n) { f(it).toFloat() })
        if (s.has("pv")) {
            val pv = gen(s["pv"], i * 101L + 2)
            listOf(mk("E") { max(load[it] - pv[it], 0.0) }, mk("R1") { max(pv[it] - load[it], 0.0) }, mk("P") { pv[it] })
        } else listOf(mk("E") { load[it] })
    }

    fun idx(t: Instant) = ((t.epochSecond - start.epochSecond).coerceIn(0, n * 900L) / 900).toInt()
    fun sum(s: Series, a: Instant, b: Instant): Double { var x = 0.0; for (q in idx(a) until idx(b)) x += s.v[q]; return x }
    fun covered(a: Instant, b: Instant) = a < end && b > start
    fun seriesOf(obj: Int) = series.filter { it.obj == obj }

    /** The reading of a series at an instant, interpolated between quarter hours (for the live hub). */
    fun valueAt(s: Series, t: Instant): Double {
        val sec = t.epochSecond - start.epochSecond
        val q = (sec / 900).toInt().coerceIn(0, n - 1); val frac = (sec % 900) / 900.0
        return s.v[q] * (1 - frac) + s.v[min(q + 1, n - 1)] * frac
    }

    fun isHt(t: ZonedDateTime) = ht["days"].any { it.asInt() == t.dayOfWeek.value } && t.hour >= ht["fromHour"].asInt() && t.hour < ht["toHour"].asInt()

    // ---- invoices, computed once at start from the billing plans
    val invoices: List<Invoice> = buildInvoices()

    private fun buildInvoices(): List<Invoice> {
        val b = data["billing"]; val vat = b["vat"].asDouble(); val htShare = b["htShare"].asDouble()
        val today = LocalDate.now(zone)
        val all = b["plans"].flatMap { p ->
            val c = contracts[p["contract"].asInt()]!!
            val obj = c["idObjekt"].asInt(); val months = p["months"].asLong(); val g = p["group"].asInt()
            var last = today.withDayOfMonth(1)
            while ((last.monthValue - 1) % months != 0L) last = last.minusMonths(1)
            if (last.plusDays(9).isAfter(today)) last = last.minusMonths(months)
            val ser = seriesOf(obj).filter { it.group == g }
            (0 until p["count"].asInt()).map { k ->
                val bis = last.minusMonths(k * months).atStartOfDay(zone); val von = bis.minusMonths(months)
                val fromReadings = !von.toInstant().isBefore(start)
                val years = ChronoUnit.DAYS.between(von, bis) / 365.25
                val e = ser.firstOrNull { it.stack == "E" }
                fun q(kind: String): Double = when (kind) {
                    "months" -> months.toDouble()
                    "R1" -> ser.firstOrNull { it.stack == "R1" }?.takeIf { fromReadings }?.let { sum(it, von.toInstant(), bis.toInstant()) }
                        ?: (p.path("yearlyReturn").asDouble() * years)
                    else -> {
                        if (e != null && fromReadings) {
                            var h = 0.0; var tot = 0.0
                            for (i in idx(von.toInstant()) until idx(bis.toInstant())) {
                                tot += e.v[i]; if (isHt(start.plusSeconds(i * 900L).atZone(zone))) h += e.v[i]
                            }
                            when (kind) { "HT" -> h; "NT" -> tot - h; else -> tot }
                        } else {
                            val tot = c["jahresverbrauch"].asDouble() * years
                            when (kind) { "HT" -> tot * htShare; "NT" -> tot * (1 - htShare); else -> tot }
                        }
                    }
                }
                val unit = e?.unit ?: 1
                val lines = p["lines"].map { l ->
                    val kind = l[1].asText(); val qty = r2(q(kind)); val price = l[2].asDouble(); val net = r2(qty * price)
                    Line(l[0].asText(), kind, qty, price, net, r2(net * vat), if (kind == "months") 0 else unit)
                }.filter { it.qty != 0.0 }
                Invoice(c["idSubjekt"].asInt(), obj, c["idVertrag"].asInt(), g, p["types"].asText(), p["abrechnungsart"].asInt(), von, bis, bis.plusDays(9), lines)
            }
        }.sortedWith(compareBy({ it.datum }, { it.contract }))
        all.forEachIndexed { i, inv -> inv.id = 5001 + i }
        return all
    }

    init {
        // computed object fields: detail readings present, invoice groups present
        for (c in customers.values) for (o in c["objects"]) {
            val id = o["objectId"].asInt(); o as ObjectNode
            o.put("hasConsumptionDetailData", series.any { it.obj == id })
            val groups = o.putArray("availableInvoiceGroups")
            invoices.filter { it.obj == id }.map { it.group }.distinct().sorted().forEach { groups.add(it) }
        }
    }

    fun customerName(c: JsonNode) = listOfNotNull(c["lastname"]?.asText(), c["firstname"]?.asText()).joinToString(" ")

    fun invoiceJson(inv: Invoice, today: LocalDate = LocalDate.now(zone)): Map<String, Any?> {
        val st = inv.status(today); val o = objects[inv.obj]!!; val c = customers[inv.subj]!!
        val a = c["addresses"]["mainAddresses"][0]
        val location = "${o["street"].asText()}, ${o["zipCode"].asText()} ${o["city"].asText()}"
        return linkedMapOf(
            "idRechnung" to inv.id, "idRechnungsart" to 1, "idVertrag" to inv.contract, "idSubjekt" to inv.subj,
            "belegNrRech" to 24000000 + inv.id, "datum" to inv.datum.toOffsetDateTime(), "kundenNummer" to inv.subj, "betrag" to inv.amount,
            "termin" to inv.termin.toOffsetDateTime(), "zahlbarBis" to inv.termin.toOffsetDateTime(),
            "zahldatum" to if (st == 3) inv.datum.plusDays(20).toOffsetDateTime() else null,
            "mahndatum" to if (st == 2) inv.termin.plusDays(1).toOffsetDateTime() else null,
            "versand" to "E-Mail", "abrechnungsart" to inv.kind, "leistungsarten" to inv.types,
            "terminVon" to inv.von.toOffsetDateTime(), "terminBis" to inv.bis.minusDays(1).toOffsetDateTime(), "zahlungsstatus" to st,
            "rechnungsart" to if (inv.kind == 2) "Akontorechnung" else "Rechnung",
            "adresseZustell" to "${customerName(c)}, ${a["street"].asText()} ${a["streetNumber"].asText()}, ${a["zipCode"].asText()} ${a["city"].asText()}",
            "objects" to listOf(mapOf("idObject" to inv.obj, "objectDescription" to "${o["name"].asText()}, $location", "location" to location)),
            "details" to inv.lines.mapIndexed { i, l ->
                mapOf("idRechnungDetail" to inv.id * 10 + i, "idRechnung" to inv.id, "basis" to l.qty, "betrag" to l.net, "mwStBetrag" to l.vat,
                    "betragInkl" to r2(l.net + l.vat), "gruppe" to inv.group, "idLeistkat" to inv.group, "verrechnungstypEinheit" to l.unit,
                    "verrechnungstypArt" to if (l.kind == "months") 2 else 1, "liefRuecklief" to if (l.kind == "R1") 1 else 0,
                    "leistkat" to serviceTypeName(inv.group), "verrechnungstyp" to l.text)
            },
            "offenerPosten" to if (st == 3) 0.0 else inv.amount,
        )
    }

    fun serviceTypeName(group: Int): String = data["serviceTypeNames"].path(group.toString()).asText("Gruppe $group")
    fun typesOf(inv: Invoice) = inv.types.split("/").map { it.trim() }

    // ---- time buckets and labels
    fun buckets(from: OffsetDateTime, to: OffsetDateTime, scale: String): List<Pair<ZonedDateTime, ZonedDateTime>> {
        val out = ArrayList<Pair<ZonedDateTime, ZonedDateTime>>()
        var a = from.atZoneSameInstant(zone); val e = to.atZoneSameInstant(zone)
        while (a < e) {
            val b = when (scale) {
                "quarterhourly" -> a.plusMinutes(15); "hourly" -> a.plusHours(1); "daily" -> a.plusDays(1)
                "monthly" -> a.plusMonths(1); "bimonthly" -> a.plusMonths(2); "quarterly" -> a.plusMonths(3)
                "semesterly" -> a.plusMonths(6); else -> a.plusYears(1)
            }.let { if (it > e) e else it }
            out += a to b; a = b
        }
        return out
    }

    /** "default" picks a scale by the length of the range (for the readings' line chart). */
    fun autoScale(scale: String?, from: OffsetDateTime, to: OffsetDateTime): String {
        if (scale != null && scale != "default") return scale
        val days = ChronoUnit.HOURS.between(from, to) / 24.0
        return when { days <= 2 -> "quarterhourly"; days <= 62 -> "daily"; days <= 731 -> "monthly"; else -> "yearly" }
    }

    fun label(scale: String, a: ZonedDateTime, b: ZonedDateTime): String = when (scale) {
        "quarterhourly", "hourly" -> a.format(DateTimeFormatter.ofPattern("dd.MM.yy HH:mm"))
        "daily" -> a.format(DateTimeFormatter.ofPattern("dd.MM.yy"))
        "monthly", "bimonthly", "quarterly", "semesterly" -> a.format(DateTimeFormatter.ofPattern("MM.yyyy"))
        "yearly" -> a.year.toString()
        else -> DateTimeFormatter.ofPattern("dd.MM.yyyy").let { f -> "${a.format(f)} - ${b.minusDays(1).format(f)}" }
    }

    // ---- consumption queries (objs: the objects asked for, groups: chart groups, null = all)
    fun lineChart(objs: List<Int>, groups: Set<Int>?, scale0: String?, from: OffsetDateTime, to: OffsetDateTime, perf: Boolean): Map<String, Any?> {
        val scale = autoScale(scale0, from, to)
        val bs = buckets(from, to, scale)
        val sel = objs.flatMap { seriesOf(it) }.filter { (groups == null || it.group in groups) && it.stack != "P" }
        val data = if (!covered(from.toInstant(), to.toInstant())) emptyList() else sel.mapIndexed { i, s ->
            val sign = if (s.stack == "R1") -1 else 1
            mapOf(
                "number" to bs.map { (a, b) ->
                    val v = sum(s, a.toInstant(), b.toInstant())
                    r3(sign * if (perf) v / (ChronoUnit.SECONDS.between(a, b) / 3600.0) else v)
                },
                "label" to s.obj.toString(), "color" to colors[i % colors.size], "stack" to s.obj.toString(), "stackLabel" to s.stack,
                "unit" to unitOf(s.unit, perf), "group" to s.group, "directionVariant" to if (s.stack == "R1") "1" else "0",
            )
        }
        return mapOf("data" to data, "directionVariant" to "0", "labels" to bs.map { label(scale, it.first, it.second) },
            "unit" to unitOf(sel.firstOrNull()?.unit ?: 1, perf))
    }

    fun unitOf(u: Int, perf: Boolean) = if (perf && u == 1) 2 else u

    fun sums(subj: Int, objs: List<Int>, groups: Set<Int>?, from: OffsetDateTime, to: OffsetDateTime, perf: Boolean): List<Map<String, Any?>> =
        objs.mapNotNull { o ->
            val s = seriesOf(o).filter { (groups == null || it.group in groups) && it.stack == "E" }
            if (s.isEmpty() || !covered(from.toInstant(), to.toInstant())) return@mapNotNull null
            var v = s.sumOf { sum(it, from.toInstant(), to.toInstant()) }
            if (perf) v /= max(1.0, ChronoUnit.SECONDS.between(from, to) / 3600.0)
            mapOf("idSubjekt" to (objects[o]?.get("subjectId")?.asInt() ?: subj), "idObjekt" to o, "date" to from, "directionVariant" to 0,
                "value" to r3(v), "source" to "readings", "einheit" to unitOf(s[0].unit, perf), "consumptionType" to s[0].group)
        }

    /** ev = production used on site, prod = production, cons = consumption from the grid plus ev. */
    fun info(objs: List<Int>, group: Int?, from: OffsetDateTime, to: OffsetDateTime): Map<String, Double> {
        fun tot(stack: String) = objs.flatMap { seriesOf(it) }.filter { (group == null || it.group == group) && it.stack == stack }
            .sumOf { sum(it, from.toInstant(), to.toInstant()) }
        val prod = tot("P"); val ev = max(0.0, prod - tot("R1"))
        return mapOf("ev" to r3(ev), "prod" to r3(prod), "cons" to r3(tot("E") + ev))
    }

    // ---- invoice-based bar charts: consumption quantities by service period, costs by invoice date
    fun consumptionBarChart(objs: List<Int>, groups: Set<Int>?, scale: String, from: OffsetDateTime, to: OffsetDateTime): Map<String, Any?> {
        val bs = buckets(from, to, scale)
        val invs = invoices.filter { it.obj in objs && (groups == null || it.group in groups) }
        val keys = LinkedHashMap<Triple<Int, String, Int>, DoubleArray>()
        for (inv in invs) {
            val i = bs.indexOfFirst { (a, b) -> inv.von >= a && inv.von < b }; if (i < 0) continue
            val hasHt = inv.lines.any { it.kind == "HT" }
            val seen = HashSet<String>()
            for (l in inv.lines) {
                if (l.kind == "months" || (l.kind == "E" && hasHt) || !seen.add(l.kind)) continue
                keys.getOrPut(Triple(inv.obj, l.kind, inv.group)) { DoubleArray(bs.size) }[i] += if (l.kind == "R1") -l.qty else l.qty
            }
        }
        val unit = { o: Int, g: Int -> seriesOf(o).firstOrNull { it.group == g }?.unit ?: 1 }
        return mapOf("labels" to bs.map { label(scale, it.first, it.second) }, "data" to keys.entries.mapIndexed { i, (k, v) ->
            mapOf("number" to v.map { r2(it) }, "label" to k.second, "color" to colors[i % colors.size], "stack" to k.first.toString(),
                "stackLabel" to k.second, "unit" to unit(k.first, k.third), "group" to k.third)
        })
    }

    fun costBarChart(objs: List<Int>, groups: Set<Int>?, scale: String, from: OffsetDateTime, to: OffsetDateTime): Map<String, Any?> {
        val bs = buckets(from, to, scale)
        val keys = LinkedHashMap<Pair<Int, Boolean>, DoubleArray>()
        for (inv in invoices.filter { it.obj in objs && (groups == null || it.group in groups) }) {
            val i = bs.indexOfFirst { (a, b) -> inv.datum >= a && inv.datum < b }; if (i < 0) continue
            for (l in inv.lines) {
                val v = l.net + l.vat
                keys.getOrPut(inv.group to (v < 0)) { DoubleArray(bs.size) }[i] += v
            }
        }
        return mapOf("labels" to bs.map { label(scale, it.first, it.second) }, "data" to keys.entries.sortedBy { it.key.first }.mapIndexed { i, (k, v) ->
            mapOf("number" to v.map { r2(it) }, "label" to serviceTypeName(k.first), "color" to colors[i % colors.size], "stack" to k.first.toString(),
                "stackLabel" to if (k.second) "credits" else "charges", "group" to k.first)
        })
    }

    // ---- a small PDF (text only, Helvetica) for one invoice
    fun pdf(inv: Invoice): ByteArray {
        val j = invoiceJson(inv); val df = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val txt = ArrayList<String>()
        txt += "${j["rechnungsart"]} Nr. ${j["belegNrRech"]}"; txt += ""
        txt += "${j["adresseZustell"]}"
        txt += "Kundennummer: ${inv.subj}"
        txt += "Rechnungsdatum: ${inv.datum.format(df)}   zahlbar bis: ${inv.termin.format(df)}"
        txt += "Leistungszeitraum: ${inv.von.format(df)} - ${inv.bis.minusDays(1).format(df)}"
        txt += "Objekt: ${(j["objects"] as List<*>).joinToString { (it as Map<*, *>)["objectDescription"].toString() }}"
        txt += "Leistungsarten: ${inv.types}"; txt += ""
        for (l in inv.lines) txt += "%-28s %12.2f x %8.4f = CHF %10.2f".format(Locale.ROOT, l.text, l.qty, l.price, l.net)
        txt += ""; txt += "MWST: CHF %.2f".format(Locale.ROOT, inv.lines.sumOf { it.vat })
        txt += "Total: CHF %.2f".format(Locale.ROOT, inv.amount)
        txt += "Status: " + when (inv.status(LocalDate.now(zone))) { 1 -> "offen"; 2 -> "gemahnt"; else -> "bezahlt" }
        val content = buildString {
            append("BT /F1 11 Tf 14 TL 50 790 Td\n")
            txt.forEach { append("(").append(it.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n") }
            append("ET\n")
        }.toByteArray(Charsets.ISO_8859_1)
        val out = ByteArrayOutputStream(); val offs = ArrayList<Int>()
        fun w(s: String) = out.write(s.toByteArray(Charsets.ISO_8859_1))
        w("%PDF-1.4\n")
        val objs = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
        )
        objs.forEachIndexed { i, o -> offs += out.size(); w("${i + 1} 0 obj\n$o\nendobj\n") }
        offs += out.size(); w("5 0 obj\n<< /Length ${content.size} >>\nstream\n"); out.write(content); w("endstream\nendobj\n")
        val xref = out.size()
        w("xref\n0 6\n0000000000 65535 f \n"); offs.forEach { w("%010d 00000 n \n".format(Locale.ROOT, it)) }
        w("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toByteArray()
    }

    /** Metering code -> (object, subject, directions it carries: 0 consumption, 1 production). */
    fun meter(code: String): Triple<Int, Int, List<Int>>? {
        for (c in contracts.values) for (d in c["messpunkt"] ?: ArrayNode(null)) {
            val own = d.path("meteringcode").asText(null); val ret = d.path("meteringcodeReturn").asText(null)
            if (code == own) return Triple(c["idObjekt"].asInt(), c["idSubjekt"].asInt(), if (ret == null) listOf(0, 1) else listOf(0))
            if (code == ret) return Triple(c["idObjekt"].asInt(), c["idSubjekt"].asInt(), listOf(1))
        }
        return null
    }
}
