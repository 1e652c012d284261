/*
 * Connects to Google Play Billing for a single subscription SKU and publishes whether the user
 * owns it through FeckCtmpFR3.mutableLiveData. The constructor stores the SKU, attaches the
 * purchase listener and starts the connection. Once setup succeeds, it checks existing
 * subscriptions, fetches the SKU details that launch needs, and writes a price text into the
 * activity's allText view. New purchases go from the listener through checkList to confirm, which
 * acknowledges each matching one and posts true when that succeeds. All state is static, so a
 * later Helper replaces the client, SKU and details of an earlier one.
 */
package ralvatra.ct.mp.helperfuki;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Arrays;
import java.util.List;

import ralvatra.ct.mp.FeckCtmpFR3;
import ralvatra.ct.mp.R;

public class Helper
{
    /**
     * Static so that confirm and launch reach the client built by the most recent constructor
     * call.
     */
    public static BillingClient billingClient;
    /**
     * Stays null until the details query returns a matching entry; until then launch shows only an
     * error toast.
     */
    public static SkuDetails skuDetails;
    /**
     * The subscription SKU that every purchase and details entry is compared against.
     */
    public static String string;

    public Helper(Activity activity, String string)
    {
        Helper.string = string;
        BillingClient.Builder builder = BillingClient.newBuilder(activity);

        createBuilder(builder);

        billingClient = builder.build();

        billingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult)
            {
                // Nothing is queried or posted unless setup succeeds, so on failure the LiveData
                // keeps whatever value it had.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    // Synchronous query of the subscriptions the account already holds.
                    List<Purchase> purchaseList = billingClient.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList();
                    if (purchaseList == null || purchaseList.isEmpty())
                    {
                        FeckCtmpFR3.mutableLiveData.postValue(false);
                    }
                    else
                    {
                        // Each purchase whose SKU matches posts true. A non-matching purchase
                        // posts false only when it sits at the last index, so for two purchases A
                        // and B where neither matches, false is posted once, for B.
                        for (Purchase purchase : purchaseList)
                        {
                            if (purchase.getSku().equals(Helper.string))
                            {
                                FeckCtmpFR3.mutableLiveData.postValue(true);
                            }
                            else if (purchaseList.indexOf(purchase) == purchaseList.size() - 1)
                            {
                                FeckCtmpFR3.mutableLiveData.postValue(false);
                            }
                        }
                    }

                    // The details are needed for both the price text and launch, so they are
                    // requested for this one SKU even when it is already owned.
                    SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                            .setType(BillingClient.SkuType.SUBS)
                            .setSkusList(Arrays.asList(Helper.string))
                            .build();

                    billingClient.querySkuDetailsAsync(skuDetailsParams, new SkuDetailsResponseListener()
                    {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list)
                        {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                            {
                                if (list != null && !list.isEmpty())
                                {
                                    // Only an entry whose SKU equals Helper.string is stored and
                                    // used for the text.
                                    for (SkuDetails skuDetails : list)
                                    {
                                        if (skuDetails.getSku().equals(Helper.string))
                                        {
                                            Helper.skuDetails = skuDetails;

                                            TextView textView = activity.findViewById(R.id.allText);
                                            // Owned, the overlay was never inflated: there is no text to fill.
                                            if (textView == null) return;

                                            // The price is inserted three times between the string
                                            // resources t1 to t5, with spaces only around the
                                            // first price and before t3.
                                            textView.setText(activity.getString(R.string.t1) + " "
                                                    + Helper.skuDetails.getPrice()  + " " + activity.getString(R.string.t2) + " " + activity.getString(R.string.t3)
                                                    + Helper.skuDetails.getPrice() + activity.getString(R.string.t4) + Helper.skuDetails.getPrice()  + activity.getString(R.string.t5));

                                            Spannable spannable = new SpannableString(textView.getText().toString());

                                            // Enlarges everything before the first occurrence of
                                            // t3 by 20 percent, which covers t1, the first price
                                            // and t2.
                                            spannable.setSpan(new RelativeSizeSpan(1.2f), 0, textView.getText().toString().indexOf(activity.getString(R.string.t3)),
                                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                            // Tapping the span opens a Play support page through
                                            // ACTION_VIEW. The span starts where that page's
                                            // address occurs in the text and covers 89 characters
                                            // from there.
                                            spannable.setSpan(new ClickableSpan()
                                                {
                                                   @Override
                                                   public void onClick(View widget) {
                                                       activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/googleplay/answer/7018481?co=GENIE.Platform%3DAndroid&hl=en_US")));
                                           }
                                       },
                                                    textView.getText().toString().indexOf("https://support.google.com/googleplay/answer/7018481?co=GENIE.Platform%3DAndroid&hl=en_US"),
                                                    textView.getText().toString().indexOf("https://support.google.com/googleplay/answer/7018481?co=GENIE.Platform%3DAndroid&hl=en_US") + 89,
                                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                            // Without LinkMovementMethod the TextView does not
                                            // pass taps on to the ClickableSpan.
                                            textView.setMovementMethod(new LinkMovementMethod());
                                            // Replaces the plain text with the styled copy built
                                            // from it.
                                            textView.setText(spannable);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
            @Override
            public void onBillingServiceDisconnected()
            {

            }
        });
    }

    private void createBuilder(BillingClient.Builder builder)
    {
        builder.enablePendingPurchases();
        // Every purchase update arrives here. Any result other than OK, including a user cancel,
        // is ignored.
        builder.setListener(new PurchasesUpdatedListener()
        {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list)
            {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    checkList(list);
                }
            }
        });
    }

    /**
     * A null list is skipped. Each purchase for the tracked SKU is acknowledged and all other
     * purchases are left alone.
     */
    private void checkList(List<Purchase> list)
    {
        if (list != null)
        {
            for (Purchase purchase : list)
            {
                if (purchase.getSku().equals(string))
                {
                    confirm(purchase);
                }
            }
        }
    }

    /**
     * Acknowledges the purchase by its token. Ownership is posted only after Play confirms the
     * acknowledgment, so a failed acknowledgment leaves the LiveData unchanged.
     */
    private void confirm(Purchase purchase)
    {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener()
        {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult)
            {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                {
                    FeckCtmpFR3.mutableLiveData.postValue(true);
                }
            }
        });
    }

    /**
     * Needs the details query to have matched first; before that, or if setup failed, it only
     * shows an "Error" toast.
     */
    public void launch(Activity activity)
    {
        if (skuDetails != null)
        {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            billingClient.launchBillingFlow(activity, billingFlowParams);
        }
        else
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
    }
}
