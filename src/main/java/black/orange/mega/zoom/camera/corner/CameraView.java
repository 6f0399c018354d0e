/*
 * Drives a camera preview on this surface and saves photos to a folder under the public Pictures
 * directory. surfaceCreated opens the camera, sets preview orientation, color effect, white
 * balance and focus, and records maxZoom; surfaceChanged reapplies the settings and starts the
 * preview. The zoom methods step the shared parameters field, and takePicture hands the JPEG to
 * PhotoSaveCallback, which writes it and restarts the preview. The camera and context are static,
 * so releaseCamera or surfaceDestroyed must null the camera before another open. The zoom methods
 * return 0 until surfaceCreated has set maxZoom.
 */
package black.orange.mega.zoom.camera.corner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("ViewConstructor")
public class CameraView extends SurfaceView implements SurfaceHolder.Callback 
{
	public int cameraId = 0;
	public int  maxZoom = 0;
	public int zoomLevel = 0;
	public String  colorEffect = null;
	public String  whiteBalance = null;
	
	/**
	 * Reads the "effects" and "balance" preferences from the package-named file. The values "none"
	 * and "auto" become null, which means the camera default is left untouched.
	 */
	public CameraView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		// The static context is also read by getOutputMediaFile, the callbacks and openGallery, so
		// a view must be built before any of them run.
		CameraView.context = context;
		preferences = CameraView.context
		.getSharedPreferences(CameraView.context.getPackageName(),
				Context.MODE_PRIVATE);
		String sp =  preferences.getString("effects", "none");
		if (sp.equals("none")) {	      
			colorEffect = null;
		} else {
			colorEffect = sp;
		}
		String sp_balance =  preferences.getString("balance", "auto");
		if (sp_balance.equals("auto")) {
			whiteBalance = null;
		} else {
			whiteBalance = sp_balance;
		}
		this.holder = getHolder ();
		holder.addCallback (this);
		holder.setType (SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}
	
	public static   Camera  camera;
	public static   Context  context;
	public   Parameters  parameters;
	/**
	 * Cleared by takePicture and set again by surfaceChanged or by the save callback, so taps
	 * during a capture are ignored.
	 */
	public   boolean  readyForCapture = false;
	public   SurfaceHolder  holder;
	public   SharedPreferences preferences;
	
