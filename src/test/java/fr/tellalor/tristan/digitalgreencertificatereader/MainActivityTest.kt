/*
 * Drives MainActivity under Robolectric through its binding. A scan is faked by clicking Scan and
 * answering the recorded activity-for-result with a zxing result Intent; the tests then check
 * visibility, texts, colours and toasts. Help, back and share are exercised the same way. Each
 * test gets a fresh activity, since JUnit creates a new instance per test method and the field
 * builds the activity.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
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
import nl.minvws.encoding.Base45
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so the layout is inflated and
     * bound before any test reads the binding.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The binding is found from the layout root, the first child under android.R.id.content.
     */
    private val binding: ActivityMainBinding =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /**
     * Runs main-looper work queued within the next 100 ms, so posted UI changes have landed before
     * views are checked.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun shown(vararg views: View) = views.map { it.visibility == View.VISIBLE }

    private fun text(view: View) = (view as android.widget.TextView).text.toString()

    /** Presses Scan, then hands the capture screen's answer back as Android would. */
    private fun scan(contents: String?) {
        binding.activityMainButtonScan.performClick()
        // The Scan click must have started an activity for result; that recorded request supplies
        // the Intent the answer is matched to.
        val started = shadowOf(activity).nextStartedActivityForResult
        val result = Intent().putExtra(Intents.Scan.RESULT, contents)
        // Null contents stand for a cancelled capture screen: RESULT_CANCELED is sent, with a null
        // RESULT extra.
        shadowOf(activity).receiveResult(started.intent,
            if (contents == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        settle()
    }

    @Test
    fun startShowsTheWelcomeScreen() {
        with(binding) {
            assertEquals(listOf(true, true, true), shown(welcomeMessage, activityMainButtonScan, activityMainButtonHelp))
            // Before any scan, the certificate views, Share and the help card are all hidden.
            assertEquals(listOf(false, false, false, false, false, false),
                shown(header, vaccineCard, testCard, recoveryCard, activityMainButtonShare, helpCard))
        }
    }

    @Test
    fun scanButtonStartsQrCodeScanWithPrompt() {
        binding.activityMainButtonScan.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(IntentIntegrator.REQUEST_CODE, started.requestCode)
        assertEquals(Intents.Scan.ACTION, started.intent.action)
        assertEquals(IntentIntegrator.QR_CODE, started.intent.getStringExtra(Intents.Scan.FORMATS))
        assertEquals(activity.getString(R.string.scan_prompt), started.intent.getStringExtra(Intents.Scan.PROMPT_MESSAGE))
    }

    @Test
    fun scannedVaccinationShowsHolderAndVaccineCard() {
        // A fixed clock keeps the shown age at 31 whatever day the test runs; the holder's
        // birthday in that year has already passed.
        SystemClock.setCurrentTimeMillis(1623657600000L) // 2021-06-14
        scan(Certificates.scanned(Certificates.vaccine()))
        assertEquals("Scanned", ShadowToast.getTextOfLatestToast())
        with(binding) {
            assertEquals(listOf(false, true, true, false, false), shown(welcomeMessage, header, vaccineCard, testCard, recoveryCard))
            assertEquals(listOf("Marie", "Martin", "1.3.0"), listOf(text(firstName), text(lastName), text(version)))
            assertEquals(activity.getString(R.string.dob, "17/05/1990"), text(dateOfBirth))
            assertEquals(activity.getString(R.string.age, "31"), text(age))
            // Coded fields appear as the names Datas looks up, and the ISO vaccination date as
            // dd/MM/yyyy; dose numbers stay digits.
            assertEquals(listOf("COVID-19", "SARS-CoV-2 mRNA vaccine", "Comirnaty", "BioNTech Manufacturing GmbH", "2", "2",
                "14/06/2021", "FR", "CNAM", "URN:UVCI:01:FR:VACCINE#1"),
                listOf(vaccineDisease, vaccineVaccineOrProphylaxis, vaccineVaccineMedicinalProduct,
                    vaccineMarketingAuthorization, vaccineDoseNumber, vaccineTotalSeriesOfDoses, vaccineDateOfVaccination,
                    vaccineCountryOfVaccination, vaccineCertificateIssuer, vaccineUniqueCertificateIdentifier).map(::text))
            // Dose 2 of a 2-dose series gives the status strip vaccineOk; dose 1 of 2 in the next
            // test gives vaccineKo.
            assertEquals(activity.getColor(R.color.vaccineOk), (vaccineStatus.background as ColorDrawable).color)
        }
    }

    @Test
    fun incompleteVaccinationTakesTheKoColour() {
        scan(Certificates.scanned(Certificates.vaccine(doseNumber = 1, totalSeriesOfDoses = 2)))
        assertEquals(activity.getColor(R.color.vaccineKo), (binding.vaccineStatus.background as ColorDrawable).color)
    }

    @Test
    fun scannedTestShowsOnlyTheTestCard() {
        scan(Certificates.scanned(Certificates.test))
        with(binding) {
            assertEquals(listOf(false, true, false, true, false), shown(welcomeMessage, header, vaccineCard, testCard, recoveryCard))
            // Sample collection and result both show only the day, since formatting keeps just the
            // leading date of each timestamp.
            assertEquals(listOf("COVID-19", "Rapid immunoassay", "Rapid test", "1232", "14/06/2021", "14/06/2021",
                "Not detected", "Pharmacie du Centre", "FR", "CNAM", "URN:UVCI:01:FR:TEST#2"),
                listOf(testDisease, testTypeOfTest, testTestName, testTestManufacturer, testDateOfSampleCollection,
                    testDateOfTestResult, testTestResult, testTestingCentre, testCountryOfTest, testCertificateIssuer,
                    testUniqueCertificateIdentifier).map(::text))
        }
    }

    @Test
    fun scannedRecoveryShowsOnlyTheRecoveryCard() {
        scan(Certificates.scanned(Certificates.recovery))
        with(binding) {
            assertEquals(listOf(false, true, false, false, true), shown(welcomeMessage, header, vaccineCard, testCard, recoveryCard))
            assertEquals(listOf("COVID-19", "01/03/2021", "FR", "CNAM", "12/03/2021", "01/09/2021", "URN:UVCI:01:FR:RECOVERY#3"),
                listOf(recoveryDisease, recoveryDateOfFirstPositiveTestResult, recoveryCountryOfTest,
                    recoveryCertificateIssuer, recoveryCertificateValidFrom, recoveryCertificateValidUntil,
                    recoveryUniqueCertificateIdentifier).map(::text))
        }
    }

    @Test
    fun cancelledScanChangesNothing() {
        // A cancelled scan only raises a toast; the welcome screen stays.
        scan(null)
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(true, false), shown(binding.welcomeMessage, binding.header))
    }

    @Test
    fun unreadableScanKeepsTheCertificateShown() {
        scan(Certificates.scanned(Certificates.recovery))
        // Deflated bytes that are not CBOR give an "Error" toast.
        scan(Certificates.deflatedScan("hello".toByteArray()))
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        // Base45 text with no zlib data still toasts "Scanned", yet the earlier recovery card
        // stays visible. A scan that decodes to nothing leaves the shown certificate in place.
        scan(Base45.getEncoder().encodeToString("hello".toByteArray()))
        assertEquals("Scanned", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(false, true), shown(binding.welcomeMessage, binding.recoveryCard))
    }

    @Test
    fun helpButtonTogglesHelpAndHidesScanAndShare() {
        // A certificate is scanned first so Share is visible before help hides it.
        scan(Certificates.scanned(Certificates.vaccine()))
        with(binding) {
            activityMainButtonHelp.performClick()
            settle()
            assertEquals(listOf(true, false, false), shown(helpCard, activityMainButtonScan, activityMainButtonShare))
            activityMainButtonHelp.performClick()
            settle()
            assertEquals(listOf(false, true, true), shown(helpCard, activityMainButtonScan, activityMainButtonShare))
        }
    }

    @Test
    fun tapOnHelpCardAndBackDismissHelp() {
        binding.activityMainButtonHelp.performClick()
        settle()
        binding.helpCard.performClick()
        settle()
        assertEquals(listOf(false, true), shown(binding.helpCard, binding.activityMainButtonScan))
        binding.activityMainButtonHelp.performClick()
        settle()
        // With help open, the first back press only closes help and the activity keeps running;
        // the second press finishes it.
        activity.onBackPressed()
        settle()
        assertEquals(listOf(false, false), listOf(binding.helpCard.visibility == View.VISIBLE, activity.isFinishing))
        activity.onBackPressed()
        // isFinishing is read without settle, so finishing takes effect within onBackPressed
        // itself.
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun shareButtonSendsTheCertificateAsText() {
        val scanned = Certificates.scanned(Certificates.test)
        scan(scanned)
        binding.activityMainButtonShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.share_using), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the decoded certificate's toString, decoded again here from the same
        // scan text, not the raw scanned string.
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", DigitalGreenCertificateTools.decodeEHC(scanned).toString()),
            listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
    }
}
