/*
 * Binds the main screen's views to an AppViewModel and a ClickHandler through the AndroidX data
 * binding runtime. The constructor collects the views with mapBindings and asks for a first bind.
 * After that, the setters and the LiveData change callbacks OR bits into one shared dirty mask
 * while holding the object's lock: 0x1 for the help LiveData, 0x2 for the certificate LiveData,
 * 0x4 for the handler, 0x8 for the view model and 0x10 for everything. executeBindings takes and
 * clears that mask and reads only the inputs whose bits are set. It then derives texts,
 * visibilities and a status colour from the certificate's vaccine, test and recovery parts and
 * writes them to the views. Clicks reach the handler through four reusable wrapper classes.
 */
package fr.tellalor.tristan.digitalgreencertificatereader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import fr.tellalor.tristan.digitalgreencertificatereader.AppViewModel;
import fr.tellalor.tristan.digitalgreencertificatereader.BR;
import fr.tellalor.tristan.digitalgreencertificatereader.ClickHandler;
import fr.tellalor.tristan.digitalgreencertificatereader.Datas;
import fr.tellalor.tristan.digitalgreencertificatereader.FirstNameName;
import fr.tellalor.tristan.digitalgreencertificatereader.GreenCertificate;
import fr.tellalor.tristan.digitalgreencertificatereader.R;
import fr.tellalor.tristan.digitalgreencertificatereader.Recovery;
import fr.tellalor.tristan.digitalgreencertificatereader.Test;
import fr.tellalor.tristan.digitalgreencertificatereader.Vaccine;

