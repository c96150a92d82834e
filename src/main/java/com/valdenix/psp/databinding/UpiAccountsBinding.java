/*
 * Binds an already inflated screen with a LinearLayout root to its list and toolbar: bind finds
 * the RecyclerView, then the toolbar, wraps the toolbar in its nested binding and casts the root.
 */
package com.valdenix.psp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cysazo.upi.psp.ResourceIds;

public final class UpiAccountsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUpiAccounts;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  public UpiAccountsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvUpiAccounts,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.rvUpiAccounts = rvUpiAccounts;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UpiAccountsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      // Checked first, so if both children are absent the error names rvUpiAccounts.
      id = ResourceIds.rvUpiAccounts;
      RecyclerView rvUpiAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvUpiAccounts == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // A root that is not a LinearLayout fails here with ClassCastException, after both children
      // were found.
      return new UpiAccountsBinding((LinearLayout) rootView, rvUpiAccounts, binding_toolbar);
    }
    // Reached only by a break; names the failing id in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
