/*
 * Declares click callbacks that each receive the clicked View, for the main action, for showing
 * and dismissing help, and for sharing.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

import android.view.View

interface ClickHandler {
    fun onButtonClick(view: View)
    fun onHelpButtonClick(view: View)
    fun onHelpDismissClick(view: View)
    fun onShareButtonClick(view: View)
}
