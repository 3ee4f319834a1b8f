/*
 * Declares the app's dependency-injection graph as a tree of Dagger components. SingletonC is the
 * root, with ActivityRetainedC and ServiceC below it; ActivityRetainedC parents ActivityC and
 * ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each
 * parent reaches its child through a small module whose subcomponents attribute registers the
 * child and whose single @Binds method exposes the child's Builder under the library builder type.
 * A child sees every binding of its ancestors, so where a module is installed decides which levels
 * can use it. Components must be built top-down, since each builder can only be obtained from an
 * already built parent.
 */
package com.melvilor;

import com.melvilor.di.AnalyticsModule;
import com.melvilor.di.ApiModule;
import com.melvilor.di.AuthModule;
import com.melvilor.di.CoroutinesScopesModule;
import com.melvilor.di.CryptographyModule;
import com.melvilor.di.DataModule;
import com.melvilor.di.DispatchersModule;
import com.melvilor.di.FeatureFlagsModule;
import com.melvilor.di.IdlingResourceModule;
import com.melvilor.di.LocationModule;
import com.melvilor.di.MapModule;
import com.melvilor.di.MediaModule;
import com.melvilor.di.PaymentModule;
import com.melvilor.di.PermissionsModule;
import com.melvilor.di.PersistenceModule;
import com.melvilor.di.PersonalizationModule;
import com.melvilor.di.ReportingModule;
import com.melvilor.di.ResourcesModule;
import com.melvilor.di.SessionModule;
import com.melvilor.di.SurveyModule;
import com.melvilor.di.TimeModule;
import com.melvilor.di.UseCaseModule;
import com.melvilor.ui.addpromocode.AddPromoCodeFragment_GeneratedInjector;
import com.melvilor.ui.addpromocode.AddPromoCodeViewModel_HiltModules;
import com.melvilor.ui.authentication.createaccount.CreateAccountFragment_GeneratedInjector;
import com.melvilor.ui.authentication.createaccount.CreateAccountViewModel_HiltModules;
import com.melvilor.ui.authentication.emailsent.EmailSentFragment_GeneratedInjector;
import com.melvilor.ui.authentication.emailsent.EmailSentViewModel_HiltModules;
import com.melvilor.ui.authentication.emailsent.emailfaq.EmailFAQsFragment_GeneratedInjector;
import com.melvilor.ui.authentication.emailsent.emailfaq.EmailFAQsViewModel_HiltModules;
import com.melvilor.ui.authentication.emailsignin.EmailSignInFragment_GeneratedInjector;
import com.melvilor.ui.authentication.emailsignin.EmailSignInViewModel_HiltModules;
import com.melvilor.ui.authentication.passwordsignin.PasswordSignInFragment_GeneratedInjector;
import com.melvilor.ui.authentication.passwordsignin.PasswordSignInViewModel_HiltModules;
import com.melvilor.ui.authentication.resetpassword.ResetPasswordFragment_GeneratedInjector;
import com.melvilor.ui.authentication.resetpassword.ResetPasswordViewModel_HiltModules;
import com.melvilor.ui.authentication.resetpasswordsuccess.ResetPasswordSuccessFragment_GeneratedInjector;
import com.melvilor.ui.authentication.resetpasswordsuccess.ResetPasswordSuccessViewModel_HiltModules;
import com.melvilor.ui.authentication.welcome.WelcomeFragment_GeneratedInjector;
import com.melvilor.ui.authentication.welcome.WelcomeViewModel_HiltModules;
import com.melvilor.ui.cart.CartFragment_GeneratedInjector;
import com.melvilor.ui.cart.CartViewModel_HiltModules;
import com.melvilor.ui.cartrewards.CartRewardsFragment_GeneratedInjector;
import com.melvilor.ui.checkout.CheckoutFragment_GeneratedInjector;
import com.melvilor.ui.checkout.CheckoutViewModel_HiltModules;
import com.melvilor.ui.customtip.CustomTipFragment_GeneratedInjector;
import com.melvilor.ui.customtip.CustomTipViewModel_HiltModules;
import com.melvilor.ui.fundscredit.FundsCreditFragment_GeneratedInjector;
import com.melvilor.ui.fundscredit.FundsCreditViewModel_HiltModules;
import com.melvilor.ui.gift.GiftFragment_GeneratedInjector;
import com.melvilor.ui.gift.GiftViewModel_HiltModules;
import com.melvilor.ui.gift.confirmation.GiftCardConfirmationFragment_GeneratedInjector;
import com.melvilor.ui.gift.confirmation.GiftCardConfirmationViewModel_HiltModules;
import com.melvilor.ui.gift.customgift.CustomGiftFragment_GeneratedInjector;
import com.melvilor.ui.gift.customgift.CustomGiftViewModel_HiltModules;
import com.melvilor.ui.gift.giftcheckout.GiftCardCheckoutFragment_GeneratedInjector;
import com.melvilor.ui.gift.giftcheckout.GiftCardCheckoutViewModel_HiltModules;
import com.melvilor.ui.gift.redeemgift.RedeemGiftFragment_GeneratedInjector;
import com.melvilor.ui.gift.redeemgift.RedeemGiftViewModel_HiltModules;
import com.melvilor.ui.gift.redeemgiftpreview.RedeemGiftPreviewFragment_GeneratedInjector;
import com.melvilor.ui.gift.redeemgiftpreview.RedeemGiftPreviewViewModel_HiltModules;
import com.melvilor.ui.gift.redeemgiftsuccess.RedeemGiftSuccessFragment_GeneratedInjector;
import com.melvilor.ui.home.HomeFragment_GeneratedInjector;
import com.melvilor.ui.home.HomeViewModel_HiltModules;
import com.melvilor.ui.locations.LocationsFragment_GeneratedInjector;
import com.melvilor.ui.locations.LocationsViewModel_HiltModules;
import com.melvilor.ui.locations.search.LocationSearchDialogFragment_GeneratedInjector;
import com.melvilor.ui.locations.search.LocationSearchViewModel_HiltModules;
import com.melvilor.ui.main.MainActivity_GeneratedInjector;
import com.melvilor.ui.main.MainViewModel_HiltModules;
import com.melvilor.ui.missingsmiles.MissingSmilesFragment_GeneratedInjector;
import com.melvilor.ui.missingsmiles.MissingSmilesViewModel_HiltModules;
import com.melvilor.ui.missingsmiles.faq.MissingSmilesFaqFragment_GeneratedInjector;
import com.melvilor.ui.missingsmiles.faq.MissingSmilesFaqViewModel_HiltModules;
import com.melvilor.ui.missingsmiles.smilessubmitted.SmilesSubmittedFragment_GeneratedInjector;
import com.melvilor.ui.missingsmiles.smilessubmitted.SmilesSubmittedViewModel_HiltModules;
import com.melvilor.ui.onboarding.AppOnboardingDialogFragment_GeneratedInjector;
import com.melvilor.ui.onboarding.AppOnboardingViewModel_HiltModules;
import com.melvilor.ui.order.OrderFragment_GeneratedInjector;
import com.melvilor.ui.order.OrderViewModel_HiltModules;
import com.melvilor.ui.order.menucategorydetail.MenuCategoryDetailFragment_GeneratedInjector;
import com.melvilor.ui.order.menucategorydetail.MenuCategoryDetailViewModel_HiltModules;
import com.melvilor.ui.order.productdetails.ProductDetailsFragment_GeneratedInjector;
import com.melvilor.ui.order.productdetails.ProductDetailsViewModel_HiltModules;
import com.melvilor.ui.orderconfirmation.OrderConfirmationFragment_GeneratedInjector;
import com.melvilor.ui.orderconfirmation.OrderConfirmationViewModel_HiltModules;
import com.melvilor.ui.orderprocessing.OrderProcessingDialog_GeneratedInjector;
import com.melvilor.ui.paymentoptions.PaymentOptionsFragment_GeneratedInjector;
import com.melvilor.ui.paymentoptions.PaymentOptionsViewModel_HiltModules;
import com.melvilor.ui.rewarddetails.RewardDetailsFragment_GeneratedInjector;
import com.melvilor.ui.rewarddetails.RewardDetailsViewModel_HiltModules;
import com.melvilor.ui.rewards.RewardsFragment_GeneratedInjector;
import com.melvilor.ui.rewards.RewardsViewModel_HiltModules;
import com.melvilor.ui.rewards.availablerewards.AvailableRewardsFragment_GeneratedInjector;
import com.melvilor.ui.rewards.availablerewards.AvailableRewardsViewModel_HiltModules;
import com.melvilor.ui.rewards.dealstab.DealsTabViewModel_HiltModules;
import com.melvilor.ui.rewards.levelsbenefits.LevelsBenefitsFragment_GeneratedInjector;
import com.melvilor.ui.rewards.levelsbenefits.LevelsBenefitsViewModel_HiltModules;
import com.melvilor.ui.rewards.onboarding.RewardsOnboardingDialogFragment_GeneratedInjector;
import com.melvilor.ui.rewards.redeemablerewarddetail.RedeemableRewardDetailFragment_GeneratedInjector;
import com.melvilor.ui.rewards.redeemablerewarddetail.RedeemableRewardDetailViewModel_HiltModules;
import com.melvilor.ui.rewards.redeemrewardsuccess.RedeemRewardSuccessFragment_GeneratedInjector;
import com.melvilor.ui.rewards.redeemrewardsuccess.RedeemRewardSuccessViewModel_HiltModules;
import com.melvilor.ui.rewards.rewardstab.RewardsTabViewModel_HiltModules;
import com.melvilor.ui.rewards.smileshistory.SmilesHistoryFragment_GeneratedInjector;
import com.melvilor.ui.rewards.smileshistory.SmilesHistoryViewModel_HiltModules;
import com.melvilor.ui.rewards.statusbadges.StatusBadgesFragment_GeneratedInjector;
import com.melvilor.ui.rewards.statusbadges.StatusBadgesViewModel_HiltModules;
import com.melvilor.ui.rewards.statustab.StatusTabViewModel_HiltModules;
import com.melvilor.ui.scan.ScanFragment_GeneratedInjector;
import com.melvilor.ui.scan.ScanViewModel_HiltModules;
import com.melvilor.ui.settings.SettingsFragment_GeneratedInjector;
import com.melvilor.ui.settings.SettingsViewModel_HiltModules;
import com.melvilor.ui.settings.addfunds.AddFundsFragment_GeneratedInjector;
import com.melvilor.ui.settings.addfunds.AddFundsViewModel_HiltModules;
import com.melvilor.ui.settings.attributions.AttributionsFragment_GeneratedInjector;
import com.melvilor.ui.settings.attributions.AttributionsViewModel_HiltModules;
import com.melvilor.ui.settings.autoreload.AutoReloadFragment_GeneratedInjector;
import com.melvilor.ui.settings.autoreload.AutoReloadViewModel_HiltModules;
import com.melvilor.ui.settings.debugpanel.DebugInfoFragment_GeneratedInjector;
import com.melvilor.ui.settings.debugpanel.DebugInfoViewModel_HiltModules;
import com.melvilor.ui.settings.faqlist.FAQListFragment_GeneratedInjector;
import com.melvilor.ui.settings.faqlist.FAQListViewModel_HiltModules;
import com.melvilor.ui.settings.fundsandcreditdetails.FundsAndCreditDetailsFragment_GeneratedInjector;
import com.melvilor.ui.settings.fundsandcreditdetails.FundsAndCreditDetailsViewModel_HiltModules;
import com.melvilor.ui.settings.paymentmethods.PaymentMethodsFragment_GeneratedInjector;
import com.melvilor.ui.settings.paymentmethods.PaymentMethodsViewModel_HiltModules;
import com.melvilor.ui.settings.paymentmethods.cardinfo.CardInfoFragment_GeneratedInjector;
import com.melvilor.ui.settings.personalinfo.PersonalInfoFragment_GeneratedInjector;
import com.melvilor.ui.settings.personalinfo.PersonalInfoViewModel_HiltModules;
import com.melvilor.ui.settings.transactionhistory.TransactionHistoryFragment_GeneratedInjector;
import com.melvilor.ui.settings.transactionhistory.TransactionHistoryViewModel_HiltModules;
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptFragment_GeneratedInjector;
import com.melvilor.ui.settings.transactionreceipt.TransactionReceiptViewModel_HiltModules;
import com.melvilor.ui.startup.StartUpDialogFragment_GeneratedInjector;
import com.melvilor.ui.startup.StartUpViewModel_HiltModules;
import com.melvilor.utils.ChooserReceiver_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace for the nested component and module types; every member is static, so
 * the outer class carries no state of its own.
 */
