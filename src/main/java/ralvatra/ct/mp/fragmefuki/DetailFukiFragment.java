/*
 * Detail screen for the item currently chosen in the activity-scoped ViewModelFuki. It shows the
 * item's title, description and an image read from assets, then drives a download button. The
 * button stays disabled until storage write permission is granted. A click starts a background
 * thread that waits a second, updates the label and passes the item's file value to
 * FileFukiHelp.copyAsset. Back on the UI thread, it then opens an import link in the target
 * package if that package is installed, or its store page if not.
 */
package ralvatra.ct.mp.fragmefuki;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ralvatra.ct.mp.House1CTmp.ViewModelFuki;
import ralvatra.ct.mp.R;
import ralvatra.ct.mp.helperfuki.FileFukiHelp;

public class DetailFukiFragment extends Fragment {
    /**
     * Request code matched in onRequestPermissionsResult to recognise this fragment's own request.
     */
    private final int REQUEST_FUKI_PERMISSION = 22;
    private Button downloadButton = null;
    private ViewModelFuki viewModel = null;

    public DetailFukiFragment() {  }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment reads the same selection that the list
        // fragments store with setSelectedItem.
        viewModel = new ViewModelProvider(getActivity()).get(ViewModelFuki.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jn_fukifuki, container, false);
        mainFukjLogic(view);
        return view;
    }

    private void mainFukjLogic(View view) {
        // The button must be found before checkThisPerm and setDownloadListener use it.
        loadImage(view.findViewById(R.id.imagne_fuki));
        initViews(view);
        downloadButton = view.findViewById(R.id.udpdownload_fuki);
        checkThisPerm();
        setDownloadListener();
    }

    private void initViews(View view) {
        TextView titleView = view.findViewById(R.id.title_name_fuki);
        TextView descView = view.findViewById(R.id.desc_fuki);
        titleView.setText(viewModel.getSelectedItem().getPongTitlep());
        descView.setText(viewModel.getSelectedItem().getPongDescp());
    }

    private void loadImage(ImageView view) {
        // The file name comes from the selected item, under the obeli123ctmp asset folder; a
        // missing asset is only logged and leaves the ImageView unchanged.
        try {
            view.setImageDrawable(Drawable.createFromStream(
                    requireContext().getAssets().open
                            ("obeli123ctmp/" + viewModel.getSelectedItem().getPongImagep()), null));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void checkThisPerm() {
        // Without permission, the request is made and the button is disabled;
        // onRequestPermissionsResult enables it again on a grant.
        if(ActivityCompat.checkSelfPermission(
                getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_FUKI_PERMISSION);
            downloadButton.setEnabled(false);
        } else {
            downloadButton.setEnabled(true);
        }
    }

    private void setDownloadListener() {
        downloadButton.setOnClickListener(view -> {
            // Disabling on click stops a second thread from starting while one runs; the button is
            // enabled again only in the final UI update.
            downloadButton.setEnabled(false);
            // Taken before the thread starts, so Back during the pause leaves the flow its activity.
            Activity activity = requireActivity();
            new Thread(() -> {
                try {
                    // The pause runs off the UI thread, so label changes are posted with
                    // runOnUiThread. If interrupted, only the downloading label is skipped and the
                    // flow continues.
                    TimeUnit.SECONDS.sleep(1);
                    activity
                            .runOnUiThread(() -> downloadButton.setText(activity.getResources().getString(R.string.tss_fuki_downloading_text)));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity
                        .runOnUiThread(() -> downloadButton.setText(activity.getResources().getString(R.string.tss_fuki_install_text)));
                FileFukiHelp.copyAsset(activity, viewModel.getSelectedItem().getPongFilep());
                activity.runOnUiThread(() -> {
                    downloadButton.setEnabled(true);
                    downloadButton.setText(R.string.tss_fuki_installed_text);
                    // If the package is installed, it gets an ACTION_VIEW import link built from
                    // FileFukiHelp.outputFilePath() with read-grant and new-task flags; otherwise
                    // its store page opens.
                    if (isPackageInstalled(activity, "com.mojang.minecraftpe")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("minecraft://?=import=" + FileFukiHelp.outputFilePath()));
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"));
                        activity.startActivity(intent);
                    }
                });
            }).start();
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which maps to false; the
     * returned info is discarded, so GET_ACTIVITIES does not affect the result.
     */
    public boolean isPackageInstalled(@NonNull Context context, @NonNull String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        } return installed;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial leaves the button disabled and shows a toast asking for the permission.
        if (requestCode == REQUEST_FUKI_PERMISSION) {
            // Arrays are empty when the permission request is cancelled
            if (permissions.length > 0 && grantResults.length > 0
                    && (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                downloadButton.setEnabled(true);
            } else {
                Toast.makeText(
                                getContext(),
                                getResources().getString(R.string.tss_fuki_enable_permission),
                                Toast.LENGTH_LONG)
                        .show();
            }
        }
    }
}
