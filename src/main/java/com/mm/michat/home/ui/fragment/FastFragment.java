/*
 * A dialog fragment that shows the prompt it was given in an AlertDialog with a single button.
 * show(manager) adds it under the tag "FastFragment".
 */
package com.mm.michat.home.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.mm.michat.R;

/**
 * The prompt shown when a call can't be paid for (the server's message for error -5).
 */
public class FastFragment extends DialogFragment {

    private final String prompt;

    public FastFragment(Context context, String prompt) {
        this.prompt = prompt;
    }

    public void show(FragmentManager manager) {
        show(manager, "FastFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With a null listener, tapping the button only dismisses the dialog.
        return new AlertDialog.Builder(getActivity()).setMessage(prompt)
                .setPositiveButton(R.string.i_know, null).create();
    }
}
