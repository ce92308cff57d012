/*
 * A dialog for editing the signed-in user's name, city and country. newInstance takes the user
 * from AppUser and stores the caller's handler. onCreateDialog inflates the fields into an
 * AlertDialog with Save and Cancel listeners. onActivityCreated then fills the fields, either from
 * that user or from the saved state, and builds a sorted country spinner. Saving goes through
 * submitUserInfo, which checks the name and calls AppUser.editInfo with a result handler. Listener
 * classes reach the progress bar and handler through the static accessors, and the handler is
 * cleared in onDestroyView.
 */
package com.obnomex.fanvalley.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.obnomex.fanvalley.R;
import com.obnomex.fanvalley.models.User;
import com.obnomex.fanvalley.providers.persistence.AppUser;
import com.obnomex.fanvalley.utils.Colors;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import unnamed.EditUserInfoNoOpClickListener;
import unnamed.EditUserInfoPositiveClickListener;
import unnamed.EditUserInfoResultHandler;

public class EditUserInfoDialog extends FvDialog {

    /**
     * Taken from AppUser when the dialog is built, and restored from the bundle when the dialog is
     * recreated.
     */
    private User user;
    private EditText nameField = null;
    private EditText cityField = null;
    private Spinner countrySpinner = null;
    private ProgressBar progressBar = null;

    /**
     * Supplied by the caller. It is nulled in onDestroyView, so getHandler returns null once the
     * view is gone.
     */
    private EditUserInfoDialog.EditUserInfoDialogHandler handler;

    /**
     * These static accessors let listener classes in another package read private fields.
     */
    public static ProgressBar getProgressBar(EditUserInfoDialog instance) {
        return instance.progressBar;
    }

    public static EditUserInfoDialog.EditUserInfoDialogHandler getHandler(EditUserInfoDialog instance) {
        return instance.handler;
    }

