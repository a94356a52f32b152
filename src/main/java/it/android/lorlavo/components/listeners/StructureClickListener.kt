/*
 * Callback invoked when the user clicks a Structure.
 */
package it.android.lorlavo.components.listeners

import com.lorlavo.sdk.models.Structure

interface StructureClickListener {
    fun onStructureClick(structure: Structure)
}
