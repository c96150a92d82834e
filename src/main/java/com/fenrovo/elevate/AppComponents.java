/*
 * Builds the dependency graph as a chain of components, each made by a builder that its parent
 * hands out: builder() yields the singleton component, which gives retained-component builders,
 * which give activity-component builders, which in turn give fragment builders and view-model
 * builders. Children keep references to their ancestors instead of copying state, so the one
 * memoized PrefsHelper in the singleton component reaches every view model that asks for it. Each
 * build() throws unless its required argument, or both for the view model builder, was set first.
 * View models are found by class-name strings in two maps, one pairing names with toggle booleans
 * and one with providers.
 */
package com.fenrovo.elevate;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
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
import com.cysazo.upi.psp.ui.fragment.UpiLiteEnableStepsFragment;
import com.cysazo.upi.psp.ui.fragment.UpiLiteTermsDialog;
import com.cysazo.upi.psp.ui.fragment.CreateUpiDialog;
import com.cysazo.upi.psp.ui.fragment.UpiEnableStepsFragment;
import com.cysazo.upi.psp.ui.viewmodels.FeatureToggleFour;
import com.cysazo.upi.psp.ui.viewmodels.FeatureToggleOne;
import com.cysazo.upi.psp.ui.viewmodels.FeatureToggleThree;
import com.cysazo.upi.psp.ui.viewmodels.FeatureToggleTwo;
import com.cysazo.upi.psp.utils.PrefsHelper;
import com.cysazo.upi.ui.fragment.PaymentModeDialogFragment;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Hilt component implementations for the application, from the singleton component down to the
 * fragment and view model components.
 */
public final class AppComponents {

  /**
   * Each call gives a new, empty builder; setModule must be called before build, or build throws.
   */
  public static AppComponents.AppComponentBuilder builder() {
    return new AppComponents.AppComponentBuilder();
  }

  /** Application-wide component; holds the scoped {@link PrefsHelper}. */
  public static final class SingletonComponentImpl extends SingletonComponentBase {
    /**
     * Set by a field initializer, which runs before the constructor body, so it is already
     * non-null when initialize passes it to SingletonProvider.
     */
    public final AppComponents.SingletonComponentImpl self = this;

    /**
     * SingletonProvider reads this through its component reference when get runs, not when the
     * provider is created.
     */
    public final ApplicationContextModule module;

    /**
     * Null until initialize runs in the constructor; after that it is the memoized PrefsHelper
     * source that both PrefsHelper-taking view models read.
     */
    public Provider<PrefsHelper> repositoryProvider;

    /**
     * The module must be stored before any get reaches SingletonProvider, which reads it through
     * this component; initialize only creates providers, so no PrefsHelper is built during
     * construction.
     */
    public SingletonComponentImpl(ApplicationContextModule module) {
      this.module= module;

      initialize(module);
    }

    /**
     * Has an empty body, so the injection step in BaseApplication sets nothing on the application.
     */
    @Override
    public void injectApplication(MyApplication application) {
    }

    /**
     * Contributes no values for this flag; the result is empty on every call.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a separate builder bound to this same singleton component, so all
      // retained components share its PrefsHelper.
      return new AppComponents.ActivityRetainedComponentBuilder(self);
    }

    /**
     * One class serves every singleton binding by switching on id; initialize creates it only with
     * id 0.
     */
    public static final class SingletonProvider<T> implements Provider<T> {
      public final AppComponents.SingletonComponentImpl component;

      public final int id;

      public SingletonProvider(AppComponents.SingletonComponentImpl component, int id) {
        this.component=component;
        this.id=id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // An id other than 0 reaches the default branch and throws AssertionError carrying that
        // id, for example id 1 gives AssertionError(1).
        switch (id) {
          // The application context comes from the module at call time; behind DoubleCheck this
          // constructor runs at most once per component.
          case 0: return (T) new PrefsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));

