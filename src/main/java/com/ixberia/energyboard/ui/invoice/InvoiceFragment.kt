/*
 * Shows a customer's invoices as a yearly chart above a list: open invoices first under one
 * heading, then paid invoices grouped by year and loaded ten at a time as the user reaches the
 * bottom. onResume binds the adapter to the invoiceList field and subscribes to service-type and
 * scroll-bottom events. A service-type change calls doLoadData(false), which clears state, loads
 * the chart and then the invoices on an IO coroutine, and posts the rows to the UI thread. The
 * open and paid fetches fill invoicesOpen and invoicesPaid and rebuild invoicesAll as open rows
 * followed by paid rows, which is what gets copied into the adapter's list. skipInvoices is the
 * shared paging offset: clear resets it to zero and loadMore advances it before each further page.
 */
package com.ixberia.energyboard.ui.invoice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import com.ixberia.energyboard.R
import com.ixberia.energyboard.components.EbScrollView
import com.ixberia.energyboard.components.EbServiceTypeView
import com.ixberia.energyboard.components.ScrollViewListener
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EVUFragment
import com.ixberia.energyboard.core.EnumEBChartScale
import com.ixberia.energyboard.core.EnumServiceType
import com.ixberia.energyboard.core.Helper
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.events.RefreshTokenEvent
import com.ixberia.energyboard.core.events.ScrollBottomEvent
import com.ixberia.energyboard.core.events.ServiceTypeChangedEvent
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.core.models.Branch
import com.ixberia.energyboard.core.models.EBViews
import com.ixberia.energyboard.databinding.FragmentInvoiceBinding
import com.ixberia.energyboard.ui.invoice.adapters.InvoiceDetailsListViewAdapter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.openapitools.client.apis.InvoicesApi
import org.openapitools.client.infrastructure.ClientException
import org.openapitools.client.infrastructure.ServerException
import org.openapitools.client.models.CustomerDto
import org.openapitools.client.models.InvoiceDto
import org.openapitools.client.models.ObjectDto

class InvoiceFragment : EVUFragment(), ScrollViewListener {
    var mContext: Context? = null
    var mActivity: Activity? = null

    var detailListView: ListView? = null
    var chartListView: ListView? = null

    /**
     * The branch picked in the tab menu, set from ServiceTypeChangedEvent before doLoadData(false)
     * runs; the loaders dereference it with !!. Whether its invoiceServiceTypes is null decides
     * the layout: null gives a separate open section, non-null folds statuses 1 to 3 into one
     * paged list.
     */
    var selectedServiceType: Branch? = null

    /**
     * Backing list of the adapter; it is only changed inside runOnUiThread blocks, by appending
     * invoicesAll or a loaded page, and by clear.
     */
    var invoiceList: ArrayList<InvoiceDetailListViewItem> = ArrayList()
    var invoiceAdapter: InvoiceDetailsListViewAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppSettings.SESSION.currentView = EBViews.INVOICE
        setBinding(
            FragmentInvoiceBinding.inflate(inflater, container, false)
        )
        val root: View = getBinding()!!.root

