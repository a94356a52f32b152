/*
 * Forwards the field's whole text, or null, to the given callback after each edit; the
 * before-change and during-change hooks do nothing.
 */
package it.android.lorlavo.components.payments

import android.text.Editable
import android.text.TextWatcher

class CfTextWatcher(private val cfListener: (String?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        cfListener(s?.toString())
    }
}
