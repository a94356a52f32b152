/*
 * A signal with no fields; only its type carries meaning.
 */
package it.android.lorlavo.components.events

class FacebookConnectEvent
