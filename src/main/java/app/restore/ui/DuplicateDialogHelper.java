/*
 * Shows the two dialogs of the duplicate screens and sorts the items inside each group. The found
 * dialog shows a title and a message and passes its OK button to DuplicateFoundClickListener. The
 * delete confirmation picks the current tab's selection and groups from AppState by scanMode and
 * hands them to a DuplicateDeleteTask, while its NO button clears that selection through
 * ClearSelectionClickListener. The static sorts reorder only the items within each group, never
 * the groups themselves.
 */
package app.restore.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import common.AppState;
import util.DateComparator;
import util.NameComparator;
import util.SizeComparator;
import util.SizeDescComparator;

import com.RenroRix.Image_Restore_Recovery_Photos_picture.R;

import duplicates.DuplicateDeleteTask;
import duplicates.TaskCallback;

import model.ImageGroup;
import model.ImageItem;

import listeners.ScanDisplay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DuplicateDialogHelper implements TaskCallback {

    public Context appContext;

    public Activity activity;

    public DuplicateDialogHelper(Context context, Activity activity) {

        this.appContext = context;

        this.activity = activity;
    }

    /**
     * Sorts every group's items in place with DateComparator; a null list does nothing.
     */
    public static void sortByDate(List<ImageGroup> photo_list) {

        if (photo_list != null) {
            for (int i = 0; i < photo_list.size(); i++) {
                List<ImageItem> instancesMediaFiles = photo_list.get(i).items;
                Collections.sort(instancesMediaFiles,
                        new DateComparator());
                // Collections.sort works in place, so this stores back the same list object.
                photo_list.get(i).items = instancesMediaFiles;
            }
        }
    }

    /**
     * Same pass as sortByDate, using SizeDescComparator.
     */
    public static void sortBySizeDescending(List<ImageGroup> photo_list) {

        if (photo_list != null) {
            for (int i = 0; i < photo_list.size(); i++) {
                List<ImageItem> instancesMediaFiles = photo_list.get(i).items;
                Collections.sort(instancesMediaFiles,
                        new SizeDescComparator());
                photo_list.get(i).items = instancesMediaFiles;
            }
        }
    }

    /**
     * Same pass as sortByDate, using SizeComparator.
     */
    public static void sortBySize(List<ImageGroup> photo_list) {

        if (photo_list != null) {
            for (int i = 0; i < photo_list.size(); i++) {
                List<ImageItem> instancesMediaFiles = photo_list.get(i).items;
                Collections.sort(instancesMediaFiles,
                        new SizeComparator());
                photo_list.get(i).items = instancesMediaFiles;
            }
        }
    }

    /**
     * Same pass as sortByDate, using NameComparator.
     */
    public static void sortByName(List<ImageGroup> photo_list) {

        if (photo_list != null) {
            for (int i = 0; i < photo_list.size(); i++) {
                List<ImageItem> instancesMediaFiles = photo_list.get(i).items;
                Collections.sort(instancesMediaFiles,
                        new NameComparator());
                photo_list.get(i).items = instancesMediaFiles;
            }
        }
    }

    public void showDuplicateFoundDialog(String title, String message, ScanDisplay display) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                R.style.Dialog_duplicate);

        @SuppressLint("InflateParams") View dialogView = activity.getLayoutInflater().inflate(
                R.layout.duplicate_found_dialog_imagerestore, null);

        builder.setView(dialogView);

        // Back presses and outside taps do not close it; only the OK button in the layout does.
        builder.setCancelable(false);

        TextView text_duplicate_number = dialogView.findViewById(
                R.id.duplicates_fond_ri);

        text_duplicate_number.setTextColor(Color.BLACK);
        text_duplicate_number.setText(title);

        TextView size_duplicate = dialogView.findViewById(
                R.id.size_duplicate_found_ri);

        size_duplicate.setTextColor(Color.BLACK);
        size_duplicate.setText(message);

        AlertDialog alertDialog = builder.create();

        // OK is a view in the inflated layout rather than a dialog button, so its listener needs
        // the dialog built above in order to dismiss it.
        Button button_ok = dialogView.findViewById(
                R.id.btn_fond_duplicate_ri);

        button_ok.setOnClickListener(new DuplicateFoundClickListener(alertDialog, display));
        alertDialog.show();
    }

    /**
     * title becomes the dialog's message, and the dialog title is taken from AppState.dialogTitle
     * once the dialog is created.
     */
    public void showConfirmDeleteDialog(String title, final TaskCallback callback) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity, R.style.Dialog_duplicate);
        builder.setMessage(title);
        builder.setCancelable(false);

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes before the deletion starts.
                dialog.dismiss();

                ArrayList<ImageItem> selectedData;
                List<ImageGroup> photo_list;

                DuplicateDeleteTask deleteTask;
                // Both tabs build the same task; only the selection and group lists differ, chosen
                // by scanMode where only 0 means exact.
                if (AppState.scanMode != 0) {
                    deleteTask = new DuplicateDeleteTask(appContext, activity);
                    selectedData = AppState.similarSelected;
                    photo_list = AppState.similarGroups;
                } else {
                    deleteTask = new DuplicateDeleteTask(appContext, activity);
                    selectedData = AppState.exactSelected;
                    photo_list = AppState.exactGroups;
                }

                // Passes the caller's callback on, not this helper.
                deleteTask.removeImages(selectedData, photo_list, callback);
            }
        });
        // NO also clears the current tab's selection instead of only closing the dialog.
        builder.setNegativeButton("NO", new ClearSelectionClickListener());

        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(AppState.dialogTitle);
        alertDialog.show();
    }

    /**
     * Empty, so nothing happens when this helper is used as the callback.
     */
    @Override
    public void onDismiss() {

    }
}
