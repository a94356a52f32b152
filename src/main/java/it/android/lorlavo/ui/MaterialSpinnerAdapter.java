/*
 * Spinner adapter that shows the value text of KeyValue items, using separate layouts for the
 * closed spinner and its drop-down rows.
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

import com.lorlavo.sdk.models.KeyValue;

import it.android.lorlavo.R;

public class MaterialSpinnerAdapter extends ArrayAdapter<KeyValue> {

    /**
     * The same array given to ArrayAdapter, read by position here; position must be within its
     * bounds.
     */
    private KeyValue[] data;

    public MaterialSpinnerAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull KeyValue[] objects) {
        super(context, resource, objects);
        data = objects;
    }

    /**
     * Closed-spinner view: reuses convertView when one is given, otherwise inflates
     * spinner_text_selected; that layout must contain a TextView with the id text from com.hbb20's
     * resources.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyValue value = data[position];

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_text_selected, null);
        }

        TextView textView = convertView.findViewById(com.hbb20.R.id.text);
        textView.setText(value.getValue());

        return convertView;
    }

    /**
     * Drop-down row: the same lookup and reuse, but it inflates the spinner layout.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        KeyValue value = data[position];

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner, null);
        }

        TextView textView = convertView.findViewById(com.hbb20.R.id.text);
        textView.setText(value.getValue());

        return convertView;
    }
}
