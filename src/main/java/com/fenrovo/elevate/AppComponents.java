package com.fenrovo.elevate;

import android.app.Activity;

import androidx.fragment.app.p;
import androidx.lifecycle.j0;
import androidx.lifecycle.t0;

import com.google.common.collect.v;
import com.google.common.collect.x;
import com.cysazo.upi.psp.LaunchUiSDKActivity;
import com.cysazo.upi.psp.ui.fragment.AccountListFragment;
import com.cysazo.upi.psp.ui.fragment.AddBankAccountFragment;
import com.cysazo.upi.psp.ui.fragment.AddBeneficiaryFragment;
import com.cysazo.upi.psp.ui.fragment.AddMoneyToLiteFragment;
import com.cysazo.upi.psp.ui.fragment.BeneficiaryFragment;
import com.cysazo.upi.psp.ui.fragment.BeneficiaryPaymentFragment;
import com.cysazo.upi.psp.ui.fragment.BusinessDetailCompleteFragment;
import com.cysazo.upi.psp.ui.fragment.ChangeUpiPinFragment;
import com.cysazo.upi.psp.ui.fragment.CheckBalanceFragment;
import com.cysazo.upi.psp.ui.fragment.CollectMoneyFragment;
import com.cysazo.upi.psp.ui.fragment.ComplaintListFragment;
import com.cysazo.upi.psp.ui.fragment.ComplaintStatusFragment;
import com.cysazo.upi.psp.ui.fragment.CreateMandateFragment;
import com.cysazo.upi.psp.ui.fragment.CreateUpiFragment;
import com.cysazo.upi.psp.ui.fragment.CreateUpiNumberFragment;
import com.cysazo.upi.psp.ui.fragment.DashboardFragment;
import com.cysazo.upi.psp.ui.fragment.GenerateQrCodeFragment;
import com.cysazo.upi.psp.ui.fragment.GetStartedFragment;
import com.cysazo.upi.psp.ui.fragment.HomeFragment;
import com.cysazo.upi.psp.ui.fragment.ManageUpiNumberFragment;
import com.cysazo.upi.psp.ui.fragment.MandateDetailFragment;
import com.cysazo.upi.psp.ui.fragment.MandateHistoryFragment;
import com.cysazo.upi.psp.ui.fragment.MyMandateFragment;
import com.cysazo.upi.psp.ui.fragment.MyProfileFragment;
import com.cysazo.upi.psp.ui.fragment.MyQrCodeFragment;
import com.cysazo.upi.psp.ui.fragment.PayToContactFragment;
import com.cysazo.upi.psp.ui.fragment.PayToUpiNumberFragment;
import com.cysazo.upi.psp.ui.fragment.PayWithQRFragment;
import com.cysazo.upi.psp.ui.fragment.PaymentCompletedFragment;
import com.cysazo.upi.psp.ui.fragment.PaymentOptionFragment;
import com.cysazo.upi.psp.ui.fragment.PendingMandateFragment;
import com.cysazo.upi.psp.ui.fragment.PendingRequestFragment;
import com.cysazo.upi.psp.ui.fragment.RemoveAccountFragment;
import com.cysazo.upi.psp.ui.fragment.ScanQrCodeFragment;
import com.cysazo.upi.psp.ui.fragment.ScanQrFromFileFragment;
import com.cysazo.upi.psp.ui.fragment.SendMoneyFragment;
import com.cysazo.upi.psp.ui.fragment.SetUpiPinFragment;
import com.cysazo.upi.psp.ui.fragment.SplashFragment;
import com.cysazo.upi.psp.ui.fragment.TermsConditionsFragment;
import com.cysazo.upi.psp.ui.fragment.TransactionHistoryFragment;
import com.cysazo.upi.psp.ui.fragment.UPIGlobalFragment;
import com.cysazo.upi.psp.ui.fragment.UnblockUPIFragment;
import com.cysazo.upi.psp.ui.fragment.UpiConfirmFragment;
import com.cysazo.upi.psp.ui.fragment.UpiSafetyFragment;
import com.cysazo.upi.psp.ui.fragment.VerifyMobileNumberFragment;
import com.cysazo.upi.psp.ui.fragment.WebViewFragment;
import com.cysazo.upi.psp.ui.fragment.WelcomeFragment;
import com.cysazo.upi.psp.ui.fragment.SafetyCheckDialogFragment;
import com.cysazo.upi.psp.ui.fragment.LiteFragmentTarget;
import com.cysazo.upi.psp.ui.fragment.DialogFragmentTarget;
import com.cysazo.upi.psp.ui.fragment.UpiFragment;
import com.cysazo.upi.psp.ui.fragment.InjectableFragmentTarget;
import com.cysazo.upi.psp.ui.viewmodels.FeatureToggleFour;
import com.cysazo.upi.psp.ui.viewmodels.FeatureToggleOne;
import com.cysazo.upi.psp.ui.viewmodels.FeatureToggleThree;
import com.cysazo.upi.psp.ui.viewmodels.FeatureToggleTwo;
import com.cysazo.upi.psp.utils.PrefsHelper;
import com.cysazo.upi.ui.fragment.PaymentModeDialogFragment;

