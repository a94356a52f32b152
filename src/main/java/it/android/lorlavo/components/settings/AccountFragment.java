/*
 * Shows the signed-in user's account settings in a list backed by AccountAdapter and carries out
 * the actions the adapter reports. retrieveData loads the data each time the page becomes visible
 * in its pager and after a successful email change. It replaces the single user in the shared
 * items list and refreshes the adapter. Each adapter callback opens an activity, a web page or a
 * confirmation dialog, or saves a setting, with network work subscribed through addSubscription.
 */
package it.android.lorlavo.components.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlavo.sdk.api.SettingsApi;
import com.lorlavo.sdk.api.UserApi;
import com.lorlavo.sdk.models.Setting;
import com.lorlavo.sdk.models.User;

import io.caldeno.android.ui.FragmentVisibleOnViewPager;
import io.caldeno.android.utils.WebUtils;

import it.android.lorlavo.R;
import it.android.lorlavo.components.login.LoginActivity;
import it.android.lorlavo.components.user.BaseLoginFragment;
import it.android.lorlavo.components.wizard.WizardActivity;

import java.util.ArrayList;

import timber.log.Timber;

public class AccountFragment extends BaseLoginFragment implements
		AccountAdapter.AccountClickListener,
		FragmentVisibleOnViewPager {

	/**
	 * Request code checked in onActivityResult so a finished email change triggers a reload.
	 */
	private static final int RC_CHANGE_EMAIL = 201;

	/**
	 * The adapter holds this same list instance, so the list is changed in place and the adapter
	 * is notified rather than recreated.
	 */
	ArrayList<User> items = new ArrayList<>();
	@BindView(R.id.rv)
	RecyclerView rv;
	@BindView(R.id.progress)
	View progress;
	@BindView(R.id.empty)
	View empty;
	private AccountAdapter adapter;
	private User user;
	/**
	 * Request code for phone verification. onActivityResult takes no action on it.
	 */
	private static final int RC_PHONE = 202;

	public static AccountFragment newInstance() {
		Bundle args = new Bundle();
		AccountFragment fragment = new AccountFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_list, container, false);
		ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new AccountAdapter(items, this);
		empty.setVisibility(View.GONE);
		rv.setLayoutManager(new LinearLayoutManager(getActivity()));
		rv.setAdapter(adapter);
	}

	public void retrieveData() {
		// The list stays hidden and the spinner shows until the request finishes.
		rv.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);
		addSubscription(
				apiCall(() -> new UserApi().getMeSettings())
						.map(res -> (User) res)
						.subscribe(
								userItem -> {
									// Clearing before adding keeps exactly one user at index 0,
									// the only item the adapter reads.
									user = userItem;
									items.clear();
									items.add(userItem);
									progress.setVisibility(View.GONE);
									adapter.notifyDataSetChanged();
									rv.setVisibility(View.VISIBLE);
								},
								e -> {
									// On failure only the spinner is hidden, so the list stays
									// hidden until a later load succeeds.
									progress.setVisibility(View.GONE);
									Timber.e(e);
								})
		);
	}

	@Override
	public void onModifyMailClick() {
		ChangeUserEmailActivity.Companion.start(this, RC_CHANGE_EMAIL);
	}

	@Override
	public void onModifyPasswordClick() {
		startActivity(new Intent(getActivity(), ChangeUserPasswordActivity.class));
	}

	@Override
	public void onModifyNumberClick() {
		// Changing the number and verifying it both lead to the same phone verification screen.
		startLoginWithAccountKit();
	}

	@Override
	public void onVerifyNumberClick() {
		startLoginWithAccountKit();
	}

	private void startLoginWithAccountKit() {
		// or change phone number
		PhoneVerificationActivity.Companion.start(this, RC_PHONE);
	}

	/**
	 * The adapter has already set the setting locally. A failed save reloads from the server
	 * so the radios match the stored value again.
	 */
	@Override
	public void onAgentPowerSettingChanged(Setting setting) {
		// The success value is ignored, and only a failure triggers a reload.
		addSubscription(
				boolApiCall(() -> new SettingsApi().saveSettings(setting))
						.subscribe(
								aBoolean -> {
								},
								e -> {
									Timber.e(e);
									retrieveData();
								}
						)
		);
	}

	@Override
	public void onDownloadPersonalInfo() {
		// Uses the user kept from the last successful load.
		WebUtils.Companion.openUrl(getActivity(), user.getGdprUrl());
	}

	@Override
	public void onDeleteAccountClick() {
		// The account is deleted only from the dialog's positive action, and a failed delete is
		// only logged.
		new MaterialDialog.Builder(getActivity())
				.title(R.string.dialog_title_are_you_sure)
				.content(R.string.dialog_remove_user_warning)
				.positiveText(R.string.delete_user)
				.cancelable(true)
				.positiveColor(ContextCompat.getColor(getActivity(), R.color.alert_text))
				.onPositive((dialog, which) -> addSubscription(
						boolApiCall(() -> new UserApi().deleteMe())
								.subscribe(
										someBoolean -> {
											// On success the login screen is started before this
											// activity finishes, so the user lands on it.
											startActivity(new Intent(
													getActivity(),
													LoginActivity.class));
											dialog.dismiss();
											getActivity().finish();
										},
										Timber::e)))
				.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful email change is handled here, and every other result, including
		// RC_PHONE, is ignored.
		if (requestCode == RC_CHANGE_EMAIL && resultCode == Activity.RESULT_OK) {
			// Starts the wizard with the "email_verification" entry, then reloads so the new
			// address is shown.
			WizardActivity.Companion.start(getActivity(), new String[]{"email_verification"});
			retrieveData();
		}
	}

	@Override
	public void onVisibleInViewPager() {
		// Reloads every time the page becomes visible.
		retrieveData();
	}

}
