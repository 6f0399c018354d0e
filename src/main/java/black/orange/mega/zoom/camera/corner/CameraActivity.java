package black.orange.mega.zoom.camera.corner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.handlers.CameraAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({ "HandlerLeak", "ClickableViewAccessibility" })
public class CameraActivity extends Activity implements OnClickListener 
{
	// The buttons are static so CameraView's picture callback can reset the capture button image
	// after each shot, outside this activity instance.
	public static ImageView plusButton;
	public static ImageView minusButton;
	public static ImageView settingButton;
	public static ImageView galleryButton;
	public static ImageView captureButton;
	public TextView  zoomText;
	public CameraView  cameraView;
	// The UI thread writes these flags and the timer thread reads them. A repeat task zooms only
	// while zoomPressed is true, and zoomIn sets the direction for both buttons.
	public boolean  zoomPressed = false;
	public boolean  zoomIn = true;
	public int  zoomLevel = 0;
	public Timer  zoomTimer;
	public TimerTask  zoomTask;
	public   InterstitialAd  interstitialAd;
	public   int   clickCount = 0;

	@Override
	public void onBackPressed() {
		// The camera is static and shared, so it is released before MainActivity starts and this
		// activity finishes.
		if (cameraView != null) {
			cameraView.releaseCamera();
		}
		startActivity(new Intent (getApplicationContext(),MainActivity.class));
		finish();
	}
		// while pause the activity.
	@Override
	public void onPause()
	{
		// call the super.
		super.onPause();
		
		// destroy the timer base zoom buttons.
		try
		{
			// zoomTimer stays null until a zoom button is first pressed. The catch absorbs that
			// case, and cancel stops any repeat left running.
			zoomTimer.cancel();
		}
		catch(Exception evt){}
	}
	
	@SuppressLint("NewApi") // on activity create call.
	@Override
	public void onCreate (Bundle savedInstanceState )
	{
		// call super class.
		super.onCreate(savedInstanceState);
		
		// for activity full screen remove actionbar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
				
		// camrera activity screen on.
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// set content view is camera main.
		setContentView(R.layout.camera_main);
		
		// set up the interstitial ad and load its request.
		interstitialAd = new InterstitialAd(CameraActivity.this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new CameraAdListener(CameraActivity.this));
		interstitialAd.loadAd(new AdRequest.Builder().build());

	
		// preference.
		getSharedPreferences(getPackageName(), MODE_PRIVATE);
		
		//get the references.
		cameraView = (CameraView) findViewById(R.id.cameraview);
		// These lookups must follow setContentView; before it, findViewById finds nothing.
		plusButton = (ImageView)  findViewById(R.id.plusbtn);
		minusButton = (ImageView) findViewById(R.id.minusbtn);
		settingButton = (ImageView) findViewById(R.id.settingbtn);
		galleryButton = (ImageView) findViewById(R.id.photogallary);
		captureButton = (ImageView) findViewById(R.id.clickCamera);
		zoomText = (TextView)  findViewById(R.id.zoomtext);
			
		// set the on click listeners.
		plusButton.setOnClickListener (this);
		minusButton.setOnClickListener (this);
		captureButton.setOnClickListener (this);
		settingButton.setOnClickListener (this);
		galleryButton.setOnClickListener (this);
			
		// set the zoom plus minus touch events.
		plusButton.setOnTouchListener (new PlusTouchListener ());
		// Both touch listeners return true, which consumes the touch, so the click branch of
		// onClick never runs for the plus and minus buttons.
		minusButton.setOnTouchListener (new MinusTouchListener ());
	}
		
	// Camera zoom plus button touch listener.
	public class PlusTouchListener implements OnTouchListener
	{
		@Override
		public boolean onTouch(View view, MotionEvent event) 
		{
			// if event is down.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				plusButton.setImageResource(R.drawable.btn_zoom_press);
					
				// set zoom bool to true.
				zoomPressed = true;
					
				//set zoom in true.
				zoomIn = true;
					
				try
				{
					// Each press gets a new Timer because a cancelled Timer throws
					// IllegalStateException on schedule.
					zoomTimer = new Timer();
					zoomTask = new PlusRepeatTask ();
					// The first tick runs at once and the rest every 100 ms while held. At 12 per
					// tick, zoom goes from 0 to 48 in four ticks, about 300 ms.
					zoomTimer.schedule (zoomTask, 0, 100);
				}
				catch(IllegalStateException evt)
				{}
			}
				
