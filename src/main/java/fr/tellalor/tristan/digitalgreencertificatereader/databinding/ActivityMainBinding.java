/*
 * Holds typed references to every view of the activity_main layout, plus two bindable variables, a
 * ClickHandler and an AppViewModel, for the code that fills and reacts to that screen. The
 * constructor is protected and takes every view, so instances are always of a concrete subclass.
 * The static inflate and bind factories obtain one by layout id from ViewDataBinding. The views
 * form a shared person header, help and welcome cards, and three parallel card sections for
 * recovery, test and vaccine data. Setting the two variables is left to the subclass, while the
 * getters here only read the protected fields.
 */
package fr.tellalor.tristan.digitalgreencertificatereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.tellalor.tristan.digitalgreencertificatereader.AppViewModel;
import fr.tellalor.tristan.digitalgreencertificatereader.ClickHandler;
import fr.tellalor.tristan.digitalgreencertificatereader.R;

/**
 * Rebinding, lifecycle and listener handling come from ViewDataBinding; this type adds only view
 * fields, variable accessors and factory methods.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton activityMainButtonHelp;

  @NonNull
  public final MaterialButton activityMainButtonScan;

  @NonNull
  public final FloatingActionButton activityMainButtonShare;

  @NonNull
  public final ConstraintLayout activityMainRoot;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView dateOfBirth;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final CardView header;

  @NonNull
  public final CardView helpCard;

  @NonNull
  public final CardView helpCardContent;

  @NonNull
  public final TextView lastName;

  /**
   * Recovery section: a container, a Barrier, a card, and fields whose recoveryHeader-prefixed
   * names share suffixes with recovery-prefixed ones; keep both sides in step when adding or
   * removing a row.
   */
  @NonNull
  public final ConstraintLayout recovery;

  @NonNull
  public final Barrier recoveryBarrier;

  @NonNull
  public final CardView recoveryCard;

  @NonNull
  public final TextView recoveryCertificateIssuer;

  @NonNull
  public final TextView recoveryCertificateValidFrom;

  @NonNull
  public final TextView recoveryCertificateValidUntil;

  @NonNull
  public final TextView recoveryCountryOfTest;

  @NonNull
  public final TextView recoveryDateOfFirstPositiveTestResult;

  @NonNull
  public final TextView recoveryDisease;

  @NonNull
  public final TextView recoveryHeaderCertificateIssuer;

  @NonNull
  public final TextView recoveryHeaderCertificateValidFrom;

  @NonNull
  public final TextView recoveryHeaderCertificateValidUntil;

  @NonNull
  public final TextView recoveryHeaderCountryOfTest;

  @NonNull
  public final TextView recoveryHeaderDateOfFirstPositiveTestResult;

  @NonNull
  public final TextView recoveryHeaderDisease;

  @NonNull
  public final TextView recoveryName;

  @NonNull
  public final ImageView recoveryPicto;

  @NonNull
  public final TextView recoveryUniqueCertificateIdentifier;

  /**
   * Test section, laid out like the recovery one; testHeader-prefixed fields share suffixes with
   * test-prefixed value fields.
   */
  @NonNull
  public final ConstraintLayout test;

  @NonNull
  public final Barrier testBarrier;

  @NonNull
  public final CardView testCard;

  @NonNull
  public final TextView testCertificateIssuer;

  @NonNull
  public final TextView testCountryOfTest;

  @NonNull
  public final TextView testDateOfSampleCollection;

  @NonNull
  public final TextView testDateOfTestResult;

  @NonNull
  public final TextView testDisease;

  @NonNull
  public final TextView testHeaderCertificateIssuer;

  @NonNull
  public final TextView testHeaderCountryOfTest;

  @NonNull
  public final TextView testHeaderDateOfSampleCollection;

  @NonNull
  public final TextView testHeaderDateOfTestResult;

  @NonNull
  public final TextView testHeaderDisease;

  @NonNull
  public final TextView testHeaderTestManufacturer;

  @NonNull
  public final TextView testHeaderTestName;

  @NonNull
  public final TextView testHeaderTestResult;

  @NonNull
  public final TextView testHeaderTestingCentre;

  @NonNull
  public final TextView testHeaderTypeOfTest;

  @NonNull
  public final TextView testName;

  @NonNull
  public final ImageView testPicto;

  @NonNull
  public final TextView testTestManufacturer;

  @NonNull
  public final TextView testTestName;

  @NonNull
  public final TextView testTestResult;

  @NonNull
  public final TextView testTestingCentre;

  @NonNull
  public final TextView testTypeOfTest;

  @NonNull
  public final TextView testUniqueCertificateIdentifier;

  /**
   * Vaccine section, following the same pattern of a container, a Barrier, a card and prefixed
   * header and value fields.
   */
  @NonNull
  public final ConstraintLayout vaccine;

  @NonNull
  public final Barrier vaccineBarrier;

  @NonNull
  public final CardView vaccineCard;

  @NonNull
  public final TextView vaccineCertificateIssuer;

  @NonNull
  public final TextView vaccineCountryOfVaccination;

  @NonNull
  public final TextView vaccineDateOfVaccination;

  @NonNull
  public final TextView vaccineDisease;

  @NonNull
  public final TextView vaccineDoseNumber;

  @NonNull
  public final TextView vaccineDosesSeparator;

  @NonNull
  public final TextView vaccineHeaderCertificateIssuer;

  @NonNull
  public final TextView vaccineHeaderCountryOfVaccination;

  @NonNull
  public final TextView vaccineHeaderDateOfVaccination;

  @NonNull
  public final TextView vaccineHeaderDisease;

  @NonNull
  public final TextView vaccineHeaderMarketingAuthorization;

  @NonNull
  public final TextView vaccineHeaderVaccineMedicinalProduct;

  @NonNull
  public final TextView vaccineHeaderVaccineOrProphylaxis;

  @NonNull
  public final TextView vaccineMarketingAuthorization;

  @NonNull
  public final TextView vaccineName;

  @NonNull
  public final ImageView vaccinePicto;

  /**
   * Typed as plain View rather than a widget subclass, so only View members are reachable through
   * this field.
   */
  @NonNull
  public final View vaccineStatus;

  @NonNull
  public final TextView vaccineTotalSeriesOfDoses;

  @NonNull
  public final TextView vaccineUniqueCertificateIdentifier;

  /**
   * The word Header is a suffix here, not part of the vaccineHeader prefix, so a search for
   * vaccineHeader-prefixed fields misses this one.
   */
  @NonNull
  public final TextView vaccineUniqueCertificateIdentifierHeader;

  @NonNull
  public final TextView vaccineVaccineMedicinalProduct;

  @NonNull
  public final TextView vaccineVaccineOrProphylaxis;

  @NonNull
  public final TextView version;

  @NonNull
  public final CardView welcomeMessage;

  @NonNull
  public final TextView welcomeMessageValue;

  /**
   * Observable property read directly by getHandler; like any reference field it is null until
   * assigned.
   */
  @Bindable
  protected ClickHandler mHandler;

  /**
   * Observable property read directly by getViewmodel; null until assigned.
   */
  @Bindable
  protected AppViewModel mViewmodel;

  /**
   * Takes the binding component, root view and local field count for the base class, then every
   * view in declaration order. Swapping two arguments of the same type, such as two TextViews,
   * still compiles but wires the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton activityMainButtonHelp, MaterialButton activityMainButtonScan,
      FloatingActionButton activityMainButtonShare, ConstraintLayout activityMainRoot, TextView age,
      TextView dateOfBirth, TextView firstName, CardView header, CardView helpCard,
      CardView helpCardContent, TextView lastName, ConstraintLayout recovery, Barrier recoveryBarrier,
      CardView recoveryCard, TextView recoveryCertificateIssuer, TextView recoveryCertificateValidFrom,
      TextView recoveryCertificateValidUntil, TextView recoveryCountryOfTest,
      TextView recoveryDateOfFirstPositiveTestResult, TextView recoveryDisease,
      TextView recoveryHeaderCertificateIssuer, TextView recoveryHeaderCertificateValidFrom,
      TextView recoveryHeaderCertificateValidUntil, TextView recoveryHeaderCountryOfTest,
      TextView recoveryHeaderDateOfFirstPositiveTestResult, TextView recoveryHeaderDisease,
      TextView recoveryName, ImageView recoveryPicto, TextView recoveryUniqueCertificateIdentifier,
      ConstraintLayout test, Barrier testBarrier, CardView testCard, TextView testCertificateIssuer,
      TextView testCountryOfTest, TextView testDateOfSampleCollection, TextView testDateOfTestResult,
      TextView testDisease, TextView testHeaderCertificateIssuer, TextView testHeaderCountryOfTest,
      TextView testHeaderDateOfSampleCollection, TextView testHeaderDateOfTestResult,
      TextView testHeaderDisease, TextView testHeaderTestManufacturer, TextView testHeaderTestName,
      TextView testHeaderTestResult, TextView testHeaderTestingCentre, TextView testHeaderTypeOfTest,
      TextView testName, ImageView testPicto, TextView testTestManufacturer, TextView testTestName,
      TextView testTestResult, TextView testTestingCentre, TextView testTypeOfTest,
      TextView testUniqueCertificateIdentifier, ConstraintLayout vaccine, Barrier vaccineBarrier,
      CardView vaccineCard, TextView vaccineCertificateIssuer, TextView vaccineCountryOfVaccination,
      TextView vaccineDateOfVaccination, TextView vaccineDisease, TextView vaccineDoseNumber,
      TextView vaccineDosesSeparator, TextView vaccineHeaderCertificateIssuer,
      TextView vaccineHeaderCountryOfVaccination, TextView vaccineHeaderDateOfVaccination,
      TextView vaccineHeaderDisease, TextView vaccineHeaderMarketingAuthorization,
      TextView vaccineHeaderVaccineMedicinalProduct, TextView vaccineHeaderVaccineOrProphylaxis,
      TextView vaccineMarketingAuthorization, TextView vaccineName, ImageView vaccinePicto,
      View vaccineStatus, TextView vaccineTotalSeriesOfDoses, TextView vaccineUniqueCertificateIdentifier,
      TextView vaccineUniqueCertificateIdentifierHeader, TextView vaccineVaccineMedicinalProduct,
      TextView vaccineVaccineOrProphylaxis, TextView version, CardView welcomeMessage,
      TextView welcomeMessageValue) {
    // Java requires the base constructor to run first; the view fields below are filled only after
    // it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainButtonHelp = activityMainButtonHelp;
    this.activityMainButtonScan = activityMainButtonScan;
    this.activityMainButtonShare = activityMainButtonShare;
    this.activityMainRoot = activityMainRoot;
    this.age = age;
    this.dateOfBirth = dateOfBirth;
    this.firstName = firstName;
    this.header = header;
    this.helpCard = helpCard;
    this.helpCardContent = helpCardContent;
    this.lastName = lastName;
    this.recovery = recovery;
    this.recoveryBarrier = recoveryBarrier;
    this.recoveryCard = recoveryCard;
    this.recoveryCertificateIssuer = recoveryCertificateIssuer;
    this.recoveryCertificateValidFrom = recoveryCertificateValidFrom;
    this.recoveryCertificateValidUntil = recoveryCertificateValidUntil;
    this.recoveryCountryOfTest = recoveryCountryOfTest;
    this.recoveryDateOfFirstPositiveTestResult = recoveryDateOfFirstPositiveTestResult;
    this.recoveryDisease = recoveryDisease;
    this.recoveryHeaderCertificateIssuer = recoveryHeaderCertificateIssuer;
    this.recoveryHeaderCertificateValidFrom = recoveryHeaderCertificateValidFrom;
    this.recoveryHeaderCertificateValidUntil = recoveryHeaderCertificateValidUntil;
    this.recoveryHeaderCountryOfTest = recoveryHeaderCountryOfTest;
    this.recoveryHeaderDateOfFirstPositiveTestResult = recoveryHeaderDateOfFirstPositiveTestResult;
    this.recoveryHeaderDisease = recoveryHeaderDisease;
    this.recoveryName = recoveryName;
    this.recoveryPicto = recoveryPicto;
    this.recoveryUniqueCertificateIdentifier = recoveryUniqueCertificateIdentifier;
    this.test = test;
    this.testBarrier = testBarrier;
    this.testCard = testCard;
    this.testCertificateIssuer = testCertificateIssuer;
    this.testCountryOfTest = testCountryOfTest;
    this.testDateOfSampleCollection = testDateOfSampleCollection;
    this.testDateOfTestResult = testDateOfTestResult;
    this.testDisease = testDisease;
    this.testHeaderCertificateIssuer = testHeaderCertificateIssuer;
    this.testHeaderCountryOfTest = testHeaderCountryOfTest;
    this.testHeaderDateOfSampleCollection = testHeaderDateOfSampleCollection;
    this.testHeaderDateOfTestResult = testHeaderDateOfTestResult;
    this.testHeaderDisease = testHeaderDisease;
    this.testHeaderTestManufacturer = testHeaderTestManufacturer;
    this.testHeaderTestName = testHeaderTestName;
    this.testHeaderTestResult = testHeaderTestResult;
    this.testHeaderTestingCentre = testHeaderTestingCentre;
    this.testHeaderTypeOfTest = testHeaderTypeOfTest;
    this.testName = testName;
    this.testPicto = testPicto;
    this.testTestManufacturer = testTestManufacturer;
    this.testTestName = testTestName;
    this.testTestResult = testTestResult;
    this.testTestingCentre = testTestingCentre;
    this.testTypeOfTest = testTypeOfTest;
    this.testUniqueCertificateIdentifier = testUniqueCertificateIdentifier;
    this.vaccine = vaccine;
    this.vaccineBarrier = vaccineBarrier;
    this.vaccineCard = vaccineCard;
    this.vaccineCertificateIssuer = vaccineCertificateIssuer;
    this.vaccineCountryOfVaccination = vaccineCountryOfVaccination;
    this.vaccineDateOfVaccination = vaccineDateOfVaccination;
    this.vaccineDisease = vaccineDisease;
    this.vaccineDoseNumber = vaccineDoseNumber;
    this.vaccineDosesSeparator = vaccineDosesSeparator;
    this.vaccineHeaderCertificateIssuer = vaccineHeaderCertificateIssuer;
    this.vaccineHeaderCountryOfVaccination = vaccineHeaderCountryOfVaccination;
    this.vaccineHeaderDateOfVaccination = vaccineHeaderDateOfVaccination;
    this.vaccineHeaderDisease = vaccineHeaderDisease;
    this.vaccineHeaderMarketingAuthorization = vaccineHeaderMarketingAuthorization;
    this.vaccineHeaderVaccineMedicinalProduct = vaccineHeaderVaccineMedicinalProduct;
    this.vaccineHeaderVaccineOrProphylaxis = vaccineHeaderVaccineOrProphylaxis;
    this.vaccineMarketingAuthorization = vaccineMarketingAuthorization;
    this.vaccineName = vaccineName;
    this.vaccinePicto = vaccinePicto;
    this.vaccineStatus = vaccineStatus;
    this.vaccineTotalSeriesOfDoses = vaccineTotalSeriesOfDoses;
    this.vaccineUniqueCertificateIdentifier = vaccineUniqueCertificateIdentifier;
    this.vaccineUniqueCertificateIdentifierHeader = vaccineUniqueCertificateIdentifierHeader;
    this.vaccineVaccineMedicinalProduct = vaccineVaccineMedicinalProduct;
    this.vaccineVaccineOrProphylaxis = vaccineVaccineOrProphylaxis;
    this.version = version;
    this.welcomeMessage = welcomeMessage;
    this.welcomeMessageValue = welcomeMessageValue;
  }

  /**
   * Abstract, so the concrete subclass decides how to store the handler and trigger a rebind; null
   * is allowed.
   */
  public abstract void setHandler(@Nullable ClickHandler handler);

  @Nullable
  public ClickHandler getHandler() {
    // Returns the field as stored, with no fallback when it is null.
    return mHandler;
  }

  /**
   * Abstract like setHandler; the subclass stores the view model, and null is allowed.
   */
  public abstract void setViewmodel(@Nullable AppViewModel viewmodel);

  @Nullable
  public AppViewModel getViewmodel() {
    // Reads the field directly; it is null until assigned.
    return mViewmodel;
  }

  /**
   * Inflates activity_main with the default binding component. With a non-null root and
   * attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, so this path ends in a single inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass an explicit binding component instead of DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return of inflateInternal to this binding type,
    // so no cast is needed.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The chain passes root null and attachToRoot false, so the result is
   * detached and the caller must place binding.getRoot() in the view tree, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, then follows the same null-root route as the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component-taking form of the parentless inflate.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant of bind that takes an explicit binding component.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding looked up for R.layout.activity_main; the cast
    // narrows it to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
