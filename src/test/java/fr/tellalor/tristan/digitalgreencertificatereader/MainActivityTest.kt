package fr.tellalor.tristan.digitalgreencertificatereader

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.zxing.client.android.Intents
import com.google.zxing.integration.android.IntentIntegrator
import fr.tellalor.tristan.digitalgreencertificatereader.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val binding: ActivityMainBinding =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun shown(vararg views: View) = views.map { it.visibility == View.VISIBLE }

    private fun text(view: View) = (view as android.widget.TextView).text.toString()

    /** Presses Scan, then hands the capture screen's answer back as Android would. */
    private fun scan(contents: String?) {
        binding.activityMainButtonScan.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val result = Intent().putExtra(Intents.Scan.RESULT, contents)
        shadowOf(activity).receiveResult(started.intent,
            if (contents == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        settle()
    }

    @Test
    fun startShowsTheWelcomeScreen() {
        with(binding) {
            assertEquals(listOf(true, true, true), shown(welcomeMessage, activityMainButtonScan, activityMainButtonHelp))
            assertEquals(listOf(false, false, false, false, false, false),
                shown(header, vaccineCard, testCard, recoveryCard, activityMainButtonShare, helpCard))
        }
    }

    @Test
    fun scannedVaccinationShowsHolderAndVaccineCard() {
        scan(Certificates.scanned(Certificates.vaccine()))
        assertEquals("Scanned", ShadowToast.getTextOfLatestToast())
        with(binding) {
            assertEquals(listOf(false, true, true, false, false), shown(welcomeMessage, header, vaccineCard, testCard, recoveryCard))
            assertEquals(listOf("Marie", "Martin", "1.3.0"), listOf(text(firstName), text(lastName), text(version)))
            assertEquals(activity.getString(R.string.dob, "17/05/1990"), text(dateOfBirth))
            assertEquals(listOf("COVID-19", "SARS-CoV-2 mRNA vaccine", "Comirnaty", "BioNTech Manufacturing GmbH", "2", "2",
                "14/06/2021", "FR", "CNAM", "URN:UVCI:01:FR:VACCINE#1"),
                listOf(vaccineDisease, vaccineVaccineOrProphylaxis, vaccineVaccineMedicinalProduct,
                    vaccineMarketingAuthorization, vaccineDoseNumber, vaccineTotalSeriesOfDoses, vaccineDateOfVaccination,
                    vaccineCountryOfVaccination, vaccineCertificateIssuer, vaccineUniqueCertificateIdentifier).map(::text))
            assertEquals(activity.getColor(R.color.vaccineOk), (vaccineStatus.background as ColorDrawable).color)
        }
    }
}
