/*
 * Modal screen that hosts a ServiceFeeFragment under the service fee title.
 */
package it.android.lorlavo.components.matches;

import androidx.fragment.app.Fragment;

import io.caldeno.android.ui.ModalActivity;

import it.android.lorlavo.R;

public class ServiceFeeActivity extends ModalActivity {

	@Override
	public Fragment getFragment() {
		return ServiceFeeFragment.newInstance();
	}

	@Override
	public int getActivityTitle() {
		return R.string.service_fee_title;
	}
}