          default: throw new AssertionError(id);
        }
      }
    }

    public final void initialize(ApplicationContextModule module) {
      // DoubleCheck.provider caches the first result, so every later get returns the same
      // PrefsHelper; without the wrapper each view model built for ids 0 and 1 would receive its
      // own.
      this.repositoryProvider = DoubleCheck.provider(new SingletonProvider<>(self, 0));
    }
  }

  /**
   * Builds the {@link SingletonComponentBase singleton component} from an application context
   * module.
   */
  public static final class AppComponentBuilder {
    /**
     * Null until setModule; build checks it before creating anything.
     */
    public ApplicationContextModule module;

    public AppComponents.AppComponentBuilder setModule(ApplicationContextModule module) {
      // Null is rejected here with NullPointerException; a second call replaces the earlier
      // module.
      this.module= Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * @return the component used to inject the application
     */
    public SingletonComponentBase build() {
      // Throws IllegalStateException when setModule was skipped, so a component never exists
      // without its context module.
      Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);
      // Returns the concrete SingletonComponentImpl as its base type; BaseApplication later casts
      // it to ApplicationInjector, which that base implements.
      return new SingletonComponentImpl(module);
    }
  }

  /** Builds instances of {@link ActivityRetainedComponentBase} from {@link SingletonComponentImpl}. */
  public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    /**
     * Holds the holder from savedStateHandleHolder; null until then, and build refuses to proceed
     * while it is null.
     */
    public SavedStateHandleHolder activityRetainedManager;

    /**
     * Every builder made by retainedComponentBuilder holds the same singleton component, passed on
     * unchanged to each retained component.
     */
    public final AppComponents.SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentBuilder(AppComponents.SingletonComponentImpl singletonComponent) {
      this.singletonComponent=singletonComponent;
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder activityRetainedManager) {
      // Because null is rejected here, the check in build fails only when this setter was never
      // called.
      this.activityRetainedManager= Preconditions.checkNotNull(activityRetainedManager);
      return this;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      Preconditions.checkBuilderRequirement(activityRetainedManager, SavedStateHandleHolder.class);
      // The new component also gets this builder's singleton component, so every retained
      // component hangs off the same parent.
      return new ActivityRetainedComponentImpl(singletonComponent, activityRetainedManager);
    }
  }

  /** Component that survives configuration changes; holds the scoped lifecycle. */
  public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    /**
     * Passed on to every activity, fragment and view model component below this one, which is how
     * view models reach the singleton's PrefsHelper.
     */
    public final AppComponents.SingletonComponentImpl singletonComponent;

    /**
     * Initialized before the constructor body, so initialize and activityComponentBuilder both see
     * a non-null reference; moving initialize into an earlier field initializer would hand them
     * null.
     */
    public final AppComponents.ActivityRetainedComponentImpl self = this;

    /**
     * Wrapped by DoubleCheck, so the lifecycle is created on the first
     * getActivityRetainedLifecycle call and that same object is returned after that.
     */
    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedComponentImpl(AppComponents.SingletonComponentImpl singletonComponent,
        SavedStateHandleHolder activityRetainedManager) {
      this.singletonComponent=singletonComponent;

      initialize(activityRetainedManager);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Activity components built from each builder share this retained component and therefore
      // its one lifecycle.
      return new AppComponents.ActivityComponentBuilder(singletonComponent, self);
    }

    /**
     * Same id-switch pattern as SingletonProvider; only id 0 is ever created, in initialize.
     */
    public static final class ActivityRetainedProvider<T> implements Provider<T> {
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
          // Calls the lifecycle module's static factory; no field of either component is read
          // here.
          case 0: return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }

    public final void initialize(SavedStateHandleHolder activityRetainedManager) {
      // Creates only the provider; the lifecycle itself is not built until the first get.
      this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedProvider<ActivityRetainedLifecycle>(singletonComponent, self, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }
  }

  /** Builds instances of {@link ActivityComponentBase} from {@link ActivityRetainedComponentImpl}. */
  public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    /**
     * Null until activity() is called; build checks it.
     */
    public Activity activity;

    public final AppComponents.SingletonComponentImpl singletonComponent;

    public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentBuilder(AppComponents.SingletonComponentImpl singletonComponent,
        AppComponents.ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent=singletonComponent;
      this.activityRetainedComponent=activityRetainedComponent;
    }

    @Override
    public AppComponents.ActivityComponentBuilder activity(Activity activity) {
      // Rejects null, so the requirement check in build fails only if activity() was never called.
      this.activity= Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each build gives a new activity component tied to this builder's retained and singleton
      // components.
      return new AppComponents.ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
    }
  }

  /** Activity-scoped component; supplies the view model factory and fragment components. */
  public static final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Ancestors are held so the view model and fragment builders made here can be given them
     * without walking up the tree.
     */
    public final AppComponents.SingletonComponentImpl singletonComponent;

    public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

    public final AppComponents.ActivityComponentImpl self = this;

    public ActivityComponentImpl(AppComponents.SingletonComponentImpl singletonComponent,
        AppComponents.ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.singletonComponent=singletonComponent;
      this.activityRetainedComponent=activityRetainedComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
        ) {
      // Calls getViewModelClasses anew, so the toggle booleans are read on every call, and pairs
      // them with a fresh ViewModelComponentBuilder that carries only the singleton and retained
      // components, not this activity component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelClasses(), new AppComponents.ViewModelComponentBuilder(singletonComponent, activityRetainedComponent));
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder(
        ) {
      // Fragment components get this activity component along with its ancestors, which is how
      // FragmentComponentImpl can route its factory request back here.
      return new AppComponents.FragmentComponentBuilder(singletonComponent, activityRetainedComponent, self);
    }

    @Override
    public void injectLaunchUiSDKActivity(LaunchUiSDKActivity activity) {
    }

    public Map<Class<?>, Boolean> getViewModelClasses(
        ) {
      // Pairs by string, not letter: MessageViewModel takes FeatureToggleOne, SettingsViewModel
      // FeatureToggleTwo, GlobalAccountViewModel FeatureToggleThree and GlobalQrViewModel
      // FeatureToggleFour. ImmutableMap.of throws IllegalArgumentException when two keys are
      // equal, so giving one ActivityClassNames field another's string would make this call fail.
      return LazyClassKeyMap.of(ImmutableMap.of(AppComponents.ActivityComponentImpl.ActivityClassNames.a, FeatureToggleOne.isEnabled(),com.fenrovo.elevate.AppComponents.ActivityComponentImpl.ActivityClassNames.d,FeatureToggleTwo.isEnabled(),com.fenrovo.elevate.AppComponents.ActivityComponentImpl.ActivityClassNames.b,FeatureToggleThree.isEnabled(),com.fenrovo.elevate.AppComponents.ActivityComponentImpl.ActivityClassNames.c,FeatureToggleFour.isEnabled()));
    }

    /** View model class names used as keys of the lazily resolved class map. */
    public static final class ActivityClassNames {
      /**
       * Field letters here do not match ViewModelClassNames. For example, "...MessageViewModel" is a
       * here but b there, and "...GlobalAccountViewModel" is b here but a there. Match entries by string,
       * not by letter, when editing either map.
       */
      public static String a = "com.cysazo.upi.psp.ui.viewmodels.MessageViewModel";

      /**
       * The fields are static and assignable, and getViewModelClasses reads them on each call, so
       * a new value takes effect on the next call.
       */
      public static String b = "com.cysazo.upi.psp.ui.viewmodels.GlobalAccountViewModel";

      public static String c = "com.cysazo.upi.psp.ui.viewmodels.GlobalQrViewModel";

      public static String d = "com.cysazo.upi.psp.ui.viewmodels.SettingsViewModel";
    }
  }

  /** Builds instances of {@link ViewModelComponentBase} from {@link ActivityComponentImpl}. */
  public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * Holds the SavedStateHandle given to savedStateHandle(); null until then.
     */
    public SavedStateHandle viewModelStoreOwner;

    /**
     * Holds the ViewModelLifecycle given to viewModelLifecycle(); null until then.
     */
    public ViewModelLifecycle savedStateHolder;

    public final AppComponents.SingletonComponentImpl singletonComponent;

    public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentBuilder(AppComponents.SingletonComponentImpl singletonComponent,
        AppComponents.ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent=singletonComponent;
      this.activityRetainedComponent=activityRetainedComponent;
    }

    @Override
    public AppComponents.ViewModelComponentBuilder savedStateHandle(SavedStateHandle viewModelStoreOwner) {
      // Both setters reject null and return this, so they can be chained in either order.
      this.viewModelStoreOwner= Preconditions.checkNotNull(viewModelStoreOwner);
      return this;
    }

    @Override
    public AppComponents.ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle savedStateHandleHolder) {
      this.savedStateHolder= Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // Checks the handle first, so when neither setter was called the IllegalStateException names
      // SavedStateHandle, not ViewModelLifecycle.
      Preconditions.checkBuilderRequirement(viewModelStoreOwner, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(savedStateHolder, ViewModelLifecycle.class);
      // Each build creates a new view model component, and with it four new providers.
      return new AppComponents.ViewModelComponentImpl(singletonComponent, activityRetainedComponent, viewModelStoreOwner, savedStateHolder);
    }
  }

  /** View model component; provides the view models keyed by class name. */
  public static final class ViewModelComponentImpl extends ViewModelComponentBase {
    public final AppComponents.SingletonComponentImpl singletonComponent;

    public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

    public final AppComponents.ViewModelComponentImpl self = this;

    /**
     * The four providers differ only in id: 0 builds MessageViewModel, 1 SettingsViewModel, 2
     * GlobalAccountViewModel and 3 GlobalQrViewModel, matching the switch in
     * ViewModelProvider.get.
     */
    public Provider<com.cysazo.upi.psp.ui.viewmodels.MessageViewModel> firstViewModelProvider;

    public Provider<com.cysazo.upi.psp.ui.viewmodels.SettingsViewModel> secondViewModelProvider;

    public Provider<com.cysazo.upi.psp.ui.viewmodels.GlobalAccountViewModel> thirdViewModelProvider;

    public Provider<com.cysazo.upi.psp.ui.viewmodels.GlobalQrViewModel> fourthViewModelProvider;

    public ViewModelComponentImpl(AppComponents.SingletonComponentImpl singletonComponent,
        AppComponents.ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle viewModelStoreOwnerParam,
        ViewModelLifecycle savedStateHolderParam) {
      this.singletonComponent=singletonComponent;
      this.activityRetainedComponent=activityRetainedComponent;

      // All four providers exist once the constructor returns, so getHiltViewModelMap can be
      // called at once.
      initialize(viewModelStoreOwnerParam, savedStateHolderParam);

    }

    /**
     * Builds a new map per call; the raw Provider casts let each typed provider sit under the
     * shared Provider of ViewModel value type.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap(
        ) {
      // Pairs by string: ViewModelClassNames.b ("...MessageViewModel") maps to firstViewModelProvider, d
      // ("...SettingsViewModel") to second, a ("...GlobalAccountViewModel") to third, and c
      // ("...GlobalQrViewModel") to fourth. These are the
      // same four names that key ActivityComponentImpl's toggle map.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>of(AppComponents.ViewModelComponentImpl.ViewModelClassNames.b, (Provider) firstViewModelProvider,com.fenrovo.elevate.AppComponents.ViewModelComponentImpl.ViewModelClassNames.d,(Provider) secondViewModelProvider,com.fenrovo.elevate.AppComponents.ViewModelComponentImpl.ViewModelClassNames.a,(Provider) thirdViewModelProvider,com.fenrovo.elevate.AppComponents.ViewModelComponentImpl.ViewModelClassNames.c,(Provider) fourthViewModelProvider));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty on every call; only getHiltViewModelMap carries view model entries.
      return ImmutableMap.of();
    }

    /**
     * Each get constructs a new object, since nothing caches these providers' results.
     */
    public static final class ViewModelProvider<T> implements Provider<T> {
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
          // Cases 0 and 1 both fetch the memoized PrefsHelper, so a MessageViewModel and a
          // SettingsViewModel from any view model component share one instance.
          case 0: return (T) new com.cysazo.upi.psp.ui.viewmodels.MessageViewModel((PrefsHelper) singletonComponent.repositoryProvider.get());

          case 1: return (T) new com.cysazo.upi.psp.ui.viewmodels.SettingsViewModel((PrefsHelper) singletonComponent.repositoryProvider.get());

          // Cases 2 and 3 take no dependencies and read none of the stored components.
          case 2: return (T) new com.cysazo.upi.psp.ui.viewmodels.GlobalAccountViewModel();

          case 3: return (T) new com.cysazo.upi.psp.ui.viewmodels.GlobalQrViewModel();

          // Reached only by an id outside 0 to 3, none of which initialize creates.
          default: throw new AssertionError(id);
        }
      }
    }

    /** View model class names used as keys of the lazily resolved class map. */
    public static final class ViewModelClassNames {
      /**
       * Each string must name the class that its paired provider in getHiltViewModelMap builds;
       * for example a pairs with the id 2 provider, which builds GlobalAccountViewModel.
       */
      public static String a = "com.cysazo.upi.psp.ui.viewmodels.GlobalAccountViewModel";

      public static String b = "com.cysazo.upi.psp.ui.viewmodels.MessageViewModel";

      public static String c = "com.cysazo.upi.psp.ui.viewmodels.GlobalQrViewModel";

      public static String d = "com.cysazo.upi.psp.ui.viewmodels.SettingsViewModel";
    }

    /**
     * Passing self works here because its initializer has already run when the constructor calls
     * this method.
     */
    public final void initialize(final SavedStateHandle viewModelStoreOwnerParam,
        final ViewModelLifecycle savedStateHolderParam) {
      // These providers are stored unwrapped, unlike repositoryProvider, which first passes
      // through DoubleCheck.provider.
      this.firstViewModelProvider = new ViewModelProvider<com.cysazo.upi.psp.ui.viewmodels.MessageViewModel>(singletonComponent, activityRetainedComponent, self, 0);
      this.secondViewModelProvider = new ViewModelProvider<com.cysazo.upi.psp.ui.viewmodels.SettingsViewModel>(singletonComponent, activityRetainedComponent, self, 1);
      this.thirdViewModelProvider = new ViewModelProvider<com.cysazo.upi.psp.ui.viewmodels.GlobalAccountViewModel>(singletonComponent, activityRetainedComponent, self, 2);
      this.fourthViewModelProvider = new ViewModelProvider<com.cysazo.upi.psp.ui.viewmodels.GlobalQrViewModel>(singletonComponent, activityRetainedComponent, self, 3);
    }

  }

  /** Builds instances of {@link FragmentComponentBase} from {@link ActivityComponentImpl}. */
  public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    /**
     * Null until fragment() is called; build checks it.
     */
    public Fragment fragment;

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
    public AppComponents.FragmentComponentBuilder fragment(Fragment fragment) {
      // Same null rule as the other builders' setters; a second call replaces the fragment.
      this.fragment= Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build makes a new fragment component holding all three ancestors.
      return new AppComponents.FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /** Fragment component; the fragments have no members to inject. */
  public static final class FragmentComponentImpl extends FragmentComponentBase {
    public final AppComponents.SingletonComponentImpl singletonComponent;

    public final AppComponents.ActivityRetainedComponentImpl activityRetainedComponent;

    public final AppComponents.ActivityComponentImpl activityComponent;

    /**
     * Unlike the other components' self fields, this one is assigned in the constructor rather
     * than by an initializer; either way it is set before the constructor returns.
     */
    public final AppComponents.FragmentComponentImpl self;

    public FragmentComponentImpl(AppComponents.SingletonComponentImpl singletonComponent,
        AppComponents.ActivityRetainedComponentImpl activityRetainedComponent,
        AppComponents.ActivityComponentImpl activityComponent, Fragment fragmentParam) {
      this.self = this;
      this.singletonComponent=singletonComponent;
      this.activityRetainedComponent=activityRetainedComponent;
      this.activityComponent=activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
        ) {
      // Delegates to the activity component, so fragment view models use the same toggle map and
      // ancestor components as the host activity's, built fresh on each call.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectUPIGlobalFragment(UPIGlobalFragment fragment) {
    }

    @Override
    public void injectRemoveAccountFragment(RemoveAccountFragment fragment) {
    }

    @Override
    public void inject(SafetyCheckDialogFragment fragment) {
    }

    @Override
    public void injectPayWithQRFragment(PayWithQRFragment fragment) {
    }

    @Override
    public void injectTransactionHistoryFragment(TransactionHistoryFragment fragment) {
    }

    @Override
    public void inject(SetUpiPinFragment fragment) {
    }

    @Override
    public void inject(ComplaintListFragment fragment) {
    }

    @Override
    public void inject(CreateUpiNumberFragment fragment) {
    }

    @Override
    public void injectScanQrCodeFragment(ScanQrCodeFragment fragment) {
    }

    @Override
    public void injectCreateMandate(CreateMandateFragment fragment) {
    }

    @Override
    public void injectCreateUpi(CreateUpiFragment fragment) {
    }

    @Override
    public void injectBusinessDetailCompleteFragment(BusinessDetailCompleteFragment fragment) {
    }

    @Override
    public void inject(UpiSafetyFragment fragment) {
    }

    @Override
    public void inject(PayToUpiNumberFragment fragment) {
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
    public void injectUpiFragment(CreateUpiDialog fragment) {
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
    public void inject(CollectMoneyFragment fragment) {
    }

    @Override
    public void inject(ComplaintStatusFragment fragment) {
    }

    @Override
    public void injectSendMoney(SendMoneyFragment fragment) {
    }

    @Override
    public void inject(UpiConfirmFragment fragment) {
    }

    @Override
    public void injectMandateHistoryFragment(MandateHistoryFragment fragment) {
    }

    @Override
    public void injectWebViewFragment(WebViewFragment fragment) {
    }

    @Override
    public void inject(TermsConditionsFragment fragment) {
    }

    @Override
    public void injectPendingRequestFragment(PendingRequestFragment fragment) {
    }

    @Override
    public void injectPaymentModeDialogFragment(PaymentModeDialogFragment fragment) {
    }

    @Override
    public void inject(BeneficiaryPaymentFragment fragment) {
    }

    @Override
    public void injectAddBeneficiary(AddBeneficiaryFragment fragment) {
    }

    @Override
    public void injectVerifyMobileNumberFragment(VerifyMobileNumberFragment fragment) {
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment fragment) {
    }

    @Override
    public void injectFragment(UpiLiteTermsDialog fragment) {
    }

    @Override
    public void injectPaymentCompletedFragment(PaymentCompletedFragment fragment) {
    }

    @Override
    public void inject(AccountListFragment fragment) {
    }

    @Override
    public void inject(ScanQrFromFileFragment fragment) {
    }

    @Override
    public void injectPaymentOptionFragment(PaymentOptionFragment fragment) {
    }

    @Override
    public void inject(MyMandateFragment fragment) {
    }

    @Override
    public void injectChangeUpiPinFragment(ChangeUpiPinFragment fragment) {
    }

    @Override
    public void injectAddBankAccount(AddBankAccountFragment fragment) {
    }

    @Override
    public void inject(SplashFragment fragment) {
    }

    @Override
    public void injectMyProfileFragment(MyProfileFragment fragment) {
    }

    /**
     * The name is fixed by the overridden interface method, not by the fragment:
     * injectInjectableFragment takes an UpiEnableStepsFragment, just as injectUpiFragment takes a
     * CreateUpiDialog and injectFragment an UpiLiteTermsDialog.
     */
    @Override
    public void injectInjectableFragment(UpiEnableStepsFragment fragment) {
    }

    @Override
    public void inject(CheckBalanceFragment fragment) {
    }

    @Override
    public void injectMyQrCodeFragment(MyQrCodeFragment fragment) {
    }

    @Override
    public void injectManageUpiNumberFragment(ManageUpiNumberFragment fragment) {
    }

    @Override
    public void inject(DashboardFragment fragment) {
    }

    @Override
    public void injectPendingMandateFragment(PendingMandateFragment fragment) {
    }

    @Override
    public void inject(HomeFragment fragment) {
    }

    @Override
    public void injectGetStartedFragment(GetStartedFragment fragment) {
    }

    @Override
    public void inject(UpiLiteEnableStepsFragment fragment) {
    }
  }
}
