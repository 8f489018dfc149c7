/*
 * Builds certificates for the decoder and activity tests: three DGC maps share one holder, and
 * scanned wraps any of them into the text a QR scan returns. cborItem turns Kotlin maps, lists,
 * strings and Ints into CBOR items, and cbor serialises an item. deflatedScan compresses and
 * encodes raw bytes, so tests can also feed content that is no certificate at all.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

import co.nstant.`in`.cbor.CborEncoder
import co.nstant.`in`.cbor.model.Array
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.NegativeInteger
import co.nstant.`in`.cbor.model.Tag
import co.nstant.`in`.cbor.model.UnicodeString
import co.nstant.`in`.cbor.model.UnsignedInteger
import nl.minvws.encoding.Base45
import java.io.ByteArrayOutputStream
import java.util.zip.DeflaterOutputStream

/**
 * Makes the scanned text of a certificate as issuers lay it out: the DGC under claim -260 -> 1 of a
 * CBOR map, wrapped as COSE_Sign1 (tag 18), zlib-deflated, Base45-encoded, behind "HC1:".
 */
object Certificates {
    /**
     * Holder fields shared by every certificate; each kind adds exactly one of the "v", "t" or "r"
     * lists to them.
     */
    private val holder = mapOf(
        "ver" to "1.3.0",
        "nam" to mapOf("fn" to "Martin", "gn" to "Marie"),
        "dob" to "1990-05-17"
    )

    /**
     * Dose number and series size are parameters so tests can build an incomplete series, such as
     * dose 1 of 2.
     */
    fun vaccine(doseNumber: Int = 2, totalSeriesOfDoses: Int = 2) = holder + ("v" to listOf(mapOf(
        "tg" to "840539006", "vp" to "1119349007", "mp" to "EU/1/20/1528", "ma" to "ORG-100030215",
        "dn" to doseNumber, "sd" to totalSeriesOfDoses, "dt" to "2021-06-14", "co" to "FR",
        "is" to "CNAM", "ci" to "URN:UVCI:01:FR:VACCINE#1"
    )))

    val test = holder + ("t" to listOf(mapOf(
        "tg" to "840539006", "tt" to "LP217198-3", "nm" to "Rapid test", "ma" to "1232",
        "sc" to "2021-06-14T10:00:00Z", "dr" to "2021-06-14T11:30:00Z", "tr" to "260415000",
        "tc" to "Pharmacie du Centre", "co" to "FR", "is" to "CNAM", "ci" to "URN:UVCI:01:FR:TEST#2"
    )))

    val recovery = holder + ("r" to listOf(mapOf(
        "tg" to "840539006", "fr" to "2021-03-01", "co" to "FR", "is" to "CNAM",
        "df" to "2021-03-12", "du" to "2021-09-01", "ci" to "URN:UVCI:01:FR:RECOVERY#3"
    )))

    fun scanned(dgc: Map<String, Any>, prefix: String = "HC1:"): String {
        val claims = mapOf(1 to "FR", 6 to 1623657600, -260 to mapOf(1 to dgc))
        val cose = Array()
        // In order, the COSE array holds the protected header as bstr-wrapped CBOR, an empty
        // unprotected map, the claims as bstr-wrapped CBOR and 64 zero bytes in the signature
        // slot.
        cose.add(ByteString(cbor(cborItem(mapOf(1 to -7)))))
        cose.add(co.nstant.`in`.cbor.model.Map())
        cose.add(ByteString(cbor(cborItem(claims))))
        cose.add(ByteString(ByteArray(64)))
        cose.setTag(Tag(18))
        return deflatedScan(cbor(cose), prefix)
    }

    fun deflatedScan(content: ByteArray, prefix: String = "HC1:"): String {
        val zlib = ByteArrayOutputStream()
        // use closes the deflater, which finishes the zlib stream; reading zlib before the close
        // would miss the end of the data.
        DeflaterOutputStream(zlib).use { it.write(content) }
        return prefix + Base45.getEncoder().encodeToString(zlib.toByteArray())
    }

    /**
     * Negative Ints become NegativeInteger. Any null element or key throws at !!, and types such
     * as Long or Boolean throw IllegalArgumentException.
     */
    fun cborItem(value: Any): DataItem = when (value) {
        is String -> UnicodeString(value)
        is Int -> if (value < 0) NegativeInteger(value.toLong()) else UnsignedInteger(value.toLong())
        is ByteArray -> ByteString(value)
        is List<*> -> Array().also { array -> value.forEach { array.add(cborItem(it!!)) } }
        is Map<*, *> -> co.nstant.`in`.cbor.model.Map().also { map ->
            value.forEach { (k, v) -> map.put(cborItem(k!!), cborItem(v!!)) }
        }
        else -> throw IllegalArgumentException("no CBOR form for $value")
    }

    fun cbor(item: DataItem): ByteArray =
        ByteArrayOutputStream().also { CborEncoder(it).encode(item) }.toByteArray()
}
