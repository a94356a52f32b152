/*
 * Lists each side's players, other than the current user, for voting on a match report, and sends
 * the report when the user confirms. The match arrives from the hosting ReportActivity as a stream
 * and fills one shared items list. Both the main ReportVoteAdapter and the absent/late dialog's
 * ReportVoteDialogAdapter use that list. Every edit, from the per-player dialog or the spinner
 * dialog, changes the Player vote objects inside result's report. onConfirmClick then sends that
 * same report.
 */
package it.android.lorlavo.components.matches;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorlavo.sdk.api.MatchesApi;
import com.lorlavo.sdk.api.results.MatchReportResult;
import com.lorlavo.sdk.models.Player;

import it.android.lorlavo.R;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class ReportVoteFragment extends AppBaseFragment implements ReportVoteAdapter.MatchVoteClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Shared by the main adapter and the dialog adapter, so both show and edit the same Player
     * instances.
     */
    ArrayList<Object> items = new ArrayList<>();
    private ReportVoteAdapter adapter;
    private MaterialDialog progressDialog;
    private MaterialDialog playerStatusDialog;
    /**
     * Set when the match arrives; onConfirmClick reads it, so confirming before any match has
     * arrived has no report to send.
     */
    MatchReportResult result;
    private Unbinder unbinder;

    public static ReportVoteFragment newInstance() {
        Bundle args = new Bundle();
        ReportVoteFragment fragment = new ReportVoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.vote_performance_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Not cancelable, so the user cannot dismiss it while a save is in progress.
        progressDialog = UiUtils.INSTANCE.getProgressDialog(getActivity());
        progressDialog.setCancelable(false);

        // Results with a match id of zero or less are dropped, so the list is only built for a
        // loaded match.
        addSubscription(((ReportActivity)getActivity())
                .getMatch()
                .filter(result -> result.getMatchId() > 0)
                .subscribe(result -> {
                    this.result = result;

                    Player[] players1 = result.getReport().getSide1().getPlayersExcludingMe();
                    Player[] players2 = result.getReport().getSide2().getPlayersExcludingMe();

                    List<Player> list1 = Arrays.asList(players1);
                    List<Player> list2 = Arrays.asList(players2);

                    // The order is side 1 header, its players, side 2 header, its players. Both
                    // adapters rely on a Side item coming before its players.
                    items.add(result.getReport().getSide1());
                    items.addAll(list1);
                    items.add(result.getReport().getSide2());
                    items.addAll(list2);

                    rv.setLayoutManager(new LinearLayoutManager(getContext()));
                    adapter = new ReportVoteAdapter(items, result.getReport().isAnonymousVoting(), ReportVoteFragment.this);
                    rv.setAdapter(adapter);

                }, Timber::e));
    }

    @Override
    public void onConfirmClick(View v) {
        progressDialog.show();

        // The report sent is the one whose Player votes the dialogs changed in place.
        addSubscription(boolApiCall(() -> new MatchesApi().saveVotes(result.getMatchId(),result.getReport()))
                .subscribe(aBoolean -> {
                    progressDialog.dismiss();
                    // On success, RESULT_OK is set before finishing, so the caller can tell that
                    // the votes were saved.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }, throwable -> {
                    // On failure, the screen stays open with its edits, so the user can confirm
                    // again.
                    progressDialog.dismiss();
                    Timber.e(throwable);
                }));
    }

    /**
     * Builds a one-off dialog for this player. Each of its three buttons sets the late and noShow
     * flags as a pair, refreshes the list and closes the dialog.
     */
    @Override
    public void onPlayerClick(Player player) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_absent_late_noshow_player, null);
        TextView name = contentView.findViewById(R.id.name);
        name.setText(player.getUser().uiName());
        TextView role = contentView.findViewById(R.id.role);
        role.setText(player.getRole().getName());
        final ImageView avatar = contentView.findViewById(R.id.avatar);

        Glide.with(getActivity())
                .load(player.getUser().uiAvatar())
                .apply(RequestOptions.circleCropTransform())
                .into(avatar);

        contentView.findViewById(R.id.on_time).setOnClickListener(v -> {
            player.getVote().setLate(false);
            player.getVote().setNoShow(false);
            // A full refresh is used because the player's row position is not tracked here.
            adapter.notifyDataSetChanged();
            playerStatusDialog.dismiss();
        });

        contentView.findViewById(R.id.late).setOnClickListener(v -> {
            player.getVote().setLate(true);
            player.getVote().setNoShow(false);
            adapter.notifyDataSetChanged();
            playerStatusDialog.dismiss();
        });

        contentView.findViewById(R.id.noshow).setOnClickListener(v -> {
            player.getVote().setLate(false);
            player.getVote().setNoShow(true);
            adapter.notifyDataSetChanged();
            playerStatusDialog.dismiss();
        });

        // The button lambdas read this field only when clicked, which is after this assignment, so
        // they dismiss the dialog built here.
        playerStatusDialog = new MaterialDialog
                .Builder(getActivity())
                .customView(contentView, true)
                .cancelable(true)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dialogs still showing are dismissed so they do not outlive the fragment's activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (playerStatusDialog != null && playerStatusDialog.isShowing()) {
            playerStatusDialog.dismiss();
        }
    }

    @Override
    public void onReportAbsent() {
        // The spinners write into the shared Player votes as soon as they change. Confirm only
        // refreshes the main list, and cancel does not undo spinner changes already made.
        new MaterialDialog
                .Builder(getActivity())
                .title(R.string.matches_report_noshow_or_late)
                .titleGravity(GravityEnum.CENTER)
                .adapter(new ReportVoteDialogAdapter(items), new LinearLayoutManager(getContext()))
                .positiveText(R.string.confirm)
                .positiveColor(getResources().getColor(R.color.colorButton))
                .negativeText(R.string.annul)
                .negativeColor(getResources().getColor(R.color.colorButton))
                .onPositive((dialog, which) -> {
                    adapter.notifyDataSetChanged();
                }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, because the view can be destroyed while the fragment instance
        // lives on.
        unbinder.unbind();
    }

    @Override
    protected String getScreenName() {
        // Screen name that identifies this screen to the base fragment.
        return "matches/id/report/votes";
    }
}
