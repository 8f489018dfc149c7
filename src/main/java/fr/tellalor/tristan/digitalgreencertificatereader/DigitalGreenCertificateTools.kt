/*
 * Turns the text of a scanned certificate QR code into a GreenCertificate. decodeEHC strips an
 * optional "HC1" and ":" prefix, Base45-decodes the rest, inflates the zlib stream and reads two
 * nested CBOR layers. convertToSimpleType, convertMapToSimpleType and convertArrayToSimpleType
 * recurse through the inner CBOR tree so that its claims can be read as plain maps, lists, strings
 * and BigInteger numbers. decodeEHC then reads the name, version, date of birth and the first
 * vaccination, test or recovery entry. The helpers keep no state, so they can be called in any
 * order.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

import co.nstant.`in`.cbor.CborDecoder
import co.nstant.`in`.cbor.CborException
import co.nstant.`in`.cbor.model.Array
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.DoublePrecisionFloat
import co.nstant.`in`.cbor.model.MajorType
import co.nstant.`in`.cbor.model.NegativeInteger
import co.nstant.`in`.cbor.model.Tag
import co.nstant.`in`.cbor.model.UnicodeString
import co.nstant.`in`.cbor.model.UnsignedInteger

import nl.minvws.encoding.Base45

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.util.zip.DataFormatException
import java.util.zip.Inflater

class DigitalGreenCertificateTools {
    companion object {
        private const val TAG ="DigitalGreenCertificate"

        /**
         * decodeEHC returns null when the decoded data does not start with the zlib header byte,
         * or when the claims hold none of "v", "t" or "r". Casting a missing or differently shaped
         * entry throws rather than returning null, in addition to the declared CBOR and inflate
         * exceptions.
         */
        @Throws(CborException::class, DataFormatException::class)
        fun decodeEHC (b45_data: String): GreenCertificate? {
            // Stays null unless one of the three branches below builds a certificate.
            var greenCertificate: GreenCertificate?  = null
            var workingString: String = b45_data
            // The two prefix checks are independent, so "HC1:abc", "HC1abc", ":abc" and "abc" all
            // reach the decoder as "abc".
            if(b45_data.startsWith("HC1")) {
                workingString = b45_data.substring(3)
            }
            if(workingString.startsWith(":")){
                workingString = workingString.substring(1)
            }
            // Base45 turns each three characters back into two bytes and a trailing pair into one
            // byte, so a 3n-character string yields 2n bytes of compressed payload.
            val decoded: ByteArray = Base45.getDecoder().decode(workingString)
            // 0x78 is the zlib header byte
            if(decoded[0] == 0x78.toByte()) {
                // Any other first byte skips this whole block, so uncompressed payloads yield
                // null.
                val decompresser = Inflater()
                decompresser.setInput(decoded, 0, decoded.size)
                val result = ByteArrayOutputStream()
                // Output is gathered in 1000-byte chunks, so a 2500-byte payload takes inflate
                // calls returning 1000, 1000 and 500, then a fourth call returning 0.
                val buffer = ByteArray(1000)
                try {
                    // inflate gives 0 once the data ends or runs out
                    var resultLength: Int = decompresser.inflate(buffer)
                    while (resultLength > 0) {
                        result.write(buffer, 0, resultLength)
                        resultLength = decompresser.inflate(buffer)
                    }
                } finally {
                    // end() frees the Inflater's native memory even when inflate throws
                    // DataFormatException on corrupt data.
                    decompresser.end()
                }

                // decode returns every top-level item, and only the first one, which is cast to an
                // array, is used.
                val cborDecoded = CborDecoder.decode(result.toByteArray())
                val cborArray: Array = cborDecoded[0] as Array
                // The third array element carries the payload as CBOR-encoded bytes, so those
                // bytes must be decoded a second time.
                val healthDataBytes: ByteString = cborArray.dataItems[2] as ByteString
                val healthDataCborDecoded = CborDecoder.decode(healthDataBytes.bytes)
                // Conversion makes integer keys BigInteger, which is why the lookups below use
                // BigInteger("-260") and BigInteger("1"): an Int key would not equal the
                // BigInteger, and get would return null.
                @Suppress("UNCHECKED_CAST") val healthData = convertToSimpleType(healthDataCborDecoded[0]) as Map<Any, Any>
                // The health certificate sits under claim -260, entry 1
                @Suppress("UNCHECKED_CAST") val data260 = healthData.get(BigInteger("-260")) as Map<Any, Any>
                @Suppress("UNCHECKED_CAST") val data1 = data260.get(BigInteger("1")) as Map<Any, Any>

                // The branches are tried in the order vaccine, test, recovery, so a payload
                // holding several lists is read as the first match, and each branch reads only
                // element 0 of its list.
                if(data1.containsKey("v")){
                    // An absent field becomes the text "null" through toString, while a missing
                    // "nam" or list fails its cast.
                    @Suppress("UNCHECKED_CAST") val name = data1.get("nam") as Map<String, Any>
                    @Suppress("UNCHECKED_CAST") val vaccines = data1.get("v") as ArrayList<Any>
                    @Suppress("UNCHECKED_CAST") val vaccine = vaccines.get(0) as Map<Any, Any>

                    // Arguments are positional: the test and recovery are null and the vaccine
                    // fills the sixth position.
                    greenCertificate = GreenCertificate(
                        FirstNameName(name.get("gn").toString(), name.get("fn").toString()),
                        data1.get("ver").toString(),
                        data1.get("dob").toString(),
                        null,
                        null,
                        Vaccine(
                            vaccine.get("tg").toString(),
                            vaccine.get("vp").toString(),
                            vaccine.get("mp").toString(),
                            vaccine.get("ma").toString(),
                            vaccine.get("dn").toString(),
                            vaccine.get("sd").toString(),
                            vaccine.get("dt").toString(),
                            vaccine.get("co").toString(),
                            vaccine.get("is").toString(),
                            vaccine.get("ci").toString()
                        )
                    )
                }else if (data1.containsKey("t")){
                    @Suppress("UNCHECKED_CAST") val name = data1.get("nam") as Map<String, Any>
                    @Suppress("UNCHECKED_CAST") val tests = data1.get("t") as ArrayList<Any>
                    @Suppress("UNCHECKED_CAST") val test = tests.get(0) as Map<Any, Any>
                    // Here the test fills the fourth position, and the recovery and vaccine stay
                    // null.
                    greenCertificate = GreenCertificate(
                        FirstNameName(name.get("gn").toString(), name.get("fn").toString()),
                        data1.get("ver").toString(),
                        data1.get("dob").toString(),
                        Test(
                            test.get("tg").toString(),
                            test.get("tt").toString(),
                            test.get("nm").toString(),
                            test.get("ma").toString(),
                            test.get("sc").toString(),
                            test.get("dr").toString(),
                            test.get("tr").toString(),
                            test.get("tc").toString(),
                            test.get("co").toString(),
                            test.get("is").toString(),
                            test.get("ci").toString()
                        ),
                        null,
                        null
                    )
                }
                else if (data1.containsKey("r")){
                    @Suppress("UNCHECKED_CAST") val name = data1.get("nam") as Map<String, Any>
                    @Suppress("UNCHECKED_CAST") val recoveries = data1.get("r") as ArrayList<Any>
                    @Suppress("UNCHECKED_CAST") val recovery = recoveries.get(0) as Map<Any, Any>
                    // The recovery fills the fifth position, between the null test and the null
                    // vaccine.
                    greenCertificate = GreenCertificate(
                        FirstNameName(name.get("gn").toString(), name.get("fn").toString()),
                        data1.get("ver").toString(),
                        data1.get("dob").toString(),
                        null,
                        Recovery(
                            recovery.get("tg").toString(),
                            recovery.get("fr").toString(),
                            recovery.get("co").toString(),
                            recovery.get("is").toString(),
                            recovery.get("df").toString(),
                            recovery.get("du").toString(),
                            recovery.get("ci").toString()
                        ),
                        null
                    )
                }
            }
            return greenCertificate
        }

        /**
         * To transform a Cbor DataItem into its simple type.
         */
        fun convertToSimpleType(item: DataItem): Any {
            // Every CBOR major type is listed, so the when is exhaustive and needs no else. Maps
            // and arrays recurse, while leaves become ByteArray, String or BigInteger values, and
            // SPECIAL items are read as DoublePrecisionFloat.
            return when (item.majorType) {
                MajorType.ARRAY -> convertArrayToSimpleType(item as Array)
                MajorType.BYTE_STRING -> (item as ByteString).bytes
                MajorType.SPECIAL -> (item as DoublePrecisionFloat).value
                MajorType.INVALID -> ""
                MajorType.MAP -> convertMapToSimpleType(item as co.nstant.`in`.cbor.model.Map)
                MajorType.NEGATIVE_INTEGER -> (item as NegativeInteger).value
                MajorType.TAG -> (item as Tag).value
                MajorType.UNICODE_STRING -> (item as UnicodeString).string
                MajorType.UNSIGNED_INTEGER -> (item as UnsignedInteger).value
            }
        }



        /**
         * To transform a map collection into a map with a simple type.
         */
        fun convertMapToSimpleType(item: co.nstant.`in`.cbor.model.Map): MutableMap<Any, Any> {
            // Keys are converted too, so a CBOR map keyed by -260 and "v" becomes one keyed by a
            // BigInteger and a String. LinkedHashMap keeps the CBOR order, and when two keys
            // convert to equal values only the later entry remains.
            val keys = item.keys
            var currentKey: Any
            val currentMap = java.util.LinkedHashMap<Any,Any>()
            for(key in keys){
                currentKey = convertToSimpleType(key)
                // ByteArray keys compare by identity, so an entry keyed by a byte string cannot be
                // looked up by its content.
                currentMap[currentKey] = convertToSimpleType(item[key])
            }
            return  currentMap
        }

        /**
         * To transform an Array collection into a list with a simple type.
         */
        fun convertArrayToSimpleType(item: Array): MutableList<Any> {
            var currentItem : Any
            val currentList : MutableList<Any> = ArrayList()
            // Each element is converted recursively in order, so nested arrays become nested lists
            // and index 0 here matches index 0 in the CBOR array.
            for(dataItem in item.dataItems){
                currentItem = convertToSimpleType(dataItem)
                currentList.add(currentItem)
            }
            return currentList
        }

    }

}
