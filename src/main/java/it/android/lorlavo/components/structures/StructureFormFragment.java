/*
 * Drives the form for creating or editing a sports structure. The view is inflated and bound
 * first. Once the server form arrives, the fragment fills the fields, the included-sport list and
 * an add-sport dialog whose team-size choices depend on the chosen sport. Confirming copies the
 * field text back into that form object and saves it. A duplicate-data reply moves to
 * StructureDuplicatesCheckFragment, a structure reply ends the host activity, and an invalid-form
 * error is shown on the matching input wrappers.
 */
package it.android.lorlavo.components.structures;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorlavo.sdk.api.StructuresApi;
import com.lorlavo.sdk.api.results.forms.StructureForm;
import com.lorlavo.sdk.api.results.forms.StructureFormError;
import com.lorlavo.sdk.caldeno.core.exceptions.InvalidFormException;
import com.lorlavo.sdk.models.KeyValue;
import com.lorlavo.sdk.models.Sport;
import com.lorlavo.sdk.models.SportType;
import com.lorlavo.sdk.models.Structure;
import com.lorlavo.sdk.models.StructureDuplicateData;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.material.textfield.TextInputLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

import io.caldeno.android.libs.widgets.PlaceAutocompleteTextView;

import it.android.lorlavo.R;
import it.android.lorlavo.components.settings.IncludedSportAdapter;
import it.android.lorlavo.ui.AppBaseFragment;
import it.android.lorlavo.ui.MaterialSpinnerAdapter;
import it.android.lorlavo.ui.UiUtils;