import java.util.Map;
import java.util.Set;

/**
 * Hilt component implementations for the application, from the singleton component down to the
 * fragment and view model components.
 */
public final class AppComponents {

  /**
   * Each call returns a fresh builder. setModule must run before build, because the module is the
   * singleton component's only input.
   */
  public static AppComponents.AppComponentBuilder builder() {
    return new AppComponents.AppComponentBuilder();
  }

  /** Application-wide component; holds the scoped {@link PrefsHelper}. */
  public static final class SingletonComponentImpl extends SingletonComponentBase {
    /**
     * Alias of this, handed to each provider so the provider can reach the component that created
     * it.
     */
    public final AppComponents.SingletonComponentImpl self = this;

    public final dagger.hilt.android.internal.modules.a_2 module;

    public dagger.internal.d<PrefsHelper> repositoryProvider;

    /**
     * The module is assigned before initialize and before any provider's get can run, since
     * SingletonProvider case 0 reads component.module.
     */
    public SingletonComponentImpl(dagger.hilt.android.internal.modules.a_2 module) {
      this.module= module;

      initialize(module);
    }

    /**
     * Empty, so MyApplication gets no members set. BaseApplication still calls this exactly once,
     * from onCreate.
     */
    @Override
    public void injectApplication(MyApplication application) {
    }

    @Override
    public Set<Boolean> b() {
      return x.w();
    }

    @Override
    public dagger.hilt.android.internal.builders.b_2 c() {
      // Every call makes a new activity-retained builder tied to this singleton component.
      return new AppComponents.ActivityRetainedComponentBuilder(self);
    }

    /**
     * One provider class serves every singleton binding, with id picking the binding. Only id 0
     * (PrefsHelper) exists, and any other id throws AssertionError carrying that id, so ids must
     * match those used in initialize.
     */
    public static final class SingletonProvider<T> implements dagger.internal.d<T> {
      public final AppComponents.SingletonComponentImpl component;

      public final int id;

      public SingletonProvider(AppComponents.SingletonComponentImpl component, int id) {
        this.component=component;
        this.id=id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: return (T) new PrefsHelper(dagger.hilt.android.internal.modules.b_2.a(component.module));

          default: throw new AssertionError(id);
        }
      }
    }

