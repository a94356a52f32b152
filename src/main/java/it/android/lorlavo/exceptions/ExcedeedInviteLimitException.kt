/*
 * Checked exception holding only the message string its caller passes in.
 */
package it.android.lorlavo.exceptions

class ExcedeedInviteLimitException(msg: String) : Exception(msg)
