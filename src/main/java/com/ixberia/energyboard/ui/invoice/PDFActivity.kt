/*
 * Shows an invoice PDF chosen by intent extras and lets the user share it. Each time the screen
 * resumes, onResume reads the extras and picks one source. With an invoice id, it fetches the
 * document bytes from the invoices API in a background coroutine, saves them to a file in the
 * app's external downloads folder and shows them. With only a URL, it streams the PDF from that
 * address. With neither, the activity closes. Sharing works only after a file has been saved,
 * because it depends on myPdfPath, which only writeBytesAsPdf sets.
 */
package com.ixberia.energyboard.ui.invoice

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.FileProvider
import com.ixberia.energyboard.BuildConfig
import com.ixberia.energyboard.R
import com.ixberia.energyboard.core.AppSettings
import com.ixberia.energyboard.core.EVUAppCompatActivity
import com.ixberia.energyboard.core.Translator
import com.ixberia.energyboard.core.models.AuthResponse
import com.ixberia.energyboard.databinding.ActivityPdfBinding
import com.github.barteksc.pdfviewer.PDFView
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.openapitools.client.apis.InvoicesApi
import org.openapitools.client.models.CustomerDto

class PDFActivity : EVUAppCompatActivity() {

    /**
     * idRechnung selects the API path when above zero; lbRechnung is shown as the title and used
     * in the saved file name.
     */
    var idRechnung = 0
    var lbRechnung = 0
    var pdfUrl : String? = null
    var pdfLabel : String? = null
    var myPdfPath : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfBinding.inflate(layoutInflater)
        setContentView((binding as ActivityPdfBinding).root)

        val backButton: Button = findViewById(R.id.back_button)
        backButton.text = Translator.translate("Rechnungen")
        backButton.setOnClickListener {
            finish()
        }

        val shareButton: Button = findViewById(R.id.share_button)
        shareButton.text = ""
        shareButton.setOnClickListener {
            // myPdfPath is set only by writeBytesAsPdf, so a PDF loaded from a URL is never
            // shared.
            if (myPdfPath != null) {
                // The path is rebuilt from lbRechnung with the same name writeBytesAsPdf uses. For
                // example, lbRechnung 4711 gives "invoice_4711.pdf".
                val fileLocation = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "invoice_$lbRechnung.pdf")
                // The file is handed out as a content URI from the app's FileProvider, and the
                // flag below lets the receiving app read it.
                val path: Uri = uriFromFile(this, fileLocation)

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_STREAM, path)
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                shareIntent.type = "application/pdf"
                val selector = Translator.translate("mobileApp.invoice.shareUsing")
                startActivity(Intent.createChooser(shareIntent, selector))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val selectedSubject: CustomerDto? = AuthResponse.loadObject("SelectedSubject", CustomerDto()) as CustomerDto?
        val wpRechnungstext = Translator.translate("repowerWebpartInvoice.overview.invoice")
        // The extras are read again on every resume, so returning to the screen loads the document
        // again.
        idRechnung = intent.getIntExtra("idRechnung", 0)
        lbRechnung = intent.getIntExtra("lbRechnung", 0)
        pdfUrl = intent.getStringExtra("pdfUrl")
        pdfLabel = intent.getStringExtra("pdfLabel")

        if (idRechnung > 0) {
            val textViewTitle: TextView = findViewById(R.id.invoice_title)
            textViewTitle.text = "$lbRechnung"
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    startLoading()
                    val api = InvoicesApi(AppSettings.getSetting("ApiURL"))
                    // The stored selected subject supplies the customer id. If that id is null,
                    // the !! throws, the exception is caught below and the activity finishes.
                    var b = api.getDocument(selectedSubject?.idSubjekt!!, idRechnung, AppSettings.tenant)
                    // The file is written before the view is loaded, so the share button can use
                    // it once this call returns.
                    writeBytesAsPdf(b)
                    // The view is a UI element, so loading it is posted to the main thread.
                    runOnUiThread { findViewById<PDFView>(R.id.pdfView).fromBytes(b).load() }
                } catch (ex: Exception) {
                    AppSettings.mLog("ex: " + ex.stackTraceToString())
                    runOnUiThread {
                        finish()
                    }
                }
                // This is reached after both success and a caught failure, so the loading
                // indicator is always stopped.
                stopLoading()
            }
        } else if (pdfUrl != null) {
            val textViewTitle: TextView = findViewById(R.id.invoice_title)
            textViewTitle.text = "$pdfLabel"
            val backButton: Button = findViewById(R.id.back_button)
            // In the URL case the back button is relabelled, replacing the text set in onCreate.
            backButton.text = Translator.translate("components.wizard.previous")
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    startLoading()
                    // the document is read here and the stream closed; the view takes it on the main thread
                    val document = URL(pdfUrl).openStream().use { inputStream -> findViewById<PDFView>(R.id.pdfView).fromStream(inputStream) }
                    runOnUiThread { document.load() }
                } catch (ex: Exception) {
                    AppSettings.mLog("ex: " + ex.stackTraceToString())
                    runOnUiThread {
                        finish()
                    }
                }
                stopLoading()
            }
        } else {
            // With no invoice id and no URL there is nothing to show.
            finish()
        }
    }

    fun writeBytesAsPdf(contentAsBytes: ByteArray) {
        // An existing file of the same name is overwritten. myPdfPath is set before the bytes are
        // written, and use closes the stream after the write.
        val fileLocation = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "invoice_$lbRechnung.pdf")
        val dataFileOutputStream = FileOutputStream(fileLocation)
        myPdfPath = fileLocation.toString()
        dataFileOutputStream.use { it.write(contentAsBytes) }
    }

    fun uriFromFile(context: Context, file: File): Uri {
        // The authority is the application id plus ".provider", which has to match the
        // FileProvider declared for the app.
        return FileProvider.getUriForFile(context, "${BuildConfig.APPLICATION_ID}.provider", file)
    }


}