public class StructureFormFragment extends AppBaseFragment
{
    private static final String EDIT = "edit";
    private static final String STRUCTURE = "structure";
    boolean edit;
    int structureId;
    Structure structure;
    /**
     * Null until getForm replies; onConfirmClick does nothing before then.
     */
    StructureForm structureForm;
    @BindView(R.id.structure_name)
    EditText name;
    @BindView(R.id.address)
    PlaceAutocompleteTextView address;
    @BindView(R.id.phone_prefix)
    EditText phonePrefix;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.add_structure)
    Button addStructure;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.structure_name_wrapper)
    TextInputLayout nameWrapper;
    @BindView(R.id.address_wrapper)
    TextInputLayout addressWrapper;
    @BindView(R.id.phone_number_wrapper)
    TextInputLayout phoneNumberWrapper;
    @BindView(R.id.phone_prefix_wrapper)
    TextInputLayout phonePrefixWrapper;

    /**
     * These spinners live in dialogLayout, not in the fragment view, so they are looked up by hand
     * instead of bound.
     */
    MaterialSpinner sports;
    MaterialSpinner sits;
    /**
     * Inflated once per loaded form and reused by every add-sport dialog, so the spinners keep
     * their selections between openings.
     */
    private View dialogLayout;
    private IncludedSportAdapter adapter;

    private AutocompleteSessionToken token;

    public static StructureFormFragment newInstanceForCreation()
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EDIT, false);
        StructureFormFragment fragment = new StructureFormFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static StructureFormFragment newInstanceForEdit(int structureId)
    {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EDIT, true);
        bundle.putInt(STRUCTURE, structureId);
        StructureFormFragment fragment = new StructureFormFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        edit = getArguments().getBoolean(EDIT);
        // structureId is read only in edit mode; for creation it stays 0, and that 0 is still
        // passed to getForm.
        if (edit)
        {
            structureId = getArguments().getInt(STRUCTURE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The form is requested after the views exist because init writes into them. Until the
        // reply arrives the fields stay empty and confirm is ignored.
        apiCall(() -> new StructuresApi().getForm(structureId, edit))
                .map(result -> (StructureForm) result)
                .subscribe(form -> {
                    this.structureForm = form;
                    init();
                });
    }

    private void init()
    {
        // Both steps read structureForm, which is assigned just before init runs.
        configureAddSportDialog();
        setupFields();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.add_structure_form_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void configureAddSportDialog()
    {
        // Inflated without a parent because MaterialDialog attaches it later as its custom view.
        dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.row_choose_sport, null);
        sports = dialogLayout.findViewById(R.id.sports);
        sits = dialogLayout.findViewById(R.id.players);

        configureDialogSportsAdapter();
        sports.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Position -1 carries no sport, so the team-size spinner is rebuilt only for a
                // real selection.
                if (position == -1)
                {
                    return;
                }
                configureSitsSpinnerAdapter((Sport) sports.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
    }

    private void setupFields()
    {
        name.setText(structureForm.getName());

        // A null or empty address from the server leaves the field as it is.
        if (!TextUtils.isEmpty(structureForm.getAddress())) address.setTextWithoutAutocomplete(structureForm.getAddress());

        address.setListener(location -> {
            // The wrapper error tracks only whether the picked location has an address, and it
            // clears as soon as one that does is chosen.
            if (location.getHasAddress())
            {
                addressWrapper.setError(null);
            }
            else
            {
                addressWrapper.setError(getString(R.string.structure_form_address_error));
            }
        });
        phonePrefix.setText(structureForm.getPhonePrefix());
        phoneNumber.setText(structureForm.getPhoneNumber());
        description.setText(structureForm.getDescription());


        // Only the button label differs between modes here; both modes save the same form object.
        if (edit)
        {
            addStructure.setText(R.string.modify_structure);
        }

        // The adapter removes from the list it is given, and the add-sport dialog adds to
        // structureForm.getSports() before refreshing this adapter.
        adapter = new IncludedSportAdapter(structureForm.getSports());
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
    }

    private void configureDialogSportsAdapter()
    {
        // The list is copied into an array of the same size, and SportSpinnerAdapter indexes that
        // array directly by position.
        Sport[] objects = new Sport[structureForm.getAllSports().size()];
        structureForm.getAllSports().toArray(objects);
        SportSpinnerAdapter adapter = new SportSpinnerAdapter(getActivity(), R.layout.spinner, objects);
        adapter.setDropDownViewResource(R.layout.spinner);
        sports.setAdapter(adapter);
    }

    @OnClick(R.id.add_structure)
    public void onConfirmClick()
    {
        // Before the form loads there is nothing to fill or save, so the click is ignored.
        if (structureForm == null)
        {
            return;
        }
        structureForm.setName(name.getText().toString());
        structureForm.setAddress(address.getText().toString());
        // The city is updated only when the field holds a selected location; otherwise the form
        // keeps its previous city while the address text still changes.
        if (address.selectedLocation != null)
        {
            structureForm.setCity(address.selectedLocation.getCity());
        }
        structureForm.setPhonePrefix(phonePrefix.getText().toString());
        structureForm.setPhoneNumber(phoneNumber.getText().toString());
        structureForm.setDescription(description.getText().toString());

        // Re-enabled after every reply except duplicate data, which replaces this fragment.
        addStructure.setEnabled(false);
        addSubscription(apiCall(() -> new StructuresApi().save(structureForm, false))
                .subscribe(result -> {
                    if (result instanceof StructureDuplicateData)
                    {
                        // The duplicates screen receives this same form, already filled from the
                        // fields, so it can save it again without re-entry.
                        replaceFragment(StructureDuplicatesCheckFragment.newInstance(structureForm, (StructureDuplicateData) result), StructureDuplicatesCheckFragment.class.getSimpleName());
                        return;
                    }
                    else if (result instanceof Structure)
                    {
                        ((StructureFormActivity) getActivity()).finishWith((Structure) result);
                    }
                    addStructure.setEnabled(true);
                }, e -> {
                    // Only InvalidFormException maps to field errors; any other failure just
                    // re-enables the button without a message.
                    if (e instanceof InvalidFormException)
                    {
                        StructureFormError form = (StructureFormError) ((InvalidFormException) e).getForm();

                        // Each wrapper receives the error value for its own field; the prefix
                        // wrapper uses the country-code error.
                        UiUtils.INSTANCE.handleError(nameWrapper, form.getName());
                        UiUtils.INSTANCE.handleError(addressWrapper, form.getAddress());
                        UiUtils.INSTANCE.handleError(phoneNumberWrapper, form.getPhoneNumber());
                        UiUtils.INSTANCE.handleError(phonePrefixWrapper, form.getPhoneCountryCode());


                    }

                    addStructure.setEnabled(true);
                }));
    }

    @OnClick(R.id.add_sport)
    public void onAddSportClick()
    {
        new MaterialDialog.Builder(getActivity()).customView(dialogLayout, false).title(R.string.add_sport).positiveText(R.string.confirm).positiveColor(getResources().getColor(R.color.colorButton))
                .onPositive((dialog, which) -> {
                    // The team size is the selected seat option's key parsed as an integer, so the
                    // key must be numeric; for example, key "5" gives size 5. With no seat option
                    // selected the dialog closes without adding anything.
                    Sport selectedSport = (Sport) sports.getSelectedItem();
                    KeyValue selectedItem = (KeyValue) sits.getSelectedItem();
                    if (selectedItem == null)
                    {
                        return;
                    }
                    SportType includedSport = new SportType();
                    includedSport.setSport(selectedSport);
                    includedSport.setTeamSize(Integer.valueOf(selectedItem.getKey()));
                    structureForm.getSports().add(includedSport);
                    // Duplicates are not filtered, so confirming the same sport and size twice
                    // adds two rows.
                    adapter.notifyDataSetChanged();
                }).negativeText(R.string.annul).negativeColor(getResources().getColor(R.color.colorButton)).show();
    }

    /**
     * Runs on each sport selection and replaces the seat spinner's adapter with that sport's
     * sizes, so an earlier seat choice is dropped.
     */
    public void configureSitsSpinnerAdapter(Sport sport)
    {
        KeyValue[] sizes = sport.getSits();
        ArrayAdapter<KeyValue> adapter = new MaterialSpinnerAdapter(getActivity(), R.layout.spinner, sizes);
        adapter.setDropDownViewResource(R.layout.spinner);
        sits.setAdapter(adapter);
    }

    /**
     * Spinner adapter that shows each sport by uiName, using different row layouts for the closed
     * spinner and for its drop-down.
     */
    private class SportSpinnerAdapter extends ArrayAdapter<Sport>
    {
        private Sport[] data;

        public SportSpinnerAdapter(@NonNull Context context, int resource, @NonNull Sport[] objects)
        {
            super(context, resource, objects);
            this.data = objects;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
        {
            Sport item = data[position];
            // A given view is reused as is; both row layouts must contain a TextView with ID text
            // for the lookup below.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_text_selected, null);
            }

            TextView textView = convertView.findViewById(R.id.text);
            textView.setText(item.uiName());
            return convertView;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
        {
            Sport item = data[position];
            if (convertView == null)
            {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner, null);
            }

            TextView textView = convertView.findViewById(R.id.text);
            textView.setText(item.uiName());
            return convertView;
        }
    }
}