/**
 * Binding for the main layout. The view fields and the mHandler and mViewmodel variables are
 * inherited from ActivityMainBinding, and this class fills and refreshes them.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null, so mapBindings is given no description of included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slot in the bindings array, for views that mapBindings looks
     * up by id. The slots used here run from 44 to 82, the end of the 83-slot array the public
     * constructor requests. Adding a view here means raising that size as well.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the welcome message value view lands in slot 44, which the private
        // constructor passes to the parent as its last view argument.
        sViewsWithIds.put(R.id.welcomeMessageValue, 44);
        sViewsWithIds.put(R.id.vaccine, 45);
        sViewsWithIds.put(R.id.vaccine_barrier, 46);
        sViewsWithIds.put(R.id.vaccine_picto, 47);
        sViewsWithIds.put(R.id.vaccine_name, 48);
        sViewsWithIds.put(R.id.vaccine_header_disease, 49);
        sViewsWithIds.put(R.id.vaccine_header_vaccineOrProphylaxis, 50);
        sViewsWithIds.put(R.id.vaccine_header_vaccineMedicinalProduct, 51);
        sViewsWithIds.put(R.id.vaccine_header_marketingAuthorization, 52);
        sViewsWithIds.put(R.id.vaccine_header_dateOfVaccination, 53);
        sViewsWithIds.put(R.id.vaccine_header_countryOfVaccination, 54);
        sViewsWithIds.put(R.id.vaccine_header_certificateIssuer, 55);
        sViewsWithIds.put(R.id.vaccine_dosesSeparator, 56);
        sViewsWithIds.put(R.id.vaccine_uniqueCertificateIdentifierHeader, 57);
        sViewsWithIds.put(R.id.test, 58);
        sViewsWithIds.put(R.id.test_barrier, 59);
        sViewsWithIds.put(R.id.test_picto, 60);
        sViewsWithIds.put(R.id.test_name, 61);
        sViewsWithIds.put(R.id.test_header_disease, 62);
        sViewsWithIds.put(R.id.test_header_typeOfTest, 63);
        sViewsWithIds.put(R.id.test_header_testName, 64);
        sViewsWithIds.put(R.id.test_header_testManufacturer, 65);
        sViewsWithIds.put(R.id.test_header_dateOfSampleCollection, 66);
        sViewsWithIds.put(R.id.test_header_dateOfTestResult, 67);
        sViewsWithIds.put(R.id.test_header_testResult, 68);
        sViewsWithIds.put(R.id.test_header_testingCentre, 69);
        sViewsWithIds.put(R.id.test_header_countryOfTest, 70);
        sViewsWithIds.put(R.id.test_header_certificateIssuer, 71);
        sViewsWithIds.put(R.id.recovery, 72);
        sViewsWithIds.put(R.id.recovery_barrier, 73);
        sViewsWithIds.put(R.id.recovery_picto, 74);
        sViewsWithIds.put(R.id.recovery_name, 75);
        sViewsWithIds.put(R.id.recovery_header_disease, 76);
        sViewsWithIds.put(R.id.recovery_header_dateOfFirstPositiveTestResult, 77);
        sViewsWithIds.put(R.id.recovery_header_countryOfTest, 78);
        sViewsWithIds.put(R.id.recovery_header_certificateIssuer, 79);
        sViewsWithIds.put(R.id.recovery_header_certificateValidFrom, 80);
        sViewsWithIds.put(R.id.recovery_header_certificateValidUntil, 81);
        // helpCardContent takes slot 82, the highest index the 83-slot array allows.
        sViewsWithIds.put(R.id.helpCardContent, 82);
    }
    /**
     * Listener wrappers, one per handler method, created the first time a handler is bound. On
     * every later rebind each one is kept and pointed at the current handler, so no new listener
     * is allocated.
     */
    private OnClickListenerImpl mHandlerOnButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnHelpDismissClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerOnHelpButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerOnShareButtonClickAndroidViewViewOnClickListener;
    /**
     * Pending-change bits, always read and written inside synchronized(this). The initial -1 has
     * every bit set, so any mask tested against it matches; the constructor's invalidateAll then
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills an 83-slot array with its views, using
     * sViewsWithIds for the views found by id. The array is then handed to the private
     * constructor.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument after the first three casts one array slot to the view type of the matching
     * parent field. The slot order must therefore follow the parent constructor's parameter order.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks. It matches ids 0 (showHelp)
        // and 1 (greenCertificate), which updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[42]
            , (com.google.android.material.button.MaterialButton) bindings[40]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[82]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.Barrier) bindings[73]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.Barrier) bindings[59]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[61]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.Barrier) bindings[46]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[47]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[44]
            );
        // Clearing the tags drops the layout binding markers that mapBindings used to locate these
        // views.
        this.activityMainButtonHelp.setTag(null);
        this.activityMainButtonScan.setTag(null);
        this.activityMainButtonShare.setTag(null);
        this.activityMainRoot.setTag(null);
        this.age.setTag(null);
        this.dateOfBirth.setTag(null);
        this.firstName.setTag(null);
        this.header.setTag(null);
        this.helpCard.setTag(null);
        this.lastName.setTag(null);
        this.recoveryCard.setTag(null);
        this.recoveryCertificateIssuer.setTag(null);
        this.recoveryCertificateValidFrom.setTag(null);
        this.recoveryCertificateValidUntil.setTag(null);
        this.recoveryCountryOfTest.setTag(null);
        this.recoveryDateOfFirstPositiveTestResult.setTag(null);
        this.recoveryDisease.setTag(null);
        this.recoveryUniqueCertificateIdentifier.setTag(null);
        this.testCard.setTag(null);
        this.testCertificateIssuer.setTag(null);
        this.testCountryOfTest.setTag(null);
        this.testDateOfSampleCollection.setTag(null);
        this.testDateOfTestResult.setTag(null);
        this.testDisease.setTag(null);
        this.testTestManufacturer.setTag(null);
        this.testTestName.setTag(null);
        this.testTestResult.setTag(null);
        this.testTestingCentre.setTag(null);
        this.testTypeOfTest.setTag(null);
        this.testUniqueCertificateIdentifier.setTag(null);
        this.vaccineCard.setTag(null);
        this.vaccineCertificateIssuer.setTag(null);
        this.vaccineCountryOfVaccination.setTag(null);
        this.vaccineDateOfVaccination.setTag(null);
        this.vaccineDisease.setTag(null);
        this.vaccineDoseNumber.setTag(null);
        this.vaccineMarketingAuthorization.setTag(null);
        this.vaccineStatus.setTag(null);
        this.vaccineTotalSeriesOfDoses.setTag(null);
        this.vaccineUniqueCertificateIdentifier.setTag(null);
        this.vaccineVaccineMedicinalProduct.setTag(null);
        this.vaccineVaccineOrProphylaxis.setTag(null);
        this.version.setTag(null);
        this.welcomeMessage.setTag(null);
        // setRootTag attaches this binding to the root view, so the runtime can find the binding
        // again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views reflect the
        // default state even before any variable is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x10. That bit is part of every mask executeBindings tests (0x14,
     * 0x19, 0x1a and 0x1b), so it alone forces every read and every view update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it on the spot. Several
        // changes in a row are therefore applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a change has been recorded that executeBindings has not yet taken and
        // cleared.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a BR variable id to its typed setter. It returns false for any id other than
     * handler or viewmodel, so the caller can tell the value was ignored. A value of the wrong
     * type for a known id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((fr.tellalor.tristan.digitalgreencertificatereader.ClickHandler) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((fr.tellalor.tristan.digitalgreencertificatereader.AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable fr.tellalor.tristan.digitalgreencertificatereader.ClickHandler Handler) {
        // Bit 0x4 is tested only by the 0x14 mask. A new handler therefore re-wires the four click
        // listeners without re-reading the view model or touching any text.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding hear about the variable change before the rebind is scheduled.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable fr.tellalor.tristan.digitalgreencertificatereader.AppViewModel Viewmodel) {
        // Bit 0x8 appears in the 0x19, 0x1a and 0x1b masks. A new view model therefore triggers a
        // re-read of both its LiveData, moves observation to them and refreshes every view except
        // the click listeners.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowHelp((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelGreenCertificate((androidx.lifecycle.LiveData<fr.tellalor.tristan.digitalgreencertificatereader.GreenCertificate>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value changed as a whole, and only then is bit 0x1 set and
     * true returned. Bit 0x1 drives only the help-related work, under masks 0x19 and 0x1b.
     */
    private boolean onChangeViewmodelShowHelp(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowHelp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the certificate LiveData. Its bit 0x2 selects the certificate-driven work
     * under masks 0x1a and 0x1b.
     */
    private boolean onChangeViewmodelGreenCertificate(androidx.lifecycle.LiveData<fr.tellalor.tristan.digitalgreencertificatereader.GreenCertificate> ViewmodelGreenCertificate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step matters for changes that arrive during
        // this pass. Such a change sets fresh bits and leads to another pass instead of being
        // wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copies keep one handler and one view model for the whole pass, even if a
        // setter replaces a field meanwhile.
        ClickHandler handler = mHandler;
        AppViewModel viewmodel = mViewmodel;
        // Every derived value starts as null, false or 0. Each is written to a view only under the
        // same mask that computes it, so these defaults reach the screen only when a source such
        // as the certificate or one of its parts is itself null.
        View.OnClickListener scanClickListener = null;
        View.OnClickListener helpDismissClickListener = null;
        View.OnClickListener helpClickListener = null;
        View.OnClickListener shareClickListener = null;

        LiveData<Boolean> viewmodelShowHelp = null;
        Boolean viewmodelShowHelpGetValue = null;
        boolean helpHidden = false;
        int helpCardVisibility = 0;
        int scanButtonVisibility = 0;

        LiveData<GreenCertificate> viewmodelGreenCertificate = null;
        GreenCertificate viewmodelGreenCertificateGetValue = null;
        Vaccine certificateVaccine = null;
        Test certificateTest = null;
        Recovery certificateRecovery = null;
        FirstNameName certificateName = null;

        String certificateDob = null;
        String certificateVersion = null;
        String dobText = null;
        String ageText = null;
        String firstNameText = null;
        String lastNameText = null;
        boolean firstNameNotNull = false;
        boolean lastNameNotNull = false;
        int headerVisibility = 0;

        String testUci = null;
        String testCountry = null;
        String testManufacturer = null;
        String rawTestType = null;
        String testTypeName = null;
        String testingCentre = null;
        String sampleCollectionDate = null;
        String rawTestResult = null;
        String testResultName = null;
        String testResultDate = null;
        String rawTestDisease = null;
        String testDiseaseName = null;
        String testIssuer = null;
        String testNameValue = null;

        String recoveryUci = null;
        String recoveryIssuer = null;
        String rawRecoveryDisease = null;
        String recoveryDiseaseName = null;
        String rawFirstPositiveDate = null;
        String firstPositiveDate = null;
        String rawValidUntil = null;
        String validUntil = null;
        String recoveryCountry = null;
        String rawValidFrom = null;
        String validFrom = null;

        String rawProphylaxis = null;
        String vaccineProphylaxisName = null;
        String doseNumber = null;
        String vaccinationCountry = null;
        String rawMarketingAuthorization = null;
        String vaccineProviderName = null;
        String vaccineUci = null;
        String rawMedicinalProduct = null;
        String vaccineProductName = null;
        String rawVaccineDisease = null;
        String vaccineDiseaseName = null;
        String totalSeriesOfDoses = null;
        String vaccineIssuer = null;
        String rawVaccinationDate = null;
        String vaccinationDate = null;
        boolean doseComplete = false;
        int vaccineStatusColor = 0;

        boolean testNotNull = false;
        boolean recoveryNotNull = false;
        boolean vaccineNotNull = false;
        boolean vaccineOrTest = false;
        boolean anyCertificate = false;
        int testCardVisibility = 0;
        int recoveryCardVisibility = 0;
        int vaccineCardVisibility = 0;
        int welcomeVisibility = 0;
        int shareVisibility = 0;

        // Handler or full change. With a null handler the four listeners stay null, and the
        // buttons and help card are given null click listeners further down.
        if ((dirtyFlags & 0x14L) != 0) {
                if (handler != null) {
                    // read handler::onButtonClick
                    scanClickListener = (((mHandlerOnButtonClickAndroidViewViewOnClickListener == null) ? (mHandlerOnButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnButtonClickAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onHelpDismissClick
                    helpDismissClickListener = (((mHandlerOnHelpDismissClickAndroidViewViewOnClickListener == null) ? (mHandlerOnHelpDismissClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnHelpDismissClickAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onHelpButtonClick
                    helpClickListener = (((mHandlerOnHelpButtonClickAndroidViewViewOnClickListener == null) ? (mHandlerOnHelpButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerOnHelpButtonClickAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::onShareButtonClick
                    shareClickListener = (((mHandlerOnShareButtonClickAndroidViewViewOnClickListener == null) ? (mHandlerOnShareButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerOnShareButtonClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // Mask 0x1b covers help, certificate, view model and full changes. The certificate is read
        // on a help-only change too, because share visibility combines certificate presence with
        // the help flag.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Mask 0x19: the help state is read only for help, view model or full changes. A
            // certificate-only pass skips this block and fetches showHelp later only if share
            // visibility needs it.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.showHelp
                    viewmodelShowHelp = viewmodel.getShowHelp();
                }
                // Re-registering slot 0 on each pass moves observation to the current showHelp
                // LiveData. A null LiveData, or a null view model, clears the slot's registration.
                updateLiveDataRegistration(0, viewmodelShowHelp);
                if (viewmodelShowHelp != null) {
                    // read viewmodel.showHelp.getValue()
                    viewmodelShowHelpGetValue = viewmodelShowHelp.getValue();
                }
                // safeUnbox turns a null Boolean into false, so help counts as hidden until the
                // LiveData holds a value.
                boolean showHelp = ViewDataBinding.safeUnbox(viewmodelShowHelpGetValue);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (showHelp) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // help card shown and scan button hidden while help is displayed
                helpCardVisibility = showHelp ? View.VISIBLE : View.GONE;
                scanButtonVisibility = showHelp ? View.GONE : View.VISIBLE;
            }
            if (viewmodel != null) {
                // read viewmodel.greenCertificate
                viewmodelGreenCertificate = viewmodel.getGreenCertificate();
            }
            // Slot 1 follows the current certificate LiveData the same way slot 0 follows
            // showHelp. A replaced view model's old certificate LiveData therefore stops feeding
            // this binding.
            updateLiveDataRegistration(1, viewmodelGreenCertificate);
            if (viewmodelGreenCertificate != null) {
                // read viewmodel.greenCertificate.getValue()
                viewmodelGreenCertificateGetValue = viewmodelGreenCertificate.getValue();
            }
            // Mask 0x1a covers certificate, view model and full changes. Only these rebuild the
            // person, test and recovery details, so toggling help leaves all of these texts
            // untouched.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewmodelGreenCertificateGetValue != null) {
                    certificateDob = viewmodelGreenCertificateGetValue.getDob();
                    certificateVersion = viewmodelGreenCertificateGetValue.getVersion();
                    certificateTest = viewmodelGreenCertificateGetValue.getTest();
                    certificateRecovery = viewmodelGreenCertificateGetValue.getRecovery();
                    certificateName = viewmodelGreenCertificateGetValue.getName();
                }
                // The date of birth is formatted and turned into an age through Datas on every
                // such pass. With no certificate, null is what gets passed.
                String formattedDob = Datas.getFormatedDate(certificateDob);
                String ageValue = Datas.getAge(certificateDob);
                // These presence flags set card visibility here. They also feed the
                // vaccine-or-test and any-certificate checks further down.
                testNotNull = certificateTest != null;
                recoveryNotNull = certificateRecovery != null;
                // The bits ORed into the local copy from here on record which way a condition
                // went. Later steps test 0x200, 0x80000, 0x20 and 0x40000 to decide whether the
                // second operand of an or/and must be evaluated, like a short-circuit.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (testNotNull) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (recoveryNotNull) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Test fields are copied only when the certificate has a test. The two dates are
                // formatted on the way, while type, result and disease stay raw codes until they
                // are mapped to names below.
                if (certificateTest != null) {
                    testUci = certificateTest.getUniqueCertificateIdentifier();
                    testCountry = certificateTest.getCountryOfTest();
                    testManufacturer = certificateTest.getTestManufacturer();
                    rawTestType = certificateTest.getTypeOfTest();
                    testingCentre = certificateTest.getTestingCentre();
                    sampleCollectionDate = Datas.getFormatedDate(certificateTest.getDateOfSampleCollection());
                    rawTestResult = certificateTest.getTestResult();
                    testResultDate = Datas.getFormatedDate(certificateTest.getDateOfTestResult());
                    rawTestDisease = certificateTest.getDisease();
                    testIssuer = certificateTest.getCertificateIssuer();
                    testNameValue = certificateTest.getTestName();
                }
                // Recovery values are kept raw here; their dates and disease code are converted
                // after the null checks, so the conversions run once per pass whether or not a
                // recovery exists.
                if (certificateRecovery != null) {
                    recoveryUci = certificateRecovery.getUniqueCertificateIdentifier();
                    recoveryIssuer = certificateRecovery.getCertificateIssuer();
                    rawRecoveryDisease = certificateRecovery.getDisease();
                    rawFirstPositiveDate = certificateRecovery.getDateOfFirstPositiveTestResult();
                    rawValidUntil = certificateRecovery.getCertificateValidUntil();
                    recoveryCountry = certificateRecovery.getCountryOfTest();
                    rawValidFrom = certificateRecovery.getCertificateValidFrom();
                }
                // getName supplies the last name and getFirstName the first name. Either may stay
                // null, and the header logic below allows for both being missing.
                if (certificateName != null) {
                    lastNameText = certificateName.getName();
                    firstNameText = certificateName.getFirstName();
                }
                // read @string/dob
                dobText = dateOfBirth.getResources().getString(R.string.dob, formattedDob);
                // read @string/age
                ageText = age.getResources().getString(R.string.age, ageValue);
                // Absent parts become GONE rather than INVISIBLE, so their cards take no space in
                // the layout.
                testCardVisibility = testNotNull ? View.VISIBLE : View.GONE;
                recoveryCardVisibility = recoveryNotNull ? View.VISIBLE : View.GONE;
                // These mapping calls get null inputs when the certificate has no test or no
                // recovery.
                testTypeName = Datas.getTestTypesName(rawTestType);
                testResultName = Datas.getTestResultName(rawTestResult);
                testDiseaseName = Datas.getDiseasesName(rawTestDisease);
                recoveryDiseaseName = Datas.getDiseasesName(rawRecoveryDisease);
                firstPositiveDate = Datas.getFormatedDate(rawFirstPositiveDate);
                validUntil = Datas.getFormatedDate(rawValidUntil);
                validFrom = Datas.getFormatedDate(rawValidFrom);
                // Recording 0x400 or 0x200 here lets the header check skip the last name when a
                // first name exists.
                firstNameNotNull = firstNameText != null;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (firstNameNotNull) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            // Unlike test and recovery, the vaccine is read under the wider 0x1b mask. Its
            // presence is needed for share visibility even on a help-only pass.
            if (viewmodelGreenCertificateGetValue != null) {
                // read viewmodel.greenCertificate.getValue().getVaccine()
                certificateVaccine = viewmodelGreenCertificateGetValue.getVaccine();
            }
            // Vaccine details and their name mappings are derived only for certificate, view model
            // or full changes, like the test and recovery details.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (certificateVaccine != null) {
                    rawProphylaxis = certificateVaccine.getVaccineOrProphylaxis();
                    doseNumber = certificateVaccine.getDoseNumber();
                    vaccinationCountry = certificateVaccine.getCountryOfVaccination();
                    rawMarketingAuthorization = certificateVaccine.getMarketingAuthorization();
                    vaccineUci = certificateVaccine.getUniqueCertificateIdentifier();
                    rawMedicinalProduct = certificateVaccine.getVaccineMedicinalProduct();
                    rawVaccineDisease = certificateVaccine.getDisease();
                    totalSeriesOfDoses = certificateVaccine.getTotalSeriesOfDoses();
                    vaccineIssuer = certificateVaccine.getCertificateIssuer();
                    rawVaccinationDate = certificateVaccine.getDateOfVaccination();
                }
                vaccineProphylaxisName = Datas.getVaccineProphylaxisName(rawProphylaxis);
                vaccineProviderName = Datas.getVaccinesProviderName(rawMarketingAuthorization);
                vaccineProductName = Datas.getVaccineName(rawMedicinalProduct);
                vaccineDiseaseName = Datas.getDiseasesName(rawVaccineDisease);
                vaccinationDate = Datas.getFormatedDate(rawVaccinationDate);
                // Worked example: a dose number of "2" with a totalSeriesOfDoses of "2" gives
                // doseComplete true and the vaccineOk colour. A dose number of "1" out of "2", or
                // a null dose number, leaves it false and gives vaccineKo. The two values are
                // compared as strings.
                if (doseNumber != null) {
                    // the vaccination is complete when the last dose of the series was given
                    doseComplete = doseNumber.equals(totalSeriesOfDoses);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (doseComplete) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // The chosen colour resource is resolved through the status view itself and later
                // becomes its background.
                vaccineStatusColor = getColorFromResource(this.vaccineStatus, doseComplete ? R.color.vaccineOk : R.color.vaccineKo);
            }
            // Computed on every 0x1b pass, because the vaccine-or-test check below needs it
            // whether the change came from help or from the certificate.
            vaccineNotNull = certificateVaccine != null;
            // 0x80000 marks a missing vaccine, the only case where the test must be consulted to
            // decide vaccine-or-test.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (vaccineNotNull) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vaccineNotNull) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // The vaccine card collapses with GONE when the certificate carries no vaccine,
            // matching the test and recovery cards.
            if ((dirtyFlags & 0x1aL) != 0) {
                vaccineCardVisibility = vaccineNotNull ? View.VISIBLE : View.GONE;
            }
        }
        // The last name is examined only when no first name was found (bit 0x200), mirroring an or
        // that stops at its first true operand. With a first name present, the header shows
        // without this flag.
        if ((dirtyFlags & 0x200L) != 0) {
            lastNameNotNull = lastNameText != null;
        }
        // With no vaccine, vaccine-or-test depends on the test. It is fetched again because on a
        // help-only pass (0x1) the detail block that normally reads it was skipped and
        // certificateTest is still null.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (viewmodelGreenCertificateGetValue != null) {
                certificateTest = viewmodelGreenCertificateGetValue.getTest();
            }
            testNotNull = certificateTest != null;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (testNotNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Example: a certificate with both name parts null, or no certificate at all, gives GONE
        // for the header. Any single name part makes it VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {
            boolean anyNamePart = firstNameNotNull ? true : lastNameNotNull;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (anyNamePart) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            headerVisibility = anyNamePart ? View.VISIBLE : View.GONE;
        }
        // True as soon as a vaccine exists, otherwise testNotNull decides. The false case is
        // recorded as 0x20 so that recovery is checked next.
        if ((dirtyFlags & 0x1bL) != 0) {
            vaccineOrTest = vaccineNotNull ? true : testNotNull;
            if ((dirtyFlags & 0x1bL) != 0) {
                if (vaccineOrTest) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // Recovery is re-read for the same reason as the test. On a help-only pass the detail
        // block did not fetch it, so certificateRecovery would still be null.
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewmodelGreenCertificateGetValue != null) {
                certificateRecovery = viewmodelGreenCertificateGetValue.getRecovery();
            }
            recoveryNotNull = certificateRecovery != null;
            if ((dirtyFlags & 0x1aL) != 0) {
                if (recoveryNotNull) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // Example: a certificate holding only a recovery gives vaccineOrTest false and
        // recoveryNotNull true, so anyCertificate is true. The welcome message then hides.
        if ((dirtyFlags & 0x1bL) != 0) {
            anyCertificate = vaccineOrTest ? true : recoveryNotNull;
            if ((dirtyFlags & 0x1bL) != 0) {
                if (anyCertificate) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (anyCertificate) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // The welcome message is shown only when no part is present. This includes a null view
            // model, a null certificate LiveData and a null certificate value.
            if ((dirtyFlags & 0x1aL) != 0) {
                welcomeVisibility = anyCertificate ? View.GONE : View.VISIBLE;
            }
        }
        // 0x40000 marks that a certificate part exists, the only case where the help state matters
        // for sharing. showHelp is fetched again because a certificate-only pass (0x2) skipped the
        // help block and left its value null; slot 0's registration is refreshed along the way.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.showHelp
                viewmodelShowHelp = viewmodel.getShowHelp();
            }
            updateLiveDataRegistration(0, viewmodelShowHelp);
            if (viewmodelShowHelp != null) {
                // read viewmodel.showHelp.getValue()
                viewmodelShowHelpGetValue = viewmodelShowHelp.getValue();
            }
            boolean showHelp = ViewDataBinding.safeUnbox(viewmodelShowHelpGetValue);
            if ((dirtyFlags & 0x19L) != 0) {
                if (showHelp) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // When no certificate part exists this block is skipped and helpHidden stays false.
            // The share check below then does not read it.
            helpHidden = !showHelp;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // sharing is offered only with a certificate and while help is hidden
            boolean shareVisible = anyCertificate ? helpHidden : false;
            if ((dirtyFlags & 0x1bL) != 0) {
                if (shareVisible) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            shareVisibility = shareVisible ? View.VISIBLE : View.GONE;
        }

        // The view writes follow, each group under the mask of its inputs. A help toggle (0x1),
        // for example, reaches only the scan button, help card and share button.
        if ((dirtyFlags & 0x14L) != 0) {
            this.activityMainButtonHelp.setOnClickListener(helpClickListener);
            this.activityMainButtonScan.setOnClickListener(scanClickListener);
            this.activityMainButtonShare.setOnClickListener(shareClickListener);
            // Tapping the help card itself routes to the handler's help-dismiss action.
            this.helpCard.setOnClickListener(helpDismissClickListener);
        }
        // The scan button and help card swap visibility together: while help shows, scan is gone.
        if ((dirtyFlags & 0x19L) != 0) {
            this.activityMainButtonScan.setVisibility(scanButtonVisibility);
            this.helpCard.setVisibility(helpCardVisibility);
        }
        // Share visibility depends on both the certificate and the help flag, hence the combined
        // 0x1b mask.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.activityMainButtonShare.setVisibility(shareVisibility);
        }
        // All certificate-derived texts, the card and header visibilities and the welcome
        // visibility are written together here. They share the 0x1a mask.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.age, ageText);
            TextViewBindingAdapter.setText(this.dateOfBirth, dobText);
            TextViewBindingAdapter.setText(this.firstName, firstNameText);
            this.header.setVisibility(headerVisibility);
            TextViewBindingAdapter.setText(this.lastName, lastNameText);
            this.recoveryCard.setVisibility(recoveryCardVisibility);
            TextViewBindingAdapter.setText(this.recoveryCertificateIssuer, recoveryIssuer);
            TextViewBindingAdapter.setText(this.recoveryCertificateValidFrom, validFrom);
            TextViewBindingAdapter.setText(this.recoveryCertificateValidUntil, validUntil);
            TextViewBindingAdapter.setText(this.recoveryCountryOfTest, recoveryCountry);
            TextViewBindingAdapter.setText(this.recoveryDateOfFirstPositiveTestResult, firstPositiveDate);
            TextViewBindingAdapter.setText(this.recoveryDisease, recoveryDiseaseName);
            TextViewBindingAdapter.setText(this.recoveryUniqueCertificateIdentifier, recoveryUci);
            this.testCard.setVisibility(testCardVisibility);
            TextViewBindingAdapter.setText(this.testCertificateIssuer, testIssuer);
            TextViewBindingAdapter.setText(this.testCountryOfTest, testCountry);
            TextViewBindingAdapter.setText(this.testDateOfSampleCollection, sampleCollectionDate);
            TextViewBindingAdapter.setText(this.testDateOfTestResult, testResultDate);
            TextViewBindingAdapter.setText(this.testDisease, testDiseaseName);
            TextViewBindingAdapter.setText(this.testTestManufacturer, testManufacturer);
            TextViewBindingAdapter.setText(this.testTestName, testNameValue);
            TextViewBindingAdapter.setText(this.testTestResult, testResultName);
            TextViewBindingAdapter.setText(this.testTestingCentre, testingCentre);
            TextViewBindingAdapter.setText(this.testTypeOfTest, testTypeName);
            TextViewBindingAdapter.setText(this.testUniqueCertificateIdentifier, testUci);
            this.vaccineCard.setVisibility(vaccineCardVisibility);
            TextViewBindingAdapter.setText(this.vaccineCertificateIssuer, vaccineIssuer);
            TextViewBindingAdapter.setText(this.vaccineCountryOfVaccination, vaccinationCountry);
            TextViewBindingAdapter.setText(this.vaccineDateOfVaccination, vaccinationDate);
            TextViewBindingAdapter.setText(this.vaccineDisease, vaccineDiseaseName);
            TextViewBindingAdapter.setText(this.vaccineDoseNumber, doseNumber);
            TextViewBindingAdapter.setText(this.vaccineMarketingAuthorization, vaccineProviderName);
            // The dose-completion colour is wrapped in a drawable and set as the status view's
            // background, since the view shows no text of its own here.
            ViewBindingAdapter.setBackground(this.vaccineStatus, Converters.convertColorToDrawable(vaccineStatusColor));
            TextViewBindingAdapter.setText(this.vaccineTotalSeriesOfDoses, totalSeriesOfDoses);
            TextViewBindingAdapter.setText(this.vaccineUniqueCertificateIdentifier, vaccineUci);
            TextViewBindingAdapter.setText(this.vaccineVaccineMedicinalProduct, vaccineProductName);
            TextViewBindingAdapter.setText(this.vaccineVaccineOrProphylaxis, vaccineProphylaxisName);
            // The certificate's version string is shown as-is, without mapping or formatting.
            TextViewBindingAdapter.setText(this.version, certificateVersion);
            this.welcomeMessage.setVisibility(welcomeVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler this wrapper forwards to. It is replaced on each rebind with the current
         * handler.
         */
        private fr.tellalor.tristan.digitalgreencertificatereader.ClickHandler value;
        /**
         * Returns itself only when given a handler and null otherwise. A caller therefore never
         * gets a listener whose click would have no handler to call.
         */
        public OnClickListenerImpl setValue(fr.tellalor.tristan.digitalgreencertificatereader.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to onButtonClick; executeBindings
            // attaches this wrapper to the scan button.
            this.value.onButtonClick(arg0); 
        }
    }
    /**
     * Same wrapper pattern, forwarding to onHelpDismissClick; it is attached to the help card.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private fr.tellalor.tristan.digitalgreencertificatereader.ClickHandler value;
        public OnClickListenerImpl1 setValue(fr.tellalor.tristan.digitalgreencertificatereader.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpDismissClick(arg0); 
        }
    }
    /**
     * Same wrapper pattern, forwarding to onHelpButtonClick; it is attached to the help button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private fr.tellalor.tristan.digitalgreencertificatereader.ClickHandler value;
        public OnClickListenerImpl2 setValue(fr.tellalor.tristan.digitalgreencertificatereader.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpButtonClick(arg0); 
        }
    }
    /**
     * Same wrapper pattern, forwarding to onShareButtonClick; it is attached to the share button,
     * which is visible only with a certificate and with help hidden.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private fr.tellalor.tristan.digitalgreencertificatereader.ClickHandler value;
        public OnClickListenerImpl3 setValue(fr.tellalor.tristan.digitalgreencertificatereader.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareButtonClick(arg0); 
        }
    }
}
