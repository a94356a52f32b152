/*
 * Shows a bottom sheet that lists Actions, one row each. Each row stores its Action in the view
 * tag, and the fragment itself is the single click listener for every row. A click sends the
 * tagged Action to ActionHandler and closes the sheet.
 */
package it.android.lorlavo.components.boards

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.models.Action

import io.caldeno.android.inflate

import it.android.lorlavo.R
import it.android.lorlavo.components.actions.ActionHandler
import it.android.lorlavo.components.matches.BottomSheetFragment
import it.android.lorlavo.databinding.BottomSheetBoardItemActionsBinding
import it.android.lorlavo.databinding.RowActionBinding

class BoardItemActionsFragment : BottomSheetFragment(), View.OnClickListener {
    override fun getLayout(): Int {
        return R.layout.bottom_sheet_board_item_actions
    }

    /**
     * Must be assigned before the view is created, or onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actions: Array<Action>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomSheetBoardItemActionsBinding.bind(this.view!!).rv.adapter = ActionAdapter(actions, this)
    }

    override fun onClick(v: View?) {
        v?.let { it ->
            if (it.tag == null) {
                return
            }
            val action = it.tag as Action
            // Without an attached activity the action is skipped and the sheet stays open.
            activity?.let {
                ActionHandler().handle(it, action)
                dismiss()
            }
        }
    }

    class ActionAdapter(private val items: Array<Action>,
                        private val onClickListener: View.OnClickListener)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = ActionViewHolder.create(parent)
            // The same listener is shared by all rows. The listener tells rows apart through the
            // tag set in bind, not through the position.
            holder.itemView.setOnClickListener(onClickListener)

            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ActionViewHolder).bind(items[position])
        }

        class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            fun bind(action: Action) {
                // The tag is rewritten on every bind, so a recycled row always reports the Action
                // it currently shows.
                itemView.tag = action
                RowActionBinding.bind(itemView).actionText.text = action.label
            }

            companion object {
                fun create(parent: ViewGroup): ActionViewHolder {
                    return ActionViewHolder(parent.inflate(R.layout.row_action))
                }
            }
        }
    }
}
