/*
 * Builds the navigation action from the create-UPI screen to the add-bank destination, carrying
 * three string arguments. Callers go through create, which wraps the values in a private
 * NavDirections. Its arguments Bundle is rebuilt on each read, and its equality compares all three
 * values.
 */
package com.cysazo.upi.psp.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cysazo.upi.psp.R

class CreateUpiDirections private constructor() {
  public companion object ActionBuilder {
    /**
     * isAccountCreate defaults to the text "true", not a Boolean, so the receiving side must read
     * it as a string.
     */
    public fun create(
      argUpiId: String = "",
      isAccountCreate: String = "true",
      accountType: String = "",
    ): NavDirections = ActionCreateUpiToAddBank(argUpiId, isAccountCreate, accountType)
  }

  private class ActionCreateUpiToAddBank(
    public val argUpiId: String = "",
    public val isAccountCreate: String = "true",
    public val accountType: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_create_upi_to_add_bank

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the destination's argument names, or the values arrive missing.
        result.putString("arg_upi_id", this.argUpiId)
        result.putString("is_account_create", this.isAccountCreate)
        result.putString("accountType", this.accountType)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionCreateUpiToAddBank) return false
      if (argUpiId != other.argUpiId) return false
      if (isAccountCreate != other.isAccountCreate) return false
      if (accountType != other.accountType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = argUpiId.hashCode()
      result = 31 * result + isAccountCreate.hashCode()
      result = 31 * result + accountType.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionCreateUpiToAddBank(argUpiId=$argUpiId, isAccountCreate=$isAccountCreate, accountType=$accountType)"
  }
}
