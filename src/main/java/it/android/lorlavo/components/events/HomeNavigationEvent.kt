/*
 * Carries one integer index as its only payload.
 */
package it.android.lorlavo.components.events

class HomeNavigationEvent(val index: Int)
