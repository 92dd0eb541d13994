/*
 * Shows the changelog list inside a titled alert dialog and tells an optional listener when the
 * dialog closes. Closing with the OK button and cancelling the dialog each reach fireEvent by
 * their own path, so the listener hears about either one.
 */
package bribevan.android.watchface.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import bribevan.android.watchface.base.R;

import it.gmariotti.changelibs.library.view.ChangeLogRecyclerView;

public class DialogMaterialFragment extends DialogFragment {

    public interface OnDismissListener {

        void onDismiss();

    }

    /**
     * This is public and may stay null; fireEvent checks for null before calling it.
     */
    public OnDismissListener mOnDismissListener;

    public void setOnDismissListener(OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Create view from changelog XML layout
        ChangeLogRecyclerView changeLogIncludeLayout = (ChangeLogRecyclerView) ((LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.fragment_changelog_layout, null);

        // The changelog view is inflated with no parent, so it is attached to the dialog only
        // through setView, and the dialog uses the app's alert dialog style.
        return new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.whats_new_dialog_title)
                .setView(changeLogIncludeLayout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Dismissing from the button does not run onCancel, so the listener is
                        // notified here explicitly.
                        fireEvent();
                    }
                })
                .create();

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling, for example with the back button, lands here and not in the button handler,
        // so it needs its own notification.
        fireEvent();
    }

    /**
     * Notify the OnDismissListener when
     * the dialog was closed
     */
    private void fireEvent() {
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

}
