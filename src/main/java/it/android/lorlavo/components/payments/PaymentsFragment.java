/*
 * Shows the user's payment logs as a paginated list with sticky section headers, and opens an
 * actions dialog when a row is tapped. The base list fragment drives loading through retrieveData
 * and row building through getAdapter. This class supplies the page request, the adapter, the
 * header decoration and the row-click handler, and it passes itself to the adapter as the click
 * listener.
 */
package it.android.lorlavo.components.payments;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.sdk.api.PaymentsApi;
import com.lorlavo.sdk.models.ChargeLog;
import com.lorlavo.sdk.models.PaymentLog;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.Flowable;

import it.android.lorlavo.ui.AppPaginatedListFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class PaymentsFragment extends AppPaginatedListFragment<PaymentLog> implements
		PaymentDetailsAdapter.PaymentsDetailsClickListener {

	public static PaymentsFragment newInstance() {
		Bundle args = new Bundle();
		PaymentsFragment fragment = new PaymentsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Flowable<Iterable<PaymentLog>> retrieveData() {
		// Requests the page given by getPage(), casts the response to ChargeLog and wraps its item
		// array in a fixed-size list.
		return apiCall(() -> new PaymentsApi().getPaymentsLogs(getPage()))
				.map(res -> (ChargeLog) res)
				.map(chargeLog -> Arrays.asList(chargeLog.getItems()));
	}

	@Override
	public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter(ArrayList<PaymentLog> items) {
		return new PaymentDetailsAdapter(items, this);
	}

	@Override
	protected void configureRecyclerView(RecyclerView rv) {
		super.configureRecyclerView(rv);
		// The cast requires the adapter already set on rv to implement
		// StickyRecyclerHeadersAdapter, because the decoration reads the header layout from it.
		StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(
				(StickyRecyclerHeadersAdapter) rv.getAdapter());
		rv.addItemDecoration(headersDecoration);
	}

	@Override
	public void onPaymentRowClick(PaymentLog items) {
		PaymentsActionsFragment paymentsActionsFragment = PaymentsActionsFragment.newInstance(items);
		// The tapped log is passed to the actions fragment, which is then shown over this screen.
		paymentsActionsFragment.show(getFragmentManager(), paymentsActionsFragment.getTag());
	}
}
