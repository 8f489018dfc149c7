/*
 * Holds seven string fields as one immutable value, with equality, hashing, copy and printing
 * generated from all of them.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

data class Recovery(
    val disease: String,
    val dateOfFirstPositiveTestResult: String,
    val countryOfTest: String,
    val certificateIssuer: String,
    val certificateValidFrom: String,
    val certificateValidUntil: String,
    val uniqueCertificateIdentifier: String,
)
