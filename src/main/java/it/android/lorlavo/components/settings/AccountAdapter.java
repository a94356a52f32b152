/*
 * Renders one user's account settings as four fixed rows: contact details, a two-option radio
 * choice for the agent power setting, a download-data button and a delete-account button. The row
 * type comes from the position alone, and every row binds the first item of the list. Clicks on
 * the detail and button rows go to the adapter's own onClick, which maps the view id to an
 * AccountClickListener callback; for buttons it also uses the tag set during bind. The radio row
 * changes the Setting in place before reporting it.
 */
package it.android.lorlavo.components.settings;

import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlavo.sdk.models.Setting;
import com.lorlavo.sdk.models.User;

import it.android.lorlavo.R;

import java.util.ArrayList;

class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnClickListener {

	/**
	 * These row-type constants are also used as button tags: onClick compares the two button
	 * values to choose an action.
	 */
	private static final int VIEW_TYPE_DETAILS = 0;
	private static final int VIEW_TYPE_SOCIAL = 1;
	private static final int VIEW_TYPE_CAN_ENROLL = 2;
	private static final int VIEW_TYPE_BUTTON = 3;
	private static final int VIEW_TYPE_BUTTON_DOWNLOAD_DATA = 4;

	/**
	 * Holds the listener created for the most recent radio row holder.
	 */
	private OnClickListener radioClickListener;
	/**
	 * Only element 0 is read. The reference is kept as given, so changes the caller makes show up
	 * after a notify call.
	 */
	private ArrayList<User> items;
	private AccountClickListener listener;

