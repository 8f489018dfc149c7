/*
 * Turns the short keys and coded values of a digital green certificate into readable text, and
 * formats its dates. Each lookup getter reads one table and returns an empty string for a null
 * code or "???" for a code the table lacks. The date helpers parse "yyyy-MM-dd" strings, then
 * either reformat them or compute an age against the device clock. Everything sits in a companion
 * object with @JvmStatic, so Java code can call the methods statically on Datas.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

import android.icu.util.Calendar
import java.text.ParseException
import java.text.SimpleDateFormat

class Datas {
    companion object {
        /**
         * Describes the field keys of a vaccination entry; tg, co, is and ci also appear in the
         * test and recovery tables, each time with its own description.
         */
        val tagsVaccineMeaning = mapOf(
            "tg" to "disease or agent targeted",
            "vp" to "vaccine or prophylaxis",
            "mp" to "vaccine medicinal product",
            "ma" to "Marketing Authorization Holder - if no MAH present, then manufacturer",
            "dn" to "Dose Number",
            "sd" to "Total Series of Doses",
            "dt" to "Date of Vaccination",
            "co" to "Country of Vaccination",
            "is" to "Certificate Issuer",
            "ci" to "Unique Certificate Identifier: UVCI"
        )

        /**
         * Same kind of table for a test entry; sc and dr hold a time as well as a date.
         */
        val tagsTestMeaning = mapOf(
            "tg" to "disease or agent targeted",
            "tt" to "Type of Test",
            "nm" to "Test Name",
            "ma" to "Test Manufacturer",
            "sc" to "Date/Time of Sample Collection",
            "dr" to "Date/Time of Test Result",
            "tr" to "Test Result",
            "tc" to "Testing Centre",
            "co" to "Country of Test",
            "is" to "Certificate Issuer",
            "ci" to "Unique Certificate Identifier, UVCI"
        )

        /**
         * Recovery entry keys; df and du mark the start and end of the validity period.
         */
        val tagsRecoveryMeaning = mapOf(
            "tg" to "disease or agent targeted",
            "fr" to "ISO 8601 Date of First Positive Test Result",
            "co" to "Country of Test",
            "is" to "Certificate Issuer",
            "df" to "ISO 8601 Date: Certificate Valid From",
            "du" to "Certificate Valid Until",
            "ci" to "Unique Certificate Identifier, UVCI"
        )


        /**
         * Keys that sit outside the vaccination, test and recovery entries, including the group
         * keys v, t and r.
         */
        val tagsGeneralMeaning = mapOf(
            "nam" to "Surname(s), forename(s) - in that order",
            "dob" to "Date of Birth, ISO 8601",
            "dsc" to "Document Signing Certificate: 8 bytes",
            "v" to "Vaccination Group",
            "t" to "Vaccination Group",
            "r" to "Recovery Group"
        )

        /**
         * From here on, the tables map coded values rather than keys to display names, and each
         * getter below reads exactly one of them.
         */
        val diseasesMap = mapOf(
            "840539006" to "COVID-19"
        )

        val vaccineProphylaxisNames = mapOf(
            "1119305005" to "SARS-CoV-2 antigen vaccine",
            "1119349007" to "SARS-CoV-2 mRNA vaccine",
            "J07BX03" to "covid-19 vaccines"
        )

        val vaccinesNames = mapOf(
            "EU/1/20/1528" to "Comirnaty",
            "EU/1/20/1507" to "Spikevax",
            "EU/1/21/1529" to "Vaxzevria",
            "EU/1/20/1525" to "COVID-19 Vaccine Janssen",
            "CVnCoV" to "CVnCoV",
            "NVXCoV2373" to "NVXCoV2373",
            "Sputnik-V" to "Sputnik V",
            "Convidecia" to "Convidecia",
            "EpiVacCorona" to "EpiVacCorona",
            "BBIBP-CorV" to "BBIBPCorV",
            "InactivatedSARS-CoV-2-Vero-Cell" to "Inactivated SARSCoV-2 (Vero Cell)",
            "CoronaVac" to "CoronaVac",
            "Covaxin" to "Covaxin"
        )

        /**
         * Keyed by an organisation identifier or, for some entries, by a plain name; read by
         * getVaccinesProviderName.
         */
        val vaccinesProvider = mapOf(
            "ORG-100001699" to "AstraZeneca AB",
            "ORG-100030215" to "BioNTech Manufacturing GmbH",
            "ORG-100001417" to "Janssen-Cilag International",
            "ORG-100031184" to "Moderna Biotech Spain S.L.",
            "ORG-100006270" to "Curevac AG",
            "ORG-100013793" to "CanSino Biologics",
            "ORG-100020693" to "China Sinopharm International Corp. - Beijing location",
            "ORG-100010771" to "Sinopharm Weiqida Europe Pharmaceutical s.r.o. - Prague location",
            "ORG-100024420" to "Sinopharm Zhijun (Shenzhen) Pharmaceutical Co. Ltd. - Shenzhen location",
            "ORG-100032020" to "Novavax CZ AS",
            "GamaleyaResearchInstitute" to "Gamaleya Research Institute",
            "VectorInstitute" to "Vector Institute",
            "SinovacBiotech" to "Sinovac Biotech",
            "BharatBiotech" to "Bharat Biotech"
        )

        val testTypesNames = mapOf(
            "LP6464-4" to "Nucleic acid amplification with probe detection",
            "LP217198-3" to "Rapid immunoassay"
        )

        val testResultNames = mapOf(
            "260415000" to "Not detected",
            "260373001" to "Detected"
        )

        /**
         * This function allows you to get the full name of a disease from its code.
         */
        @JvmStatic
        fun getDiseasesName(diseasesCode: String?): String {
            // A null code yields an empty string, while a code that is present but not listed
            // yields "???", so a missing field and an unknown value display differently.
            if (diseasesCode == null) return ""
            return diseasesMap[diseasesCode] ?: "???"
        }

        /**
         * This function allows you to get the name of a prophylaxis vaccine from its code.
         */
        @JvmStatic
        fun getVaccineProphylaxisName(vaccineCode: String?): String {
            // Same null and unknown-code handling as getDiseasesName, applied to
            // vaccineProphylaxisNames.
            if (vaccineCode == null) return ""
            return vaccineProphylaxisNames[vaccineCode] ?: "???"
        }

        /**
         * This function allows you to get the full name of the vaccine from its code.
         */
        @JvmStatic
        fun getVaccineName(vaccineCode: String?): String {
            if (vaccineCode == null) return ""
            return vaccinesNames[vaccineCode] ?: "???"
        }

        /**
         * This function allows you to get the full name of the vaccine provider from its code.
         */
        @JvmStatic
        fun getVaccinesProviderName(vaccineProviderCode: String?): String {
            if (vaccineProviderCode == null) return ""
            return vaccinesProvider[vaccineProviderCode] ?: "???"
        }

        /**
         * This function allows you to get the name of the test type from its code.
         */
        @JvmStatic
        fun getTestTypesName(testTypeCode: String?): String {
            if (testTypeCode == null) return ""
            return testTypesNames[testTypeCode] ?: "???"
        }

        /**
         * This function allows you to get the name of the test result from its code.
         */
        @JvmStatic
        fun getTestResultName(testResultCode: String?): String {
            // Only two result codes are listed, so any other value comes back as "???".
            if (testResultCode == null) return ""
            return testResultNames[testResultCode] ?: "???"
        }

        /**
         * Converts a "yyyy-MM-dd" date into "dd/MM/yyyy", or "" if it can't be parsed.
         */
        @JvmStatic
        fun getFormatedDate(originalDate: String?): String {
            if (originalDate == null ) return ""
            return try {
                // New formatter instances are built on each call because SimpleDateFormat keeps
                // mutable state and cannot be shared safely between threads.
                val currentFormat = SimpleDateFormat("yyyy-MM-dd")
                val newFormat = SimpleDateFormat("dd/MM/yyyy")
                // The parser reads year, month and day in that order, and newFormat writes them
                // back as day/month/year, with day and month padded to two digits; a string that
                // cannot be parsed throws ParseException, which the catch turns into "".
                val date = currentFormat.parse(originalDate)
                if (date != null) {
                    newFormat.format(date)
                } else {
                    ""
                }
            } catch (e: ParseException) {
                ""
            }
        }

        /**
         * Returns the age in years for a "yyyy-MM-dd" birth date, or "" if it can't be parsed.
         */
        @JvmStatic
        fun getAge(originalDate: String?): String {
            if (originalDate == null) return ""
            return try {
                val currentFormat = SimpleDateFormat("yyyy-MM-dd")
                val dob = currentFormat.parse(originalDate)
                // today comes from the device clock in the default time zone, so the result
                // follows whatever date the device reports.
                val today = Calendar.getInstance()
                val dobCal = Calendar.getInstance()
                // Loads the java.util.Date returned by the parser into a calendar, so that month
                // and day can be compared field by field.
                dobCal.time = dob!!
                var age = today.get(Calendar.YEAR) - dobCal.get(Calendar.YEAR)
                // Birthday not reached yet this year
                if (today.get(Calendar.MONTH) < dobCal.get(Calendar.MONTH) ||
                    (today.get(Calendar.MONTH) == dobCal.get(Calendar.MONTH) &&
                        today.get(Calendar.DAY_OF_MONTH) < dobCal.get(Calendar.DAY_OF_MONTH))
                ) {
                    // Example: with a year difference of 30 and today on day 10 of the birth
                    // month, a birth day of 15 gives 29; on day 15 itself the age stays 30.
                    age--
                }
                // The age is returned as text, matching the empty string returned when parsing
                // fails.
                age.toString()
            } catch (e: ParseException) {
                ""
            }
        }
    }
}
