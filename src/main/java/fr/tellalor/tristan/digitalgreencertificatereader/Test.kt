/*
 * Holds eleven string fields as one immutable value; dates and the result stay raw text, since the
 * class does no parsing or checking.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

data class Test(
    val disease: String,
    val typeOfTest: String,
    val testName: String,
    val testManufacturer: String,
    val dateOfSampleCollection: String,
    val dateOfTestResult: String,
    val testResult: String,
    val testingCentre: String,
    val countryOfTest: String,
    val certificateIssuer: String,
    val uniqueCertificateIdentifier: String,
)
