/*
 * Runs a chat screen where each typed message is added as a user row and sent to a bot web
 * endpoint, and the reply is added as a bot row with the friend's image. onCreate sets up the
 * header, banner and interstitial ads, the vibrator and the send button. Each click starts a new
 * chatTask, which shows "Typing..." in the header, reads the "botsay" field in the background,
 * then vibrates, appends the reply row and sets the header to "Online". The friend's name and
 * image come from the intent extras, and the tasks share the header view, vibrator and image
 * fields with the activity.
 */
package com.example.speechtotext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvetra.chatbotAnna.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends Activity {
	private String name;
	private int img;
	private Vibrator vibe;
	private EditText messageInput;
	private TextView headerSeenTxt;
	private String sourceText;

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//Font for the header texts
		final Typeface font = Typeface.createFromAsset(getAssets(), "a.ttf");
		// Window features must be requested before any content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		final TextView headerTxt = (TextView)findViewById(R.id.heaederTxt);
		 headerSeenTxt = (TextView)findViewById(R.id.heaederSeenTxt);
		TextView headerTxtChatting = (TextView)findViewById(R.id.heaederTxtYouareChatting);		
		// Pattern gives day/month/year with 24-hour time, taken from the device clock when the
		// screen opens.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		String dateString = sdf.format(new Date());
		headerSeenTxt.setText(String.format("Last seen: %s", dateString));

	        final AdView adView = (AdView) findViewById(R.id.adView);
	        AdRequest bannerRequest = new AdRequest.Builder().build();
	        // Start loading the ad in the background.
	        adView.loadAd(bannerRequest);
	     // Retrieve the friend's details passed by the caller
			Bundle bundle = getIntent().getExtras();
			// Without extras, name and img keep their defaults, which the header and every bot row
			// then use.
			if (bundle != null) {
				bundle.getString("id");
				name = bundle.getString("name");
				img = bundle.getInt("img");
			}	
		
		headerTxt.setText(name);
		headerTxt.setTypeface(font);
		headerSeenTxt.setTypeface(font);
		headerTxtChatting.setTypeface(font);
		//Show interstitial ads
		final InterstitialAd mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
	
	
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		// The ad is shown as soon as it finishes loading, on top of the chat.
		mInterstitialAd.setAdListener(new AdListener() {
		    public void onAdLoaded() {
		        mInterstitialAd.show();
		        
		    }
		});
		//Vibrate
		vibe = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
		
		
		Button sayBtn = (Button)findViewById(R.id.btn_send);
		messageInput = (EditText)findViewById(R.id.et_message);
		sayBtn.setOnClickListener(v->{
			
			// The text is read before the input is cleared, so the next message starts empty.
			sourceText = messageInput.getText().toString();
			messageInput.setText("");
	         LinearLayout lv = (LinearLayout) findViewById(R.id.linear_layout);
	         LayoutInflater inflater = getLayoutInflater();
	         View convertView = inflater.inflate(R.layout.chat_row_user, null);
	         TextView say = (TextView)convertView.findViewById(R.id.msg);
	         say.setText(sourceText);
	         lv.addView(convertView);
	         final ScrollView scrollview = ((ScrollView) findViewById(R.id.scroll));
	    		// Posting defers the scroll until after layout, so the newly added row is measured
	    		// and the view reaches the true bottom.
	    		scrollview.post(() ->
	    				
	    		 scrollview.fullScroll(ScrollView.FOCUS_DOWN));
	    		// A fresh task is created per message because an AsyncTask can run only once; its
	    		// constructor runs here on the UI thread.
	    		new chatTask(sourceText).execute();
			
		});	
		
	}
	/**
	 * Sends one message to the bot and shows the reply; botsay stays null if the request or the
	 * parsing fails.
	 */
	class chatTask extends AsyncTask<Void,Integer,Void>{
		private String url;
		private String q;
		private String botsay;
		private View rowView = null;
		private LinearLayout linearLayout = null;
		
		
		chatTask(String svoice){
			this.q = svoice;
			headerSeenTxt.setText("Typing...");
			
			
			
		}
		
		@Override
		protected Void doInBackground(Void... unused) {
			try {
				try {
					// Encoding keeps spaces and symbols valid in the query string, for example
					// "how are you?" becomes "how+are+you%3F".
					this.q = URLEncoder.encode(this.q, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				 this.url =  getString(R.string.bot_link) + "?bot_id=1&convo_id=1" + "&say=" + this.q;
					
		            ServiceHandler sh = new ServiceHandler();
		            Log.i("URL RESULT","URL RESULT = "+url);
		            // Making a request to url and getting response
		    
		            String jsonStr;
					try {
						jsonStr = sh.makeServiceCall(url, 1);
					} catch (Exception e) {
						e.printStackTrace();
						// An empty string makes the JSONObject constructor throw JSONException,
						// which the outer catch handles, so botsay stays null.
						jsonStr = "";
					}
					 
			            if (jsonStr != null) {
			                JSONObject jsonObj = new JSONObject(jsonStr);
			            
			                // Every pass reads the same "botsay" key, so the result matches a
			                // single read; a reply without that key throws JSONException.
			                for(int i = 0; i < jsonObj.length();i++){		              
			                	botsay = jsonObj.getString("botsay");   
			                }
			            }		                
		              
					
					
				
	      
		    } catch (JSONException e) {
		        e.printStackTrace();
		    }

			return null;
			
		        
			
		}
		
		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(Void unused) {
			// A 300 ms vibration signals that a reply arrived.
			vibe.vibrate(300);
			
			 linearLayout = (LinearLayout) findViewById(R.id.linear_layout);
	         rowView = null;
	         LayoutInflater inflater = getLayoutInflater();
	         rowView = inflater.inflate(R.layout.chat_row, null);
	         TextView say = (TextView)rowView.findViewById(R.id.msg);
	         ImageView imageView = (ImageView)rowView.findViewById(R.id.img);
	         // The row image is the resource id received in the intent extras.
	         imageView.setImageResource(img);
	         say.setText(botsay);   
	         final Handler handler = new Handler();
	         // The row is added 10 ms later; the scroll inside is posted again so it runs after
	         // that row is laid out.
	         handler.postDelayed(() ->{
	        	 linearLayout.addView(rowView);
	        	 ScrollView scroll = (ScrollView)findViewById(R.id.scroll);
	        	 scroll.post(new Runnable() {
	        	        
	        	      public void run() {
	        	    	  scroll.fullScroll(ScrollView.FOCUS_DOWN);
	        	      }
	        	      
	        	 });
	        	 // Replaces the "Typing..." text set when the task was created.
	        	 headerSeenTxt.setText("Online");
	         
		
	         },10);
		
	        
		
		}
		
		
			
		
		
		
	}
	
	}
