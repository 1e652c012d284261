/*
 * Robolectric tests of the main screen A0pexbeatMP: its two-page pager, the catalogue and
 * favourites lists, the detail fragment and the FukiDao behind the pins. start builds the
 * activity, settles it and takes the DAO from the application's database, so tests can seed or
 * read pins directly. Each action is followed by settle, so lists rebind before the asserts; row,
 * pin and titles then read the bound rows. assertShows identifies drawables by resource, and
 * awaitStarted polls for started intents.
 */
package ralvatra.ct.mp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ralvatra.ct.mp.House1CTmp.A0pexbeatMP;
import ralvatra.ct.mp.House1CTmp.ViewModelFuki;
import ralvatra.ct.mp.datafuki.FukiDao;
import ralvatra.ct.mp.datafuki.MainFukiEntity;
import ralvatra.ct.mp.fragmefuki.DetailFukiFragment;
import ralvatra.ct.mp.modelfuki.FukiObject;

/** Behind the subscription check: the main screen, as its Application and layouts join it. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private A0pexbeatMP activity;
    /**
     * The same DAO the screen writes through its pins, so rows a test adds or reads here are the
     * screen's own.
     */
    private FukiDao dao;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(A0pexbeatMP.class).setup().get();
        settle();
        dao = FeckCtmpFR3.getAppFukjinstance().getDatabase().getFukjdao();
    }

    /**
     * idleFor advances the fake clock by 500 ms and runs every main-looper task due by then,
     * delayed ones included, which a plain idle would leave waiting.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position the list has not bound, so this
     * throws unless the list was settled and shows that row.
     */
    private View row(int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private ImageView pin(int list, int position) {
        return row(list, position).findViewById(R.id.Like_fuki);
    }

    /**
     * Reads every adapter position, so every item must have a bound row.
     */
    private List<String> titles(int list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.Title_fuki)).getText().toString());
        }
        return titles;
    }

    /**
     * Two drawables loaded from the same resource share one ConstantState, so assertSame tells
     * which resource the view shows without comparing pixels.
     */
    private void assertShows(ImageView view, int drawable) {
        assertSame(activity.getDrawable(drawable).getConstantState(), view.getDrawable().getConstantState());
    }

    /**
     * Page 1 expects the ...2 icons with black on the favourites label, page 0 the ...1 icons with
     * black on the all label.
     */
    private void assertTabs(int allIcon, int favouritesIcon, int allLabel, int favouritesLabel) {
        assertShows(activity.findViewById(R.id.dbknFFFD_fuki), allIcon);
        assertShows(activity.findViewById(R.id.ddkgnGG_fuki), favouritesIcon);
        assertEquals(activity.getColor(allLabel), ((TextView) activity.findViewById(R.id.dbknDSS_fuki)).getCurrentTextColor());
        assertEquals(activity.getColor(favouritesLabel), ((TextView) activity.findViewById(R.id.ddkgnDfdlmgage_fuki)).getCurrentTextColor());
    }

    /**
     * Sleeps in real time between idles so work not driven by the main looper can finish and post
     * back; after 100 rounds of 50 ms, about five seconds, it returns null.
     */
    private Intent awaitStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Null when the container holds no fragment or another kind, so assertNull after back shows
     * the detail was popped.
     */
    private View detail(int container) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(container);
        return fragment instanceof DetailFukiFragment ? fragment.requireView() : null;
    }

    @Test
    public void tabTapAndSwipeChangeThePageRestyleTheTabsAndPageOneReloadsFavourites() {
        ViewPager2 pager = activity.findViewById(R.id.mdsignLs_fuki);
        activity.findViewById(R.id.dowgfnDD_fuki).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertTabs(R.drawable.ic_fuko_m2, R.drawable.ic_fuko_f2, R.color.tss_fuki_colorSecondaryText, R.color.tss_fuki_black);

        // Dragging a full width to the right brings in the previous page, page 0.
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth());
        pager.endFakeDrag();
        settle();
        assertEquals(0, pager.getCurrentItem());
        assertTabs(R.drawable.ic_fuko_m1, R.drawable.ic_fuko_f1, R.color.tss_fuki_black, R.color.tss_fuki_colorSecondaryText);

        // Inserted straight into the DAO while page 0 shows, so page 1 lists it only if selecting
        // that page reloads the favourites; the row holds the file value, yet the list shows the
        // catalogue title.
        dao.plus(new MainFukiEntity("night_lanterns.mcaddon", true));
        pager.setCurrentItem(1);
        settle();
        assertEquals(Arrays.asList("Night Lanterns"), titles(R.id.list_fav_make_fuki));
    }

    @Test
    public void catalogueShowsEveryItemOfTheAsset() {
        // Count and order follow the asset, three items; an unpinned row shows ic_fuko_l2.
        assertEquals(Arrays.asList("Stone Bridges", "Night Lanterns", "Desert Houses"), titles(R.id.list_fuki));
        View row = row(R.id.list_fuki, 1);
        assertEquals("Lanterns that light up village paths after dark.", ((TextView) row.findViewById(R.id.Descr_fuki)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.item_Image_fuki)).getDrawable());
        assertShows(pin(R.id.list_fuki, 1), R.drawable.ic_fuko_l2);
    }

    @Test
    public void pinAddsTheRowOfTheFileAndUnpinRemovesIt() {
        // The first tap inserts a row named by the item's file value and switches the pin to
        // ic_fuko_l1; the second tap deletes it and restores ic_fuko_l2.
        pin(R.id.list_fuki, 1).performClick();
        settle();
        assertEquals("night_lanterns.mcaddon", dao.getByName("night_lanterns.mcaddon").getFukiName());
        assertEquals(1, dao.getAll().size());
        assertShows(pin(R.id.list_fuki, 1), R.drawable.ic_fuko_l1);

        pin(R.id.list_fuki, 1).performClick();
        settle();
        assertTrue(dao.getAll().isEmpty());
        assertShows(pin(R.id.list_fuki, 1), R.drawable.ic_fuko_l2);
    }

    @Test
    public void favouritesListThePinnedItemsAndUnpinningThereRemovesThem() {
        // Two taps with no settle between: both inserts must land, and the favourites keep
        // catalogue order, skipping the middle item.
        pin(R.id.list_fuki, 0).performClick();
        pin(R.id.list_fuki, 2).performClick();
        activity.findViewById(R.id.dowgfnDD_fuki).performClick();
        settle();
        assertEquals(Arrays.asList("Stone Bridges", "Desert Houses"), titles(R.id.list_fav_make_fuki));

        // Unpinning from the favourites list deletes the DAO row and drops the item from that
        // list.
        pin(R.id.list_fav_make_fuki, 0).performClick();
        settle();
        assertNull(dao.getByName("stone_bridges.mcaddon"));
        assertEquals(Arrays.asList("Desert Houses"), titles(R.id.list_fav_make_fuki));
    }

    @Test
    public void detailOpensInTheContainerOfItsListAndBackReturns() {
        // A catalogue row opens its detail in container_fuki, a favourites row in
        // fire_fav_container_fuki, and back pops each.
        row(R.id.list_fuki, 2).performClick();
        settle();
        View detail = detail(R.id.container_fuki);
        assertEquals("Desert Houses", ((TextView) detail.findViewById(R.id.title_name_fuki)).getText().toString());
        assertEquals("Sandstone houses with shaded courtyards.", ((TextView) detail.findViewById(R.id.desc_fuki)).getText().toString());
        assertNotNull(((ImageView) detail.findViewById(R.id.imagne_fuki)).getDrawable());
        activity.onBackPressed();
        settle();
        assertNull(detail(R.id.container_fuki));

        pin(R.id.list_fuki, 0).performClick();
        activity.findViewById(R.id.dowgfnDD_fuki).performClick();
        settle();
        row(R.id.list_fav_make_fuki, 0).performClick();
        settle();
        assertEquals("Stone Bridges", ((TextView) detail(R.id.fire_fav_container_fuki).findViewById(R.id.title_name_fuki)).getText().toString());
        activity.onBackPressed();
        settle();
        assertNull(detail(R.id.fire_fav_container_fuki));
    }

    @Test
    public void downloadWaitsForPermissionThenCopiesTheFileAndOpensTheImportAlsoAfterBack() throws Exception {
        row(R.id.list_fuki, 0).performClick();
        settle();
        // Without the storage permission the download button stays disabled and a request is made;
        // a denial answers with the enable_permission toast.
        assertFalse(detail(R.id.container_fuki).findViewById(R.id.udpdownload_fuki).isEnabled());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.tss_fuki_enable_permission), ShadowToast.getTextOfLatestToast());
        // Closes the denied detail so the next tap opens a new one that sees the granted
        // permission.
        activity.onBackPressed();

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(R.id.list_fuki, 0).performClick();
        settle();
        Button button = detail(R.id.container_fuki).findViewById(R.id.udpdownload_fuki);
        assertTrue(button.isEnabled());
        // Drops intents started earlier, so awaitStarted can only return one started by this
        // click.
        shadowOf(activity).clearNextStartedActivities();
        button.performClick();
        // The host package is not installed yet, so the click opens its store page; the asset
        // under obeli123ctmp must already be copied byte for byte to Hens in external storage.
        assertEquals("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe", awaitStarted().getDataString());
        File copied = new File(Environment.getExternalStorageDirectory(), "Hens/stone_bridges.mcaddon");
        try (InputStream asset = activity.getAssets().open("obeli123ctmp/stone_bridges.mcaddon")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copied.toPath()));
        }

        PackageInfo host = new PackageInfo();
        host.packageName = "com.mojang.minecraftpe";
        // Once the host package is installed, the click starts the import URI carrying the copied
        // file's absolute path.
        shadowOf(activity.getPackageManager()).installPackage(host);
        button.performClick();
        assertEquals("minecraft://?=import=" + copied.getAbsolutePath(), awaitStarted().getDataString());
        // A click followed at once by back still starts the import, so leaving the detail does not
        // cancel the pending start.
        button.performClick();
        activity.onBackPressed();
        assertEquals("minecraft://?=import=" + copied.getAbsolutePath(), awaitStarted().getDataString());
    }

    @Test
    public void daoFindsARowByItsExactNameAndDeletesByIdAlone() {
        dao.plus(new MainFukiEntity("a.mcaddon", true));
        dao.plus(new MainFukiEntity("b.mcaddon", true));
        MainFukiEntity a = dao.getByName("a.mcaddon");
        assertTrue(a.isFukiFavPin());
        // getByName matches the exact name; a change of case finds nothing.
        assertNull(dao.getByName("A.mcaddon"));

        MainFukiEntity unsaved = new MainFukiEntity("b.mcaddon", true);
        // Never inserted, so deleting it removes nothing although its name matches a saved row;
        // only the saved entity a is deleted.
        dao.minus(unsaved);
        assertEquals(2, dao.getAll().size());
        dao.minus(a);
        assertNull(dao.getByName("a.mcaddon"));
        assertEquals("b.mcaddon", dao.getAll().get(0).getFukiName());
    }

    @Test
    public void favouritesMatchTheFileValueIgnoringCase() {
        // One row differs from the item's file value only in case, the other carries its title; a
        // single favourite results, so matching uses the file value ignoring case, and the item
        // keeps the catalogue's casing and is marked pinned.
        dao.plus(new MainFukiEntity("DESERT_HOUSES.MCADDON", true));
        dao.plus(new MainFukiEntity("Desert Houses", true));
        ViewModelFuki model = new ViewModelProvider(activity).get(ViewModelFuki.class);
        model.loadFavourites();
        settle();
        List<FukiObject> saved = model.getFavouritesLiveData().getValue();
        assertEquals(1, saved.size());
        assertEquals("desert_houses.mcaddon", saved.get(0).getPongFilep());
        assertTrue(saved.get(0).isFukjFavPinned());
    }
}
