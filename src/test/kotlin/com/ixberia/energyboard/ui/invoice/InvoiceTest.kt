/*
 * Robolectric tests that drive the invoice screens through AppDriver and compare what they show
 * with answers fetched straight from the same invoice API. standIn builds an authenticated
 * request, invoices turns a sorted JSON list into objects, and shown reads the invoice ids back
 * out of the list's adapter, so the two sides can be compared element by element. invoiceTab must
 * run before any standIn call, because the request reuses the token and object selection that the
 * login stores in AuthResponse. The PDF tests follow a tap into PDFActivity and check the saved
 * file, the share intent and the content provider behind it.
 */
package com.ixberia.energyboard.ui.invoice

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import com.ixberia.energyboard.AppDriver
import com.ixberia.energyboard.MainNavigationActivity
import com.ixberia.energyboard.R
import com.ixberia.energyboard.components.EbScrollView
import com.ixberia.energyboard.components.EbServiceTypeView
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.ui.login.LoginActivity
import com.ixberia.energyboard.ui.webview.WebviewActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.models.ObjectDto
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InvoiceTest {
    /**
     * Each test first waits for the backend to answer before it logs in.
     */
    @Before fun backend() = AppDriver.awaitBackend()

    /** Asks the stand-in itself, with the app's token and selected objects. */
    private fun standIn(path: String): ByteArray {
        // Each selected object becomes a repeated idObjekte parameter, so objects 7 and 9 give
        // "&idObjekte=7&idObjekte=9"; an empty selection adds nothing.
        val objects = AuthResponse.loadObjects("SelectedObjects", ObjectDto()).orEmpty().joinToString("") { "&idObjekte=${(it as ObjectDto).objectId}" }
        // The object filter is appended only when the path already has a query, which is why the
        // service-type call passes "/serviceTypes?x", while "/{id}/document" gets none; the
        // customer id 1001 is fixed in the path.
        val c = URL(AppSettings.getSetting("ApiURL") + "/api/customers/1001/invoices$path" + (if ('?' in path) objects else "")).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer ${AuthResponse.accessToken}")
        // The whole body is read into memory; for a 4xx or 5xx reply, HttpURLConnection's
        // inputStream throws, and that fails the test.
        return c.inputStream.use { it.readBytes() }
    }

    /**
     * The sort is always by datum, descending, matching the order the list is expected to show;
     * each array element is returned as its own JSONObject.
     */
    private fun invoices(query: String) = JSONArray(String(standIn("?sortBy=datum&sortReihenfolge=DESC&$query"))).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /**
     * The ids come from the adapter rather than from child views, so rows scrolled out of sight
     * are counted too.
     */
    private fun shown(list: ListView) = (0 until list.adapter.count).map { (list.adapter.getItem(it) as InvoiceDetailListViewItem).invoiceId }

    /** Logs in as a customer with invoices and selects the invoice tab; gives the list once [rows] rows show. */
    private fun invoiceTab(rows: Int): MainNavigationActivity {
        val main = AppDriver.follow<MainNavigationActivity>(AppDriver.login("anna.muster", "Energie2024"))
        AppDriver.waitUntil { main.findViewById<View>(R.id.navigation_invoice) != null }
        main.findViewById<View>(R.id.navigation_invoice).performClick()
        // A list or adapter that does not exist yet counts as zero rows, so the wait keeps polling
        // instead of failing on null.
        AppDriver.waitUntil { (main.findViewById<ListView>(R.id.invoice_detail_listview)?.adapter?.count ?: 0) >= rows }
        return main
    }

    /**
     * The element type is Int? so that the null placeholder for an empty open section fits in the
     * same list as real numbers.
     */
    private fun numbers(l: List<JSONObject>): List<Int?> = l.map { it.getInt("belegNrRech") }

    /**
     * Child views exist only for laid-out rows; for any other position, a fresh view is taken from
     * the adapter so its texts can still be read.
     */
    private fun row(list: ListView, i: Int) = list.getChildAt(i) ?: list.adapter.getView(i, null, list)

    @Test
    fun listsOpenThenPaidInvoicesAndLoadsTheNextPageAtTheBottom() {
        // Eleven rows means at least one open row (an invoice or the empty placeholder) plus the
        // first page of ten paid invoices.
        val main = invoiceTab(11)
        // Without open invoices, one empty row stands for them.
        val open = numbers(invoices("includeStatus=1&includeStatus=2")).ifEmpty { listOf(null) }
        val paid = invoices("includeStatus=3&skip=0&take=10")
        val list = main.findViewById<ListView>(R.id.invoice_detail_listview)
        // The expected list is the open rows followed by exactly the first page of ten paid ones.
        AppDriver.waitUntil { list.adapter.count == open.size + 10 }
        assertEquals(open + numbers(paid), shown(list))

        val first = paid[0]
        // The first paid invoice sits directly after the open rows, at index open.size.
        val texts = AppDriver.texts(row(list, open.size))
        // This turns the ISO prefix into the displayed form, e.g. "2024-03-15T00:00" becomes
        // "15.03.2024".
        fun date(key: String) = first.getString(key).substring(0, 10).split("-").reversed().joinToString(".")
        // The amount is formatted with Locale.ROOT so the decimal point does not depend on the JVM
        // locale, e.g. 123.4 becomes "123.40".
        assertTrue(texts.toString(), texts.containsAll(listOf("${date("terminVon")} - ${date("terminBis")}", date("datum"),
            String.format(Locale.ROOT, "%.2f", first.getDouble("betrag")), first.getInt("belegNrRech").toString())))

        val scroll = main.findViewById<EbScrollView>(R.id.scrolling_area)
        // Scrolling by the full content height reaches the bottom, which should make the list
        // request the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        AppDriver.waitUntil { list.adapter.count > open.size + 10 }
        // The extra idle time lets any further loads settle, so a duplicated or extra page would
        // show up in the comparison below.
        AppDriver.idle(1000)
        // The second page, skip=10 take=10, must follow the first page unchanged.
        assertEquals(open + numbers(paid + invoices("includeStatus=3&skip=10&take=10")), shown(list))
    }

    // The last tab lies beyond the screen's width; the row scrolls to it, and its word stays on one line.
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aServiceTypeTabListsOnlyItsInvoicesWithTheirStatus() {
        val main = invoiceTab(11)
        val types = JSONArray(String(standIn("/serviceTypes?x")))
        // The last service type is used because its tab lies beyond the screen's width.
        val type = types.getJSONObject(types.length() - 1)
        val tabs = main.findViewById<EbServiceTypeView>(R.id.history_branch_tab_menu)
        // The tab bar holds one more button than there are service types.
        AppDriver.waitUntil { tabs.childCount == types.length() + 1 }
        val tab = (0 until tabs.childCount).map { tabs.getChildAt(it) as Button }.first { it.text == type.getString("displayName") }
        // The tab must both scroll into view and keep its label on a single line.
        assertTrue(AppDriver.scrollIntoSight(tab) && tab.lineCount == 1)
        tab.performClick()
        // Each code of the type becomes a repeated invoiceServiceTypes parameter.
        val values = type.getJSONArray("value").let { v -> (0 until v.length()).joinToString("") { "&invoiceServiceTypes=" + v.getString(it) } }
        val expected = invoices("includeStatus=1&includeStatus=2&includeStatus=3&skip=0&take=10$values")
        val list = main.findViewById<ListView>(R.id.invoice_detail_listview)
        AppDriver.waitUntil { shown(list) == numbers(expected) }
        // Payment status codes are mapped to the labels each list item is expected to carry.
        val status = mapOf(1 to "Offen", 2 to "Gemahnt", 3 to "Bezahlt")
        assertEquals(expected.map { status[it.getInt("zahlungsstatus")] }, (0 until list.adapter.count).map { (list.adapter.getItem(it) as InvoiceDetailListViewItem).status })
    }

    @Test
    fun tappingAnInvoiceSavesItsDocumentAndSharesItAsPdf() {
        val main = invoiceTab(11)
        val list = main.findViewById<ListView>(R.id.invoice_detail_listview)
        // Rows without an idRechnung, such as the open-section placeholder, are skipped because
        // they have no document to open.
        val i = (0 until list.adapter.count).first { (list.adapter.getItem(it) as InvoiceDetailListViewItem).invoiceDto?.idRechnung != null }
        val item = list.adapter.getItem(i) as InvoiceDetailListViewItem
        list.performItemClick(row(list, i), i, i.toLong())
        val pdf = AppDriver.follow<PDFActivity>(main)
        // Both conditions are needed: the path is set first, and the file is complete only once
        // loading has ended.
        AppDriver.waitUntil { pdf.myPdfPath != null && !pdf.isLoading }
        // The path has no '?', so the document is fetched without object parameters.
        val document = standIn("/${item.invoiceDto!!.idRechnung}/document")
        val file = File(pdf.myPdfPath!!)
        assertEquals("invoice_${item.invoiceId}.pdf", file.name)
        assertArrayEquals(document, file.readBytes())
        assertEquals("${item.invoiceId}", pdf.findViewById<TextView>(R.id.invoice_title).text)

        pdf.findViewById<View>(R.id.share_button).performClick()
        // The share button starts a chooser; the actual send intent travels inside it as
        // EXTRA_INTENT.
        val share = shadowOf(pdf).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The provider resolves the shared URI to the saved file.
        assertEquals("application/pdf", pdf.contentResolver.getType(uri))
        // use closes the cursor even when an assertion inside fails.
        pdf.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(file.name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(document.size.toLong(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }

    @Test
    fun aPdfLinkInThePublicWebViewOpensThePdfScreen() {
        val login = AppDriver.follow<LoginActivity>(AppDriver.launch())
        AppDriver.waitUntil { login.findViewById<View>(R.id.button_create_account).isShown }
        login.findViewById<View>(R.id.button_create_account).performClick()
        val web = AppDriver.follow<WebviewActivity>(login)
        // A minimal PDF byte sequence is written to a local file and then linked from the web
        // view.
        val bytes = "%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n%%EOF\n".toByteArray()
        val link = File.createTempFile("terms", ".pdf").apply { writeBytes(bytes); deleteOnExit() }.toURI().toString()
        val view = web.findViewById<WebView>(R.id.webview)
        // true means the app's client takes the .pdf link over instead of letting the web view
        // load it.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, link))
        val pdf = AppDriver.follow<PDFActivity>(web)
        // PDFView keeps its loaded bytes in the private field "document", read here by reflection.
        val shown = PDFView::class.java.getDeclaredField("document").apply { isAccessible = true }
        AppDriver.waitUntil { shown.get(pdf.findViewById(R.id.pdfView)) != null }
        assertArrayEquals(bytes, shown.get(pdf.findViewById(R.id.pdfView)) as ByteArray)
        // Without an invoice, the title falls back to "PDF".
        assertEquals("PDF", pdf.findViewById<TextView>(R.id.invoice_title).text)
        assertFalse(pdf.isFinishing)
    }
}
