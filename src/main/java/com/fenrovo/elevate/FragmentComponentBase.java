package com.fenrovo.elevate;

import com.cysazo.upi.psp.ui.fragment.AccountListFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.AddBankAccountInjector;
import com.cysazo.upi.psp.ui.fragment.AddBeneficiaryInjector;
import com.cysazo.upi.psp.ui.fragment.AddMoneyToLiteFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.BeneficiaryFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.BeneficiaryPaymentFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.BusinessDetailCompleteFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.ChangeUpiPinFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.CheckBalanceFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.CollectMoneyFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.ComplaintListFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.ComplaintStatusFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.CreateMandateInjector;
import com.cysazo.upi.psp.ui.fragment.CreateUpiInjector;
import com.cysazo.upi.psp.ui.fragment.CreateUpiNumberFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.DashboardFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.FragmentInjector;
import com.cysazo.upi.psp.ui.fragment.GenerateQrCodeFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.GetStartedFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.HomeFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.InjectableFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.FragmentMemberInjector;
import com.cysazo.upi.psp.ui.fragment.ManageUpiNumberFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.MandateDetailFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.MandateHistoryFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.MyMandateFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.MyProfileFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.MyQrCodeFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.PayToContactFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.PayToUpiNumberFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.PayWithQRInjector;
import com.cysazo.upi.psp.ui.fragment.PaymentCompletedFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.PaymentOptionFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.PendingMandateFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.PendingRequestFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.RemoveAccountFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.NestedFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.ScanQrCodeFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.ScanQrFromFileFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.SendMoneyInjector;
import com.cysazo.upi.psp.ui.fragment.SetUpiPinFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.SplashFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.TermsConditionsFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.TransactionHistoryFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.UPIGlobalFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.UnblockUPIFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.UpiConfirmFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.UpiFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.UpiSafetyFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.VerifyMobileNumberFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.WebViewFragmentInjector;
import com.cysazo.upi.psp.ui.fragment.WelcomeFragmentInjector;
import com.cysazo.upi.ui.fragment.PaymentModeDialogFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Lists one injector interface per fragment, 53 in all, matching the 53 empty inject methods in
 * FragmentComponentImpl. Adding a fragment means adding its interface here and its override there.
 * Some interface names drop the word Fragment, for example AddBankAccountInjector,
 * CreateMandateInjector, CreateUpiInjector, PayWithQRInjector and SendMoneyInjector, so an
 * interface name need not match its fragment's class name. PaymentModeDialogFragmentInjector comes
 * from com.cysazo.upi.ui.fragment rather than the psp package the rest share, so moving packages
 * means updating that import on its own.
 */
public abstract class FragmentComponentBase implements AccountListFragmentInjector, AddBankAccountInjector,
AddBeneficiaryInjector, AddMoneyToLiteFragmentInjector, BeneficiaryFragmentInjector, BeneficiaryPaymentFragmentInjector,
BusinessDetailCompleteFragmentInjector, ChangeUpiPinFragmentInjector, CheckBalanceFragmentInjector,
CollectMoneyFragmentInjector, ComplaintListFragmentInjector, ComplaintStatusFragmentInjector, CreateMandateInjector,
CreateUpiInjector, CreateUpiNumberFragmentInjector, DashboardFragmentInjector, GenerateQrCodeFragmentInjector,
GetStartedFragmentInjector, HomeFragmentInjector, ManageUpiNumberFragmentInjector, MandateDetailFragmentInjector,
MandateHistoryFragmentInjector, MyMandateFragmentInjector, MyProfileFragmentInjector, MyQrCodeFragmentInjector,
PayToContactFragmentInjector, PayToUpiNumberFragmentInjector, PayWithQRInjector, PaymentCompletedFragmentInjector,
PaymentOptionFragmentInjector, PendingMandateFragmentInjector, PendingRequestFragmentInjector,
RemoveAccountFragmentInjector, NestedFragmentInjector, ScanQrCodeFragmentInjector,
ScanQrFromFileFragmentInjector, SendMoneyInjector, SetUpiPinFragmentInjector, SplashFragmentInjector,
TermsConditionsFragmentInjector, TransactionHistoryFragmentInjector, UPIGlobalFragmentInjector,
InjectableFragmentInjector, FragmentInjector, FragmentMemberInjector, UpiFragmentInjector,
UnblockUPIFragmentInjector, UpiConfirmFragmentInjector, UpiSafetyFragmentInjector, VerifyMobileNumberFragmentInjector,
WebViewFragmentInjector, WelcomeFragmentInjector, PaymentModeDialogFragmentInjector, FragmentComponent,
dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
