/*
 * Shows a picker for weekly, monthly and yearly subscription plans and runs the billing purchase
 * flow for the chosen plan. onCreate binds the views and the plan click handlers, then
 * initilizeConfigs builds the product ID list and the billing client, and startBillingConnection
 * connects it. On a connection result of 0, the connection listener queries the three "subs"
 * products and hands the outcome to a ProductDetailsCallback. The Continue button reads
 * productDetailsList at selectedIndex, builds launch parameters and a request bundle, and starts
 * ProxyBillingActivity with the pending intent it gets back. onResume sends a "subs" request with
 * a PurchasesCallback, verifySubscriptionPurchase acknowledges a purchase by its token, and two
 * static helpers turn price strings into a discount percent and a per-period amount.
 */
package com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.subscrption;

import a7.a40;
import a7.l2_2;
import a7.qf0;

import analytics.EventLogger;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import billing.AcknowledgeCallback;
import billing.ProductDetailsCallback;
import billing.PurchasesCallback;

import c3.d0_2;
import c3.d_2;
import c3.e0_2;
import c3.f_2;
import c3.g_2;
import c3.j_2;
import c3.k_2;
import c3.l_2;
import c3.m_2;
import c3.o_2;
import c3.r_2;
import c3.t_2;
import c3.v_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.R;

import h7.h_2;
import h7.v3_2;
import h7.w_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import listeners.PurchasesUpdatedHandler;

import com.fenrolia.amoled.ondisplay.live.wallpapers.animated.updateApp.logicalWork.CustomizeSharedPreference;

/**
 * Implements View.OnClickListener so that onClick handles the Continue button, title and close
 * icon that onCreate registers.
 */
public class SubscriptionClocksWallpaperActivity extends Activity implements View.OnClickListener {

    /**
     * Letter of the chosen plan, "w", "m" or "a", set by the three plan click handlers; starts as
     * "w".
     */
    public String selectedPlan = "w";
    public String weekly = "";
    public String monthly = "";
    public String anually = "";

