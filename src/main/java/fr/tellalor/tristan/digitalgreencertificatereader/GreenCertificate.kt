/*
 * One decoded certificate; decodeEHC sets exactly one of test, recovery and vaccine.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

data class GreenCertificate(
    val name: FirstNameName,
    val version: String,
    val dob: String,
    val test: Test? = null,
    val recovery: Recovery? = null,
    val vaccine: Vaccine? = null
)
