/*
 * Carries one unread count as its only payload.
 */
package it.android.lorlavo.components.events

class MessagesCountEvent(val unreadCount: Int)
