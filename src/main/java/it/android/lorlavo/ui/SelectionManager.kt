/*
 * Declares the contract for receiving a UserListManager.
 */
package it.android.lorlavo.ui

import com.lorlavo.sdk.managers.UserListManager

interface SelectionManager {
    fun setListManager(manager: UserListManager)
}
