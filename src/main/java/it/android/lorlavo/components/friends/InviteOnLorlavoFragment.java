/*
 * Shows an invite screen: the invited-users list is placed in a child container, and the invite
 * button fetches share data and opens the platform share flow with its text. View bindings are
 * created in onCreateView and released in onDestroyView, so their lifetime follows the fragment's
 * view rather than the fragment itself.
 */
package it.android.lorlavo.components.friends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorlavo.sdk.api.ShareApi;
import com.lorlavo.sdk.models.ShareData;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.UiUtils;

import timber.log.Timber;

public class InviteOnLorlavoFragment extends AppBaseFragment {

    public static InviteOnLorlavoFragment newInstance() {
        Bundle args = new Bundle();
        InviteOnLorlavoFragment fragment = new InviteOnLorlavoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invite_on_lorlavo_fragment, container, false);
        // The Unbinder is kept so that onDestroyView can detach the click binding from the
        // destroyed view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on each view creation; because replace is used, a recreated view puts one list
        // fragment in the container instead of adding a second one.
        loadInvitedUsersList();
    }

    private void loadInvitedUsersList() {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl, InvitedOnLorlavoUserListFragment.newInstance())
                .commit();
    }

    @OnClick(R.id.invite_button)
    public void onInviteClick() {
        // The share text is fetched from the server on each click; the result is cast to
        // ShareData, and any failure is only logged through Timber.
        apiCall(() -> new ShareApi().getShareData())
                .map(result -> (ShareData) result)
                .subscribe(shareData -> {
                    UiUtils.INSTANCE.shareText(getActivity(), shareData.getTextToShare());
                }, Timber::e);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so this depends on onDestroyView running once for each
        // onCreateView.
        unbinder.unbind();
    }
}
