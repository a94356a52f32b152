/*
 * Checked exception type that only carries a caller-supplied message string.
 */
package it.android.lorlavo.exceptions

class ConfirmActionException(msg: String) : Exception(msg)
