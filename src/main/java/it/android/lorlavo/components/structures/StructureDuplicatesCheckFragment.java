/*
 * Lists structures close to the one being created, so the user can pick an existing one or save
 * the new one anyway. The form and the duplicate data travel as JSON strings in the arguments and
 * are rebuilt in onCreate. Tapping a listed structure, or a successful save, ends the host
 * StructureFormActivity with that structure.
 */
package it.android.lorlavo.components.structures;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlavo.sdk.api.StructuresApi;
import com.lorlavo.sdk.api.results.forms.StructureForm;
import com.lorlavo.sdk.models.Structure;
import com.lorlavo.sdk.models.StructureDuplicateData;
import com.google.gson.Gson;

import it.android.lorlavo.R;
import it.android.lorlavo.components.settings.ExistingStructureAdapter;
import it.android.lorlavo.ui.AppBaseFragment;

import timber.log.Timber;

public class StructureDuplicatesCheckFragment extends AppBaseFragment implements ExistingStructureAdapter.Listener
{

    private StructureForm form;
    private StructureDuplicateData data;
    @BindView(R.id.add_structure)
    View button;

    public static StructureDuplicatesCheckFragment newInstance(StructureForm form, StructureDuplicateData data)
    {
        Bundle args = new Bundle();
        // Gson turns both objects into strings so the arguments Bundle holds plain values.
        // onCreate parses them back with the same keys.
        args.putString("form", new Gson().toJson(form));
        args.putString("data", new Gson().toJson(data));
        StructureDuplicatesCheckFragment fragment = new StructureDuplicatesCheckFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        form = new Gson().fromJson(getArguments().getString("form"), StructureForm.class);
        data = new Gson().fromJson(getArguments().getString("data"), StructureDuplicateData.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.structure_new_duplicates, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list shows data.getCloseStructures(), and taps come back through onStructureClick.
        recyclerView.setAdapter(new ExistingStructureAdapter(data.getCloseStructures(), this));
    }

    @OnClick(R.id.add_structure)
    public void onAddStructureClick()
    {
        // The button stays disabled during the request so a second save cannot start. Each failure
        // path re-enables it; success leaves the screen instead.
        button.setEnabled(false);
        // save is called with true here, whereas StructureFormFragment passes false and can
        // receive duplicate data. Only a Structure result ends the flow; any other result shows a
        // generic error.
        addSubscription(apiCall(() -> new StructuresApi().save(form, true))
                .subscribe(result -> {
                    if(result instanceof Structure){
                        ((StructureFormActivity)getActivity()).finishWith((Structure) result);
                    }else{
                        button.setEnabled(true);
                        showGenericError();
                    }
                }, e -> {
                    // Failures are only logged: no message is shown, but the button becomes usable
                    // again.
                    Timber.e(e);
                    button.setEnabled(true);
                }));
    }

    @Override
    public void onStructureClick(Structure structure)
    {
        ((StructureFormActivity)getActivity()).finishWith(structure);
    }
}
