/*
 * Carries one board id as its only payload.
 */
package it.android.lorlavo.components.events

class NewMessageReceivedEvent(val boardId: Int)
