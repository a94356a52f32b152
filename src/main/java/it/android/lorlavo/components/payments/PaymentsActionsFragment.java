/*
 * A bottom sheet of actions for one payment entry. newInstance stores the PaymentLog as JSON in
 * the arguments, and onViewCreated parses it back. The invoice row is hidden when there is no
 * invoice, and the match row when there is no match. onClick opens the invoice URL or the match
 * screen.
 */
package it.android.lorlavo.components.payments;

import android.os.Bundle;
import android.view.View;

import com.lorlavo.sdk.models.PaymentLog;
import com.google.gson.Gson;

import io.caldeno.android.utils.WebUtils;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.BottomSheetFragment;
import it.android.lorlavo.components.matches.MatchActivity;

public class PaymentsActionsFragment extends BottomSheetFragment implements View.OnClickListener {

    private static final String PAYMENT_LOG = "payment_log";
    PaymentLog paymentLog;

    public static PaymentsActionsFragment newInstance(PaymentLog paymentLog) {

        Bundle args = new Bundle();
        Gson gson = new Gson();
        args.putString(PAYMENT_LOG, gson.toJson(paymentLog));

        PaymentsActionsFragment fragment = new PaymentsActionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Gson gson = new Gson();
        // paymentLog is set only here, so onClick works only after the view has been created.
        paymentLog = gson.fromJson(getArguments().getString(PAYMENT_LOG), PaymentLog.class);

        if (!paymentLog.hasInvoice()) {
            view.findViewById(R.id.row_invoice).setVisibility(View.GONE);
        }

        if (!paymentLog.hasMatch()) {
            view.findViewById(R.id.row_match).setVisibility(View.GONE);
        }

        // Listeners are set on both rows even when they are hidden; a view set to GONE receives no
        // clicks.
        getView().findViewById(R.id.row_invoice).setOnClickListener(this);
        getView().findViewById(R.id.row_match).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.row_invoice:
                WebUtils.Companion.openUrl(getActivity(), paymentLog.getInvoiceUrl());
                break;
            case R.id.row_match:
                // The match id is passed in its string form.
                MatchActivity.start(getActivity(), String.valueOf(paymentLog.getMatchId()));
                break;
            default:
                // Only the two rows have this listener, so any other id throws.
                throw new RuntimeException();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.bottom_sheet_payments;
    }
}
