/*
 * Drives a three-row payment screen: row 0 takes card details, row 1 takes invoice holder data,
 * and row 2 shows the service cost, coupon entry and the confirm button. The adapter copies the
 * first element of oneAccount into account when a full data-set change is reported, and every row
 * binds from that account's card and holder and writes edits back into it. Rows 0 and 1 each have
 * an editable and a collapsed layout, picked on every bind from the isEditable flag, so expanding
 * a row means setting the flag and then calling notifyItemChanged. Validation errors come in
 * through the two setters, and coupon and confirm actions go out through Listener.
 */
package it.android.lorlavo.components.payments

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

import com.lorlavo.sdk.api.results.forms.PaymentHolderFormError
import com.lorlavo.sdk.api.results.forms.StripeCardFormError
import com.lorlavo.sdk.models.Account
import com.lorlavo.sdk.models.Country
import com.lorlavo.sdk.models.InvoiceHolder
import com.lorlavo.sdk.models.InvoiceHolderType
import com.lorlavo.sdk.models.MoneyAmount
import com.lorlavo.sdk.models.PaymentCard
import com.lorlavo.sdk.models.PaymentInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.model.CardParams
import com.stripe.android.view.CardInputListener
import com.stripe.android.view.CardInputWidget

import io.caldeno.android.gone
import io.caldeno.android.inflate
import io.caldeno.android.visible
import io.caldeno.android.libs.models.RichLocation
import io.caldeno.android.libs.widgets.PlaceAutocompleteTextView

import it.android.lorlavo.R
import it.android.lorlavo.ui.CountryAutocompleteTextView
import it.android.lorlavo.ui.handleError

/**
 * oneAccount is only read for its count and its first element; paymentInfo feeds the service row
 * and cannot be replaced, because it is a val.
 */
