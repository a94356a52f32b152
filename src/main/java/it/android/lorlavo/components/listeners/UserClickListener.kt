/*
 * Callback invoked when the user clicks a User.
 */
package it.android.lorlavo.components.listeners

import com.lorlavo.sdk.models.User

interface UserClickListener {
    fun onUserClick(user: User)
}
