/*
 * Starts the game: reads whether ads were removed, shows an interstitial when they were not, sets
 * up Google Play in-app billing, builds a fullscreen cocos2d surface and runs the main menu scene.
 * Billing runs as a chain of callbacks: setup finishes, the inventory is queried, owned coin
 * products are consumed, and each successful consumption credits coins or stores the ad-removal
 * flag through update. Game code starts a purchase by storing the product id in SessionManager and
 * sending a message to handlerIAP, which calls actuallyBuyProduct on the activity held by
 * CCDirector. The lifecycle overrides pass pause, resume, start, stop and destroy on to the sound
 * system, the director and the Chartboost bridge.
 */
package com.peldavik.zombieslotmania;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.social.Amazon.AmazonAd;
import com.social.ChartboostX.ChartboostXBridge;
import com.peldavik.zombieslotmania.Layers.CoinsView;
import com.peldavik.zombieslotmania.Layers.MainMenuLayer;
import com.peldavik.zombieslotmania.common.Global;
import com.peldavik.zombieslotmania.common.Macros;
import com.peldavik.zombieslotmania.common.SharedPref;
import com.peldavik.zombieslotmania.common.SoundManager;
import com.peldavik.zombieslotmania.util.IabHelper;
import com.peldavik.zombieslotmania.util.IabResult;
import com.peldavik.zombieslotmania.util.Inventory;
import com.peldavik.zombieslotmania.util.Purchase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class VegasSlotsActivity extends Activity {
    private CCGLSurfaceView   mGLSurfaceView;
    /**
     * Runs on the looper of the thread that builds it. initSocial builds it during onCreate, so
     * purchases start on the UI thread even when game code sends the message. The message content
     * is ignored: the product id comes from SessionManager, so it must be set before sending, and
     * the cast assumes the director's activity is this class.
     */
    public static class VegaSlotHandlerIAP extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).actuallyBuyProduct(SessionManager.getSKUToBePurchased());
		}
	}
	
	/**
	 * Last inventory from a successful query; stays null until one finishes.
	 */
	private Inventory inventoryActivity;
    /**
     * Read once from preferences in onCreate; the purchase callbacks write the stored preference,
     * not this field.
     */
    public boolean isAdsRemoved = false;
    public CoinsView buyCoinLayer;
    private static String TAG = "Vegas Slots Activity";
    /**
     * Set to this in onCreate and used by the billing callbacks for preferences and dialogs.
     */
    Context context;
    IabHelper mHelper;
    public VegaSlotHandlerIAP handlerIAP;
    
    /**
     * Runs after the inventory query started in the setup callback, and a failed query changes
     * nothing. If the ad-removal product is owned, the isAdRemoved preference is written with
     * commit. When it is not owned, at most one coin product is consumed per query: the first
     * owned in the order coint1k, coin3k2, coin8000, coin20k, coin80k, coin200k. Its coins are
     * credited later in mConsumeFinishedListener.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished
           (IabResult result, Inventory inventory) {
            if (!result.isFailure()){
                inventoryActivity = inventory;
                if (inventory.hasPurchase("com.peldavik.zombieslotmania.removeads")){
                    boolean isAdRemoved = inventory.hasPurchase("com.peldavik.zombieslotmania.removeads");
                    
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isAdRemoved", isAdRemoved);
                    editor.commit();
                } 
                else {
                    if (inventory.hasPurchase("com.peldavik.zombieslotmania.coint1k")){
                        mHelper.consumeAsync(inventory.getPurchase("com.peldavik.zombieslotmania.coint1k"),
                                mConsumeFinishedListener);
                    }else if (inventory.hasPurchase("com.peldavik.zombieslotmania.coin3k2")){
                        mHelper.consumeAsync(inventory.getPurchase("com.peldavik.zombieslotmania.coin3k2"),
                                mConsumeFinishedListener);
                    }else if (inventory.hasPurchase("com.peldavik.zombieslotmania.coin8000")){
                        mHelper.consumeAsync(inventory.getPurchase("com.peldavik.zombieslotmania.coin8000"),
                                mConsumeFinishedListener);
                    }else if (inventory.hasPurchase("com.peldavik.zombieslotmania.coin20k")){
                        mHelper.consumeAsync(inventory.getPurchase("com.peldavik.zombieslotmania.coin20k"),
                                mConsumeFinishedListener);
                    }else if (inventory.hasPurchase("com.peldavik.zombieslotmania.coin80k")){
                        mHelper.consumeAsync(inventory.getPurchase("com.peldavik.zombieslotmania.coin80k"),
                                mConsumeFinishedListener);
                    }else if (inventory.hasPurchase("com.peldavik.zombieslotmania.coin200k")){
                        mHelper.consumeAsync(inventory.getPurchase("com.peldavik.zombieslotmania.coin200k"),
                                mConsumeFinishedListener);
                    } 
                }
            }
        }
    };
    /////////////// Method Overrides .... /////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {

    	super.onCreate(savedInstanceState);
        
        
        // The stored flag decides whether the AppLovin interstitial below is shown; it defaults to
        // false when it was never written.
        SharedPreferences prescolor = PreferenceManager.getDefaultSharedPreferences(this);
        if(prescolor != null)
            isAdsRemoved = prescolor.getBoolean("isAdRemoved", false);    
        
        // The SDK is initialized on every launch, even when the interstitial is skipped.
        AppLovinSdk.initializeSdk(this);
        if(!isAdsRemoved)
            AppLovinInterstitialAd.show(this);
        
        context = this;
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        // Setup is asynchronous; the inventory query is issued only from its callback, once
        // billing reports success.
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result)
            {
                if (!result.isSuccess()) {
                    Log.d(TAG, "Problem setting up In-app Billing: " + result);
                }
                else {
                    // Billing is set up; query the purchasable products
                    
                    Log.d(TAG, "Hooray, IAB is fully set up! "+ result);
                    // Ids to query with details (the true argument). The inventory and consumption
                    // listeners and update match the same seven ids.
                    List<String> additionalSkuList = new ArrayList<String>();
                    additionalSkuList.add("com.peldavik.zombieslotmania.removeads");
                    additionalSkuList.add("com.peldavik.zombieslotmania.coint1k");
                    additionalSkuList.add("com.peldavik.zombieslotmania.coin3k2" );
                    additionalSkuList.add("com.peldavik.zombieslotmania.coin8000" );
                    additionalSkuList.add("com.peldavik.zombieslotmania.coin20k" );
                    additionalSkuList.add("com.peldavik.zombieslotmania.coin80k" );
                    additionalSkuList.add("com.peldavik.zombieslotmania.coin200k");
                    try
                    {
                        mHelper.queryInventoryAsync(true, additionalSkuList,
                                mGotInventoryListener);
                    }
                    catch (IllegalStateException e)
                    {
                        // A query refused because of the helper's state is only logged, so that
                        // launch restores no pending purchases.
                        Log.d(TAG, "illeagal state exception on query inventory" );
                      
                    }
                }
            }
        });
        mHelper.enableDebugLogging(true);
        
        
       // Android requires requestWindowFeature before setContentView, which comes further down.
       requestWindowFeature(Window.FEATURE_NO_TITLE);
       getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
       
       getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
               WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
       // create a view to put our surfaceView in
       mGLSurfaceView = new CCGLSurfaceView(this);
       
       // Initialize the view
       CCDirector director = CCDirector.sharedDirector();
       director.attachInView(mGLSurfaceView);
       director.setDeviceOrientation(1);   
       setContentView(mGLSurfaceView);
      
       CGSize winSize = CCDirector.sharedDirector().winSize();
       Log.i("size =", String.format("width = %f, height = %f", winSize.width, winSize.height));
       
       
       director.setScreenSize(Macros.DESIGN_WIDTH, Macros.DESIGN_HEIGHT);
       
       // set frame rate
       CCDirector.sharedDirector().setAnimationInterval(1.0f/60.0f);
       
       // turn off stats
       CCDirector.sharedDirector().setDisplayFPS(false);
       
       Macros.INIT_SIZE_SCALE();
       
       SharedPref.initialize();
      
       SoundManager.sharedSoundManager().initialize();
       
       initSocial();
       CCScene scene = CCScene.node();
       MainMenuLayer layer = new MainMenuLayer();         
       scene.addChild(layer);
       // The first scene starts last, after preferences, sound and the Chartboost bridge are
       // initialized.
       CCDirector.sharedDirector().runWithScene(scene);
      
    }
    public static void requestFacebookLogin()
    {
    }
    
    ///////For Implementation of Billing:///////////////////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling; if not handled, let the activity handle it
        if (mHelper != null && !mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // Only results the billing helper does not claim reach the default handling; with a
            // null helper nothing is forwarded.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    // For Purchase of billing:
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
    // Called when the purchase flow from actuallyBuyProduct ends. A failure is logged and shown as
    // a toast, and nothing is consumed. Every successful purchase is passed to consumeAsync, and
    // the credit happens in mConsumeFinishedListener. Any exception thrown here is shown in a
    // dialog with its stack trace.
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
    try {
	      Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

	      if (result.isFailure()) {
	          Log.d(TAG, "Error purchasing: " + result);
              
                Toast.makeText(getApplicationContext(),"Error purchasing" + result, Toast.LENGTH_LONG).show();
	            return;
	      }

	        mHelper.consumeAsync(purchase, mConsumeFinishedListener);
    	} catch (Exception e) {
    	         // Built from context, the activity, since a dialog needs a window; the stack
    	         // trace is written to a string first.
    	         AlertDialog alert = new AlertDialog.Builder(context).create();
    	         
    	         StringWriter errors = new StringWriter();
    	         e.printStackTrace(new PrintWriter(errors));
    	         alert.setMessage(errors.toString());
    	         alert.show();
    		}
    	}
    };
    
    // For Consumes the purchase
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
                // Credits a consumed purchase by its exact, case-sensitive id. Each coin id calls
                // update and shows a toast with its amount, and the ad-removal id stores the flag
                // through update. Failed consumptions and unmatched ids are only logged. Returns
                // early when mHelper is null.
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

                    if (mHelper == null) return;

                    if (result.isSuccess()) {
                        if (purchase.getSku().equals("com.peldavik.zombieslotmania.coint1k")){
                            update(context,purchase.getSku());
                            Toast.makeText(getApplicationContext(),"1000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                        } else if (purchase.getSku().equals("com.peldavik.zombieslotmania.coin3k2")){
                            update(context,purchase.getSku());
                            Toast.makeText(getApplicationContext(),"3200 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                        }else if (purchase.getSku().equals("com.peldavik.zombieslotmania.coin8000")){
                            update(context,purchase.getSku());
                            Toast.makeText(getApplicationContext(),"8000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                        }else if (purchase.getSku().equals("com.peldavik.zombieslotmania.coin20k")){
                            update(context,purchase.getSku());
                            Toast.makeText(getApplicationContext(),"20000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                        }else if (purchase.getSku().equals("com.peldavik.zombieslotmania.coin80k")){
                            update(context,purchase.getSku());
                            Toast.makeText(getApplicationContext(),"80000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                        }else if (purchase.getSku().equals("com.peldavik.zombieslotmania.coin200k")){
                            update(context,purchase.getSku());
                            Toast.makeText(getApplicationContext(),"200000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
                        }else if (purchase.getSku().equals("com.peldavik.zombieslotmania.removeads")){
                            // For the ad-removal id the toast comes before update, the reverse of
                            // the coin branches.
                            Toast.makeText(getApplicationContext(),"Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
                            update(context,"com.peldavik.zombieslotmania.removeads");
                        }
                        Log.d(TAG, "Consumption successful. Provisioning.");
                    }
                    else {
                        Log.d(TAG, "Error while consuming: " + result);
                    }
                    Log.d(TAG, "End consumption flow.");
                }
            };
     
    /**
     * Starts the Google Play purchase UI for SKU with request code 10001 and an empty developer
     * payload; the result comes back through onActivityResult and mPurchaseFinishedListener. Does
     * nothing when mHelper is null. If the helper throws IllegalStateException it shows a retry
     * toast, and the caller gets no further callback.
     */
    public void actuallyBuyProduct(String SKU){
        Log.d(TAG, "actuallyBuyProduct and SKU" + SKU);
    	
    	if(mHelper != null){
    		try {
    			mHelper.launchPurchaseFlow(this, SKU , 10001,
    	                mPurchaseFinishedListener, "");
    		} catch (IllegalStateException e){
    			Toast.makeText(this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
    		}
    	}
    }
    
    /////// Update method for consumption of in-apps
    public static void update(Context context,String SKU){
        // Static, so it can run with any context. Matching ignores case. Each coin id sets its
        // Global flag and the amount to add, while the ad-removal id commits isAdRemoved and adds
        // nothing.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // Stays 0 for the ad-removal id or an unknown id, so the balance step at the end adds
        // nothing.
        int nCoin = 0;
        
        if ("com.peldavik.zombieslotmania.coint1k".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_1000 = true;
            nCoin = 1000;
            settings.edit().putBoolean("com.peldavik.zombieslotmania.coint1k", false);
        } else if("com.peldavik.zombieslotmania.coin3k2".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_3200 = true;
            nCoin = 3200;
            settings.edit().putBoolean("com.peldavik.zombieslotmania.coin3k2", false);
        } else if("com.peldavik.zombieslotmania.coin8000".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_8000 = true;
            nCoin = 8000;
            settings.edit().putBoolean("com.peldavik.zombieslotmania.coin8000", false);
        } else if("com.peldavik.zombieslotmania.coin20k".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_20000 = true;
            nCoin = 20000;
            settings.edit().putBoolean("com.peldavik.zombieslotmania.coin20k", false);
        } else if("com.peldavik.zombieslotmania.coin80k".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_80000 = true;
            nCoin = 80000;
            settings.edit().putBoolean("com.peldavik.zombieslotmania.coin80k", false);
        } else if("com.peldavik.zombieslotmania.coin200k".equalsIgnoreCase(SKU)) {
            Global.isPurchasedCOIN_200000 = true;
            nCoin = 200000;
            settings.edit().putBoolean("com.peldavik.zombieslotmania.coin200k", false);
        }  else if("com.peldavik.zombieslotmania.removeads".equalsIgnoreCase(SKU)) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isAdRemoved", true);
            editor.commit();
        }
        
        // Adds to the stored balance under coins, default 0; for example, coin3k2 with 500 stored
        // leaves 3700.
        int currentCoin = SharedPref.getIntValue("coins", 0);
        currentCoin += nCoin;
        SharedPref.putValue("coins", currentCoin);
    }  
    
    /*
     * methode: initSocial()
     * description: Method to initialize of the chartboost and sets the app ID and app signature
     */
     public void initSocial()
     {
         // Registers this activity with the bridge before the id and signature are set and install
         // is called.
         ChartboostXBridge.initChartboostXBridge(this);
             
         // appId and appSignature are declared below, but as instance field initializers they are
         // assigned at construction, before onCreate calls this.
         ChartboostXBridge.setAppId(appId);
         
         ChartboostXBridge.setAppSignature(appSignature);
         
         ChartboostXBridge.install();  
         // Game code sends messages to this handler to start a purchase; it is null until onCreate
         // reaches initSocial.
         handlerIAP = new VegaSlotHandlerIAP(); 
     }
     
     String appId =  "YOUR_CHARTBOOST_APP_ID";
     String appSignature =   "YOUR_CHARTBOOST_APP_SIGNATURE";
     String appKey =   "YOUR_APP_KEY";
     
     
     @Override
     public void onStart()
     {
         super.onStart();  
         
         // Prefetches the more-apps page and an interstitial each time the activity starts, so
         // later requests to show them can use cached content.
         ChartboostXBridge.onStart();
         ChartboostXBridge.cacheMoreApps();
         ChartboostXBridge.cacheInterstitial();
     }
     @Override
     public void onPause()
     {
             super.onPause();
             
             // Music is paused through SoundManager here, while onResume resumes sound through
             // SoundEngine directly.
             SoundManager.sharedSoundManager().pauseMusic();
             
             CCDirector.sharedDirector().onPause();
     }
     
     @Override
     public void onStop()
     {
             super.onStop();
             ChartboostXBridge.onStop();	
     }

     @Override
     public void onResume()
     {
             super.onResume();
             
             SoundEngine.sharedEngine().resumeSound();
             
             // The Chartboost bridge is initialized with this activity again on each resume, not
             // only in initSocial.
             CCDirector.sharedDirector().onResume();
             ChartboostXBridge.initChartboostXBridge(this);
     }
     
     @Override
     public void onDestroy()
     {
             super.onDestroy();
             
             // Stops music and releases the Chartboost and Amazon ad objects after the framework
             // teardown in super.
             SoundManager.sharedSoundManager().stopMusic();
             ChartboostXBridge.onDestroy();
             AmazonAd.destroy();
     }
     
     @Override
     public void onBackPressed()
     {
         // Back goes to the default handling, which finishes the activity, only when Chartboost
         // reports that it did not handle the press.
         if (!Chartboost.onBackPressed()){
             super.onBackPressed();
         }
     }
   
     public void moreGames()
     {
         // Shows the more-apps page cached in onStart.
         ChartboostXBridge.showMoreApps();
     }
     
}
