/*
 * Unchecked exception whose fixed message reports an undetermined item view type.
 */
package it.android.lorlavo.exceptions

class CreateViewHolderException : RuntimeException("Can't guess item view type while creating view holder.")