	public AccountAdapter(ArrayList<User> items, AccountClickListener listener) {
		this.items = items;
		this.listener = listener;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case VIEW_TYPE_BUTTON:
			// Both button rows share one layout. The action they show is decided later, in
			// onBindViewHolder.
			case VIEW_TYPE_BUTTON_DOWNLOAD_DATA: {
				holder = new ButtonViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.row_button_cancel, parent, false));
				((ButtonViewHolder) holder).button.setOnClickListener(this);
				break;
			}
			case VIEW_TYPE_DETAILS: {
				holder = new UserDetailsViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.row_user_details, parent, false));
				((UserDetailsViewHolder) holder).modifyEmail.setOnClickListener(this);
				((UserDetailsViewHolder) holder).modifyPassword.setOnClickListener(this);
				((UserDetailsViewHolder) holder).modifyPhone.setOnClickListener(this);
				((UserDetailsViewHolder) holder).verify.setOnClickListener(this);
				break;
			}
			case VIEW_TYPE_CAN_ENROLL: {
				CanEnrollViewHolder finalHolder = new CanEnrollViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.row_can_enroll, parent, false));
				// Each radio button sets the Setting stored on the row's tag, rebinds position 1
				// (this row's fixed position) and reports the change. Each new holder replaces this
				// field.
				radioClickListener = new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The tag is set by CanEnrollViewHolder.bind. If the user has no agent
						// power setting it stays unset, and the click does nothing.
						Setting setting = (Setting) finalHolder.itemView.getTag();
						if (setting == null) {
							return;
						}
						// Choosing followedUsers makes the setting active and choosing nobody
						// makes it inactive, so a tap on nobody stores false.
						setting.setActive(v == finalHolder.followedUsers);
						notifyItemChanged(1);
						listener.onAgentPowerSettingChanged(setting);
					}
				};
				finalHolder.nobody.setOnClickListener(radioClickListener);
				finalHolder.followedUsers.setOnClickListener(radioClickListener);
				holder = finalHolder;
				break;
			}
		}
		// Any viewType outside the cases above leaves holder null and throws here.
		if (holder == null) {
			throw new RuntimeException();
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// This is never reached with an empty list or a null first item, because getItemCount then
		// reports 0 rows.
		User userItem = items.get(0);
		if (holder instanceof UserDetailsViewHolder) {
			UserDetailsViewHolder userHolder = (UserDetailsViewHolder) holder;
			userHolder.bind(userItem);
		}
		if (holder instanceof SocialViewHolder) {
			SocialViewHolder socialHolder = (SocialViewHolder) holder;
			socialHolder.bind(userItem);
		}
		if (holder instanceof CanEnrollViewHolder) {
			CanEnrollViewHolder userHolder = (CanEnrollViewHolder) holder;
			userHolder.bind(userItem);
		}
		if (holder instanceof ButtonViewHolder) {
			ButtonViewHolder buttonViewHolder = (ButtonViewHolder) holder;
			// Both button rows use ButtonViewHolder, so the view type at this position picks the
			// text and tag: position 3 becomes delete account and position 2 download data.
			int viewType = getItemViewType(position);
			if (viewType == VIEW_TYPE_BUTTON) {
				buttonViewHolder.setAsDeleteAccount();
			} else {
				buttonViewHolder.setAsDownloadData();
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Positions map to a fixed order: 0 details, 1 radio row, 2 download data, 3 delete
		// account. getItemCount never exceeds 4, so default is hit only by an out-of-range
		// position.
		switch (position) {
			case 0: {
				return VIEW_TYPE_DETAILS;
			}
			case 1: {
				return VIEW_TYPE_CAN_ENROLL;
			}
			case 2: {
				return VIEW_TYPE_BUTTON_DOWNLOAD_DATA;
			}
			case 3: {
				return VIEW_TYPE_BUTTON;
			}
			default: {
				throw new RuntimeException();
			}
		}
	}

	@Override
	public int getItemCount() {
		// The count is either 0 or 4. For example, a list holding one non-null user gives 4, while
		// a null list or a list of [null] gives 0.
		return items == null || items.size() == 0 || items.get(0) == null ? 0 : 4;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.modify_email: {
				listener.onModifyMailClick();

				break;
			}
			case R.id.modify_password: {
				listener.onModifyPasswordClick();
				break;
			}
			case R.id.verify: {
				listener.onVerifyNumberClick();
				break;
			}
			case R.id.modify_phone: {
				listener.onModifyNumberClick();
				break;
			}
			case R.id.button_active: {
				// The tag is an Integer boxed from the view type in setAsDeleteAccount or
				// setAsDownloadData. equals boxes VIEW_TYPE_BUTTON, so tag 3 deletes the account
				// and tag 4 downloads data.
				if (v.getTag().equals(VIEW_TYPE_BUTTON)) {
					listener.onDeleteAccountClick();
				} else {
					listener.onDownloadPersonalInfo();
				}
				break;
			}
			default: {
				// Only views this adapter registered as listeners are expected here, and any other
				// id throws.
				throw new RuntimeException();
			}
		}
	}

	class ButtonViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.button_active)
		AppCompatButton button;

		ButtonViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void setAsDeleteAccount() {
			button.setTag(VIEW_TYPE_BUTTON);
			button.setText(R.string.cancel_your_account);
		}

		public void setAsDownloadData() {
			button.setTag(VIEW_TYPE_BUTTON_DOWNLOAD_DATA);
			button.setText(R.string.account_download_personal_info);
		}
	}

	class CanEnrollViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.rb_nobody)
		RadioButton nobody;
		@BindView(R.id.rb_followed_users)
		RadioButton followedUsers;

		CanEnrollViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Without a setting, the radios' checked state and all three tags are left as they were.
		 */
		public void bind(User userItem) {
			Setting agentPowerSetting = userItem.getAgentPowerSetting();
			if (agentPowerSetting == null) {
				return;
			}
			itemView.setTag(agentPowerSetting);
			nobody.setTag(agentPowerSetting);
			followedUsers.setTag(agentPowerSetting);
			// The two radios always get opposite checked states, both taken from isActive.
			nobody.setChecked(!agentPowerSetting.isActive());
			followedUsers.setChecked(agentPowerSetting.isActive());
		}
	}

	public interface AccountClickListener {
		void onModifyMailClick();

		void onModifyPasswordClick();

		void onVerifyNumberClick();

		void onAgentPowerSettingChanged(Setting setting);

		void onDeleteAccountClick();

		void onModifyNumberClick();

		void onDownloadPersonalInfo();
	}

	public class UserDetailsViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.email)
		TextView email;
		@BindView(R.id.password)
		TextView password;
		@BindView(R.id.phone_number)
		TextView phoneNumber;

		@BindView(R.id.modify_email)
		AppCompatButton modifyEmail;
		@BindView(R.id.modify_password)
		AppCompatButton modifyPassword;
		@BindView(R.id.modify_phone)
		AppCompatButton modifyPhone;
		@BindView(R.id.verify)
		AppCompatButton verify;
		@BindView(R.id.line)
		View line;

		UserDetailsViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		/**
		 * Reads the email, the phone number and the verification flag from user.getAccount().
		 */
		public void bind(User user) {
			email.setText(user.getAccount().getEmail());
			email.setMovementMethod(new ScrollingMovementMethod());
			phoneNumber.setText(user.getAccount().getPhoneNumber());
			// A fixed run of bullets is shown; it is not derived from the real password.
			password.setText("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022");
			// A verified phone hides the verify button together with its separator line, and an
			// unverified one shows both.
			if (user.getAccount().isPhoneVerified()) {
				verify.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				verify.setVisibility(View.VISIBLE);
				line.setVisibility(View.VISIBLE);
			}
		}
	}
}
