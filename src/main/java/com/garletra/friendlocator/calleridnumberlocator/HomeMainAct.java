/*
 * Home screen that sends taps to the app's other screens, to the store, or to a share sheet, and
 * puts a full-screen ad in front of some of those routes. onCreate asks for location permission,
 * binds the buttons, loads a banner and an interstitial, warns when no network is connected, and
 * asks for GPS when that provider is off. Four buttons (nearby, route, location, live address)
 * share one pattern: reload the interstitial, show it if it is already loaded or else start their
 * target directly, then install a listener whose onAdClosed reloads and starts that same target.
 * Back presses open a dialog listing other store apps, with an option to leave.
 */
package com.garletra.friendlocator.calleridnumberlocator;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HomeMainAct extends Activity {
	
	/**
	 * Bound in onCreate from the homesample layout. Each button gets exactly one click listener
	 * there.
	 */
	ImageButton nearbyButton,routeButton,locationButton,addressButton,rateButton
	,moreAppsButton,shareButton,liveAddButton;
	 LocationManager locationManager;
	 ImageView appIcon1,appIcon2,appIcon3,appIcon4,appIcon5,appIcon6;
	 Button exitButton,cancelButton;
	 AdView adView;
	 /**
	  * Shared by all the icon listeners in the more-apps dialog. Each tap overwrites it with its
	  * own store intent before starting it.
	  */
	 Intent marketIntent;
	  /**
	   * One interstitial shared by every ad-gated button. Its listener is replaced on each gated
	   * tap, so the last listener set decides where a closed ad leads.
	   */
	  private InterstitialAd interstitialAd;
	  /**
	   * Returns true when the SDK is below M or when context or permissions is null, because the
	   * loop is skipped in those cases. Otherwise it returns true only if each listed permission
	   * is granted, stopping at the first one that is not. An empty array also gives true.
	   */
	  public static boolean hasPermissions(Context context, String... permissions) {
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
	            for (String permission : permissions) {
	                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
	                    return false;
	                }
	            }
	        }
	        return true;
	    }
	private void showGpsDialog(){
	    	// The builder is marked not cancelable, so back presses and outside taps do not close
	    	// this dialog. The user must pick Enable GPS, which opens the system location
	    	// settings, or Cancel.
	    	AlertDialog.Builder builder = new AlertDialog.Builder(HomeMainAct.this);
	    	builder.setMessage("Turn On GPS to work this app properly.")
	    	       .setCancelable(false)
	    	       .setPositiveButton("Enable GPS", new DialogInterface.OnClickListener() {
	    	           public void onClick(final DialogInterface dialog, final int id) {
	    	        	   // The settings screen is only opened. Nothing in this class checks the
	    	        	   // GPS provider again when the user returns.
	    	        	   final Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	    	               startActivity(intent);
	    	           }
	    	       });
	    	builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	    	           public void onClick(final DialogInterface dialog, final int id) {
	    	                dialog.cancel();
	    	           }
	    	       });
	    	final AlertDialog alert = builder.create();
	    	alert.show();
	    	}
	    
	    /**
	     * Walks every network the manager reports and returns true at the first one in CONNECTED
	     * state. A null manager, a null array or an empty array all give false.
	     */
	    public boolean isNetworkConnected() {
	        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	        if (cm != null) {
	            NetworkInfo[] info = cm.getAllNetworkInfo();
	            if (info != null) {
	                for (int i = 0; i < info.length; i++) {
	                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
	                        return true;
	                    }
	                }
	            }
	        }
	        return false;
	    }
	    
	    
	    /**
	     * Builds a new dialog on every call, so each back press inflates moreapps again and points
	     * the icon and button fields at the new dialog's views. Because it is not cancelable, only
	     * Exit or Cancel closes it.
	     */
	    void showMoreAppsDialog(){
			
			final Dialog dialog = new Dialog(HomeMainAct.this);
			
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.moreapps);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			 appIcon1 = dialog.findViewById(R.id.app1);
			 appIcon2 = dialog.findViewById(R.id.app2);
			 appIcon3 = dialog.findViewById(R.id.app3);
			 appIcon4 = dialog.findViewById(R.id.app4);
			 appIcon5 = dialog.findViewById(R.id.app5);
			 appIcon6 = dialog.findViewById(R.id.app6);
			
			 exitButton = dialog.findViewById(R.id.exit);
			 cancelButton = dialog.findViewById(R.id.cancel);
			
			
			// One Animation instance is attached to all six icons, so they share a single timing
			// and zoom together.
			final Animation zoomAnimation = AnimationUtils.loadAnimation(HomeMainAct.this,
		               R.anim.animzoom
		              
		               );
			
			appIcon1.setAnimation(zoomAnimation);
			appIcon2.setAnimation(zoomAnimation);
			appIcon3.setAnimation(zoomAnimation);
			appIcon4.setAnimation(zoomAnimation);
			appIcon5.setAnimation(zoomAnimation);
			appIcon6.setAnimation(zoomAnimation);
			
			
			exitButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Go to the home screen, then end the process
					Intent startMain = new Intent(Intent.ACTION_MAIN);
	                startMain.addCategory(Intent.CATEGORY_HOME);
	                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                startActivity(startMain);
	                // killProcess ends this process and every activity in it at once, without
	                // their normal lifecycle callbacks running.
	                android.os.Process.killProcess(android.os.Process.myPid());
				}
			});
			
			// Cancel only dismisses the dialog. The next back press builds a fresh one.
			cancelButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
			
			appIcon1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					try {
					    marketIntent = new Intent(Intent.ACTION_VIEW,
					            Uri.parse(String.format("market://details?id=%1$s", "com.example.torchlight.flashlightonclap")));
					    startActivity(marketIntent);
					} catch (Exception e) { }
				}
			});
			
		    appIcon2.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					try {
					    marketIntent = new Intent(Intent.ACTION_VIEW,
					            Uri.parse(String.format("market://details?id=%1$s", "com.instadownload.instasaveforinstagram")));
					    startActivity(marketIntent);
					} catch (Exception e) { }
				}
			});
		    
		    appIcon3.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					try {
					    marketIntent = new Intent(Intent.ACTION_VIEW,
					            Uri.parse(String.format("market://details?id=%1$s", "com.instadownload.instasaveforinstagram")));
					    startActivity(marketIntent);
					} catch (Exception e) { }
				}
			});
		    appIcon4.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					try {
					    marketIntent = new Intent(Intent.ACTION_VIEW,
					            Uri.parse(String.format("market://details?id=%1$s", "com.instadownload.instasaveforinstagram")));
					    startActivity(marketIntent);
					} catch (Exception e) { }
				}
			});
		    
		    appIcon5.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					try {
					    marketIntent = new Intent(Intent.ACTION_VIEW,
					            Uri.parse(String.format("market://details?id=%1$s", "free.vpn_proxy.vpnanonytun.freevpn.unblock")));
					    startActivity(marketIntent);
					} catch (Exception e) { }
				}
			});
		    
		    appIcon6.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					try {
					    marketIntent = new Intent(Intent.ACTION_VIEW,
					            Uri.parse(String.format("market://details?id=%1$s", "com.instadownload.instasaveforinstagram")));
					    startActivity(marketIntent);
					} catch (Exception e) { }
				}
			});
		
			
			dialog.show();
		}
	  
	  
	  /**
	   * Requests permission only when hasPermissions reports one missing. The request is
	   * asynchronous and onCreate does not wait for the answer, so the buttons are set up whether
	   * or not the user grants it.
	   */
	  public void requestLocationPermission(){
		  final String[] REQUESTED_PERMISSIONS =
			        new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
			        Manifest.permission.ACCESS_FINE_LOCATION };
		  
		  if (!HomeMainAct.hasPermissions(HomeMainAct.this, REQUESTED_PERMISSIONS)) {
			  ActivityCompat.requestPermissions(HomeMainAct.this,REQUESTED_PERMISSIONS, 1);
			    }
		  
	  }
	  
	  /**
	   * Back never finishes this activity directly. It opens the more-apps dialog, whose Exit
	   * button is the way out.
	   */
	  @Override
      public void onBackPressed() {
		  showMoreAppsDialog();
          }
    @Override
	public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.homesample);
      try{
      // Runs before any view is bound. A failure in the request is swallowed so the rest of the
      // screen still sets up.
      requestLocationPermission();
      }catch(Exception e){}
      nearbyButton = findViewById(R.id.btn);
      
      routeButton = findViewById(R.id.btn2);
      locationButton = findViewById(R.id.btn3);
      addressButton = findViewById(R.id.btn4);
      rateButton = findViewById(R.id.rate);
      moreAppsButton = findViewById(R.id.moreapps);
      shareButton = findViewById(R.id.share);
      liveAddButton = findViewById(R.id.live_add);
      try{
      adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
      }catch(Exception e){}
      
      try{
    	  // The interstitial is loaded once at startup so it may be ready by the first gated tap.
    	  // isLoaded() stays false until a load completes.
    	  interstitialAd = new InterstitialAd(HomeMainAct.this);
   	   interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
   	AdRequest adRequest = new AdRequest.Builder().build();
   	interstitialAd.loadAd(adRequest);
      }catch(Exception e){}
      // This first listener only reloads after a close. It is replaced as soon as any gated button
      // is tapped.
      interstitialAd.setAdListener(new AdListener() {
         @Override
         public void onAdClosed() {
       	  try{
       	AdRequest adRequest = new AdRequest.Builder().build();
         	interstitialAd.loadAd(adRequest);
       	  }catch(Exception e){}
         }
       	@Override
       	public void onAdLoaded() {}
       });
      try{
    	  // Both checks only warn, and onCreate carries on either way. They are independent, so
    	  // the network toast and the GPS dialog can both appear.
    	  locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    	  if(!isNetworkConnected()){
    		  Toast.makeText(getApplicationContext(), "Check your Internet Connection", Toast.LENGTH_LONG).show();
    	    }
    	  if(!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ){
    		  showGpsDialog(); 
    	  }
      }catch(Exception e){}
      
      // Every tap starts a fresh load. If interstitialAd.isLoaded() is true, the ad is shown; otherwise
      // the grid screen opens at once.
      nearbyButton.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			try{
				AdRequest adRequest = new AdRequest.Builder().build();
	        	interstitialAd.loadAd(adRequest);
				}catch(Exception e){}
			// On the ad path, Grid_MainActivity is started only from onAdClosed after the user
			// dismisses the ad. On the other path it starts here straight away.
			if (interstitialAd.isLoaded()) {
			   	   interstitialAd.show();
			   	  } else {
			   		  try{
			        	Intent intent = new Intent(HomeMainAct.this,Grid_MainActivity.class);
			        	startActivity(intent);
			   		  }catch(Exception e){}
			   		 
			  }

			  try{
			   // The listener is set after show(). It replaces any listener set in onCreate or by
			   // another button, so onAdClosed() opens whichever screen the last tapped button chose.
			   interstitialAd.setAdListener(new AdListener() {
			                   @Override
			                   public void onAdClosed() {
			                	   try{
			                    AdRequest adRequest = new AdRequest.Builder().build();
			                	interstitialAd.loadAd(adRequest);
			                	   }catch(Exception e){}
									try{
									Intent intent = new Intent(HomeMainAct.this,Grid_MainActivity.class);
						        	startActivity(intent);
			                	   }catch(Exception e){}
			                   }
			                 });
			   }catch(Exception ew){}
			  
		}
	});
      
      // Same ad-gated pattern as the nearby button. The target is MainActivity, both on the direct
      // path and in onAdClosed.
      routeButton.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			try{
				AdRequest adRequest = new AdRequest.Builder().build();
	        	interstitialAd.loadAd(adRequest);
				}catch(Exception e){}
			if (interstitialAd.isLoaded()) {
			   	   interstitialAd.show();
			   	  } else {
			   		  try{
			        	Intent intent = new Intent(HomeMainAct.this,MainActivity.class);
			        	startActivity(intent);
			   		  }catch(Exception e){}
			   		 
			  }
			  try{
			   interstitialAd.setAdListener(new AdListener() {
			                   @Override
			                   public void onAdClosed() {
			                	   try{
			                    AdRequest adRequest = new AdRequest.Builder().build();
			                	interstitialAd.loadAd(adRequest);
			                	   }catch(Exception e){}
									try{
										Intent intent = new Intent(HomeMainAct.this,MainActivity.class);
										startActivity(intent);
			                	   }catch(Exception e){}
			                   }
			                 });
			   }catch(Exception ew){}
		}
	});
      // Same ad-gated pattern. The target is CurrentlocationMainActivity in both places.
      locationButton.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			try{
				AdRequest adRequest = new AdRequest.Builder().build();
	        	interstitialAd.loadAd(adRequest);
				}catch(Exception e){}
			if (interstitialAd.isLoaded()) {
			   	   interstitialAd.show();
			   	  } else {
			   		  try{
			        	Intent intent = new Intent(HomeMainAct.this,CurrentlocationMainActivity.class);
			        	startActivity(intent);
			   		  }catch(Exception e){}
			   		 
			  }
			  try{
			   interstitialAd.setAdListener(new AdListener() {
			                   @Override
			                   public void onAdClosed() {
			                	   try{
			                    AdRequest adRequest = new AdRequest.Builder().build();
			                	interstitialAd.loadAd(adRequest);
			                	   }catch(Exception e){}
									try{
									Intent intent = new Intent(HomeMainAct.this,CurrentlocationMainActivity.class);
									startActivity(intent);
			                	   }catch(Exception e){}
			                   }
			                 });
			   }catch(Exception ew){}
		}
	});
      // The address screen opens directly, with no interstitial, and the shared ad listener is
      // left as it was.
      addressButton.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			try{
            	Intent intent = new Intent(HomeMainAct.this,Addressact.class);
            	startActivity(intent);
      		  }catch(Exception e){}
		}
	});
      
      rateButton.setOnClickListener(new OnClickListener() {
  		
  		@Override
  		public void onClick(View arg0) {
  			try {
  			    Intent intent = new Intent(Intent.ACTION_VIEW,
  			            Uri.parse(String.format("market://details?id=%1$s", "com.garletra.friendlocator.calleridnumberlocator")));
  			    startActivity(intent);
  			} catch (Exception e) {  }
  			
  		}
  	});
      
      // Same ad-gated pattern. The target is Address_MainActivity both here and in onAdClosed.
      liveAddButton.setOnClickListener(new OnClickListener() {
    		
    		@Override
    		public void onClick(View arg0) {
    			try{
    				AdRequest adRequest = new AdRequest.Builder().build();
    	        	interstitialAd.loadAd(adRequest);
    				}catch(Exception e){}
    			if (interstitialAd.isLoaded()) {
    			   	   interstitialAd.show();
    			   	  } else {
    			   		  try{
    			        	Intent intent = new Intent(HomeMainAct.this,Address_MainActivity.class);
    			        	startActivity(intent);
    			   		  }catch(Exception e){}
    			   		 
    			  }
    			  try{
    			   interstitialAd.setAdListener(new AdListener() {
    			                   @Override
    			                   public void onAdClosed() {
    			                	   try{
    			                    AdRequest adRequest = new AdRequest.Builder().build();
    			                	interstitialAd.loadAd(adRequest);
    			                	   }catch(Exception e){}
    									try{
    									Intent intent = new Intent(HomeMainAct.this,Address_MainActivity.class);
    									startActivity(intent);
    			                	   }catch(Exception e){}
    			                   }
    			                 });
    			   }catch(Exception ew){}
    		}
    	});
      
      // Opens a store search by publisher. String.format gets no arguments here, so the query text
      // is used as written.
      moreAppsButton.setOnClickListener(new OnClickListener() {
    		
    		@Override
    		public void onClick(View arg0) {
    			try {
    			    Intent intent = new Intent(Intent.ACTION_VIEW,
    			            Uri.parse(String.format("market://search?q=pub:Example Developer ")));
    			    startActivity(intent);
    			} catch (Exception e) {  }
    			
    		}
    	});
      
      shareButton.setOnClickListener(new OnClickListener() {
  		
  		@Override
  		public void onClick(View arg0) {
  			try {
  	            // The intent is not wrapped in a chooser, so the system's own resolver decides
  	            // which app receives the text. If none can, the exception is swallowed.
  	            Intent shareIntent = new Intent(Intent.ACTION_SEND);
  	            
  	            //Set plain text type to share
  	            shareIntent.setType("text/plain");
  	            
  	            //Subject will be used when sending this to email
  	            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "FindNow pro");
  	            
  	            // The body carries this app's store link so a recipient can install it from the
  	            // shared message.
  	            shareIntent.putExtra(Intent.EXTRA_TEXT, "Use this app to find GPS Route,Time accurate Location,Near by places and Address for free from google play here: https://play.google.com/store/apps/details?id=com.garletra.friendlocator.calleridnumberlocator");
  	            startActivity(shareIntent);
  	        } catch (Exception e) {
  	           
  	        }
  		}
  	});
    }
}
