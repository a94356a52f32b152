/*
 * Carries one board item id as its only payload.
 */
package it.android.lorlavo.components.events

class BoardItemDeletedEvent(val id: Int)
