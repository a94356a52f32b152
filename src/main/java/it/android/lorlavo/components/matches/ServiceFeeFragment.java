/*
 * Shows two collapsible description sections. Both start hidden, and each toggles when its arrow
 * or its heading view is tapped, with the arrow icon switched to match. Views are bound in
 * onCreateView and released in onDestroyView through the stored Unbinder.
 */
package it.android.lorlavo.components.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.caldeno.android.ui.BaseFragment;

import it.android.lorlavo.R;

public class ServiceFeeFragment extends BaseFragment {


	@Nullable
	@BindView(R.id.description)
	TextView description;

	@Nullable
	@BindView(R.id.arrow_down1)
	ImageView arrowDown1;

	@Nullable
	@BindView(R.id.description2)
	TextView description2;

	@Nullable
	@BindView(R.id.arrow_down2)
	ImageView arrowDown2;

	/**
	 * Returned by ButterKnife.bind; it must be unbound in onDestroyView to drop the view
	 * references.
	 */
	private Unbinder unbinder;


	/**
	 * The arguments bundle is empty; the fragment needs no parameters.
	 */
	public static ServiceFeeFragment newInstance() {
		Bundle args = new Bundle();
		ServiceFeeFragment fragment = new ServiceFeeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.service_fee_fragment, container,false);
		unbinder = ButterKnife.bind(this,v);
		return v;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Collapses both sections whenever the view is created, so expansion is not kept across
		// view recreation.
		description.setVisibility(View.GONE);
		description2.setVisibility(View.GONE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * A GONE description expands and its arrow turns to point up. Any other visibility, including
	 * INVISIBLE, collapses it and the arrow points down.
	 */
	@OnClick({R.id.arrow_down1,R.id.title})
	public void onArrow1Click() {
		if(description.getVisibility() == View.GONE) {
			arrowDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
			description.setVisibility(View.VISIBLE);
		} else {
			arrowDown1.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
			description.setVisibility(View.GONE);
		}
	}

	/**
	 * Same toggle for the second section, fired by arrow_down2 or tv_recap_data.
	 */
	@OnClick({R.id.arrow_down2,R.id.tv_recap_data})
	public void onArrow2Click() {
		if(description2.getVisibility() == View.GONE) {
			arrowDown2.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
			description2.setVisibility(View.VISIBLE);
		} else {
			arrowDown2.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
			description2.setVisibility(View.GONE);
		}
	}
}