    public final void initialize(dagger.hilt.android.internal.modules.a_2 module) {
      // repositoryProvider is the one PrefsHelper source. ViewModelProvider ids 0 and 1 read it,
      // so it is set during construction, before any view model can be requested.
      this.repositoryProvider = dagger.internal.a_2.a(new SingletonProvider<>(self, 0));
    }
  }

  /**
   * Builds the {@link SingletonComponentBase singleton component} from an application context
   * module.
   */
  public static final class AppComponentBuilder {
    public dagger.hilt.android.internal.modules.a_2 module;

    public AppComponents.AppComponentBuilder setModule(dagger.hilt.android.internal.modules.a_2 module) {
      this.module= dagger.internal.c_2.b(module);
      return this;
    }

    /**
     * @return the component used to inject the application
     */
    public SingletonComponentBase build() {
      // module is still null here if setModule was never called; it is passed to the class-keyed
      // check before the component is constructed.
      dagger.internal.c_2.a(module, dagger.hilt.android.internal.modules.a_2.class);
      return new SingletonComponentImpl(module);
    }
  }

  /** Builds instances of {@link ActivityRetainedComponentBase} from {@link SingletonComponentImpl}. */
  public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.b_2 {
    public dagger.hilt.android.internal.managers.g activityRetainedManager;

    public final AppComponents.SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentBuilder(AppComponents.SingletonComponentImpl singletonComponent) {
      this.singletonComponent=singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder a(dagger.hilt.android.internal.managers.g activityRetainedManager) {
      this.activityRetainedManager= dagger.internal.c_2.b(activityRetainedManager);
      return this;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // Same pattern as AppComponentBuilder.build: the manager field stays null unless a(...) ran
      // first.
      dagger.internal.c_2.a(activityRetainedManager, dagger.hilt.android.internal.managers.g.class);
      return new ActivityRetainedComponentImpl(singletonComponent, activityRetainedManager);
    }
  }

  /** Component that survives configuration changes; holds the scoped lifecycle. */
  public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final AppComponents.SingletonComponentImpl singletonComponent;

    public final AppComponents.ActivityRetainedComponentImpl self = this;

    public dagger.internal.d<dagger.hilt.android.a_2> lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponents.SingletonComponentImpl singletonComponent,
        dagger.hilt.android.internal.managers.g activityRetainedManager) {
      this.singletonComponent=singletonComponent;

      initialize(activityRetainedManager);
    }

    @Override
    public dagger.hilt.android.internal.builders.a_2 a() {
      // Each call returns a new activity builder sharing this retained component and its singleton
      // parent.
      return new AppComponents.ActivityComponentBuilder(singletonComponent, self);
    }

    /**
     * Same id scheme as SingletonProvider: only id 0 exists, and other ids throw AssertionError.
     */
    public static final class ActivityRetainedProvider<T> implements dagger.internal.d<T> {
      public final AppComponents.SingletonComponentImpl singletonComponent;

      public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

      public final int id;

      public ActivityRetainedProvider(AppComponents.SingletonComponentImpl singletonComponent,
          AppComponents.ActivityRetainedComponentImpl activityRetainedComponent, int id) {
        this.singletonComponent=singletonComponent;
        this.activityRetainedComponent=activityRetainedComponent;
        this.id=id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: return (T) dagger.hilt.android.internal.managers.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }

    public final void initialize(dagger.hilt.android.internal.managers.g activityRetainedManager) {
      this.lifecycleProvider = dagger.internal.a_2.a(new ActivityRetainedProvider<dagger.hilt.android.a_2>(singletonComponent, self, 0));
    }

    @Override
    public dagger.hilt.android.a_2 b() {
      return lifecycleProvider.get();
    }
  }

  /** Builds instances of {@link ActivityComponentBase} from {@link ActivityRetainedComponentImpl}. */
  public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.a_2 {
    public Activity activity;

    public final AppComponents.SingletonComponentImpl singletonComponent;

    public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentBuilder(AppComponents.SingletonComponentImpl singletonComponent,
        AppComponents.ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent=singletonComponent;
      this.activityRetainedComponent=activityRetainedComponent;
    }

    @Override
    public AppComponents.ActivityComponentBuilder a(Activity activity) {
      this.activity= dagger.internal.c_2.b(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      dagger.internal.c_2.a(activity, Activity.class);
      return new AppComponents.ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
    }
  }

  /** Activity-scoped component; supplies the view model factory and fragment components. */
  public static final class ActivityComponentImpl extends ActivityComponentBase {
    public final AppComponents.SingletonComponentImpl singletonComponent;

    public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

    public final AppComponents.ActivityComponentImpl self = this;

    public ActivityComponentImpl(AppComponents.SingletonComponentImpl singletonComponent,
        AppComponents.ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.singletonComponent=singletonComponent;
      this.activityRetainedComponent=activityRetainedComponent;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.a_2.c_2 a(
        ) {
      // A new ViewModelComponentBuilder is made on every call, and getViewModelClasses is called
      // again, so the toggles are reread each time.
      return dagger.hilt.android.internal.lifecycle.b_2.a(getViewModelClasses(), new AppComponents.ViewModelComponentBuilder(singletonComponent, activityRetainedComponent));
    }

    @Override
    public dagger.hilt.android.internal.builders.c_2 c(
        ) {
      // Each fragment builder carries this activity component, which is why
      // FragmentComponentImpl.a() can delegate here.
      return new AppComponents.FragmentComponentBuilder(singletonComponent, activityRetainedComponent, self);
    }

    /**
     * The override is required by a supertype of ActivityComponentBase. The body is empty, so
     * nothing is set on the activity.
     */
    @Override
    public void injectLaunchUiSDKActivity(LaunchUiSDKActivity activity) {
    }

    public Map<Class<?>, Boolean> getViewModelClasses(
        ) {
      // Keys and values alternate: ActivityClassNames.a pairs with FeatureToggleOne, d with Two, b
      // with Three, and c with Four. Each isEnabled() is read once per call, so a toggle change
      // shows only in maps built after it.
      return dagger.internal.b_2.a(v.k(AppComponents.ActivityComponentImpl.ActivityClassNames.a, FeatureToggleOne.isEnabled(),com.fenrovo.elevate.AppComponents.ActivityComponentImpl.ActivityClassNames.d,FeatureToggleTwo.isEnabled(),com.fenrovo.elevate.AppComponents.ActivityComponentImpl.ActivityClassNames.b,FeatureToggleThree.isEnabled(),com.fenrovo.elevate.AppComponents.ActivityComponentImpl.ActivityClassNames.c,FeatureToggleFour.isEnabled()));
    }

    /** View model class names used as keys of the lazily resolved class map. */
    public static final class ActivityClassNames {
      /**
       * Field letters here do not match ViewModelClassNames. For example, "...viewmodels.a" is a
       * here but b there, and "...viewmodels.e" is b here but a there. Match entries by string,
       * not by letter, when editing either map.
       */
      public static String a = "com.cysazo.upi.psp.ui.viewmodels.a";

      public static String b = "com.cysazo.upi.psp.ui.viewmodels.e";

      public static String c = "com.cysazo.upi.psp.ui.viewmodels.h";

      public static String d = "com.cysazo.upi.psp.ui.viewmodels.c";
    }
  }

  /** Builds instances of {@link ViewModelComponentBase} from {@link ActivityComponentImpl}. */
  public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.d {
    public j0 viewModelStoreOwner;

    public dagger.hilt.android.c_2 savedStateHolder;

    public final AppComponents.SingletonComponentImpl singletonComponent;

    public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentBuilder(AppComponents.SingletonComponentImpl singletonComponent,
        AppComponents.ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent=singletonComponent;
      this.activityRetainedComponent=activityRetainedComponent;
    }

    @Override
    public AppComponents.ViewModelComponentBuilder a(j0 viewModelStoreOwner) {
      this.viewModelStoreOwner= dagger.internal.c_2.b(viewModelStoreOwner);
      return this;
    }

    @Override
    public AppComponents.ViewModelComponentBuilder b(dagger.hilt.android.c_2 savedStateHandleHolder) {
      this.savedStateHolder= dagger.internal.c_2.b(savedStateHandleHolder);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // Both a(...) and b(...) must run before build. A field that was never set is still null
      // when its check runs.
      dagger.internal.c_2.a(viewModelStoreOwner, j0.class);
      dagger.internal.c_2.a(savedStateHolder, dagger.hilt.android.c_2.class);
      return new AppComponents.ViewModelComponentImpl(singletonComponent, activityRetainedComponent, viewModelStoreOwner, savedStateHolder);
    }
  }

  /** View model component; provides the view models keyed by class name. */
  public static final class ViewModelComponentImpl extends ViewModelComponentBase {
    public final AppComponents.SingletonComponentImpl singletonComponent;

    public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

    public final AppComponents.ViewModelComponentImpl self = this;

    public dagger.internal.d<com.cysazo.upi.psp.ui.viewmodels.a_2> firstViewModelProvider;

    public dagger.internal.d<com.cysazo.upi.psp.ui.viewmodels.c_2> secondViewModelProvider;

    public dagger.internal.d<com.cysazo.upi.psp.ui.viewmodels.e> thirdViewModelProvider;

    public dagger.internal.d<com.cysazo.upi.psp.ui.viewmodels.h> fourthViewModelProvider;

    public ViewModelComponentImpl(AppComponents.SingletonComponentImpl singletonComponent,
        AppComponents.ActivityRetainedComponentImpl activityRetainedComponent, j0 viewModelStoreOwnerParam,
        dagger.hilt.android.c_2 savedStateHolderParam) {
      this.singletonComponent=singletonComponent;
      this.activityRetainedComponent=activityRetainedComponent;

      initialize(viewModelStoreOwnerParam, savedStateHolderParam);

    }

    @Override
    public Map<Class<?>, javax.inject.a_2<t0>> a(
        ) {
      // Pairs by string: ViewModelClassNames.b ("...a") maps to firstViewModelProvider (a_2), d
      // ("...c") to second (c_2), a ("...e") to third, and c ("...h") to fourth. These are the
      // same four names that key ActivityComponentImpl's toggle map.
      return dagger.internal.b_2.a(v.k(AppComponents.ViewModelComponentImpl.ViewModelClassNames.b, firstViewModelProvider,com.fenrovo.elevate.AppComponents.ViewModelComponentImpl.ViewModelClassNames.d,secondViewModelProvider,com.fenrovo.elevate.AppComponents.ViewModelComponentImpl.ViewModelClassNames.a,thirdViewModelProvider,com.fenrovo.elevate.AppComponents.ViewModelComponentImpl.ViewModelClassNames.c,fourthViewModelProvider));
    }

    @Override
    public Map<Class<?>, Object> b() {
      return v.j();
    }

    /**
     * Ids 0 to 3 must match the ids assigned in initialize, and an unknown id throws
     * AssertionError. Nothing here caches, so every get() builds a new view model.
     */
    public static final class ViewModelProvider<T> implements dagger.internal.d<T> {
      public final AppComponents.SingletonComponentImpl singletonComponent;

      public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

      public final AppComponents.ViewModelComponentImpl viewModelComponent;

      public final int id;

      public ViewModelProvider(AppComponents.SingletonComponentImpl singletonComponent,
          AppComponents.ActivityRetainedComponentImpl activityRetainedComponent,
          AppComponents.ViewModelComponentImpl viewModelComponent, int id) {
        this.singletonComponent=singletonComponent;
        this.activityRetainedComponent=activityRetainedComponent;
        this.viewModelComponent=viewModelComponent;
        this.id=id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Ids 0 and 1 need the singleton's PrefsHelper. Ids 2 and 3 take no arguments.
          case 0: return (T) new com.cysazo.upi.psp.ui.viewmodels.a_2((PrefsHelper) singletonComponent.repositoryProvider.get());

          case 1: return (T) new com.cysazo.upi.psp.ui.viewmodels.c_2((PrefsHelper) singletonComponent.repositoryProvider.get());

          case 2: return (T) new com.cysazo.upi.psp.ui.viewmodels.e();

          case 3: return (T) new com.cysazo.upi.psp.ui.viewmodels.h();

          default: throw new AssertionError(id);
        }
      }
    }

    /** View model class names used as keys of the lazily resolved class map. */
    public static final class ViewModelClassNames {
      /**
       * Same four strings as ActivityClassNames, under different letters.
       */
      public static String a = "com.cysazo.upi.psp.ui.viewmodels.e";

      public static String b = "com.cysazo.upi.psp.ui.viewmodels.a";

      public static String c = "com.cysazo.upi.psp.ui.viewmodels.h";

      public static String d = "com.cysazo.upi.psp.ui.viewmodels.c";
    }

    public final void initialize(final j0 viewModelStoreOwnerParam,
        final dagger.hilt.android.c_2 savedStateHolderParam) {
      // These providers are stored unwrapped, unlike repositoryProvider, which first passes
      // through dagger.internal.a_2.a.
      this.firstViewModelProvider = new ViewModelProvider<com.cysazo.upi.psp.ui.viewmodels.a_2>(singletonComponent, activityRetainedComponent, self, 0);
      this.secondViewModelProvider = new ViewModelProvider<com.cysazo.upi.psp.ui.viewmodels.c_2>(singletonComponent, activityRetainedComponent, self, 1);
      this.thirdViewModelProvider = new ViewModelProvider<com.cysazo.upi.psp.ui.viewmodels.e>(singletonComponent, activityRetainedComponent, self, 2);
      this.fourthViewModelProvider = new ViewModelProvider<com.cysazo.upi.psp.ui.viewmodels.h>(singletonComponent, activityRetainedComponent, self, 3);
    }

  }

  /** Builds instances of {@link FragmentComponentBase} from {@link ActivityComponentImpl}. */
  public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.c_2 {
    public p fragment;

    public final AppComponents.SingletonComponentImpl singletonComponent;

    public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

    public final AppComponents.ActivityComponentImpl activityComponent;

    public FragmentComponentBuilder(AppComponents.SingletonComponentImpl singletonComponent,
        AppComponents.ActivityRetainedComponentImpl activityRetainedComponent,
        AppComponents.ActivityComponentImpl activityComponent) {
      this.singletonComponent=singletonComponent;
      this.activityRetainedComponent=activityRetainedComponent;
      this.activityComponent=activityComponent;
    }

    @Override
    public AppComponents.FragmentComponentBuilder a(p fragment) {
      this.fragment= dagger.internal.c_2.b(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      dagger.internal.c_2.a(fragment, p.class);
      return new AppComponents.FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /** Fragment component; the fragments have no members to inject. */
  public static final class FragmentComponentImpl extends FragmentComponentBase {
    public final AppComponents.SingletonComponentImpl singletonComponent;

    public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

    public final AppComponents.ActivityComponentImpl activityComponent;

    public final AppComponents.FragmentComponentImpl self;

    public FragmentComponentImpl(AppComponents.SingletonComponentImpl singletonComponent,
        AppComponents.ActivityRetainedComponentImpl activityRetainedComponent,
        AppComponents.ActivityComponentImpl activityComponent, p fragmentParam) {
      this.self = this;
      this.singletonComponent=singletonComponent;
      this.activityRetainedComponent=activityRetainedComponent;
      this.activityComponent=activityComponent;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.a_2.c_2 a(
        ) {
      // Fragments take their view model setup from the owning activity component. Each call
      // rereads the activity's toggle map and makes a new builder.
      return activityComponent.a();
    }

    @Override
    public void injectUPIGlobalFragment(UPIGlobalFragment fragment) {
    }

    @Override
    public void injectRemoveAccountFragment(RemoveAccountFragment fragment) {
    }

    @Override
    public void injectSafetyCheckDialogFragment(SafetyCheckDialogFragment fragment) {
    }

    @Override
    public void injectPayWithQRFragment(PayWithQRFragment fragment) {
    }

    @Override
    public void injectTransactionHistoryFragment(TransactionHistoryFragment fragment) {
    }

    @Override
    public void injectSetUpiPinFragment(SetUpiPinFragment fragment) {
    }

    @Override
    public void injectComplaintListFragment(ComplaintListFragment fragment) {
    }

    @Override
    public void injectCreateUpiNumberFragment(CreateUpiNumberFragment fragment) {
    }

    @Override
    public void injectScanQrCodeFragment(ScanQrCodeFragment fragment) {
    }

    @Override
    public void injectCreateMandateFragment(CreateMandateFragment fragment) {
    }

    @Override
    public void injectCreateUpiFragment(CreateUpiFragment fragment) {
    }

    @Override
    public void injectBusinessDetailCompleteFragment(BusinessDetailCompleteFragment fragment) {
    }

    @Override
    public void injectUpiSafetyFragment(UpiSafetyFragment fragment) {
    }

    @Override
    public void injectPayToUpiNumberFragment(PayToUpiNumberFragment fragment) {
    }

    @Override
    public void injectBeneficiaryFragment(BeneficiaryFragment fragment) {
    }

    @Override
    public void injectAddMoneyToLiteFragment(AddMoneyToLiteFragment fragment) {
    }

    @Override
    public void injectPayToContactFragment(PayToContactFragment fragment) {
    }

    @Override
    public void injectUpiFragment(UpiFragment fragment) {
    }

    @Override
    public void injectMandateDetailFragment(MandateDetailFragment fragment) {
    }

    @Override
    public void injectUnblockUPIFragment(UnblockUPIFragment fragment) {
    }

    @Override
    public void injectGenerateQrCodeFragment(GenerateQrCodeFragment fragment) {
    }

    @Override
    public void injectCollectMoneyFragment(CollectMoneyFragment fragment) {
    }

    @Override
    public void injectComplaintStatusFragment(ComplaintStatusFragment fragment) {
    }

    @Override
    public void injectSendMoneyFragment(SendMoneyFragment fragment) {
    }

    @Override
    public void injectUpiConfirmFragment(UpiConfirmFragment fragment) {
    }

    @Override
    public void injectMandateHistoryFragment(MandateHistoryFragment fragment) {
    }

    @Override
    public void injectWebViewFragment(WebViewFragment fragment) {
    }

    @Override
    public void injectTermsConditionsFragment(TermsConditionsFragment fragment) {
    }

    @Override
    public void injectPendingRequestFragment(PendingRequestFragment fragment) {
    }

    @Override
    public void injectPaymentModeDialogFragment(PaymentModeDialogFragment fragment) {
    }

    @Override
    public void injectBeneficiaryPaymentFragment(BeneficiaryPaymentFragment fragment) {
    }

    @Override
    public void injectAddBeneficiaryFragment(AddBeneficiaryFragment fragment) {
    }

    @Override
    public void injectVerifyMobileNumberFragment(VerifyMobileNumberFragment fragment) {
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment fragment) {
    }

    @Override
    public void injectDialogFragmentTarget(DialogFragmentTarget fragment) {
    }

    @Override
    public void injectPaymentCompletedFragment(PaymentCompletedFragment fragment) {
    }

    @Override
    public void injectAccountListFragment(AccountListFragment fragment) {
    }

    @Override
    public void injectScanQrFromFileFragment(ScanQrFromFileFragment fragment) {
    }

    @Override
    public void injectPaymentOptionFragment(PaymentOptionFragment fragment) {
    }

    @Override
    public void injectMyMandateFragment(MyMandateFragment fragment) {
    }

    @Override
    public void injectChangeUpiPinFragment(ChangeUpiPinFragment fragment) {
    }

    @Override
    public void injectAddBankAccountFragment(AddBankAccountFragment fragment) {
    }

    @Override
    public void injectSplashFragment(SplashFragment fragment) {
    }

    @Override
    public void injectMyProfileFragment(MyProfileFragment fragment) {
    }

    @Override
    public void injectInjectableFragmentTarget(InjectableFragmentTarget fragment) {
    }

    @Override
    public void injectCheckBalanceFragment(CheckBalanceFragment fragment) {
    }

    @Override
    public void injectMyQrCodeFragment(MyQrCodeFragment fragment) {
    }

    @Override
    public void injectManageUpiNumberFragment(ManageUpiNumberFragment fragment) {
    }

    @Override
    public void injectDashboardFragment(DashboardFragment fragment) {
    }

    @Override
    public void injectPendingMandateFragment(PendingMandateFragment fragment) {
    }

    @Override
    public void injectHomeFragment(HomeFragment fragment) {
    }

    @Override
    public void injectGetStartedFragment(GetStartedFragment fragment) {
    }

    @Override
    public void injectLiteFragmentTarget(LiteFragmentTarget fragment) {
    }
  }
}
