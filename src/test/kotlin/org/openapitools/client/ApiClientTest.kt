/*
 * Tests the generated API client against a MockWebServer. Each test queues responses and then
 * calls an API class. takeRequest then reads the requests back in the order they were sent, so the
 * path, query, headers and body can be checked against the parsed results. The Authorization key
 * and prefix live in ApiClient's shared maps, so setUp fills them and tearDown empties them.
 */
package org.openapitools.client

import java.io.File
import java.time.OffsetDateTime
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.openapitools.client.apis.AuditLogApi
import org.openapitools.client.apis.ConsumptionsApi
import org.openapitools.client.apis.CostsApi
import org.openapitools.client.apis.CustomersApi
import org.openapitools.client.apis.LoginApi
import org.openapitools.client.apis.QuizManagementApi
import org.openapitools.client.apis.StatsApi
import org.openapitools.client.apis.TariffApi
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.models.EnumChartScale
import org.openapitools.client.models.EnumSmartpowerHardware
import org.openapitools.client.models.LoginDto

class ApiClientTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = MockWebServer()
    /**
     * The trailing slash is trimmed so that API paths starting with "/" do not get a double slash.
     */
    private val baseUrl get() = server.url("/").toString().trimEnd('/')

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    @Before
    fun setUp() {
        server.start()
        // Every API object built afterwards sends "Bearer tok" as Authorization.
        ApiClient.apiKeyPrefix["Authorization"] = "Bearer"
        ApiClient.apiKey["Authorization"] = "tok"
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Clearing the shared maps keeps the key from reaching other tests.
        ApiClient.apiKey.clear()
        ApiClient.apiKeyPrefix.clear()
    }

    @Test
    fun existingApiSendsPathQueryAndHeadersAndParsesBarChart() {
        server.enqueue(json("""{"labels":["2024"],"data":[{"label":"Strom","number":[12.5],"group":1}]}"""))
        val from = OffsetDateTime.parse("2024-01-01T00:00+01:00")
        // The tenant "tbr" is passed last and must arrive as the tenant header.
        val chart = ConsumptionsApi(baseUrl).getBarChart(1001, listOf(1, 2), listOf(1001), EnumChartScale.yearly, from, from.plusYears(1), listOf(1), "tbr")

        val url = server.takeRequest().also {
            assertEquals("tbr", it.getHeader("tenant"))
            assertEquals("Bearer tok", it.getHeader("Authorization"))
        }.requestUrl!!
        assertEquals("/api/customers/1001/consumptions/BarChart", url.encodedPath)
        // List parameters are sent as repeated query values.
        assertEquals(listOf("1", "2"), url.queryParameterValues("objectIds"))
        // The enum constant yearly is sent as "Yearly".
        assertEquals("Yearly", url.queryParameter("scale"))
        // Serialization adds seconds, so "00:00+01:00" is sent as "00:00:00+01:00".
        assertEquals("2024-01-01T00:00:00+01:00", url.queryParameter("fromDate"))
        assertEquals(listOf("2024"), chart.labels)
        assertEquals(12.5, chart.data!![0].number!![0], 0.0)
    }

    @Test
    fun newApiParsesCustomerAndThrowsClientExceptionOn4xx() {
        server.enqueue(json("""{"idSubjekt":1001,"lastname":"Muster","objects":[{"objectId":7,"smartpowerHardware":"HasMeter"}]}"""))
        // The second queued reply is a 403 for the second call.
        server.enqueue(MockResponse().setResponseCode(403))
        val api = CustomersApi(baseUrl)
        val customer = api.getCustomer(1001, true, "tbr")

        val request = server.takeRequest()
        // path includes the query, so includeObjects=true must be the only parameter.
        assertEquals("/api/customers/1001?includeObjects=true", request.path)
        assertEquals("tbr", request.getHeader("tenant"))
        assertEquals("Bearer tok", request.getHeader("Authorization"))
        assertEquals("Muster", customer.lastname)
        // The JSON value "HasMeter" maps to the enum constant hasMeter.
        assertEquals(EnumSmartpowerHardware.hasMeter, customer.objects!![0].smartpowerHardware)
        try {
            api.getCustomer(1002, true, "tbr")
            fail("a 403 must throw")
        } catch (e: ClientException) {
            // The thrown ClientException carries the HTTP status code.
            assertEquals(403, e.statusCode)
        }
    }

    @Test
    fun loginReturnsTheRawText() {
        val token = """{"access_token":"a","refresh_token":"r","expires_in":3600}"""
        // A text/plain reply is returned to the caller as the raw string.
        server.enqueue(MockResponse().setHeader("Content-Type", "text/plain").setBody("2FANeeded:a@b.ch"))
        server.enqueue(json(token))
        val api = LoginApi(baseUrl)

        assertEquals("2FANeeded:a@b.ch", api.loginUser("tbr", LoginDto("u", "p")))
        // The login body is the LoginDto serialized as JSON.
        assertEquals("""{"username":"u","password":"p"}""", server.takeRequest().body.readUtf8())
        // A JSON reply, too, comes back as unparsed text.
        assertEquals(token, api.loginUser("tbr", LoginDto("u", "p")))
    }

    @Test
    fun pathsFollowTheBaseOnceWithTheirIdsFilledIn() {
        server.enqueue(json("""["Customer"]"""))
        // A bare JSON number must parse as a Double.
        server.enqueue(json("1234.5"))
        assertEquals(listOf("Customer"), AuditLogApi(baseUrl).getTables("tbr"))
        assertEquals("/api/auditLog/getTables", server.takeRequest().requestUrl!!.encodedPath)
        assertEquals(1234.5, TariffApi(baseUrl).getLastYearConsumptionInKWh(1001, null, null, "tbr"), 0.0)
        assertEquals("/api/customers/1001/tariffs/lastYearConsumptionInKWh", server.takeRequest().requestUrl!!.encodedPath)
        server.enqueue(json("""{"idLeistkats":[3]}"""))
        assertEquals(listOf(3), TariffApi(baseUrl).get(1001, 7, null, null, "tbr").idLeistkats)
        // The ids are filled into the path in order: first the customer, then the tariff.
        assertEquals("/api/customers/1001/tariffs/7", server.takeRequest().requestUrl!!.encodedPath)
    }

    @Test
    fun helpMessageUploadsEachAttachedFile() {
        // createTempFile uses the given name as the suffix, so each file name ends with it and
        // shows up in the part header.
        val files = listOf("Zaehler.png", "Rechnung.pdf").map { name ->
            File.createTempFile("help", name).apply { writeText("Inhalt $name"); deleteOnExit() }
        }
        server.enqueue(MockResponse())
        TariffApi(baseUrl).sendHelpMessage("1001", "tbr", 7, null, 1001, null, "Hilfe", null, files)

        val body = server.takeRequest().body.readUtf8()
        files.forEach {
            // Every file becomes its own multipart part named "Files", with its file name and
            // content.
            assertTrue(body.contains("name=\"Files\"; filename=\"${it.name}\""))
            assertTrue(body.contains(it.readText()))
        }
    }

    @Test
    fun fileDownloadsReturnTheBytesTheServerSent() {
        // The bytes include zero and negative values, so any text decoding on the way would change
        // them.
        val file = byteArrayOf(0x50, 0x4B, 3, 4, 0, -1, -2, 0x25)
        fun answer(type: String) = server.enqueue(MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(file)))
        val sheet = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        answer(sheet)
        // Each download returns the body bytes unchanged, whether the content type is a
        // spreadsheet or a PDF.
        assertArrayEquals(file, ConsumptionsApi(baseUrl).getExcel(1001, null, null, null, null, null, "tbr").bytes)
        answer(sheet)
        assertArrayEquals(file, CostsApi(baseUrl).getExcel(1001, null, null, null, null, null, "tbr").bytes)
        answer("application/pdf")
        assertArrayEquals(file, QuizManagementApi(baseUrl).getReport(7, "tbr").bytes)
        answer("application/pdf")
        assertArrayEquals(file, StatsApi(baseUrl).getReport(null, null, null, null, null, null, "tbr").bytes)
    }
}
