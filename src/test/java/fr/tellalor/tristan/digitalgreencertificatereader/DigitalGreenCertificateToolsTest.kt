/*
 * Feeds decodeEHC scans built by Certificates and compares the results with expected
 * GreenCertificate values, one per kind. It also covers a long payload, a missing prefix,
 * undecodable input, and how convertToSimpleType maps CBOR items.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

import co.nstant.`in`.cbor.model.ByteString
import fr.tellalor.tristan.digitalgreencertificatereader.Certificates.scanned
import fr.tellalor.tristan.digitalgreencertificatereader.DigitalGreenCertificateTools.Companion.convertToSimpleType
import fr.tellalor.tristan.digitalgreencertificatereader.DigitalGreenCertificateTools.Companion.decodeEHC
import nl.minvws.encoding.Base45
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigInteger

class DigitalGreenCertificateToolsTest {
    /**
     * Given name first, matching nam.gn "Marie" and nam.fn "Martin" in Certificates.
     */
    private val holder = FirstNameName("Marie", "Martin")

    @Test
    fun decodesEachKindOfCertificate() {
        // The Int dose number 1 comes back as the string "1".
        assertEquals(GreenCertificate(holder, "1.3.0", "1990-05-17", vaccine = Vaccine("840539006", "1119349007",
            "EU/1/20/1528", "ORG-100030215", "1", "2", "2021-06-14", "FR", "CNAM", "URN:UVCI:01:FR:VACCINE#1")),
            decodeEHC(scanned(Certificates.vaccine(doseNumber = 1))))
        assertEquals(GreenCertificate(holder, "1.3.0", "1990-05-17", test = Test("840539006", "LP217198-3",
            "Rapid test", "1232", "2021-06-14T10:00:00Z", "2021-06-14T11:30:00Z", "260415000", "Pharmacie du Centre",
            "FR", "CNAM", "URN:UVCI:01:FR:TEST#2")),
            decodeEHC(scanned(Certificates.test)))
        assertEquals(GreenCertificate(holder, "1.3.0", "1990-05-17", recovery = Recovery("840539006", "2021-03-01",
            "FR", "CNAM", "2021-03-12", "2021-09-01", "URN:UVCI:01:FR:RECOVERY#3")),
            decodeEHC(scanned(Certificates.recovery)))
    }

    @Test
    fun decodesACertificateOver1000BytesInflated() {
        // The 20 characters with one two-byte é make 21 UTF-8 bytes, so 60 repeats give 1260
        // bytes, over 1000 once inflated.
        val centre = "Centre de dépistage ".repeat(60)
        val test = (Certificates.test["t"] as List<*>)[0] as Map<*, *> + ("tc" to centre)
        assertEquals(centre, decodeEHC(scanned(Certificates.test + ("t" to listOf(test))))!!.test!!.testingCentre)
    }

    @Test
    fun prefixMayBeAbsent() {
        assertEquals(decodeEHC(scanned(Certificates.recovery)), decodeEHC(scanned(Certificates.recovery, prefix = "")))
    }

    @Test
    fun contentWithoutZlibDataOrEntryGivesNoCertificate() {
        assertNull(decodeEHC(Base45.getEncoder().encodeToString("hello".toByteArray())))
        // This map has no holder name and no v, t or r list, and it decodes to null.
        assertNull(decodeEHC(scanned(mapOf("ver" to "1.3.0", "dob" to "1990-05-17"))))
    }

    @Test
    fun convertToSimpleTypeUnwrapsNestedItems() {
        val item = Certificates.cborItem(mapOf(-260 to mapOf(1 to listOf("nam", 2))))
        // Integers come back as BigInteger, negative ones included; strings stay String, and byte
        // strings become a raw ByteArray.
        assertEquals(mapOf(BigInteger("-260") to mapOf(BigInteger.ONE to listOf("nam", BigInteger.TWO))),
            convertToSimpleType(item))
        assertArrayEquals(byteArrayOf(1, 2), convertToSimpleType(ByteString(byteArrayOf(1, 2))) as ByteArray)
    }
}
