/*
 * Checks the Datas helpers under Robolectric, which supplies android.icu's Calendar: the
 * code-to-name lookups, date formatting, and age from a birth date.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

import android.icu.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class DatasTest {
    @Test
    fun lookupsMarkUnknownCodesAndLeaveNullEmpty() {
        val lookups = listOf(Datas.Companion::getDiseasesName, Datas.Companion::getVaccineProphylaxisName,
            Datas.Companion::getVaccineName, Datas.Companion::getVaccinesProviderName,
            Datas.Companion::getTestTypesName, Datas.Companion::getTestResultName)
        for (lookup in lookups) {
            assertEquals(listOf("???", ""), listOf(lookup("unknown"), lookup(null)))
        }
    }

    @Test
    fun formatedDateReadsTheLeadingDate() {
        // Only a leading yyyy-MM-dd is read, so a full timestamp formats like a bare date; other
        // text and null give "".
        assertEquals(listOf("14/06/2021", "14/06/2021", "", ""),
            listOf("2021-06-14", "2021-06-14T10:00:00Z", "14 June 2021", null).map(Datas.Companion::getFormatedDate))
    }

    @Test
    fun ageIsOneLessBeforeThisYearsBirthday() {
        val birth = Calendar.getInstance()
        birth.add(Calendar.YEAR, -30)
        val onBirthday = SimpleDateFormat("yyyy-MM-dd").format(birth.time)
        // Moving the birth date one day later puts the birthday tomorrow, so the age drops from 30
        // to 29. Both dates derive from today's clock, so the test holds on any day.
        birth.add(Calendar.DAY_OF_MONTH, 1)
        val dayBeforeBirthday = SimpleDateFormat("yyyy-MM-dd").format(birth.time)
        assertEquals(listOf("30", "29", "", ""),
            listOf(onBirthday, dayBeforeBirthday, "junk", null).map(Datas.Companion::getAge))
    }
}
