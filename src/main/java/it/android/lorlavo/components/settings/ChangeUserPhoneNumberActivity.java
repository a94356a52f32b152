/*
 * Hosts the phone number fragment under a title asking for a phone number, supplying both through
 * UpperActivity's fragment and title hooks.
 */
package it.android.lorlavo.components.settings;

import androidx.fragment.app.Fragment;

import io.caldeno.android.ui.UpperActivity;

import it.android.lorlavo.R;

public class ChangeUserPhoneNumberActivity extends UpperActivity {

	@Override
	public Fragment getFragment() {
		return ChangeUserPhoneNumberFragment.newInstance();
	}

	@Override
	public int getActivityTitle() {
		return R.string.insert_phone_number;
	}
}