    public static EditUserInfoDialog newInstance(EditUserInfoDialog.EditUserInfoDialogHandler handler) {
        EditUserInfoDialog dialog = new EditUserInfoDialog();
        dialog.user = AppUser.getInstance().getAppUser();
        dialog.handler = handler;
        return dialog;
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // The user must be restored here, because onActivityCreated reads user.location and
        // user.getFullName later.
        if (savedInstanceState != null) {
            user = (User) savedInstanceState.getSerializable("user");
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        
        // Inflated with no parent, because the AlertDialog becomes its container through setView.
        View customView = inflater.inflate(R.layout.edit_profile, null);
        if (customView != null) {
            progressBar = (ProgressBar) customView.findViewById(R.id.progressBar);
            if (progressBar != null) {
                Colors.tintIndeterminateProgressBar(progressBar, getResources().getColor(R.color.dialog_progress));
            }

            nameField = (EditText) customView.findViewById(R.id.nameET);
            cityField = (EditText) customView.findViewById(R.id.cityET);
            countrySpinner = (Spinner) customView.findViewById(R.id.countrySpinner);
        }
        
        return new AlertDialog.Builder(getActivity())
                .setView(customView)
                .setPositiveButton(R.string.common_save, new EditUserInfoPositiveClickListener(this))
                .setNegativeButton(R.string.common_cancel, new EditUserInfoNoOpClickListener(this))
                .create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (dialogToolbar != null) {
            dialogToolbar.setTitle(R.string.menu_edit_profile);
        }

        if (nameField != null) {
            if (savedInstanceState != null) {
                // On recreation the typed text takes precedence over the stored name, so edits
                // survive a rotation.
                nameField.setText(savedInstanceState.getString("name"));
            } else {
                nameField.setText(user.getFullName());
            }
        }

        // The city field is filled only when the user has a location. Without one, the field stays
        // empty even after a restore.
        if (cityField != null && user.location != null) {
            if (savedInstanceState != null) {
                cityField.setText(savedInstanceState.getString("city"));
            } else {
                cityField.setText(user.location.city);
            }
        }

        if (countrySpinner != null) {
            ArrayList<String> countriesArray = new ArrayList<String>();
            if (countriesArray != null) {
                // A placeholder entry is added first, and then one display name per ISO code in
                // the default locale. The whole list, placeholder included, is sorted with that
                // locale's Collator.
                countriesArray.add("--- " + getResources().getString(R.string.profile_edit_country) + " ---");

                String[] countries = Locale.getISOCountries();
                for (String theCountry : countries) {
                    Locale theLocale = new Locale("", theCountry);
                    countriesArray.add(theLocale.getDisplayCountry());
                }

                Collator collator = Collator.getInstance(Locale.getDefault());
                if (collator != null) {
                    Collections.sort(countriesArray, collator);
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_countries_row, countriesArray);
                dataAdapter.setDropDownViewResource(R.layout.spinner_settings_row);

                countrySpinner.setAdapter(dataAdapter);

                // Defaults to 0. On first display it is found by matching the display name of the
                // user's country code. On recreation it comes from the saved spinner position.
                int countryIndex = 0;
                if (savedInstanceState == null) {
                    if (user.hasLocation() && user.location.hasCountry() && user.location.country.code != null) {
                        Locale theLocale = new Locale("", user.location.country.code);
                        if (theLocale != null) {
                            // A linear, case-insensitive scan that stops at the first match. If no
                            // name matches, the index stays 0.
                            for (int i=0; i < countriesArray.size(); i++) {
                                if (countriesArray.get(i).compareToIgnoreCase(theLocale.getDisplayCountry()) == 0) {
                                    countryIndex = i;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    countryIndex = savedInstanceState.getInt("countryIndex");
                }

                countrySpinner.setSelection(countryIndex);
            }
        }
    }

    @Override
    public void onPositiveAction() {
        submitUserInfo();
    }

    @Override
    public void onNegativeAction() {
        dismiss();
    }

    @Override
    public void onNeutralAction() {
        // Nothing
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("user", user);
        // Saves the typed name and city and the spinner position, so that onActivityCreated can
        // put them back.
        outState.putString("name", nameField.getText().toString());
        outState.putString("city", cityField.getText().toString());
        outState.putInt("countryIndex", countrySpinner.getSelectedItemPosition());
    }

    @Override
    public void showCircularProgress(boolean show) {
        super.showCircularProgress(show);

        if (progressBar != null) {
            // The content view's own progress bar is toggled alongside whatever the base class
            // shows.
            progressBar.setVisibility((show ? View.VISIBLE : View.GONE));
        }
    }

    @Override
    public void onDestroyView () {
        handler = null;
        super.onDestroyView();
    }

    private void submitUserInfo() {
        String enteredName = null;
        if (nameField.getText() != null) {
            enteredName = nameField.getText().toString();
        }

        // Blank input is checked after trimming, but the untrimmed text is what gets sent. For
        // example, " Ann " passes the check and is submitted with its spaces. An empty or
        // all-space name sets a field error and submits nothing.
        if (enteredName == null || enteredName.trim().length() == 0) {
            nameField.setError(getResources().getString(R.string.profile_edit_name_required));
        } else {
            // The city is not validated and may be empty.
            String enteredCity = cityField.getText().toString();
            String selectedCountry = getSelectedCountryCode();
            AppUser.getInstance().editInfo(nameField.getText().toString(), enteredCity, selectedCountry, new EditUserInfoResultHandler(this));
        }
    }

    // Empty when no country is selected, null when the selected name matches no ISO country
    private String getSelectedCountryCode() {
        // Reverses the spinner's lookup: it scans every ISO code for a display name equal,
        // ignoring case, to the selected entry. On a match, that code is returned.
        String selectedCountryCode = "";

        if (countrySpinner.getSelectedItemPosition() > 0) {
            selectedCountryCode = null;

            String selectedCountry = (String) countrySpinner.getSelectedItem();
            if (selectedCountry != null) {
                String[] countries = Locale.getISOCountries();
                for (String theCountry : countries) {
                    Locale theLocale = new Locale("", theCountry);
                    if (selectedCountry.compareToIgnoreCase(theLocale.getDisplayCountry()) == 0) {
                        selectedCountryCode = theCountry;
                        break;
                    }
                }
            }
        }

        return selectedCountryCode;
    }

    /**
     * Implemented by the caller and passed to newInstance. Nothing in this class calls
     * onUserInfoEdited; getHandler exposes the handler to other classes.
     */
    public interface EditUserInfoDialogHandler {

        public void onUserInfoEdited();
    }
}