        return root
    }

    override fun onResume() {
        super.onResume()
        // The load coroutines post UI work and loading-state changes through mActivity, so it must
        // be set before doLoadData runs below.
        mActivity = mRequireActivity()
        mContext = requireContext()

        val root = getBinding()?.root

        detailListView = root?.findViewById(R.id.invoice_detail_listview);

        invoiceAdapter = InvoiceDetailsListViewAdapter(mContext, invoiceList)
        detailListView?.adapter = invoiceAdapter

        // One intent is reused for every click; the two extras are overwritten each time.
        val pdfIntent = Intent(mContext, PDFActivity::class.java)

        detailListView?.setOnItemClickListener(OnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position) as InvoiceDetailListViewItem
            val id = selectedItem.invoiceDto?.idRechnung?:0
            val belegNr = selectedItem.invoiceDto?.belegNrRech?:0
            // Rows without an invoice id, such as the placeholder added when there are no open
            // invoices, give 0 here and open nothing.
            if(id > 0){
                startLoading(mActivity)
                pdfIntent.putExtra("idRechnung", id)
                pdfIntent.putExtra("lbRechnung", belegNr)
                startActivity(pdfIntent)
            }
        })

        Helper.getListViewSize(detailListView!!)

        val myScrollView = getBinding()?.root?.findViewById<EbScrollView>(R.id.scrolling_area)
        myScrollView?.setScrollViewListener(this)

        // With true no invoices are fetched here; they are loaded when ServiceTypeChangedEvent
        // arrives for EnumServiceType.INVOICE.
        doLoadData(true)

        ServiceTypeChangedEvent.on {
            val event = it as ServiceTypeChangedEvent
            val serviceType = event.serviceType
            val branch = event.branch
            AppSettings.mLog("Invoice ServiceTypeChangedEvent: serviceType(${serviceType})")
            AppSettings.mLog("Invoice ServiceTypeChangedEvent: branch(${branch})")
            // Events for other views' service types are ignored.
            if (serviceType == EnumServiceType.INVOICE) {
                selectedServiceType = branch
                doLoadData(false)
            }
        }

        ScrollBottomEvent.on {
            loadMore()
        }
    }

    override fun onPause() {
        super.onPause()
        ServiceTypeChangedEvent.remove {}
        ScrollBottomEvent.remove {}
    }

    override fun doLoadData(loadServiceTypes: Boolean) {
        // The reset inside clear is queued on the UI thread ahead of the rows that the coroutine
        // below posts later.
        clear()

        if (loadServiceTypes) {
            getBinding()?.root?.findViewById<EbServiceTypeView>(R.id.history_branch_tab_menu)!!
                .also {
                    GlobalScope.launch(Dispatchers.IO) {
                        it.loadInvoiceServiceTypes()
                    }
                }
        } else {
            startLoading(mActivity)
            GlobalScope.launch(Dispatchers.IO) {
                // loadChartData blocks this IO coroutine until the chart has loaded; a failed
                // chart load skips the invoice list entirely.
                val success = loadChartData()
                AppSettings.mLog("Invoice loadChartData: success(${success})")
                if(success){
                    loadInvoices(false)

                    // invoicesAll now holds the open invoices followed by the first page of paid
                    // ones. The adapter's list changes on the UI thread only.
                    mActivity?.runOnUiThread {
                        invoiceList.addAll(invoicesAll)
                        invoiceAdapter?.notifyDataSetChanged()
                        Helper.getListViewSize(detailListView!!)
                    }
                }
                // Runs whether or not the chart loaded, so the loading state ends in both cases.
                stopLoading(mActivity)
            }
        }
    }

    /**
     * Page size and offset for paid invoices: the first page starts at 0, and each loadMore adds
     * takeInvoices, so later pages start at 10, 20, 30 and so on.
     */
    var takeInvoices: Int = 10
    var skipInvoices: Int = 0
    /**
     * invoicesOpen and invoicesPaid keep every open and paid row loaded since the last clear;
     * invoicesAll holds the open rows followed by the paid rows of the latest fetch only.
     */
    var invoicesAll: ArrayList<InvoiceDetailListViewItem> = ArrayList()
    var invoicesOpen: ArrayList<InvoiceDetailListViewItem> = ArrayList()
    var invoicesPaid: ArrayList<InvoiceDetailListViewItem> = ArrayList()

    fun loadMore() {
        // A bottom-of-scroll event during any load is dropped rather than queued.
        if(isLoading){
            return
        }
        startLoading(mActivity)
        // The offset moves before the request, so the first call after a full load asks for rows
        // starting at 10.
        skipInvoices += takeInvoices
        GlobalScope.launch(Dispatchers.IO) {
            val newInvoices = appendInvoices()
            // A null result (request failed or no customer selected) or an empty page leaves the
            // list unchanged.
            if (newInvoices != null && newInvoices.size > 0) {
                mActivity?.runOnUiThread {
                    invoiceList.addAll(newInvoices)
                    invoiceAdapter?.notifyDataSetChanged()
                    Helper.getListViewSize(detailListView!!)
                }
            }
            stopLoading(mActivity)
        }
    }

    /**
     * Returns only the page at the current skipInvoices, or null on failure.
     */
    fun appendInvoices(): ArrayList<InvoiceDetailListViewItem>? {
        return loadPaidInvoices(true)
    }

    private fun clear(){
        stopLoading(mActivity)

        // The list fields, the offset and the adapter's list are reset together in one UI-thread
        // block, after the loading state has been ended.
        mActivity?.runOnUiThread {
            invoicesAll = ArrayList()
            invoicesOpen = ArrayList()
            invoicesPaid = ArrayList()

            skipInvoices = 0

            invoiceList.clear()
            invoiceAdapter?.notifyDataSetChanged()
        }
    }

    var lastInvYear: Int = 0

    /**
     * Configures the embedded chart for yearly bars and loads it for the selected branch,
     * returning whether that succeeded; on failure the lists are cleared as well.
     */
    fun loadChartData() : Boolean{
        val invoicesChart = (getBinding() as FragmentInvoiceBinding).invoicesChart
        invoicesChart.setCalledBy(this)
        invoicesChart.setScrollViews(false)
        invoicesChart.setConsData(false)
        invoicesChart.setScale(EnumEBChartScale.YEARLY)

        // The chart spans five years back, or three when the overrideApiScale setting is
        // "Default"; both invoice requests always use five years.
        var fromDate = getFrom(-5)
        if(AppSettings.getSetting("overrideApiScale")=="Default"){
            fromDate = getFrom(-3)
        }

        AppSettings.mLog("Invoice loadChartData: selectedServiceType(${selectedServiceType?.id})")
        AppSettings.mLog("Invoice loadChartData: from(${fromDate})")
        AppSettings.mLog("Invoice loadChartData: to(${getTo()})")

        val response = invoicesChart.loadInvChartData(
            selectedServiceType, fromDate, getTo(),  true
        )
        if(!response){
            clear()
        }
        return response
    }

    fun loadInvoices(append: Boolean){
        // doLoadData has cleared on the UI thread already: a clear() from this IO coroutine would be
        // posted, land after the new rows and empty them, and end isLoading while the load runs.
        loadOpenInvoices(append)
    }

    fun loadOpenInvoices(append: Boolean){
        if(append){
            loadPaidInvoices(append)
            return
        }

        // A branch without invoiceServiceTypes gets its open invoices (status 1 and 2) as a
        // section of their own before the paid ones; otherwise the paid request asks for those
        // statuses too.
        if(selectedServiceType!!.invoiceServiceTypes == null) {
            val selectedSubject = AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto?
            val selectedObjects = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as ArrayList<ObjectDto>?

            if (selectedSubject == null) {
                // Without a selected customer nothing is fetched and the loading state ends;
                // invoicesAll gets no rows from this load.
                stopLoading(mActivity)
                return
            }

            try {
                // A selected object without an object or subject id throws here and ends in the
                // generic catch below, which clears the lists.
                val selectedObjectIds = selectedObjects?.map { it.objectId!! }
                val selectedSubjectIds = selectedObjects?.map { it.subjectId!! }
                val api = InvoicesApi(
                    AppSettings.getSetting("ApiURL")
                )

                val from = getFrom(-5)
                val to = getTo()

                val statusIds = ArrayList<Int>()
                statusIds.add(1)
                statusIds.add(2)

                val invoiceServiceTypes = selectedServiceType!!.invoiceServiceTypes?:ArrayList<String>()

                var lowestAvailableInvoiceNumber = AppSettings.getIntSetting("lowestAvailableInvoiceNumber")
                var lowestAvailableInvoiceNumberStatus = AppSettings.getDateSetting("lowestAvailableInvoiceNumberStatus")


                // All open invoices in the range come in one unpaged request, newest first; the
                // filter keeps statuses below 3, with a missing status counted as 0.
                val invoices = api.get(
                    idSubjekt = selectedSubject.idSubjekt!!,
                    idObjekte = selectedObjectIds,
                    idSubjekte = selectedSubjectIds,

                    orModuls = true,
                    includeStatus = statusIds,
                    skip = 0,
                    take = null,

                    from = from,
                    to = to,

                    fullCount = false,
                    sortBy = "datum",
                    sortReihenfolge = "DESC",
                    tenantFilter = AppSettings.getTenant(),

                    invoiceServiceTypes = invoiceServiceTypes,
                ).filter { invoice -> (invoice.zahlungsstatus ?: 0) < 3 }.let { openInvoices ->
                    if(lowestAvailableInvoiceNumberStatus != null){
                        // When the lowestAvailableInvoiceNumberStatus date is set, only invoices
                        // dated after that day remain; an invoice without datum throws here and is
                        // handled by the generic catch.
                        openInvoices.filter { it.datum!!.toLocalDate() > lowestAvailableInvoiceNumberStatus }
                    }else{
                        openInvoices
                    }
                }

                // An empty result becomes one blank InvoiceDto, so the open heading still shows,
                // over a row with a zero amount and no id.
                fillInvoiceDetailViewList(
                    if (invoices.size == 0) arrayListOf(InvoiceDto())
                    else invoices, invoicesOpen, true
                )

                // Sorting is skipped for a single row, which keeps the placeholder's null datum
                // away from the !! here.
                if (invoicesOpen.size > 1) invoicesOpen.sortByDescending { c -> c.invoiceDto!!.datum!! }

                var sel: String? = null

                // Only the first row of each run of equal labels keeps its heading; every open row
                // carries the same translated title, so only the first one shows it.
                for (detailViewItem in invoicesOpen) {
                    if (detailViewItem.label == sel) {
                        detailViewItem.label = null
                    }
                    else{
                        sel = detailViewItem.label
                    }
                }
                // loadPaidInvoices clears invoicesAll and adds these open rows again ahead of the
                // paid ones.
                invoicesAll.addAll(invoicesOpen)
                loadPaidInvoices(append)
            } catch (e: ClientException) {
                AppSettings.mLog("Invoice loadData: exception: " + e.stackTraceToString())
                clear()
                // A 401 asks for a token refresh through RefreshTokenEvent; the lists are cleared
                // for every client error.
                if (e.statusCode == 401)
                    RefreshTokenEvent().emit()
            } catch (e: ServerException) {
                AppSettings.mLog("Invoice loadData: exception: " + e.stackTraceToString())
                clear()
                when (e.statusCode) {
                    401 -> {}
                    else -> {}
                }
            } catch (e: Exception) {
                AppSettings.mLog("Invoice loadData: exception: " + e.stackTraceToString())
                clear()
            }
        }
        else{
            loadPaidInvoices(append)
        }
    }

    /**
     * Fetches one page at skipInvoices and takeInvoices, turns it into rows, sorts them, drops
     * repeated year headings and rebuilds invoicesAll. With append it returns just the new page,
     * otherwise it fills the invoicesPaid field. Returns null when no customer is selected or the
     * request fails.
     */
    fun loadPaidInvoices(append: Boolean) : ArrayList<InvoiceDetailListViewItem>? {
        val selectedSubject = AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto?
        val selectedObjects = AuthResponse.loadObjects("SelectedObjects", ObjectDto()) as ArrayList<ObjectDto>?

        if(selectedSubject == null) {
            stopLoading(mActivity)
            return null
        }

        try {
            val selectedObjectIds = selectedObjects?.map { it.objectId!! }
            val selectedSubjectIds = selectedObjects?.map { it.subjectId!! }
            val api = InvoicesApi(
                AppSettings.getSetting("ApiURL")
            )

            val from = getFrom(-5)
            val to = getTo()

            val statusIds = ArrayList<Int>()
            // Status 3 is always requested; 1 and 2 join it only for branches with
            // invoiceServiceTypes, for which no separate open section was loaded.
            if(selectedServiceType!!.invoiceServiceTypes != null) {
                statusIds.add(1)
                statusIds.add(2)
            }
            statusIds.add(3)

            val invoiceServiceTypes = selectedServiceType!!.invoiceServiceTypes?:ArrayList<String>()

            AppSettings.getDateSetting("lowestAvailableInvoiceNumberStatus")

            // The filter drops rows whose status was not requested; a missing status counts as 0,
            // which is never in the list.
            val invoices = api.get(
                idSubjekt = selectedSubject.idSubjekt!!,
                idObjekte = selectedObjectIds,
                idSubjekte = selectedSubjectIds,

                orModuls = true,
                includeStatus = statusIds,
                skip = skipInvoices,
                take = takeInvoices,

                from = from,
                to = to,

                fullCount = false,
                sortBy = "datum",
                sortReihenfolge = "DESC",
                tenantFilter = AppSettings.getTenant(),

                invoiceServiceTypes = invoiceServiceTypes,
            ).filter { invoice -> statusIds.contains(invoice.zahlungsstatus ?: 0)  }

            // An appended page goes into a fresh list and is returned to the caller, and is added
            // to the invoicesPaid field below. A first load fills that field directly.
            val invoicesPaid = if(append) ArrayList<InvoiceDetailListViewItem>() else this.invoicesPaid

            // Clearing first keeps the open rows, already added by loadOpenInvoices, from
            // appearing twice; after an appended page invoicesAll holds the open rows and that
            // page only.
            invoicesAll.clear()

            invoicesAll.addAll(invoicesOpen)

            fillInvoiceDetailViewList(invoices, invoicesPaid,false)

            if (invoicesPaid.size > 1) invoicesPaid.sortByDescending { c -> c.invoiceDto!!.datum!! }

            var sel: String? = null

            // For an appended page, sel starts as the last heading already shown, so a page that
            // continues the same year repeats no heading: if earlier rows end under Y and the new
            // page holds Y, Y, Y-1, its labels become null, null, Y-1.
            if(append){
                for (detailViewItem in this.invoicesPaid) {
                    if(detailViewItem.label != null)
                        sel = detailViewItem.label;
                }
            }

            // Same run rule as for open rows: on a first load labels Y, Y, Y-1 become Y, null,
            // Y-1.
            for (detailViewItem in invoicesPaid) {
                if (detailViewItem.label == sel) {
                    detailViewItem.label = null
                }
                else{
                    sel = detailViewItem.label
                }
            }

            invoicesAll.addAll(invoicesPaid)
            // On a first load the local list already is the field, so only appended pages need
            // this copy.
            if (append) this.invoicesPaid.addAll(invoicesPaid)

            return invoicesPaid
        } catch (e: ClientException) {
            AppSettings.mLog("Invoice loadPaidInvoices: exception: " + e.stackTraceToString())
            clear()
            if(e.statusCode == 401)
                RefreshTokenEvent().emit()
        } catch (e: ServerException) {
            AppSettings.mLog("Invoice loadPaidInvoices: exception: " + e.stackTraceToString())
            clear()
            when(e.statusCode) {
                401 -> {}
                else -> {}
            }
        } catch (e: Exception) {
            AppSettings.mLog("Invoice loadPaidInvoices: exception: " + e.stackTraceToString())
            clear()
        }
        return null
    }

    /**
     * Noon UTC on the first day of the year lying subtractYears from the current local year:
     * getFrom(0) is the start of this year and getFrom(-5) the start of the year five years
     * earlier.
     */
    fun getFrom(subtractYears: Int) : OffsetDateTime {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.YEAR, subtractYears)

        return OffsetDateTime.of(LocalDate.parse(calendar.get(Calendar.YEAR).toString() + "-01-01", DateTimeFormatter.ISO_DATE), LocalTime.NOON, ZoneOffset.UTC)
    }

    /**
     * Today's local calendar date at midnight UTC; Calendar.MONTH counts from 0, hence the +1.
     */
    fun getTo(): OffsetDateTime {
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        return OffsetDateTime.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            0,
            0,
            0, 0, ZoneOffset.UTC
        )
    }

    fun getYear(d: OffsetDateTime): Int {
        return d.year
    }

    /**
     * Turns each DTO into a row in input order and appends the rows to toList; the local
     * invoiceList below is not the adapter's field of the same name, which stays untouched.
     */
    private fun fillInvoiceDetailViewList(
        res: List<InvoiceDto>,
        toList: ArrayList<InvoiceDetailListViewItem>,
        isOpen: Boolean
    ) {
        val dtf = DateTimeFormatter.ofPattern("dd.MM.yyyy")

        val invoiceList = ArrayList<InvoiceDetailListViewItem>()

        for (invoice in res) {
            // Paid rows are headed by the year of the invoice date; for open rows this is replaced
            // by the translated open title.
            var label = invoice.datum?.year.toString()

            if (isOpen) label = Translator.translate("components.invoice.title.open")

            val kind = getLeistungsart(invoice)

            var info = ""

            // abrechnungsart 1 and 2 get their translated billing type; any other value leaves
            // info empty.
            if (invoice.abrechnungsart==1) {
                info = Translator.translate("repowerWebpartInvoice.overview.abrechnung")
            }
            if (invoice.abrechnungsart == 2) {
                info = Translator.translate("repowerWebpartInvoice.overview.aconto")
            }

            var objects = ""
            if (invoice.objects != null) {
                for (item in invoice.objects!!) {
                    if (objects != "") {
                        objects += "\n"
                    }
                    objects += item.objectDescription!!
                }
            }

            // The amount is shown with grouping and two decimals, with separators from the app
            // locale; a missing amount shows as 0.00, and the currency is always CHF.
            val dfs = DecimalFormatSymbols(AppSettings.getLocale())

            val df = DecimalFormat("#,##0.00", dfs)
            val valueEncoded = df.format(invoice.betrag ?: 0)
            // A missing period start, period end or invoice date falls back to the first day of
            // the current year, formatted dd.MM.yyyy.
            val date = "${dtf.format(invoice.terminVon ?: getFrom(0))} - ${dtf.format(invoice.terminBis ?: getFrom(0))}"
            val invoice_date = dtf.format(invoice.datum ?: getFrom(0))

            invoiceList.add(
                InvoiceDetailListViewItem(
                    invoice, date, invoice_date, kind, valueEncoded, "CHF",
                    objects, invoice.belegNrRech, info, label
                )
            )
        }

        toList.addAll(invoiceList)
    }

    private fun getLeistungsart(invoice: InvoiceDto) : String{
        var lowestAvailableInvoiceNumber = AppSettings.getIntSetting("lowestAvailableInvoiceNumber")
        // Each '/'-separated part is trimmed, its spaces removed and every character other than an
        // ASCII letter stripped to form the key; if the translator returns the key unchanged, the
        // part without spaces is shown. Example: "A1 / B" gives keys ending in .A and .B and falls
        // back to "A1" and "B".
        val sparte = invoice.leistungsarten?.split("/")

        val kind = ArrayList<String>()
        val regex = Regex("[^a-zA-Z]")

        if (sparte != null) {
            for (item in sparte) {
                val value = "repowerWebpartInvoice.overview.sparten." + regex.replace(
                    item.trim().replace(" ", ""),""
                )
                var translatedValue = Translator.translate(value)
                if (translatedValue == value) {
                    translatedValue = item.trim().replace(" ", "")
                }
                kind.add(translatedValue)
            }
        }
        var kindText = kind.joinToString(" / ")

        // For branches with invoiceServiceTypes the kind text becomes a status text: status 0, 1
        // or missing uses statusType2, 2 uses statusType3 and 3 uses statusType4.
        if (selectedServiceType!!.invoiceServiceTypes != null) {
            val zs = invoice.zahlungsstatus ?: 0
            kindText = Translator.translate(
                "repowerWebpartInvoice.statusType" +
                        (if (zs + 1 > 1) zs + 1 else 2).toString())
        }

        // Rows whose document number is below the lowestAvailableInvoiceNumber setting show no
        // kind text, with a missing number counted as 0; with the setting at 100, number 99 gets
        // an empty text and 100 keeps it.
        val invNr = invoice.belegNrRech ?: 0

        return if(invNr >= lowestAvailableInvoiceNumber) kindText else ""
    }

    /**
     * Scroll positions are not used here; further pages are requested through ScrollBottomEvent
     * instead.
     */
    override fun onScrollChanged(scrollView: EbScrollView?, x: Int, y: Int, oldx: Int, oldy: Int){
    }
}
