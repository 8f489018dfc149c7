/*
 * Keeps the current GreenCertificate and whether help is shown in LiveData, exposing read-only
 * views that only the two setters change.
 */
package fr.tellalor.tristan.digitalgreencertificatereader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AppViewModel : ViewModel() {

    private val _greenCertificate = MutableLiveData<GreenCertificate>()
    val greenCertificate: LiveData<GreenCertificate>
        get() = _greenCertificate

    private val _showHelp = MutableLiveData<Boolean>()
    val showHelp: LiveData<Boolean>
        get() = _showHelp

    fun setCertificate(greenCertificate: GreenCertificate) {
        // postValue queues the value for delivery on the main thread, so this setter may be called
        // from any thread.
        _greenCertificate.postValue(greenCertificate)
    }

    fun setHelpVisibility(showHelpView: Boolean) {
        _showHelp.postValue(showHelpView)
    }

}
