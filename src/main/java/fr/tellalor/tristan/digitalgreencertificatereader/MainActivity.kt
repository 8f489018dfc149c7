/*
 * Main screen that launches a QR scanner, decodes the scanned text with
 * DigitalGreenCertificateTools and stores the result in AppViewModel, which the data-bound layout
 * observes. Clicks arrive through the ClickHandler methods, which the layout can call because
 * onCreate sets this activity as the binding's handler. The help panel's visibility lives in the
 * view model, and the help, dismiss and back actions all change it there.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.zxing.integration.android.IntentIntegrator

import fr.tellalor.tristan.digitalgreencertificatereader.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity(), ClickHandler {
    companion object {
        private const val TAG = "MainActivity"
    }

    /**
     * Created on first use and fetched from the provider, so the same view model instance comes
     * back after a configuration change and the scanned certificate survives rotation.
     */
    private val viewModel: AppViewModel by lazy {
        ViewModelProviders.of(this).get(AppViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityMainBinding>(
            this,
            R.layout.activity_main
        )
        // Without a lifecycle owner the binding would not observe the view model's LiveData, and
        // the layout would not refresh.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        binding.handler = this

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // are handed to super below.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // Null contents means the scan ended without a code.
            if (result.contents == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, "Scanned", Toast.LENGTH_LONG).show()
                // The raw contents are logged only in debug builds, since the payload holds the
                // holder's name and date of birth.
                if (BuildConfig.DEBUG) {
                    Log.d(TAG, "onActivityResult contents ${result.contents}")
                }
                try{
                    val qrCode = result.contents

                    // A null result leaves the certificate on screen unchanged, and a decoding
                    // failure of any kind, including a bad cast, ends in the Error toast.
                    val greenCertificate: GreenCertificate? = DigitalGreenCertificateTools.decodeEHC(qrCode)
                    greenCertificate?.let {
                        viewModel.setCertificate(greenCertificate)
                        if(BuildConfig.DEBUG) Log.d(TAG, "onActivityResult decoded $greenCertificate")
                    }
                }catch(e: Exception){
                    Toast.makeText(this, "Error", Toast.LENGTH_LONG).show()
                    Log.e(TAG,Log.getStackTraceString(e))
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onButtonClick(view: View) {
        // The scanner's result comes back through onActivityResult.
        val integrator = IntentIntegrator(this)
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
        integrator.setPrompt(view.context.getText(R.string.scan_prompt).toString())
        integrator.initiateScan()
    }

    override fun onShareButtonClick(view: View) {
        if(BuildConfig.DEBUG) Log.d(TAG, "onShareButtonClick ")
        // If nothing has been scanned, the value is null and the shared text is "null"; otherwise
        // it is the data class's generated toString of all fields.
        val shareBody = viewModel.greenCertificate.value.toString()
        val intentShareText = Intent(Intent.ACTION_SEND)
        intentShareText.type = "text/plain"
        intentShareText.putExtra(
            Intent.EXTRA_TEXT,
            shareBody
        )
        startActivity(Intent.createChooser(intentShareText, resources.getString(R.string.share_using)))
    }

    override fun onHelpButtonClick(view: View) {
        // A help flag that is not yet set counts as hidden, so the first click shows the panel and
        // later clicks toggle it.
        if (viewModel.showHelp.value != null) {
            val valeur = viewModel.showHelp.value!!
            viewModel.setHelpVisibility(!valeur)
        } else {
            viewModel.setHelpVisibility(true)
        }

    }

    override fun onHelpDismissClick(view: View) {
        viewModel.setHelpVisibility(false)
    }

    override fun onBackPressed() {
        // Back first closes an open help panel, and it leaves the screen only when help is hidden
        // or unset.
        if (viewModel.showHelp.value != null && viewModel.showHelp.value == true) {
            viewModel.setHelpVisibility(false)
        } else {
            super.onBackPressed()
        }
    }


}
