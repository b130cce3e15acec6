/*
 * Lets a Spinner list Country objects, showing each one as its name followed by its dialling code
 * in parentheses, in the same form in the closed spinner and in its drop-down.
 */
package com.pellerel.spintoearn.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pellerel.spintoearn.Model.Country;

import java.util.ArrayList;

/**
 * Spinner adapter that shows each country as its name and dialling code.
 */
public class CountryAdapter extends ArrayAdapter<Country> {

    /**
     * The layout inflated for each row; its root must be a TextView, because getView casts it to
     * one.
     */
    int resource;

    public CountryAdapter(Context context, int resource, ArrayList<Country> countries) {
        super(context, resource, countries);
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as it is, and a new one is inflated only when convertView is
        // null.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false));
        // The plus sign is added here, so a name "Norway" with code "47" shows as "Norway (+47)".
        // A code that already starts with a plus would show two.
        row.setText(getItem(position).getCountry_name() + " (+" + getItem(position).getCountry_code() + ")");
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Drop-down rows reuse getView, so they look the same as the selected row.
        return getView(position, convertView, parent);
    }
}