	/**
	 * Returns null if the folder cannot be created. Names follow IMG_yyyyMMdd_HHmmss_SSS.jpg, so
	 * photos taken within one second keep apart.
	 */
	public static File getOutputMediaFile()
	{
		File mediaStorageDir = new File (Environment.getExternalStoragePublicDirectory (Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
		if (! mediaStorageDir.exists())
		{
			if (! mediaStorageDir.mkdirs()){
				return null;
			}
		}
		SimpleDateFormat	  dateFormat = new  SimpleDateFormat ("yyyyMMdd_HHmmss_SSS");
		String				 date = dateFormat.format(new Date());
		String				   photoFile = "IMG_"  + date + ".jpg";
		File mediaFile = new File(mediaStorageDir.getPath() + File.separator + photoFile);
		return mediaFile;
	}
	
	public int zoomIn() 
	{
		// A maxZoom of 0 means zoom is unsupported or the surface was never created, and the
		// camera is left alone.
		if (maxZoom == 0) return 0;
		try 
		{
			if (camera == null) 
			{
				camera = Camera.open();
			}
			if (camera != null) 
			{
				if (parameters == null) 
				{
					parameters = camera.getParameters();
				}
				if (parameters.isZoomSupported()) 
				{
					// Zoom moves in steps of 12 across 0, 12, 24, 36 and 48, as far as the camera allows.
					if (zoomLevel < 48 && zoomLevel + 12 <= maxZoom) 
					{
						// Example: with maxZoom 30 the level goes 0 to 12 to 24, then stops,
						// because 24 + 12 = 36 is over 30.
						zoomLevel += 12;
						parameters.setZoom(zoomLevel);
						camera.setParameters(parameters);
						camera.startPreview();
					}
				}
			}
			invalidate();
		} 
		catch (RuntimeException re) {}
		// Returns the current level even when no step was taken.
		return zoomLevel;
	}

	public int zoomOut() {
		if (maxZoom == 0) return 0;
		try 
		{
			if (camera == null) 
			{
				camera = Camera.open();
			}
			if (camera != null) 
			{
				if (parameters == null) 
				{
					parameters = camera.getParameters();
				}
				if (parameters.isZoomSupported()) 
				{
					// The level only ever moves by 12 from 0, so this test keeps it from going
					// below 0.
					if (zoomLevel > 0) 
					{
						zoomLevel -= 12;
						parameters.setZoom(zoomLevel );
						camera.setParameters(parameters);
						camera.startPreview();
					}
				}
			}
			invalidate();
		} 
		catch (RuntimeException re) {}
		return zoomLevel;
	}

	public class PhotoSaveCallback implements PictureCallback 
	{
		public final CameraView view;
		public PhotoSaveCallback(CameraView view)
		{
			this.view = view;
		}
		@Override
		public void onPictureTaken(byte[] data, Camera camera) 
		{
		  // Without data nothing is saved, but vibration, the toast and the preview restart still
		  // happen. A failed save also restarts the preview, and its toast says so.
		  String result = "Saved";
		  if(data != null)
		  {
			try 
			{
			   File pictureFile = getOutputMediaFile ();
			   if (pictureFile == null)
				{
					throw new IOException("The picture folder cannot be created");
				}
			   // try-with-resources closes the stream even when the write fails; the failure then
			   // reaches the catch and sets "Not saved".
			   try (FileOutputStream photoSave = new FileOutputStream (pictureFile))
			   {
				   photoSave.write (data);
			   }
			}  
			catch (Exception e )
			{
				result = "Not saved";
			}
		  }
		  try
		  {
			Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(500);
		  }
		  catch (Exception e ) {
			}
		  Toast.makeText (context, result,  Toast.LENGTH_SHORT).show ();
		  camera.startPreview();
		  // Restores the capture image that the activity swapped to its pressed state.
		  CameraActivity.captureButton.setImageResource(R.drawable.btn_capture);
		  // Re-arms takePicture for the next shot.
		  view.readyForCapture  = true;
		}
	}
	
	public void openGallery()
	{
		File 	 mediaStorageDir = new File (Environment.getExternalStoragePublicDirectory (Environment.DIRECTORY_PICTURES).getAbsolutePath () + File.separator + context.getString(R.string.app_name) + File.separator);
		 File[]	  mediaFiles;
		 // listFiles returns null when the folder is missing or cannot be read, so both that case
		 // and an empty folder get the same toast.
		 mediaFiles=mediaStorageDir.listFiles();
		 
		 if(mediaFiles==null) {
			 Toast.makeText(context, "Gallery is empty", Toast.LENGTH_LONG).show();
		 } else if(mediaFiles.length == 0){
			 Toast.makeText(context, "Gallery is empty", Toast.LENGTH_LONG).show();
		 } else {
			 
			 // The client connects itself in its constructor; no reference to it is kept here.
			 new MediaScanClient (this, context, mediaFiles);
		 }
	}

	public class MediaScanClient  implements MediaScannerConnectionClient 
	{
		public MediaScannerConnection  scanner;
		public File[] files;
		public boolean  scanDone = false;
		public MediaScanClient (CameraView view, Context context, File[] f)
		{
			scanDone = false;
			files = f;
			scanner = new MediaScannerConnection (context, this);
			scanner.connect ();
		}
			
		@Override
		public void onMediaScannerConnected() 
		{
			// Every file is queued, and scanDone turns true as the last one is queued. The first
			// scan that completes after that opens its URI, and clearing the flag keeps later
			// completions from opening more viewers.
			for(int i=0;i<files.length;i++)
			{
				scanner.scanFile(files[i].getAbsolutePath(), null);
				if(i == files.length-1)
				{
					scanDone = true;
				}
			}
		}
		
		@Override
		public void onScanCompleted(String path, Uri uri) 
		{
			if(scanDone)
			{
				scanDone = false;
				Intent intent = new Intent (Intent.ACTION_VIEW);
				intent.setData (uri);
				context.startActivity (intent);
				scanner.disconnect ();
			}
		}
	}

	public void takePicture()
	{
		PictureCallback  jpegHandler;
		jpegHandler = new  PhotoSaveCallback(this);
		if (readyForCapture)
		{
			readyForCapture = false;
			if(camera != null)
			{
				try 
				{
					// No shutter or raw callback is given; only the JPEG reaches
					// PhotoSaveCallback.
					camera.takePicture (null, null, jpegHandler);
				} 
				catch (Exception e ) {
					// If the capture call throws, the flag is restored so later taps still work.
					readyForCapture = true;
				}
			}
		}
	}

	public void releaseCamera()
	{
		if (camera != null)
		{
			camera.stopPreview();
			camera.release();
			// Nulling the static camera makes surfaceChanged or a zoom step open it again.
			camera = null;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
	{
		try
		{
			if(camera == null)
			{
				// Reopens a camera that was released while the surface stayed alive.
				camera = Camera.open ();
			}
		}
		catch(Exception evt){}
			
		if(camera != null)
		{
				try 
				{
					// A fresh parameter object, not the field. The current zoomLevel is applied so
					// the preview keeps its zoom after the surface changes.
					Camera.Parameters parameters = camera.getParameters();
					if (colorEffect != null) {
						parameters.setColorEffect(colorEffect);
					}
					if (whiteBalance != null) {
						parameters.setWhiteBalance(whiteBalance);
					}
					parameters.setZoom(zoomLevel);
					camera.setParameters (parameters);
					camera.startPreview();
				}
				catch(RuntimeException evt)
				{}
				// Set even when the preview start threw, since that exception is swallowed.
				readyForCapture = true;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try
		{
			setWillNotDraw(false);
			camera = Camera.open();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			Camera.CameraInfo info = new Camera.CameraInfo();
			// Orientation is read for cameraId, while Camera.open() opens the first back-facing
			// camera.
			Camera.getCameraInfo(cameraId, info);
			int rotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
			int degrees;
			if (rotation == Surface.ROTATION_90)
			{
				degrees = 90;
			}
			else if (rotation == Surface.ROTATION_180)
			{
				degrees = 180;
			}
			else if (rotation == Surface.ROTATION_270)
			{
				degrees = 270;
			}
			else
			{
				degrees = 0;
			}
			// match the preview to the display rotation; the front camera is mirrored.
			camera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
					? (360 - (degrees + info.orientation) % 360) % 360
					: (info.orientation - degrees + 360) % 360);
			camera.setPreviewDisplay(holder);
			parameters = camera.getParameters();
			if (colorEffect != null) {
				parameters.setColorEffect(colorEffect);
			}
			if (whiteBalance != null) {
				parameters.setWhiteBalance(whiteBalance);
			}
			if (parameters.isZoomSupported())
			{
				// The zoom steps rely on this value as their upper bound.
				maxZoom = parameters.getMaxZoom();
			}
			else
			{
				maxZoom = 0;
			}
			// A separate parameter object sets focus; the parameters field, kept for zoom, gets the
			// same focus mode so a zoom step does not undo it.
			Camera.Parameters focusParameters = camera.getParameters();
			if (focusParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
			{
				focusParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(focusParameters);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Does the same as releaseCamera, so a new surface starts from a freshly opened camera.
		if (camera != null)
		{
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

}
