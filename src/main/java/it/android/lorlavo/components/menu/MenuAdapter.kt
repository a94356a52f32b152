/*
 * Shows a mixed list of menu items in a RecyclerView and picks a row layout from each item's
 * class. getItemViewType maps the class to a Type code, onCreateViewHolder inflates the matching
 * layout and wires its clicks to the Listener once per holder, and onBindViewHolder fills the row
 * from the item at that position. The adapter never changes the items list; it only reads it by
 * position.
 */
package it.android.lorlavo.components.menu

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.models.User

import io.caldeno.android.gone
import io.caldeno.android.inflate
import io.caldeno.android.loadDrawable
import io.caldeno.android.visible

import it.android.lorlavo.R
import it.android.lorlavo.ui.ImageUtils

import kotlin.concurrent.thread

class MenuAdapter(private val items: ArrayList<Any>, private val listener: Listener)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * View type codes produced by getItemViewType and switched on in onCreateViewHolder; each code
   * picks one row layout.
   */
  object Type {
    const val HEADER = 1
    const val ENTRY = 2
    const val SEPARATOR = 3
    const val SECTION = 4
    const val SOCIALS = 5
  }

  // Data model
  class Header(var user: User?)

  class Entry(val title: Int, val icon: Int)

  class Separator

  /**
   * Both subclasses below fix collapsible to false, so their rows always hide the handle.
   */
  open class Section(val collapsible: Boolean, val text: String)

  class AboutSection(text: String) : Section(false, text)

  class SocialSection(text: String) : Section(false, text)

  class Socials

  // View holders
  class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(user: User?) {
      // A null user returns early and leaves the row's views showing whatever they held before.
      user ?: return
      itemView.findViewById<TextView>(R.id.name).text = user.uiName()
      itemView.findViewById<TextView>(R.id.city).text = user.uiCity()
      ImageUtils.setAvatar(itemView.findViewById<ImageView>(R.id.picture), user.uiAvatar())
    }
  }

  class EntryViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
    fun bind(entry: Entry) {
      itemView.findViewById<ImageView>(R.id.icon).loadDrawable(entry.icon)
      itemView.findViewById<TextView>(R.id.title).setText(entry.title)
      // Holders are recycled, so the click listener set once in onCreateViewHolder reads the
      // current entry from this tag instead of capturing one; the tag must be set on every bind.
      itemView.tag = entry
    }
  }

  class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(section: Section) {
      itemView.findViewById<TextView>(R.id.text).text = section.text
      if (section.collapsible) {
        itemView.findViewById<ImageView>(R.id.handle).visible()
      } else {
        itemView.findViewById<ImageView>(R.id.handle).gone()
      }
    }
  }

  class SeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view)

  class SocialViewHolder(view: View) : RecyclerView.ViewHolder(view)

  interface Listener {
    fun onProfileClick()
    fun onEntryClick(entry: Entry)
    fun onFacebookClick()
    fun onTwitterClick()
    fun onInstagramClick()
  }

  override fun getItemCount() = items.size

  override fun getItemViewType(position: Int): Int {
    val item = items[position]
    // Subclasses of Section, such as AboutSection and SocialSection, match the Section branch and
    // share the SECTION layout.
    return when (item) {
      is Header -> Type.HEADER
      is Entry -> Type.ENTRY
      is Separator -> Type.SEPARATOR
      is Section -> Type.SECTION
      is Socials -> Type.SOCIALS
      else -> {
        thread { Exception("Failed to guess view type") }
        // Items of any other class get the base adapter's type, 0, which matches no Type code, so
        // onCreateViewHolder reaches its throwing branch.
        super.getItemViewType(position)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      Type.HEADER -> {
        HeaderViewHolder(parent.inflate(R.layout.row_header)).apply {
            // Click listeners are attached here, once per created holder, rather than on each
            // bind.
            itemView.setOnClickListener { listener.onProfileClick() }
        }
      }
      Type.ENTRY -> {
        EntryViewHolder(parent.inflate(R.layout.row_menu_entry)).apply {
          itemView.setOnClickListener { view -> listener.onEntryClick(view.tag as Entry) }
        }
      }
      Type.SEPARATOR -> SeparatorViewHolder(parent.inflate(R.layout.row_separator))
      Type.SECTION -> SectionViewHolder(parent.inflate(R.layout.row_section))
      Type.SOCIALS -> {
        SocialViewHolder(parent.inflate(R.layout.row_socials)).apply {
          itemView.findViewById<AppCompatImageButton>(R.id.fb).setOnClickListener { listener.onFacebookClick() }
          itemView.findViewById<AppCompatImageButton>(R.id.twitter).setOnClickListener { listener.onTwitterClick() }
          itemView.findViewById<AppCompatImageButton>(R.id.instagram).setOnClickListener { listener.onInstagramClick() }
        }
      }
      else -> throw Exception("Failed to create view holder")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The holder's class was chosen from the type of the item at this position, so these casts
    // hold as long as that item has not changed class since the type lookup.
    when (holder) {
      is HeaderViewHolder -> holder.bind((items[position] as Header).user)
      is SectionViewHolder -> holder.bind(items[position] as Section)
      is EntryViewHolder -> holder.bind(items[position] as Entry)
      else -> { /* Separator and socials rows need no binding */ }
    }
  }
}
