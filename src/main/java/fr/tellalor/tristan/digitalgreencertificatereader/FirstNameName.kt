/*
 * decodeEHC fills firstName from "gn" and name from "fn".
 */
package fr.tellalor.tristan.digitalgreencertificatereader

data class FirstNameName(val firstName: String, val name: String)