class MatchPaymentAdapter(
        private val oneAccount: Iterable<Account>,
        private val paymentInfo: PaymentInfo,
        private val listener: MatchPaymentAdapter.Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The five ids are distinct, so RecyclerView keeps editable and collapsed holders in separate
     * pools; when a flag change alters a row's type, RecyclerView creates a new holder instead of
     * rebinding the old one.
     */
    object Types {
        const val CARD_COLLAPSED = 1
        const val INVOICE_COLLAPSED = 2
        const val SERVICE = 3
        const val CARD = 11
        const val INVOICE = 22
    }

    /**
     * onConfirm is fired by the confirm button; onCouponApplied receives the coupon field's raw
     * text, which may be empty.
     */
    interface Listener {
        fun onConfirm()
        fun onCouponApplied(coupon: String)
    }

    // @formatter:off

    // keeps the first account of the data set whenever the data changes
    private val observer = object : RecyclerView.AdapterDataObserver() {
        // Called for notifyDataSetChanged, not for the item-range notifications used elsewhere in
        // this adapter, so account is refreshed only by a full data-set change.
        override fun onChanged() {
            super.onChanged()
            // With an empty data set the previously stored account is kept.
            if (oneAccount.count() == 0) return
            this@MatchPaymentAdapter.account = oneAccount.elementAt(0)
        }
    }

    init {
        // Registering reads nothing, so account stays null until the first notifyDataSetChanged.
        this.registerAdapterDataObserver(this.observer)
    }

    /**
     * Every row and binder dereferences this with !!, so it must have been set through onChanged
     * before RecyclerView asks for view types of a non-empty data set.
     */
    private var account: Account? = null
    /**
     * Once stored, this is passed to InvoiceViewHolder.bind on every rebind of row 1 until another
     * error replaces it.
     */
    private var holderFormError: PaymentHolderFormError? = null
    private var stripeFormError: StripeCardFormError? = null
    /**
     * Refreshed from the Stripe widget on each focus change and each completion callback of row 0;
     * while row 0 is collapsed, no widget exists and the value stays as it was.
     */
    var card: CardParams? = null

    /**
     * Redraws only row 1 so the invoice form picks up the error without rebuilding the other rows.
     */
    fun setHolderFormError(holderFormError: PaymentHolderFormError) {
        this.holderFormError = holderFormError
        this.notifyItemChanged(1)
    }

    /**
     * Row 0 is the card row; CardViewHolder.bind reads the message from token.error.
     */
    fun setCardFormError(stripeFormError: StripeCardFormError) {
        this.stripeFormError = stripeFormError
        this.notifyItemChanged(0)
    }

    // @formatter:on

    override fun getItemViewType(position: Int): Int {
        // Example: card.isEditable false and holder.isEditable true give types 1, 22 and 3 for
        // positions 0, 1 and 2; any position past 2 throws, which matches the fixed count of 3.
        return when (position) {
            0 -> if (account!!.card.isEditable) Types.CARD else Types.CARD_COLLAPSED
            1 -> if (account!!.holder.isEditable) Types.INVOICE else Types.INVOICE_COLLAPSED
            2 -> Types.SERVICE
            else -> throw RuntimeException("can't guess item view type")
        }
    }

    /**
     * Listeners are attached once per created holder and read the adapter's current account when
     * they fire, not a value captured at creation; the safe calls in the text callbacks turn an
     * edit made before account is set into a no-op.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        Types.INVOICE -> {
            InvoiceViewHolder(parent.inflate(R.layout.row_invoice)).also { holder ->
                holder.itemView.findViewById<AppCompatRadioButton>(R.id.private_user).setOnClickListener {
                    // After the holder type changes, row 1 is rebound so InvoiceViewHolder.bind
                    // swaps the visible section and moves name and vatCf into the matching fields.
                    account!!.holder.setPrivate()
                    notifyItemChanged(1)
                }
                holder.itemView.findViewById<AppCompatRadioButton>(R.id.company_user).setOnClickListener {
                    account!!.holder.setCompany()
                    notifyItemChanged(1)
                }

                // One instance serves both the private and the company address fields, because
                // both write the same holder address.
                val placeListener = object : PlaceAutocompleteTextView.Listener {
                    override fun onPlaceChosen(richLocation: RichLocation) {
                        account?.holder?.setAddress(richLocation.address)
                    }
                }

                // shared by the fiscal code and VAT fields, both stored as vatCf
                val cfListener: (String?) -> Unit = { text: String? -> account?.holder?.setVatCf(text) }

                // Both name and company_name write holder.name; bind depends on this when it
                // clears one field and fills the other.
                holder.itemView.findViewById<TextInputEditText>(R.id.name).addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                            override fun afterTextChanged(s: Editable?) {
                                account?.holder?.name = s?.toString()
                            }
                        }
                )
                holder.itemView.findViewById<PlaceAutocompleteTextView>(R.id.private_address)
                        .setListener(placeListener)
                // Every change is sent to setVatCf, including the empty string left after clear().
                holder.itemView.findViewById<AppCompatEditText>(R.id.cf).addTextChangedListener(CfTextWatcher(cfListener))
                // Only the chosen country's id is stored; the private and company country fields
                // write the same holder.country.
                holder.itemView.findViewById<CountryAutocompleteTextView>(R.id.private_country).listener =
                        object : CountryAutocompleteTextView.Listener {
                            override fun onCountryChosen(country: Country) {
                                account?.holder?.country = country.id
                            }
                        }

                holder.itemView.findViewById<AppCompatEditText>(R.id.company_name).addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                            override fun afterTextChanged(s: Editable?) {
                                account?.holder?.name = s?.toString()
                            }
                        }
                )
                holder.itemView.findViewById<PlaceAutocompleteTextView>(R.id.company_address)
                        .setListener(placeListener)
                holder.itemView.findViewById<CountryAutocompleteTextView>(R.id.company_country).listener =
                        object : CountryAutocompleteTextView.Listener {
                            override fun onCountryChosen(country: Country) {
                                account?.holder?.country = country.id
                            }
                        }
                // Shares cfListener with the fiscal code field, so whichever of the two was edited
                // last decides holder.vatCf.
                holder.itemView.findViewById<AppCompatEditText>(R.id.vat).addTextChangedListener(VatTextWatcher(cfListener))
            }

        }
        Types.INVOICE_COLLAPSED -> {
            InvoiceCollapsedViewHolder(parent.inflate(R.layout.row_invoice_card_collapsed)).also { holder ->
                holder.itemView.findViewById<AppCompatButton>(R.id.expand_invoice).setOnClickListener {
                    // After the flag flip, getItemViewType returns INVOICE for row 1, so the
                    // rebind swaps in a newly created editable holder.
                    account!!.holder.isEditable = true
                    this@MatchPaymentAdapter.notifyItemChanged(1)
                }
            }
        }
        Types.CARD -> {
            CardViewHolder(parent.inflate(R.layout.row_card_form)).also { holder ->
                holder.itemView.findViewById<CardInputWidget>(R.id.card_input_widget).setCardInputListener(
                        object : CardInputListener {
                            override fun onFocusChange(focusField: CardInputListener.FocusField) {
                                // Each callback reads cardParams from the widget again, so card
                                // reflects the input at the last focus change or completed field;
                                // typing inside a field without one of these events does not
                                // update it.
                                card = holder.itemView.findViewById<CardInputWidget>(R.id.card_input_widget).cardParams
                            }

                            override fun onCardComplete() {
                                card = holder.itemView.findViewById<CardInputWidget>(R.id.card_input_widget).cardParams
                            }

                            override fun onExpirationComplete() {
                                card = holder.itemView.findViewById<CardInputWidget>(R.id.card_input_widget).cardParams
                            }

                            override fun onCvcComplete() {
                                card = holder.itemView.findViewById<CardInputWidget>(R.id.card_input_widget).cardParams
                            }

                        }
                )
            }
        }
        Types.CARD_COLLAPSED -> {
            CardCollapsedViewHolder(parent.inflate(R.layout.row_payment_card_collapsed)).also { holder ->
                holder.itemView.findViewById<AppCompatButton>(R.id.expandCard).setOnClickListener {
                    // Same expand pattern as the invoice row: the next getItemViewType returns
                    // CARD for position 0.
                    account!!.card.isEditable = true
                    notifyItemChanged(0)
                }
            }
        }
        Types.SERVICE -> {
            ServiceViewHolder(parent.inflate(R.layout.row_service_cost)).also { holder ->
                holder.itemView.findViewById<AppCompatButton>(R.id.btn_confirm).setOnClickListener {
                    listener.onConfirm()
                }
                holder.itemView.findViewById<AppCompatButton>(R.id.check_coupon).setOnClickListener {
                    // The coupon text is sent exactly as typed, with no local check.
                    listener.onCouponApplied(
                            holder.itemView.findViewById<AppCompatEditText>(R.id.coupon).text.toString()
                    )
                }
                holder.itemView.findViewById<AppCompatButton>(R.id.enable_coupon).setOnClickListener {
                    // This visibility lasts only until row 2 is rebound, because bind sets the
                    // three controls again from paymentInfo.
                    holder.itemView.findViewById<AppCompatButton>(R.id.enable_coupon).gone()
                    holder.itemView.findViewById<TextInputLayout>(R.id.coupon_wrapper).visible()
                    holder.itemView.findViewById<AppCompatButton>(R.id.check_coupon).visible()
                }
            }
        }
        else -> {
            throw RuntimeException("can't guess view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by the holder's class, not by position; each binder gets the
        // account's matching part plus its stored error, if there is one.
        when (holder) {
            is InvoiceViewHolder -> holder.bind(account!!.holder, holderFormError)
            is InvoiceCollapsedViewHolder -> holder.bind(account!!.holder)
            is CardViewHolder -> holder.bind(account!!.card, stripeFormError)
            is CardCollapsedViewHolder -> holder.bind(account!!.card)
            is ServiceViewHolder -> holder.bind(account!!, paymentInfo)
        }
    }

    /**
     * The count is three rows whenever oneAccount has at least one element, however many it holds.
     */
    override fun getItemCount() = if (oneAccount.count() > 0) 3 else 0

    /**
     * Common base of the two collapsed holders; it adds nothing to RecyclerView.ViewHolder.
     */
    open inner class CollapsedCardViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class CardCollapsedViewHolder(view: View) : CollapsedCardViewHolder(view) {
        fun bind(card: PaymentCard) {
            itemView.findViewById<TextView>(R.id.description).text = card.number
        }
    }

    inner class InvoiceCollapsedViewHolder(view: View) : CollapsedCardViewHolder(view) {
        fun bind(holder: InvoiceHolder) {
            // PRIVATE selects the first label; any other holder type selects the second.
            itemView.findViewById<TextView>(R.id.invoice_subtitle).text = when (holder.type) {
                InvoiceHolderType.PRIVATE -> "Nome completo"
                else -> "Ragione Sociale"
            }
            itemView.findViewById<TextView>(R.id.invoice_description).text = holder.name
        }
    }

    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(card: PaymentCard, stripeFormError: StripeCardFormError?) {
            // With no error the label is hidden, so a recycled view does not keep an old message.
            if (stripeFormError != null) {
                itemView.findViewById<TextView>(R.id.card_error).visible()
                itemView.findViewById<TextView>(R.id.card_error).text = stripeFormError!!.token.error
            } else {
                itemView.findViewById<TextView>(R.id.card_error).gone()
            }
        }
    }

    inner class InvoiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(holder: InvoiceHolder, holderFormError: PaymentHolderFormError?) {
            // The radio pair, the visible section and the field contents all follow
            // holder.isCompany, so after setPrivate or setCompany this bind alone decides which
            // form the user sees.
            if (holder.isCompany) {
                // radio
                itemView.findViewById<AppCompatRadioButton>(R.id.private_user).isChecked = false
                itemView.findViewById<AppCompatRadioButton>(R.id.company_user).isChecked = true

                // section
                itemView.findViewById<View>(R.id.private_form).gone()
                itemView.findViewById<View>(R.id.company_form).visible()

                // business form fields
                val companyName = holder.name
                itemView.findViewById<TextInputEditText>(R.id.name).text?.clear()
                itemView.findViewById<AppCompatEditText>(R.id.company_name).setText(companyName)
                val vat = holder.vatCf
                itemView.findViewById<AppCompatEditText>(R.id.cf).text?.clear()
                itemView.findViewById<AppCompatEditText>(R.id.vat).setText(vat)
                itemView.findViewById<CountryAutocompleteTextView>(R.id.company_country).setTextWithoutAutocomplete(holder.country)
                itemView.findViewById<CountryAutocompleteTextView>(R.id.private_country).text.clear()
                itemView.findViewById<PlaceAutocompleteTextView>(R.id.company_address).setTextWithoutAutocomplete(holder.address)
                itemView.findViewById<PlaceAutocompleteTextView>(R.id.private_address).text.clear()

                // Errors are applied only when present; each one goes to its wrapper in the
                // company section, and the vat error goes to vat_wrapper.
                if (holderFormError != null) {
                    itemView.findViewById<TextInputLayout>(R.id.company_name_wrapper).handleError(holderFormError.name)
                    itemView.findViewById<TextInputLayout>(R.id.vat_wrapper).handleError(holderFormError.vat)
                    itemView.findViewById<TextInputLayout>(R.id.company_country_wrapper).handleError(holderFormError.country)
                    itemView.findViewById<TextInputLayout>(R.id.company_address_wrapper).handleError(holderFormError.address)
                }
            } else {
                // radio
                itemView.findViewById<AppCompatRadioButton>(R.id.private_user).isChecked = true
                itemView.findViewById<AppCompatRadioButton>(R.id.company_user).isChecked = false

                // section
                itemView.findViewById<View>(R.id.private_form).visible()
                itemView.findViewById<View>(R.id.company_form).gone()

                // private form fields
                val privateName = holder.name
                itemView.findViewById<AppCompatEditText>(R.id.company_name).text?.clear()
                itemView.findViewById<TextInputEditText>(R.id.name).setText(privateName)
                val cf = holder.vatCf
                itemView.findViewById<AppCompatEditText>(R.id.vat).text?.clear()
                itemView.findViewById<AppCompatEditText>(R.id.cf).setText(cf)
                itemView.findViewById<CountryAutocompleteTextView>(R.id.private_country).setTextWithoutAutocomplete(holder.country)
                itemView.findViewById<CountryAutocompleteTextView>(R.id.company_country).text.clear()
                itemView.findViewById<PlaceAutocompleteTextView>(R.id.private_address).setTextWithoutAutocomplete(holder.address)
                itemView.findViewById<PlaceAutocompleteTextView>(R.id.company_address).text.clear()

                // In the private section the vat error goes to cf_wrapper, because the fiscal code
                // is stored in the same vatCf, and the address error goes to cap_wrapper.
                if (holderFormError != null) {
                    itemView.findViewById<TextInputLayout>(R.id.name_wrapper).handleError(holderFormError.name)
                    itemView.findViewById<TextInputLayout>(R.id.cf_wrapper).handleError(holderFormError.vat)
                    itemView.findViewById<TextInputLayout>(R.id.private_country_wrapper).handleError(holderFormError.country)
                    itemView.findViewById<TextInputLayout>(R.id.cap_wrapper).handleError(holderFormError.address)
                }
            }
        }
    }

    inner class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(account: Account, paymentInfo: PaymentInfo) {
            // The bound account is kept on the confirm button as its tag.
            itemView.findViewById<AppCompatButton>(R.id.btn_confirm).tag = account
            texts(paymentInfo)
            addServiceItems(paymentInfo.items)
            // There are three coupon states. With no coupon, only the enable button shows. A
            // coupon with an error shows the input and the check button, with the error text. A
            // coupon without an error hides all three controls.
            if (paymentInfo.hasCoupon()) {
                itemView.findViewById<AppCompatButton>(R.id.enable_coupon).gone()
                if (paymentInfo.hasCouponError()) {
                    itemView.findViewById<TextInputLayout>(R.id.coupon_wrapper).visible()
                    itemView.findViewById<AppCompatButton>(R.id.check_coupon).visible()
                    itemView.findViewById<TextInputLayout>(R.id.coupon_wrapper)
                            .error = paymentInfo.couponError
                } else {
                    itemView.findViewById<TextInputLayout>(R.id.coupon_wrapper).gone()
                    itemView.findViewById<AppCompatButton>(R.id.check_coupon).gone()
                }
            } else {
                itemView.findViewById<AppCompatButton>(R.id.enable_coupon).visible()
                itemView.findViewById<TextInputLayout>(R.id.coupon_wrapper).gone()
                itemView.findViewById<AppCompatButton>(R.id.check_coupon).gone()
            }
        }

        private fun texts(paymentInfo: PaymentInfo) {
            itemView.findViewById<TextView>(R.id.service_title).text = paymentInfo.title
            itemView.findViewById<TextView>(R.id.service_description).text = paymentInfo.description
            // The total uses the same uiAmount formatting as each line item.
            itemView.findViewById<TextView>(R.id.amount_tot).text = paymentInfo.total.uiAmount()
        }

        private fun addServiceItems(serviceItems: Array<MoneyAmount>?) {
            // Old rows are removed first so repeated binds of row 2 do not duplicate items; a null
            // array leaves the list empty.
            itemView.findViewById<LinearLayout>(R.id.service_cost_items).removeAllViews()
            serviceItems?.forEach {
                // Each MoneyAmount becomes one inflated row showing its description and formatted
                // amount; because it is inflated with a null parent, the layout parameters on the
                // row layout's root are not applied.
                itemView.findViewById<LinearLayout>(R.id.service_cost_items).addView(LayoutInflater.from(itemView.context)
                        .inflate(R.layout.row_service_cost_item, null).also { itemLayout ->
                            itemLayout.findViewById<TextView>(R.id.item_description).text = it.description
                            itemLayout.findViewById<TextView>(R.id.item_cost).text = it.uiAmount()
                        }

                )
            }
        }
    }
}
