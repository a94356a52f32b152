/*
 * Hosts the change-password fragment under the change-password title, supplying both through
 * UpperActivity's fragment and title hooks.
 */
package it.android.lorlavo.components.settings;

import androidx.fragment.app.Fragment;

import io.caldeno.android.ui.UpperActivity;

import it.android.lorlavo.R;

public class ChangeUserPasswordActivity extends UpperActivity {

	@Override
	public Fragment getFragment() {
		return ChangeUserPasswordFragment.Companion.newInstance();
	}

	@Override
	public int getActivityTitle() {
		return R.string.change_password;
	}
}
