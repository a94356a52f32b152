/*
 * Callback for reacting to a tap on a `User`.
 */
package it.android.lorlavo.components

import com.lorlavo.sdk.models.User

interface UserClickListener {
    fun onUserClick(user: User)
}
