/*
 * Subclasses give a layout, and initListeners wires it right after inflation. onCreate sets the
 * no-title BottomDialog style. Once the dialog window exists, onStart pins it to the bottom of the
 * screen, full width and as tall as its content, with the slide animation.
 */
package com.mm.michat.common.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mm.michat.R;

/**
 * A sheet that slides up at the foot of the screen, full width: its layout is getLayoutRes, and
 * initListeners wires its views once they are made.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    public abstract int getLayoutRes();

    public abstract void initListeners(View root);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why this runs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutRes(), container, false);
        initListeners(root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then the window is
        // left as it is.
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
        }
    }

    public void show(FragmentManager manager) {
        // The tag is the subclass's simple name, so every instance of one subclass gets the same
        // tag.
        show(manager, getClass().getSimpleName());
    }
}
