/*
 * Holds ten string fields as one immutable value, compared field by field through the generated
 * equals.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

/**
 * Dose counts are strings too, so comparing doseNumber with totalSeriesOfDoses numerically needs
 * conversion first.
 */
data class Vaccine(
    val disease: String,
    val vaccineOrProphylaxis: String,
    val vaccineMedicinalProduct: String,
    val marketingAuthorization: String,
    val doseNumber: String,
    val totalSeriesOfDoses: String,
    val dateOfVaccination: String,
    val countryOfVaccination: String,
    val certificateIssuer: String,
    val uniqueCertificateIdentifier: String,
)