			// if button up.
			else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				plusButton.setImageResource(R.drawable.btn_zoom );
				zoomPressed = false;
				try
				{
					// Cancelling stops future ticks, though a tick already running may still
					// finish.
					zoomTimer.cancel();
				}
				catch(Exception evt)
				{}
			}
			// Consuming ACTION_DOWN is what makes the matching ACTION_UP arrive here.
			return true;
		}
			
		// zoom plus timer class.
		public class PlusRepeatTask extends TimerTask 
		{
			/**
			 * stepIndex starts at 0 for each new task. Levels outside 12/24/36/48, including 0,
			 * leave the last value shown.
			 */
			public int stepIndex;
			@Override
			public void run() 
			{
				// if bool is true.
				if (zoomPressed)
				{
					// if camera view class got not null.
					if(cameraView != null)
					{
						// if zoom bool is true.
						if(zoomIn)
						{
							// increase the value by class.
							zoomLevel = cameraView.zoomIn ();
						}
						else
						{
							// decrease the value by class.
							zoomLevel = cameraView.zoomOut ();
						}
							
						// The TimerTask runs on the timer thread, so the label is updated through
						// the UI thread.
						runOnUiThread(new PlusZoomLabelUpdater ());
					}
				}
			}
				
			// update the zoom level.
			public class PlusZoomLabelUpdater  implements Runnable 
			{
				@Override
				public void run() 
				{
					// increase the value to update.
					if(zoomLevel == 12)
					{
						stepIndex = 1;
					}
					else if(zoomLevel == 24)
					{
						stepIndex = 2;
					}
					else if(zoomLevel == 36)
					{
						stepIndex = 3;
					}
					else if(zoomLevel == 48)
					{
						stepIndex = 4;
					}
					
					zoomText.setText ("x" + stepIndex + ".0");
				}
			}
		}
	}
		
	// camera zoom minus button touch listener.
	public class MinusTouchListener implements OnTouchListener 
	{
		@Override
		public boolean onTouch(View view, MotionEvent event) 
		{
			// if event is action down.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				minusButton.setImageResource(R.drawable.btn_minus_press);
				zoomPressed = true;
				zoomIn = false;
					
				try
				{
					zoomTimer = new Timer();
					zoomTask = new MinusRepeatTask ();
					zoomTimer.schedule (zoomTask, 0, 100);
				}
				catch(IllegalStateException evt)
				{}
			}
				
			// if event is up.
			else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				minusButton.setImageResource(R.drawable.btn_minus);
				zoomPressed = false;
				try
				{
					zoomTimer.cancel();
				}
				catch(Exception evt)
				{}
			}
			return true;
		}
			
		// zoom timer task class.
		public class MinusRepeatTask extends TimerTask 
		{
			public int stepIndex;
			@Override
			public void run() 
			{
				if (zoomPressed)
				{
					if(cameraView != null)
					{
						// zoomIn is shared, so this task follows whichever button set it last.
						// After a minus press it is false.
						if(zoomIn)
						{
							zoomLevel = cameraView.zoomIn ();
						}
						else
						{
							zoomLevel = cameraView.zoomOut ();
						}
							
						runOnUiThread(new MinusZoomLabelUpdater ());
					}
				}
			}
				
			// zoom runnable update th zoom level.
			public class MinusZoomLabelUpdater  implements Runnable 
			{
				@Override
				public void run() 
				{					
					// map the zoom level to its label step.
					if(zoomLevel == 12)
					{
						stepIndex = 1;
					}
					else if(zoomLevel == 24)
					{
						stepIndex = 2;
					}
					else if(zoomLevel == 36)
					{
						stepIndex = 3;
					}
					else if(zoomLevel == 48)
					{
						stepIndex = 4;
					}
					
					zoomText.setText ("x" + stepIndex + ".0");
				}
			}
		}
	}
		
	// on click listener.
	@Override
	public void onClick(View view) 
	{
		// for capture switvh.
		if(view.getId() == captureButton.getId())
		{
			// The picture is taken only when CameraView reports readyForCapture. The pressed image
			// is restored in its picture callback.
			cameraView.takePicture();
			captureButton.setImageResource(R.drawable.btn_capture_press);
			clickCount++;
			// On every third capture the counter returns to 0, whether or not isLoaded() was
			// true.
			if (clickCount % 3==0) {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} 
				clickCount = 0;
			}
		}
		
		// for setting.
		else if(view.getId() == settingButton.getId())
		{
			// The camera is released before leaving so the next screen can open it.
			if (cameraView != null) {
				cameraView.releaseCamera();
			}
			startActivity(new Intent (getApplicationContext(),MainActivity.class));
			finish();
		}
		
		// for photo galley.
		else if(view.getId() == galleryButton.getId())
		{
			cameraView.openGallery();
		}	
	}
}
