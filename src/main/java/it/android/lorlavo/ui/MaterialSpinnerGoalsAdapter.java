/*
 * Spinner adapter for Integer goal counts, shown as decimal text, with the same closed and
 * drop-down layouts as the KeyValue adapter.
 */
package it.android.lorlavo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import it.android.lorlavo.R;

public class MaterialSpinnerGoalsAdapter extends ArrayAdapter<Integer> {

    private Integer[] data;

    public MaterialSpinnerGoalsAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull Integer[] objects) {
        super(context, resource, objects);
        data = objects;
    }

    /**
     * Reuses convertView when one is given, otherwise inflates spinner_text_selected for the
     * closed spinner; getDropDownView does the same with the spinner layout.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Integer goal = data[position];

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_text_selected, null);
        }

        TextView textView = convertView.findViewById(com.hbb20.R.id.text);
        // String.valueOf picks the Object overload, so 3 shows as "3" and null as "null"; passing
        // an int to setText would instead look up a string resource with that id.
        textView.setText(String.valueOf(goal));

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Integer value = data[position];

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner, null);
        }

        TextView textView = convertView.findViewById(com.hbb20.R.id.text);
        textView.setText(String.valueOf(value));

        return convertView;
    }
}