    /**
     * Indexes into productDetailsList that the weekly, monthly and yearly click handlers copy into
     * selectedIndex; each starts at -1.
     */
    public int weeklyCount = -1;
    public int monthlyCount = -1;
    public int anuallyCount = -1;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Index into productDetailsList that onClick reads when Continue is pressed; it starts at
     * DEFAULT_INDEX, 0, the first entry.
     */
    public int selectedIndex = DEFAULT_INDEX;
    public Button continueBuy;
    public TextView weeklyPriceText, monthlyPriceText, yearlyPriceText, monthlyOffTxt, monthlyOff, yearlyOffTxt, yearlyOff;
    public CustomizeSharedPreference appHelper;
    public TextView titleText;
    public ImageView cancelIcon;
    /**
     * Declared as a40, but every use casts it to c3.b_2, so whatever is assigned here must be a
     * c3.b_2 or those casts throw ClassCastException.
     */
    public a40 billingClient;
    public RelativeLayout monthlyLayout, yearlyLayout, weeklyLayout;
    public ImageView weeklySelectionIcon;
    public ImageView monthlySelectionIcon;
    public ImageView yearlySelectionIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_fontstheme);
        continueBuy = findViewById(R.id.btn3dayFreeTrialSubscription);
        titleText = findViewById(R.id.tvTitleSubscription);
        cancelIcon = findViewById(R.id.ivCancelSubscription);
        ImageView background = findViewById(R.id.iv_topbg);
        weeklyPriceText = findViewById(R.id.tv_weeklyprice);
        monthlyPriceText = findViewById(R.id.tv_monthlyprice);
        yearlyPriceText = findViewById(R.id.tv_anualprice);
        monthlyOffTxt = findViewById(R.id.tv_monthly_discount);
        monthlyOff = findViewById(R.id.tv_monthly_off);
        yearlyOffTxt = findViewById(R.id.tv_anually_discount);
        yearlyOff = findViewById(R.id.tv_anually_off);
        weeklyLayout = findViewById(R.id.ll_weekly);
        monthlyLayout = findViewById(R.id.ll_monthly);
        yearlyLayout = findViewById(R.id.ll_anualy);
        weeklySelectionIcon = findViewById(R.id.iv_weekly_selection);
        monthlySelectionIcon = findViewById(R.id.iv_monthly_selection);
        yearlySelectionIcon = findViewById(R.id.iv_anualy_selection);

        // Each plan handler shows the selected icon on its own row and the unselected icon on the
        // other two, then records the plan letter and copies that plan's index into selectedIndex
        // for onClick.
        weeklyLayout.setOnClickListener(view -> {
            weeklySelectionIcon.setImageResource(R.drawable.ic_inaap_fonttheme_selected);
            monthlySelectionIcon.setImageResource(R.drawable.ic_inaap_fonttheme_unselect);
            yearlySelectionIcon.setImageResource(R.drawable.ic_inaap_fonttheme_unselect);
            selectedPlan = "w";
            selectedIndex = weeklyCount;
            continueBuy.setText(getString(R.string.txt_continue));
        });

        monthlyLayout.setOnClickListener(view -> {
            weeklySelectionIcon.setImageResource(R.drawable.ic_inaap_fonttheme_unselect);
            monthlySelectionIcon.setImageResource(R.drawable.ic_inaap_fonttheme_selected);
            yearlySelectionIcon.setImageResource(R.drawable.ic_inaap_fonttheme_unselect);
            selectedPlan = "m";
            selectedIndex = monthlyCount;
            continueBuy.setText(getString(R.string.txt_continue));
        });

        // Unlike the other two handlers, this one leaves the Continue button text as it is.
        yearlyLayout.setOnClickListener(view -> {
            weeklySelectionIcon.setImageResource(R.drawable.ic_inaap_fonttheme_unselect);
            monthlySelectionIcon.setImageResource(R.drawable.ic_inaap_fonttheme_unselect);
            yearlySelectionIcon.setImageResource(R.drawable.ic_inaap_fonttheme_selected);
            selectedPlan = "a";
            selectedIndex = anuallyCount;
        });


        // The activity itself handles these three clicks; onClick has cases only for the Continue
        // and close IDs.
        continueBuy.setOnClickListener(this);
        titleText.setOnClickListener(this);
        cancelIcon.setOnClickListener(this);
        appHelper = new CustomizeSharedPreference(this);
        // The tv_ads view closes the screen without any billing call.
        findViewById(R.id.tv_ads).setOnClickListener(view -> finish());
        // Billing setup runs last, so every view and appHelper are assigned before any billing
        // work starts.
        initilizeConfigs(savedInstanceState);
    }

    /**
     * Product IDs from string resources in a fixed order, 0 weekly, 1 monthly, 2 yearly; the
     * connection listener reads them by these positions.
     */
    public List<String> productIds;

    /**
     * Creates fresh productIds and productDetailsList, builds the billing client with a
     * PurchasesUpdatedHandler bound to this activity, then connects; calling it again replaces the
     * client and both lists.
     */
    private void initilizeConfigs(Bundle savedInstanceState) {
        EventLogger.log(this, "Subscription_initlizeBilling");
        // Initialize BillingClient.
        productIds = new ArrayList<>();
        productDetailsList = new ArrayList<>();
        // add(index, ...) on an empty list must run in the order 0, 1, 2, or it throws
        // IndexOutOfBoundsException.
        productIds.add(0, getString(R.string.one_week_product_id));
        productIds.add(1, getString(R.string.one_month_product_id));
        productIds.add(2, getString(R.string.one_year_product_id));
        qf0 pendingPurchasesParams = new qf0(true, false, null);
        PurchasesUpdatedHandler purchasesUpdatedListener = new PurchasesUpdatedHandler(this, 0);
        // The client gets this activity as client.y, which startBillingConnection later uses for
        // getPackageManager and bindService.
        billingClient = new c3.b_2(pendingPurchasesParams, this, purchasesUpdatedListener);
        // Start connection.
        startBillingConnection();
    }

    /**
     * Starts empty; onClick treats an empty or null list as no plans available and closes the
     * screen with a toast.
     */
    public List<f_2> productDetailsList;

    /**
     * Connects the client according to its state field u. When client.E() is true, or when u is 1
     * or 3, a result goes straight to the listener. Any other state sets u to 1 and binds to the
     * billing service in com.android.vending, and u goes back to 0 if that bind fails.
     */
    public void startBillingConnection() {
        a40 billingClient = this.billingClient;
        // The listener's a method receives every connection outcome: the shortcut and failure
        // branches below call it directly, and the bind path hands it to r_2.
        c3.c_2 billingClientStateListener = new c3.c_2() {

            @Override
            public void a(c3.e billingResult) {
                // Only a response code of 0 leads to the product query; any other code is dropped
                // here, so productDetailsList stays empty.
                if (billingResult.a == 0) {

                    // The billing client is ready, query the subscription product details.
                    SubscriptionClocksWallpaperActivity activity = SubscriptionClocksWallpaperActivity.this;
                    // Each of the three product entries pairs one productIds entry with the type
                    // "subs"; the builder fields are set directly before a() builds the entry.
                    g_2.b_2.a_2 weeklyProductBuilder = new g_2.b_2.a_2();
                    weeklyProductBuilder.a = activity.productIds.get(0);
                    weeklyProductBuilder.b = "subs";
                    g_2.b_2 weeklyProduct = weeklyProductBuilder.a();
                    g_2.b_2.a_2 monthlyProductBuilder = new g_2.b_2.a_2();
                    monthlyProductBuilder.a = activity.productIds.get(1);
                    monthlyProductBuilder.b = "subs";
                    g_2.b_2 monthlyProduct = monthlyProductBuilder.a();
                    g_2.b_2.a_2 yearlyProductBuilder = new g_2.b_2.a_2();
                    yearlyProductBuilder.a = activity.productIds.get(2);
                    yearlyProductBuilder.b = "subs";
                    g_2.b_2 yearlyProduct = yearlyProductBuilder.a();
                    v8.c_2 productList = v8.c_2.m(weeklyProduct, monthlyProduct, yearlyProduct);
                    g_2.a_2 queryParamsBuilder = new g_2.a_2();
                    // The list holds the three entries just built, so this check passes here; it
                    // keeps an empty product list from reaching the query.
                    if (productList == null || productList.isEmpty()) {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                    // Collects the distinct product types, skipping "play_pass_subs". All three
                    // entries are "subs", so the set has one element and the same-type check
                    // passes; adding a product of another type would make its size 2 and throw.
                    HashSet productTypes = new HashSet<>();
                    Iterator productIterator = productList.iterator();
                    while (productIterator.hasNext()) {
                        g_2.b_2 product = (g_2.b_2) productIterator.next();
                        if (!"play_pass_subs".equals(product.b)) {
                            productTypes.add(product.b);
                        }
                    }
                    if (productTypes.size() > 1) {
                        throw new IllegalArgumentException("All products should be of the same product type.");
                    }
                    // The validated list goes into the query parameters through h_2.t before g_2
                    // is built from the builder.
                    queryParamsBuilder.a = h_2.t(productList);
                    g_2 queryParams = new g_2(queryParamsBuilder);
                    a40 activityBillingClient = activity.billingClient;
                    ProductDetailsCallback productDetailsListener = new ProductDetailsCallback(activity);
                    c3.b_2 client = (c3.b_2) activityBillingClient;
                    c3.e result;
                    ArrayList detailsList;
                    // If client.E() is false, no query is sent, and the listener gets v_2.j with
                    // an empty list at the end of the method.
                    if (!client.E()) {
                        result = v_2.j;
                        client.L(t_2.a(2, 7, result));
                        detailsList = new ArrayList<>();
                    } else {
                        // When flag J is false, the query is not attempted: the listener gets
                        // v_2.o and an empty list, and the method returns.
                        if (!client.J) {
                            w_2.e("BillingClient", "Querying product details is not supported.");
                            c3.e notSupported = v_2.o;
                            client.L(t_2.a(20, 7, notSupported));
                            productDetailsListener.a(notSupported, new ArrayList<>());
                            return;
                        }
                        // client.K gets the query task k_2, a 30000 ms limit, the fallback l_2 and
                        // the handler from client.F(). A non-null return ends the method here. A
                        // null return falls through and reports client.H() with an empty list.
                        if (client.K(new k_2(client, queryParams, productDetailsListener, 0), 30000L, new l_2(client, productDetailsListener, 0), client.F()) != null) {
                            return;
                        }
                        result = client.H();
                        client.L(t_2.a(25, 7, result));
                        detailsList = new ArrayList<>();
                    }
                    // Reached by the client.E() false path and the null-return path; both give the
                    // listener an empty list.
                    productDetailsListener.a(result, detailsList);
                }
            }
        };
        c3.b_2 client = (c3.b_2) billingClient;
        // When client.E() is true, no rebinding happens, and the listener is called at once with
        // v_2.i.
        if (client.E()) {
            w_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.M(t_2.b(6));
            billingClientStateListener.a(v_2.i);
        } else {
            // errorCode starts at 1 and keeps that value when a service is found but its
            // serviceInfo is null. A found service from another package sets 40, a refused bind
            // sets 39, and no matching service sets 41.
            int state = client.u;
            int errorCode = 1;
            // State 1 is what the bind path below sets before binding, so a second call during a
            // connect does not bind again; the listener gets v_2.d.
            if (state == 1) {
                w_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                client.L(t_2.a(37, 6, v_2.d));
                billingClientStateListener.a(v_2.d);
            } else if (client.u == 3) {
                w_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                client.L(t_2.a(38, 6, v_2.j));
                billingClientStateListener.a(v_2.j);
            } else {
                // u becomes 1 before binding, so any call made during the bind takes the state-1
                // branch above.
                client.u = 1;
                w_2.d("BillingClient", "Starting in-app billing setup.");
                client.B = new r_2(client, billingClientStateListener);
                // The intent is restricted to the com.android.vending package. Only a resolved
                // service from that same package with a non-null class name gets bound, and
                // client.v travels with it as the playBillingLibraryVersion extra.
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is examined; a null or empty result goes
                // straight to error code 41.
                List<ResolveInfo> queryIntentServices = client.y.getPackageManager().queryIntentServices(intent, 0);
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", client.v);
                            // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns
                            // with u still 1, and the r_2 object assigned to client.B holds the
                            // listener.
                            if (client.y.bindService(intent2, client.B, 1)) {
                                w_2.d("BillingClient", "Service was bonded successfully.");
                                return;
                            } else {
                                w_2.e("BillingClient", "Connection to Billing service is blocked.");
                                errorCode = 39;
                            }
                        } else {
                            w_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        }
                    }
                } else {
                    errorCode = 41;
                }
                // Every failed bind ends here: u returns to 0, so a later call takes the bind path
                // again, and the listener gets v_2.c.
                client.u = 0;
                w_2.d("BillingClient", "Billing service unavailable on device.");
                client.L(t_2.a(errorCode, 6, v_2.c));
                billingClientStateListener.a(v_2.c);
            }
        }
    }


    /**
     * Acknowledges a purchase by its token, checking in this order: token not null, client.E()
     * true, token not empty, flag F set. The first failing check gives its v_2 result to the
     * AcknowledgeCallback. Otherwise o_2 goes through client.K with a 30000 ms limit and e0_2 as
     * the fallback.
     */
    public void verifySubscriptionPurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        // A null token throws before any client call. An empty token passes this check and is
        // caught by the isEmpty check below, which reports v_2.g instead.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        } else {
            c3.a_2 acknowledgeParams = new c3.a_2();
            acknowledgeParams.t = purchaseToken;
            Log.i(TAG, "called  verifySubPurchase= ");
            a40 billingClient = this.billingClient;
            AcknowledgeCallback acknowledgePurchaseResponseListener = new AcknowledgeCallback(this, purchase);
            c3.b_2 client = (c3.b_2) billingClient;
            if (!client.E()) {
                client.L(t_2.a(2, 3, v_2.j));
                acknowledgePurchaseResponseListener.a(v_2.j);
            } else if (TextUtils.isEmpty(acknowledgeParams.t)) {
                w_2.e("BillingClient", "Please provide a valid purchase token.");
                client.L(t_2.a(26, 3, v_2.g));
                acknowledgePurchaseResponseListener.a(v_2.g);
            } else if (!client.F) {
                client.L(t_2.a(27, 3, v_2.b));
                acknowledgePurchaseResponseListener.a(v_2.b);
            } else if (client.K(new o_2(client, acknowledgeParams, acknowledgePurchaseResponseListener, 1), 30000L, new e0_2(client, acknowledgePurchaseResponseListener, 0), client.F()) == null) {
                c3.e timeoutResult = client.H();
                client.L(t_2.a(25, 3, timeoutResult));
                acknowledgePurchaseResponseListener.a(timeoutResult);
            }
        }
    }

    /**
     * Log tag used by verifySubscriptionPurchase and onClick; the static helpers use their own
     * tags.
     */
    private static final String TAG = "iamnibf";

    /**
     * Back press finishes the activity instead of running the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Continue runs the whole purchase launch inline. It validates the chosen ProductDetails
     * entry, builds flow parameters with no old purchase, account or profile fields, and checks
     * the client flags. It then builds the request bundle, runs the request task with a 5000 ms
     * wait, and starts ProxyBillingActivity with the returned pending intent. Each failed check
     * hands a v_2 result to client.G and returns.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn3dayFreeTrialSubscription:
                Log.i(TAG, " btn3dayFreeTrialSubscription click = " + selectedIndex);
                EventLogger.log(this, "Subscription_ContinueButton");
                // A null or empty productDetailsList goes to the else branch, which shows a toast
                // and finishes the screen.
                if (productDetailsList != null && productDetailsList.size() > 0) {
                    EventLogger.log(this, "Subscription_Continue_if");
                    // selectedIndex must be a valid index into productDetailsList, or get throws
                    // IndexOutOfBoundsException; with the default 0 it picks the first entry.
                    f_2 productDetails = productDetailsList.get(selectedIndex);

                    EventLogger.log(this, "Subscription_launchPurchaseFlow");
                    d_2.a_2.a_3 productDetailsParamsBuilder = new d_2.a_2.a_3();
                    productDetailsParamsBuilder.a = (productDetails);
                    // Takes an offer token from productDetails.a() when there is one. The token
                    // from the first entry of h overwrites it below, so the h token is the one the
                    // request carries.
                    if (productDetails.a() != null) {
                        Objects.requireNonNull(productDetails.a());
                        String offerToken = productDetails.a().a;
                        if (offerToken != null) {
                            productDetailsParamsBuilder.b = offerToken;
                        }
                    }

                    // Get the offerToken of the selected offer
                    String offerToken = ((f_2.d_2) productDetails
                            .h
                            .get(0))
                            .a;
                    // An empty or null token from the first offer of h throws before anything is
                    // sent; h must also hold at least one entry, or get(0) throws first.
                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    productDetailsParamsBuilder.b = (offerToken);
                    Objects.requireNonNull(productDetailsParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                    // For a product whose h list is non-null, the offer token set above is
                    // required.
                    if (productDetailsParamsBuilder.a.h != null) {
                        Objects.requireNonNull(productDetailsParamsBuilder.b,
                                "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    // The single parameters object is wrapped in a one-element list, so
                    // hasProducts is true and each of the loops below runs once.
                    d_2.a_2 productDetailsParams = new d_2.a_2(productDetailsParamsBuilder);
                    v8.c_2 productDetailsParamsList = v8.c_2.m(productDetailsParams);
                    ArrayList paramsList = new ArrayList<>(productDetailsParamsList);
                    boolean hasProducts = !paramsList.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    d_2.a_2 firstParams = (d_2.a_2) paramsList.get(0);
                    for (int index = 0; index < paramsList.size(); index++) {
                        d_2.a_2 params = (d_2.a_2) paramsList.get(index);
                        if (params == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        // Every product must share the first one's type unless it is
                        // "play_pass_subs"; the index != 0 guard skips comparing the first entry
                        // with itself.
                        if (index != 0 && !params.a.d.equals(firstParams.a.d) && !params.a.d.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                    String firstPackageName = firstParams.a.b();
                    for (Object item : paramsList) {
                        d_2.a_2 params = (d_2.a_2) item;
                        // Package names from b() must match the first product's, unless either
                        // side is "play_pass_subs".
                        if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs") && !firstPackageName.equals(params.a.b())) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    d_2 flowParams = new d_2();
                    // flowParams.a is true when the first product's b() value is non-empty; that
                    // alone makes hasExtraParams true below.
                    flowParams.a = hasProducts && !((d_2.a_2) paramsList.get(0)).a.b().isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    // TextUtils.isEmpty(null) returns true, so hasOldPurchase is 0 and
                    // hasExternalTransactionId is false, and the "not both" check does not throw
                    // here.
                    int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                    if (hasOldPurchase != 0 && hasExternalTransactionId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // The replacement fields stay null with mode 0, so the bundle gets no
                    // oldSkuPurchaseToken, originalExternalTransactionId or prorationMode keys.
                    d_2.b_2 updateParams = new d_2.b_2();
                    updateParams.a = null;
                    updateParams.c = 0;
                    updateParams.b = null;
                    flowParams.d = updateParams;
                    // f is a new empty list, so skuDetailsList below is empty and the bundle is
                    // built in the ProductDetails branch.
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    flowParams.e = h_2.t(paramsList);
                    c3.b_2 client = (c3.b_2) billingClient;
                    // When client.x or client.x.b is null, nothing is launched: only client.L
                    // receives t_2.a(12, 2, v_2.q), and no toast appears.
                    if (client.x != null && client.x.b != null) {
                        c3.e result;
                        v3_2 logEntry;
                        // The checks run in order: client.E(), then flag C for a "subs" product,
                        // then extra-params support, multi-item support and ProductDetails
                        // support. The first one that fails sends its result to client.G.
                        if (!client.E()) {
                            result = v_2.j;
                            logEntry = t_2.a(2, 2, result);
                        } else {
                            ArrayList skuDetailsList = new ArrayList<>();
                            skuDetailsList.addAll(flowParams.f);
                            h_2 productParamsList = flowParams.e;
                            Iterator skuIterator = skuDetailsList.iterator();
                            SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                            Iterator productParamsIterator = productParamsList.iterator();
                            d_2.a_2 firstProductParams = (d_2.a_2) (productParamsIterator.hasNext() ? productParamsIterator.next() : null);
                            if (skuDetails != null) {
                                throw null;
                            }
                            f_2 firstProductDetails = firstProductParams.a;
                            String productId = firstProductDetails.c;
                            String productType = firstProductDetails.d;
                            // A "subs" product goes on only when flag C is set; otherwise control
                            // falls to the v_2.l report with entry code 9 below.
                            if (!productType.equals("subs") || client.C) {
                                // hasExtraParams is false only when no account ID, profile ID,
                                // external transaction ID, proration mode, flowParams.a or
                                // personalization flag is set; here flowParams.a decides it.
                                boolean hasExtraParams = !(flowParams.b == null && flowParams.c == null
                                        && flowParams.d.b == null && flowParams.d.c == 0
                                        && !flowParams.a && !flowParams.g);
                                int errorCode;
                                c3.e errorResult;
                                if (hasExtraParams && !client.E) {
                                    w_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    errorCode = 18;
                                    errorResult = v_2.f;
                                } else if (skuDetailsList.size() > 1 && !client.I) {
                                    w_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                    errorCode = 19;
                                    errorResult = v_2.m;
                                } else if (productParamsList.isEmpty() || client.J) {
                                    Callable callable;
                                    Handler handler;
                                    int failedResponseCode;
                                    // With flag E, the request is built from the full bundle
                                    // through m_2, and failures use entry code 78. Without it,
                                    // d0_2 gets only the product ID and type, with code 80.
                                    if (client.E) {
                                        boolean enablePendingPurchases = client.F;
                                        Objects.requireNonNull(client.N);
                                        Objects.requireNonNull(client.N);
                                        boolean enableAlternativeBilling = client.O;
                                        // The bundle starts with client.v under
                                        // playBillingLibraryVersion. Each later key is added only
                                        // when its source value is non-empty or its flag is true.
                                        Bundle bundle = l2_2.e("playBillingLibraryVersion", client.v);
                                        int prorationMode = flowParams.d.c;
                                        if (prorationMode != 0) {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                            bundle.putString("accountId", flowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                            bundle.putString("obfuscatedProfileId", flowParams.c);
                                        }
                                        if (flowParams.g) {
                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                                            bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d.b)) {
                                            bundle.putString("originalExternalTransactionId", flowParams.d.b);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // enablePendingPurchases and enableAlternativeBilling come
                                        // from client flags F and O, not from flowParams.
                                        if (enablePendingPurchases) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (enableAlternativeBilling) {
                                            bundle.putBoolean("enableAlternativeBilling", true);
                                        }
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator skuDetailsIterator = skuDetailsList.iterator();
                                            if (skuDetailsIterator.hasNext()) {
                                                Objects.requireNonNull((SkuDetails) skuDetailsIterator.next());
                                                throw null;
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                if (1 < skuDetailsList.size()) {
                                                    Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                                    throw null;
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            // For each product entry, a non-empty f goes to
                                            // skuDetailsTokens, the offer token always goes to the
                                            // offer list, a non-empty g goes to the doc ID list,
                                            // and entries after the first become additionalSkus
                                            // with their types. With a single product, such as the
                                            // weekly plan, the offer list holds one token and
                                            // additionalSkus stays empty, so those two keys are
                                            // omitted.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                            for (int index = 0; index < productParamsList.size(); index++) {
                                                d_2.a_2 params = (d_2.a_2) productParamsList.get(index);
                                                f_2 details = params.a;
                                                if (!details.f.isEmpty()) {
                                                    skuDetailsTokens.add(details.f);
                                                }
                                                offerIdTokens.add(params.b);
                                                if (!TextUtils.isEmpty(details.g)) {
                                                    serializedDocIds.add(details.g);
                                                }
                                                if (index > 0) {
                                                    additionalSkus.add(((d_2.a_2) productParamsList.get(index)).a.c);
                                                    additionalSkuTypes.add(((d_2.a_2) productParamsList.get(index)).a.d);
                                                }
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (!serializedDocIds.isEmpty()) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // A bundle with an offer token list needs flag G; without
                                        // it the launch stops with v_2.n and entry code 21.
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.G) {
                                            c3.e offerTokenNotSupported = v_2.n;
                                            client.L(t_2.a(21, 2, offerTokenNotSupported));
                                            client.G(offerTokenNotSupported);
                                            return;
                                        }
                                        if (skuDetails != null) {
                                            throw null;
                                        }
                                        boolean hasSkuPackageName;
                                        // hasSkuPackageName records whether the first product's
                                        // b() value went into the bundle, and it feeds the API
                                        // version choice below.
                                        if (!TextUtils.isEmpty(firstProductParams.a.b())) {
                                            bundle.putString("skuPackageName", firstProductParams.a.b());
                                            hasSkuPackageName = true;
                                        } else {
                                            hasSkuPackageName = false;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        // Reads PROXY_PACKAGE from this activity's own launch
                                        // intent. When it is present, the bundle gets the package
                                        // and its versionName, or "package not found" when the
                                        // package manager does not know it. A null intent only
                                        // logs.
                                        Intent intent = getIntent();
                                        if (intent == null) {
                                            w_2.e("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundle.putString("proxyPackageVersion",
                                                        client.y.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException notFound) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // The first match wins: 17 when J is set and product
                                        // entries exist, 15 when H is set and a package name went
                                        // into the bundle, 9 when F is set, and 6 otherwise. With
                                        // J set and one product, the result is 17.
                                        int apiVersion = client.J && !productParamsList.isEmpty() ? 17 : client.H && hasSkuPackageName ? 15 : client.F ? 9 : 6;
                                        callable = new m_2(client, apiVersion, productId, productType, flowParams, bundle);
                                        handler = client.w;
                                        failedResponseCode = 78;
                                    } else {
                                        callable = new d0_2(client, productId, productType);
                                        handler = client.w;
                                        failedResponseCode = 80;
                                    }
                                    // The task runs through client.K on handler client.w with a
                                    // 5000 ms limit and no fallback; the same 5000 ms bounds
                                    // future.get below.
                                    Future future = client.K(callable, 5000L, null, handler);
                                    int launchErrorCode;
                                    c3.e launchError;
                                    try {
                                        // A null future ends the launch with v_2.j and entry code
                                        // 25.
                                        if (future == null) {
                                            c3.e serviceError = v_2.j;
                                            client.L(t_2.a(25, 2, serviceError));
                                            client.G(serviceError);
                                            return;
                                        }
                                        Bundle responseBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                        int responseCode = w_2.a(responseBundle, "BillingClient");
                                        String debugMessage = w_2.c(responseBundle, "BillingClient");
                                        // A non-zero code from the response bundle becomes a
                                        // result through v_2.a, with its debug message. The entry
                                        // code is 23 when a bundle came back, and 78 or 80, by
                                        // branch, when it did not.
                                        if (responseCode != 0) {
                                            w_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                            c3.e buyError = v_2.a(responseCode, debugMessage);
                                            client.L(t_2.a(responseBundle != null ? 23 : failedResponseCode, 2, buyError));
                                            client.G(buyError);
                                            return;
                                        }
                                        // On success, the BUY_INTENT pending intent goes to
                                        // ProxyBillingActivity, started from this activity, and
                                        // onClick returns.
                                        Intent buyIntent = new Intent(this, ProxyBillingActivity.class);
                                        buyIntent.putExtra("BUY_INTENT",
                                                (PendingIntent) responseBundle.getParcelable("BUY_INTENT"));
                                        startActivity(buyIntent);
                                        return;
                                    } catch (TimeoutException | CancellationException timeout) {
                                        w_2.f("BillingClient",
                                                "Time out while launching billing flow. Try to reconnect", timeout);
                                        launchErrorCode = 4;
                                        launchError = v_2.k;
                                    } catch (Exception exception) {
                                        w_2.f("BillingClient",
                                                "Exception while launching billing flow. Try to reconnect", exception);
                                        launchErrorCode = 5;
                                        launchError = v_2.j;
                                    }
                                    client.L(t_2.a(launchErrorCode, 2, launchError));
                                    client.G(launchError);
                                    return;
                                } else {
                                    w_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    errorCode = 20;
                                    errorResult = v_2.o;
                                }
                                // Shared exit for the extra-params, multi-item and ProductDetails
                                // failures, with codes 18, 19 and 20.
                                client.L(t_2.a(errorCode, 2, errorResult));
                                client.G(errorResult);
                                return;
                            }
                            // Reached only for a "subs" product when flag C is false.
                            w_2.e("BillingClient", "Current client doesn't support subscriptions.");
                            result = v_2.l;
                            logEntry = t_2.a(9, 2, result);
                        }
                        // Shared exit for the client.E() false case, code 2 with v_2.j, and the
                        // flag C case, code 9 with v_2.l.
                        client.L(logEntry);
                        client.G(result);
                    } else {
                        client.L(t_2.a(12, 2, v_2.q));
                    }
                } else {
                    // With no product details loaded, the user sees a short toast and the screen
                    // closes.
                    EventLogger.log(this, "Subscription_Continue_else");
                    Toast.makeText(this, "Please try later ", Toast.LENGTH_SHORT).show();
                    finish();
                }

                break;

            // The close icon logs its event and finishes; clicks on the title view reach onClick
            // but match no case.
            case R.id.ivCancelSubscription: {
                EventLogger.log(this, "ActivitySubscription_CloseIcon_event");
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * On every resume, including the first one right after onCreate, a "subs" request with a
     * PurchasesCallback for this activity goes through client.K with a 30000 ms limit. If
     * client.E() is false, the callback gets v_2.j and h7.m_2.x at once. A null return from
     * client.K gives it client.H() and the same h7.m_2.x.
     */
    @Override
    public void onResume() {
        super.onResume();

        a40 billingClient = this.billingClient;
        PurchasesCallback purchasesListener = new PurchasesCallback(this);
        c3.b_2 client = (c3.b_2) billingClient;
        int errorCode;
        c3.e result;
        if (!client.E()) {
            errorCode = 2;
            result = v_2.j;
        } else {
            String skuType = "subs";
            if (!TextUtils.isEmpty(skuType)) {
                if (client.K(new o_2(client, skuType, purchasesListener, 0), 30000L, new j_2(client, purchasesListener, 0), client.F()) == null) {
                    c3.e timeoutResult = client.H();
                    client.L(t_2.a(25, 9, timeoutResult));
                    purchasesListener.a(timeoutResult, h7.m_2.x);
                }
                return;
            }
            w_2.e("BillingClient", "Please provide a valid product type.");
            errorCode = 50;
            result = v_2.e;
        }
        client.L(t_2.a(errorCode, 9, result));
        purchasesListener.a(result, h7.m_2.x);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns the percent saved by a longer plan against the weekly price, comparing the
     * digit-only whole part of each price string after scaling the weekly amount by 52 for mode
     * "y" or 4 for mode "m". Example: week "$1.99", anually "$49.99", mode "y" gives 1 * 52 = 52,
     * then (52 - 49) * 100 = 300, then 300 / 52 = 5. Any failure returns 0.
     */
    public static int calculateDiscountPercent(SubscriptionClocksWallpaperActivity subscriptionClocksWallpaperActivity, String week,
                                               String anually, String mode) {
        int weekNumber = 0, anuallyNumber = 0, finalResult = 0, noOfMonthsInYear = 0;
        try {
            Log.d("iamnibfdp", "week : " + week + ", anually : " + anually);
            // Only the part before the first "." counts, so cents are dropped. A string with no
            // "." makes substring(0, -1) throw StringIndexOutOfBoundsException, which is caught
            // below, and the method returns 0.
            String week_cs = week.substring(0, week.indexOf("."));

            // Every non-digit is stripped, so "1,299.00" yields 1299. A whole part with no digits
            // parses "" and throws NumberFormatException, which gives 0.
            weekNumber = Integer.parseInt(week_cs.replaceAll("[^0-9]", ""));

            // Mode "y" scales the weekly amount by 52 and "m" by 4. Any other mode leaves 0, so
            // the division below throws ArithmeticException, which the last handler catches, and 0
            // is returned.
            if (mode.equals("y")) {
                noOfMonthsInYear = weekNumber * 52;
            } else if (mode.equals("m")) {
                noOfMonthsInYear = weekNumber * 4;
            } else {
                noOfMonthsInYear = 0;
            }
            String anu_cs = anually.substring(0, anually.indexOf("."));
            anuallyNumber = Integer.parseInt(anu_cs.replaceAll("[^0-9]", ""));
            // Integer division truncates toward zero, and a longer plan that costs more than the
            // scaled weekly amount gives a negative percent: 52 against 60 gives -800 / 52 = -15.
            int temp = (noOfMonthsInYear - anuallyNumber) * 100;
            finalResult = temp / noOfMonthsInYear;
            Log.d("iamnibfdp", "calculateDiscount: finalResult " + finalResult);
        } catch (NumberFormatException e) {
            Log.d("iamnibfdp", "calculateDiscount: NumberFormatException " + e.getMessage());
        } catch (IndexOutOfBoundsException e) {
            Log.d("iamnibfdp", "calculateDiscount: Exception" + e.getMessage());
        } catch (Exception e) {
            Log.d("iamnibfdp", "calculateDiscount: Exception" + e.getMessage());
        }
        return finalResult;
    }

    /**
     * Divides the whole-number part of a price string by 4 for mode "m", or by 52 for any other
     * mode, using integer division. Example: "$9.99" with "m" gives 9 / 4 = 2, and with "y" gives
     * 9 / 52 = 0. Parse failures, including a string with no ".", return 0.
     */
    public static int calculateMonthlyAmount(SubscriptionClocksWallpaperActivity subscriptionClocksWallpaperActivity, String week,
                                             String mode) {
        int weekNumber = 0, finalResult = 0;
        try {
            String week_cs = week.substring(0, week.indexOf("."));
            Log.d("iamnibfd", "calculateDiscount: month " + week_cs);
            String weekDigits = week_cs.replaceAll("[^0-9]", "");
            Log.d("iamnibfd", "calculateDiscount: month number " + weekDigits);
            weekNumber = Integer.parseInt(weekDigits);
            // Any mode other than "m", not only "y", divides by 52.
            if (mode.equals("m")) {
                finalResult = weekNumber / 4;
            } else {
                finalResult = weekNumber / 52;
            }
            Log.d("iamnibfd", "calculateDiscount: month finalResult " + finalResult);

        } catch (NumberFormatException e) {
            Log.d("iamnibfd", "calculateDiscount: NumberFormatException " + e.getMessage());
        } catch (Exception e) {
            Log.d("iamnibfd", "calculateDiscount: Exception" + e.getMessage());
        }
        return finalResult;
    }
}
