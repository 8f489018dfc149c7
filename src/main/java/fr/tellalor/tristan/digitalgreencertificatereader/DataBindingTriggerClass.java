/*
 * Declares an empty public class that carries no state or behavior of its own.
 */
package fr.tellalor.tristan.digitalgreencertificatereader;

public class DataBindingTriggerClass {
}
