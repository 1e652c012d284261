/*
 * Robolectric tests of the subscription gate on the launcher screen, started through
 * Start.launcher, and of the splash that follows it. The billing client answers on the main
 * looper, prices every sku at BillingClient.PRICE and owns only the purchases in its static held
 * list, so a test makes the user a subscriber by adding to held. After each test unpaid clears
 * held and Helper.skuDetails, both static, so nothing carries into the next test.
 */
package ralvatra.ct.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ralvatra.ct.mp.House1CTmp.A0pexbeatMP;
import ralvatra.ct.mp.House1CTmp.aphyli0usCT;
import ralvatra.ct.mp.helperfuki.Helper;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * The whole text the help span must cover, and the page it opens.
     */
    private static final String HELP = "https://support.google.com/googleplay/answer/7018481?co=GENIE.Platform%3DAndroid&hl=en_US";

    @After
    public void unpaid() {
        BillingClient.held.clear();
        Helper.skuDetails = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next start as a component class name, else its data URI, else null when nothing started.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    @Test
    public void notOwnedShowsOverlayWithPriceAndHelpLink() throws Exception {
        Activity activity = Start.launcher().setup().get();
        idle();
        CharSequence text = ((TextView) activity.findViewById(R.id.allText)).getText();
        assertTrue(text.toString().contains(BillingClient.PRICE));
        // Exactly one clickable span, and it covers the HELP text itself.
        ClickableSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(HELP, text.subSequence(((Spanned) text).getSpanStart(spans[0]), ((Spanned) text).getSpanEnd(spans[0])).toString());
        // Unpaid, so the gate stays and nothing is started.
        assertNull(started(activity));
    }

    @Test
    public void linksOpenTheirPages() throws Exception {
        Activity activity = Start.launcher().setup().get();
        idle();
        // Views t and p open the terms and privacy pages, and the span opens HELP.
        activity.findViewById(R.id.t).performClick();
        assertEquals("https://docs.example/document/terms", started(activity));
        activity.findViewById(R.id.p).performClick();
        assertEquals("https://docs.example/document/privacy", started(activity));
        TextView allText = activity.findViewById(R.id.allText);
        ((Spanned) allText.getText()).getSpans(0, allText.length(), ClickableSpan.class)[0].onClick(allText);
        assertEquals(HELP, started(activity));
    }

    @Test
    public void subscribeShowsErrorBeforeDetailsAndACancelledFlowKeepsTheOverlay() throws Exception {
        Activity activity = Start.launcher().create().start().resume().get();
        // Runs one task at a time until the button exists, so the first click comes before the
        // posted sku details arrive and gets the Error toast.
        while (activity.findViewById(R.id.button) == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        activity.findViewById(R.id.button).performClick();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        idle();
        ShadowToast.reset();
        // With the details loaded the flow runs; held is empty, so the client reports
        // USER_CANCELED with no purchases, and the screen shows no toast, starts nothing and keeps
        // the overlay.
        activity.findViewById(R.id.button).performClick();
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertNull(started(activity));
        assertNotNull(activity.findViewById(R.id.allText));
    }

    @Test
    public void heldSubscriptionOpensTheSplash() throws Exception {
        // Held before launch, so the first purchase query finds it and the splash opens without
        // the overlay being built.
        BillingClient.held.add(new Purchase("identifier_for_sub", "token"));
        Activity activity = Start.launcher().setup().get();
        idle();
        assertEquals(aphyli0usCT.class.getName(), started(activity));
        assertNull(activity.findViewById(R.id.allText));
    }

    @Test
    public void purchaseFromTheFlowIsAcknowledgedAndOpensTheSplash() throws Exception {
        Activity activity = Start.launcher().setup().get();
        idle();
        // Added after launch, so only the flow finds it; its sku must equal the one the screen
        // offers, since the flow matches a purchase's sku to the details' sku.
        BillingClient.held.add(new Purchase("identifier_for_sub", "token"));
        activity.findViewById(R.id.button).performClick();
        idle();
        assertEquals(aphyli0usCT.class.getName(), started(activity));
    }

    @Test
    public void splashOpensTheMainScreenAfterThreeSecondsAndFinishes() throws Exception {
        Activity splash = Robolectric.buildActivity(aphyli0usCT.class).setup().get();
        long start = System.currentTimeMillis();
        Intent next = null;
        // Polls in real time for up to ten seconds; the 3000 ms check shows the splash waits at
        // least three seconds before starting the main screen.
        while (next == null && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(100);
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(A0pexbeatMP.class.getName(), next.getComponent().getClassName());
        // finish only marks the activity finishing; nothing here drives its destroy, so
        // isDestroyed stays false.
        assertTrue(splash.isFinishing());
        assertFalse(splash.isDestroyed());
    }
}