public final class MelviLorApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since nothing here needs an
   * instance.
   */
  private MelviLorApplication_HiltComponents() {
  }

  /**
   * Innermost component, built from FragmentC through ViewWithFragmentCBuilderModule, so a view
   * built here can use fragment, activity, retained and singleton bindings. It installs no modules
   * and implements no injector interfaces, so it adds no bindings of its own and injects no
   * specific view class; a view type injected through it needs its injector interface listed in
   * this implements clause.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements 
      ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, one per fragment, implementing the injector interface of each listed
   * fragment; a fragment whose injector is absent from this list cannot be injected by this
   * component. Because it sits under ActivityC and not under ViewModelC, fragments see activity
   * bindings but never view-model-scoped ones. DefaultViewModelFactories.FragmentEntryPoint lets a
   * fragment obtain its default view-model factory, and the ViewWithFragment builder entry point,
   * backed by ViewWithFragmentCBuilderModule, lets views attached to the fragment build the next
   * level.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AddPromoCodeFragment_GeneratedInjector, 
      CreateAccountFragment_GeneratedInjector, EmailSentFragment_GeneratedInjector, 
      EmailFAQsFragment_GeneratedInjector, EmailSignInFragment_GeneratedInjector, 
      PasswordSignInFragment_GeneratedInjector, ResetPasswordFragment_GeneratedInjector, 
      ResetPasswordSuccessFragment_GeneratedInjector, WelcomeFragment_GeneratedInjector, 
      CartFragment_GeneratedInjector, CartRewardsFragment_GeneratedInjector, 
      CheckoutFragment_GeneratedInjector, CustomTipFragment_GeneratedInjector, 
      FundsCreditFragment_GeneratedInjector, GiftFragment_GeneratedInjector, 
      GiftCardConfirmationFragment_GeneratedInjector, CustomGiftFragment_GeneratedInjector, 
      GiftCardCheckoutFragment_GeneratedInjector, RedeemGiftFragment_GeneratedInjector, 
      RedeemGiftPreviewFragment_GeneratedInjector, RedeemGiftSuccessFragment_GeneratedInjector, 
      HomeFragment_GeneratedInjector, LocationsFragment_GeneratedInjector, 
      LocationSearchDialogFragment_GeneratedInjector, MissingSmilesFragment_GeneratedInjector, 
      MissingSmilesFaqFragment_GeneratedInjector, SmilesSubmittedFragment_GeneratedInjector, 
      AppOnboardingDialogFragment_GeneratedInjector, OrderFragment_GeneratedInjector, 
      MenuCategoryDetailFragment_GeneratedInjector, ProductDetailsFragment_GeneratedInjector, 
      OrderConfirmationFragment_GeneratedInjector, OrderProcessingDialog_GeneratedInjector, 
      PaymentOptionsFragment_GeneratedInjector, RewardDetailsFragment_GeneratedInjector, 
      RewardsFragment_GeneratedInjector, AvailableRewardsFragment_GeneratedInjector, 
      LevelsBenefitsFragment_GeneratedInjector, RewardsOnboardingDialogFragment_GeneratedInjector, 
      RedeemableRewardDetailFragment_GeneratedInjector, 
      RedeemRewardSuccessFragment_GeneratedInjector, SmilesHistoryFragment_GeneratedInjector, 
      StatusBadgesFragment_GeneratedInjector, ScanFragment_GeneratedInjector, 
      SettingsFragment_GeneratedInjector, AddFundsFragment_GeneratedInjector, 
      AttributionsFragment_GeneratedInjector, AutoReloadFragment_GeneratedInjector, 
      DebugInfoFragment_GeneratedInjector, FAQListFragment_GeneratedInjector, 
      FundsAndCreditDetailsFragment_GeneratedInjector, PaymentMethodsFragment_GeneratedInjector, 
      CardInfoFragment_GeneratedInjector, PersonalInfoFragment_GeneratedInjector, 
      TransactionHistoryFragment_GeneratedInjector, TransactionReceiptFragment_GeneratedInjector, 
      StartUpDialogFragment_GeneratedInjector, 
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, 
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, 
      GeneratedComponent {
    // Exposed as FragmentComponentBuilder by FragmentCBuilderModule; the fragment instance is
    // handed to this builder before build, and the resulting component is what the fragment's
    // injector methods run against.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views that do not request fragment bindings; such views see activity,
   * retained and singleton bindings but nothing from FragmentC. Like ViewWithFragmentC, it
   * installs no modules and implements no injector interfaces.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewCBuilderModule, which binds this type to ViewComponentBuilder so the
     * activity's ViewComponentBuilderEntryPoint can hand a builder to a view.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, built per view model by the factory, and a sibling of ActivityC,
   * so view models can use retained and singleton bindings but never activity or fragment ones.
   * Its modules are the per-view-model binds modules, which in Hilt contribute each view model's
   * provider keyed by its class, plus the factory's own view-model module. HiltViewModelFactory
   * reads those providers from a freshly built instance through ViewModelFactoriesEntryPoint, so a
   * view model missing from this list cannot be created by the factory even if its key is
   * registered in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          AddFundsViewModel_HiltModules.BindsModule.class,
          AddPromoCodeViewModel_HiltModules.BindsModule.class,
          AppOnboardingViewModel_HiltModules.BindsModule.class,
          AttributionsViewModel_HiltModules.BindsModule.class,
          AutoReloadViewModel_HiltModules.BindsModule.class,
          AvailableRewardsViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          CreateAccountViewModel_HiltModules.BindsModule.class,
          CustomGiftViewModel_HiltModules.BindsModule.class,
          CustomTipViewModel_HiltModules.BindsModule.class,
          DealsTabViewModel_HiltModules.BindsModule.class,
          DebugInfoViewModel_HiltModules.BindsModule.class,
          EmailFAQsViewModel_HiltModules.BindsModule.class,
          EmailSentViewModel_HiltModules.BindsModule.class,
          EmailSignInViewModel_HiltModules.BindsModule.class,
          FAQListViewModel_HiltModules.BindsModule.class,
          FundsAndCreditDetailsViewModel_HiltModules.BindsModule.class,
          FundsCreditViewModel_HiltModules.BindsModule.class,
          GiftCardCheckoutViewModel_HiltModules.BindsModule.class,
          GiftCardConfirmationViewModel_HiltModules.BindsModule.class,
          GiftViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LevelsBenefitsViewModel_HiltModules.BindsModule.class,
          LocationSearchViewModel_HiltModules.BindsModule.class,
          LocationsViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MenuCategoryDetailViewModel_HiltModules.BindsModule.class,
          MissingSmilesFaqViewModel_HiltModules.BindsModule.class,
          MissingSmilesViewModel_HiltModules.BindsModule.class,
          OrderConfirmationViewModel_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class,
          PasswordSignInViewModel_HiltModules.BindsModule.class,
          PaymentMethodsViewModel_HiltModules.BindsModule.class,
          PaymentOptionsViewModel_HiltModules.BindsModule.class,
          PersonalInfoViewModel_HiltModules.BindsModule.class,
          ProductDetailsViewModel_HiltModules.BindsModule.class,
          RedeemGiftPreviewViewModel_HiltModules.BindsModule.class,
          RedeemGiftViewModel_HiltModules.BindsModule.class,
          RedeemRewardSuccessViewModel_HiltModules.BindsModule.class,
          RedeemableRewardDetailViewModel_HiltModules.BindsModule.class,
          ResetPasswordSuccessViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          RewardDetailsViewModel_HiltModules.BindsModule.class,
          RewardsTabViewModel_HiltModules.BindsModule.class,
          RewardsViewModel_HiltModules.BindsModule.class,
          ScanViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SmilesHistoryViewModel_HiltModules.BindsModule.class,
          SmilesSubmittedViewModel_HiltModules.BindsModule.class,
          StartUpViewModel_HiltModules.BindsModule.class,
          StatusBadgesViewModel_HiltModules.BindsModule.class,
          StatusTabViewModel_HiltModules.BindsModule.class,
          TransactionHistoryViewModel_HiltModules.BindsModule.class,
          TransactionReceiptViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, 
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound as ViewModelComponentBuilder in ViewModelCBuilderModule; the SavedStateHandle for the
    // view model being created is passed to this builder, so each view model gets its own handle
    // rather than a shared one.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, one per activity instance, so objects scoped here do not outlive
   * that instance while the retained parent does. HiltWrapper_ActivityModule and the default
   * view-model factories module add activity-level bindings, and the two builder modules make
   * FragmentC and ViewC its children. MainActivity's is the only activity injector it implements.
   * The entry points let the activity obtain its default view-model factory, let the view-model
   * factory creator reach this component, and let the fragment and view component managers fetch
   * builders for fragments and views hosted by this activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, 
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, 
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, 
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, 
      ViewComponentManager.ViewComponentBuilderEntryPoint, 
      GeneratedComponent {
    // Exposed as ActivityComponentBuilder by ActivityCBuilderModule and handed out by
    // ActivityRetainedC through ActivityComponentBuilderEntryPoint; the activity is supplied to it
    // before build is called.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Middle layer between SingletonC and the per-activity components, and the parent of both
   * ActivityC and ViewModelC, which is why bindings installed here are shared by an activity and
   * the view models created for it. The key modules register, per view model, the key the factory
   * checks to decide whether to create that class itself; each pairs with a binds module in
   * ViewModelC, so adding or removing a view model means editing both lists. The lifecycle and
   * saved-state-handle modules supply the retained lifecycle and activity saved-state bindings at
   * this level.
   */
  @Subcomponent(
      modules = {
          AddFundsViewModel_HiltModules.KeyModule.class,
          AddPromoCodeViewModel_HiltModules.KeyModule.class,
          AppOnboardingViewModel_HiltModules.KeyModule.class,
          AttributionsViewModel_HiltModules.KeyModule.class,
          AutoReloadViewModel_HiltModules.KeyModule.class,
          AvailableRewardsViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          CreateAccountViewModel_HiltModules.KeyModule.class,
          CustomGiftViewModel_HiltModules.KeyModule.class,
          CustomTipViewModel_HiltModules.KeyModule.class,
          DealsTabViewModel_HiltModules.KeyModule.class,
          DebugInfoViewModel_HiltModules.KeyModule.class,
          EmailFAQsViewModel_HiltModules.KeyModule.class,
          EmailSentViewModel_HiltModules.KeyModule.class,
          EmailSignInViewModel_HiltModules.KeyModule.class,
          FAQListViewModel_HiltModules.KeyModule.class,
          FundsAndCreditDetailsViewModel_HiltModules.KeyModule.class,
          FundsCreditViewModel_HiltModules.KeyModule.class,
          GiftCardCheckoutViewModel_HiltModules.KeyModule.class,
          GiftCardConfirmationViewModel_HiltModules.KeyModule.class,
          GiftViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LevelsBenefitsViewModel_HiltModules.KeyModule.class,
          LocationSearchViewModel_HiltModules.KeyModule.class,
          LocationsViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MenuCategoryDetailViewModel_HiltModules.KeyModule.class,
          MissingSmilesFaqViewModel_HiltModules.KeyModule.class,
          MissingSmilesViewModel_HiltModules.KeyModule.class,
          OrderConfirmationViewModel_HiltModules.KeyModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          PasswordSignInViewModel_HiltModules.KeyModule.class,
          PaymentMethodsViewModel_HiltModules.KeyModule.class,
          PaymentOptionsViewModel_HiltModules.KeyModule.class,
          PersonalInfoViewModel_HiltModules.KeyModule.class,
          ProductDetailsViewModel_HiltModules.KeyModule.class,
          RedeemGiftPreviewViewModel_HiltModules.KeyModule.class,
          RedeemGiftViewModel_HiltModules.KeyModule.class,
          RedeemRewardSuccessViewModel_HiltModules.KeyModule.class,
          RedeemableRewardDetailViewModel_HiltModules.KeyModule.class,
          ResetPasswordSuccessViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          RewardDetailsViewModel_HiltModules.KeyModule.class,
          RewardsTabViewModel_HiltModules.KeyModule.class,
          RewardsViewModel_HiltModules.KeyModule.class,
          ScanViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SmilesHistoryViewModel_HiltModules.KeyModule.class,
          SmilesSubmittedViewModel_HiltModules.KeyModule.class,
          StartUpViewModel_HiltModules.KeyModule.class,
          StatusBadgesViewModel_HiltModules.KeyModule.class,
          StatusTabViewModel_HiltModules.KeyModule.class,
          TransactionHistoryViewModel_HiltModules.KeyModule.class,
          TransactionReceiptViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, 
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, 
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, 
      GeneratedComponent {
    // Obtained from SingletonC through
    // HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, and
    // bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule so callers never
    // need this concrete type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC for Android services; it installs no modules and implements no injector
   * interfaces, so a service component exposes only the application-wide bindings, and no service
   * class is injected through it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound as ServiceComponentBuilder by ServiceCBuilderModule and reached through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC; the service
     * instance is passed to it before build.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AnalyticsModule.class,
          ApiModule.class,
          ApplicationContextModule.class,
          AuthModule.class,
          CoroutinesScopesModule.class,
          CryptographyModule.class,
          DataModule.class,
          DispatchersModule.class,
          FeatureFlagsModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          IdlingResourceModule.class,
          LocationModule.class,
          MapModule.class,
          MediaModule.class,
          PaymentModule.class,
          PermissionsModule.class,
          PersistenceModule.class,
          PersonalizationModule.class,
          ReportingModule.class,
          ResourcesModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          SessionModule.class,
          SurveyModule.class,
          TimeModule.class,
          UseCaseModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements MelviLorApplication_GeneratedInjector, 
      ChooserReceiver_GeneratedInjector, 
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, 
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, 
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, 
      SingletonComponent, 
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases the concrete builder to ViewWithFragmentComponentBuilder without creating anything
     * new; the FragmentC entry point returns the library type, so without this binding that
     * request would have no source.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, registering FragmentC as its child so every fragment hosted by an
   * activity has that activity's component as parent.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Makes FragmentC.Builder available as FragmentComponentBuilder, the type
     * FragmentComponentManager requests from ActivityC through its entry point.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC beside FragmentCBuilderModule, so plain views and fragments are
   * siblings under the same activity component and a plain view cannot see fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Lets ViewComponentManager get a ViewC builder from the activity component by asking for the
     * library ViewComponentBuilder type.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, which places ViewModelC beside ActivityC
   * and keeps activity-scoped objects out of view models.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder to ViewModelComponentBuilder, the type the view-model factory uses
     * to build a fresh ViewModelC for each view model it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component is built under the retained
   * component that outlives it.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Supplies the ActivityComponentBuilder that ActivityRetainedC returns through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making the retained component the first level below the application.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs the retained-builder entry point on SingletonC; without it, that entry point would
     * have no ActivityRetainedComponentBuilder to return.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed in SingletonC, so services hang directly off the application and skip the
   * retained, activity and fragment levels.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Supplies the ServiceComponentBuilder that ServiceComponentManager obtains through the entry
     * point SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
