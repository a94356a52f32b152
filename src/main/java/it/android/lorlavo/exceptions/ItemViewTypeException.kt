/*
 * Unchecked exception; every instance carries the same fixed view-type message.
 */
package it.android.lorlavo.exceptions

class ItemViewTypeException : RuntimeException("Can't guess item view type.")
