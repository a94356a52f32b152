package it.android.lorlavo.components.matches;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlavo.sdk.models.Match;
import com.lorlavo.sdk.models.Structure;

import it.android.lorlavo.R;
import it.android.lorlavo.components.matches.creation.PickStructureActivity;
import it.android.lorlavo.databinding.NonPartnerStuctureFragmentBinding;
import it.android.lorlavo.ui.AppBaseFragment;

/**
 * Shown before a match is organised at a structure that is not a partner: it tells the organiser
 * the service fee per player and then goes on with that structure.
 */
public class NonPartnerStructureFragment extends AppBaseFragment {
    public static final String TAG = "NonPartnerStructureFragment";
    private static final String STRUCTURE = "structure";

    private Structure structure;

    /**
     * The structure travels as JSON in the arguments.
     */
    public static NonPartnerStructureFragment newInstance(Structure structure) {
        Bundle args = new Bundle();
        args.putString(STRUCTURE, structure.toJson());
        NonPartnerStructureFragment fragment = new NonPartnerStructureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        structure = Structure.fromJson(getArguments().getString(STRUCTURE));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NonPartnerStuctureFragmentBinding binding = NonPartnerStuctureFragmentBinding.inflate(inflater, container, false);

        binding.title.setText(R.string.no_partnership_with_lorlavo);
        binding.tvRecapData.setText(structure.getName() + "\n" + structure.getAddress());
        binding.serviceCost.setText(structure.getFeePerPlayer().uiAmount());
        binding.description.setText(structure.getFeePerPlayer().getDescription());

        binding.info.setOnClickListener(v -> startActivity(new Intent(getActivity(), ServiceFeeActivity.class)));
        binding.proceed.setOnClickListener(v -> proceed());
        return binding.getRoot();
    }

    /**
     * When picking a structure the pick ends here; when creating a match the match data form
     * follows, for a new match at this structure.
     */
    private void proceed() {
        if (getActivity() instanceof PickStructureActivity) {
            ((PickStructureActivity) getActivity()).finishWith(structure);
            return;
        }
        Match match = new Match();
        match.setStructure(structure);
        addFragment(MatchDataFragment.newInstance(match), MatchDataFragment.TAG);
    }
}
